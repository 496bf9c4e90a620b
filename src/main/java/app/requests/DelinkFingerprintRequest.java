/*
 * Asks the server to unlink fingerprint login by posting an empty JSON body to the fingerprint
 * delink path, then sends the result to the caller's listener. The request carries no customer or
 * device data of its own.
 */
package app.requests;

import org.json.JSONObject;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;

/**
 * Removes the fingerprint login of the signed-in customer on the server.
 */
public class DelinkFingerprintRequest {

    private String url = ApiRequestBase.SERVER_HOST_NAME + "/api/user/fingerprint/delink";
    /**
     * This body stays empty: nothing in this class ever puts a key into it.
     */
    private JSONObject params = new JSONObject();

    public DelinkFingerprintRequest() {
    }

    public void execute(final ApiClient.ResponseListener listener) {
        ApiClient.getInstance().postJsonOnly(url, params, new ApiClient.CompletionCallback<ApiClient.ApiResponse>() {
            @Override
            public void onCompletion(ApiClient.ApiResponse response) {
                // A successful reply goes to onResponse with its JSON object and status; any other
                // reply goes to onError with the client's error, so the listener hears exactly one
                // of the two.
                if (response.success) {
                    listener.onResponse(response.getObject(), response.getStatus());
                } else {
                    listener.onError(response.getError());
                }
            }
        });
    }
}
