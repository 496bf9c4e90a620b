/*
 * Sends a GET to the remind-me prediction endpoint and relays success or failure to a
 * ResponseListener.
 */
package app.prediction2;

import com.evvato.amxremit.BaseActivity;
import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;

import app.common.DialogManager;

public class RemindMePredictionRequest extends ApiRequestBase {

	private final StringBuilder url;

	public RemindMePredictionRequest(Integer predictionId) {
		url = new StringBuilder(SERVER_HOST_NAME + "/api/user/bnfcry/remind-me/prediction");
		// With a null predictionId, createUrl is not called and no predictionId value is
		// registered.
		if (predictionId != null) {
			createUrl("predictionId", predictionId.toString());
		}
	}

	public void call(final BaseActivity activity, final DialogManager loader, final ApiClient.ResponseListener listener) {
		// addParams is given the url builder before toString is called, so anything it appends
		// becomes part of the sent address.
		addParams(url);
		ApiClient.getInstance()
				.getJsonDefault(url.toString(), new ApiClient.CompletionCallback() {
					public void handleResult(ApiClient.ApiResponse result) {
						if (result.success) {
							listener.onResponse(result.getObject(),result.getStatus());
						} else {
							listener.onError(result.getError());
						}
					}

					@Override
					public void onCompletion(Object result) {
						ApiClient.ApiResponse response = (ApiClient.ApiResponse) result;
						handleResult(response);
					}
				});

	}
}
