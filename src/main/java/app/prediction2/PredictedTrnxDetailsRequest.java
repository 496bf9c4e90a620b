/*
 * Requests the predicted-transaction details list with a GET and forwards the result to a
 * ResponseListener. The constructor registers isPushNotification through createWithEncoderUrl from
 * ApiRequestBase. fetch hands the url builder to addParams before reading it out as the request
 * address.
 */
package app.prediction2;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;

public class PredictedTrnxDetailsRequest extends ApiRequestBase {

    private final StringBuilder url;


    public PredictedTrnxDetailsRequest( Boolean isPushNotification) {
        url = new StringBuilder(SERVER_HOST_NAME + "/api/user/bnfcry/predicted-trnx-details-List");
        // isPushNotification must not be null, because toString is called on it directly.
        createWithEncoderUrl("isPushNotification", isPushNotification.toString());
    }

    public void fetch(final ApiClient.ResponseListener listener) {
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
                        // The callback result is cast to ApiResponse and routed to onResponse or
                        // onError by its success flag.
                        ApiClient.ApiResponse response = (ApiClient.ApiResponse) result;
                        handleResult(response);
                    }
                });

    }
}
