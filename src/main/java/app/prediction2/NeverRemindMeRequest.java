/*
 * Sends a POST that marks a beneficiary relation as never to be reminded about a prediction, and
 * passes the outcome to a ResponseListener.
 */
package app.prediction2;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;

import org.json.JSONException;
import org.json.JSONObject;

public class NeverRemindMeRequest {

	private String url;

	private JSONObject params = new JSONObject();

	public NeverRemindMeRequest(String beneRelationId) {
		url = ApiRequestBase.SERVER_HOST_NAME + "/api/user/bnfcry/never-remind-me/prediction";
		try {
			// If the id is null, org.json drops this key from the body rather than storing null.
			params.put("beneRelationId", beneRelationId);
			params.put("neverRemindMe", true);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public void submit(final ApiClient.ResponseListener listener) {

		ApiClient.getInstance()
				.postJsonOnly(url, params, new ApiClient.CompletionCallback() {
					public void handleResult(ApiClient.ApiResponse result) {
						if (result.success) {
							listener.onResponse(result.getObject(),result.getStatus());
						} else {
							listener.onError(result.getError());
						}
					}

					@Override
					public void onCompletion(Object result) {
						// Each completion is cast to ApiResponse. Success goes to onResponse with
						// its object and status; anything else goes to onError.
						ApiClient.ApiResponse response = (ApiClient.ApiResponse) result;
						handleResult(response);
					}
				});
	}
}
