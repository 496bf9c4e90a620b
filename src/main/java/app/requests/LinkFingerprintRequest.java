/*
 * Posts an empty JSON body to the fingerprint link path through the shared ApiClient and passes
 * the reply to the caller's listener. The flow matches the delink request, with only the path
 * changed.
 */
package app.requests;

import org.json.JSONObject;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;

/**
 * Links this device's fingerprint login to the signed-in customer. The reply carries the generated
 * fingerprint "password" that later fingerprint logins send as the device token.
 */
public class LinkFingerprintRequest {

    private String url = ApiRequestBase.SERVER_HOST_NAME + "/api/user/fingerprint/link";
    /**
     * This body is always empty, so the request names no device or customer itself.
     */
    private JSONObject params = new JSONObject();

    public LinkFingerprintRequest() {
    }

    public void execute(final ApiClient.ResponseListener listener) {
        ApiClient.getInstance().postJsonOnly(url, params, new ApiClient.CompletionCallback<ApiClient.ApiResponse>() {
            @Override
            public void onCompletion(ApiClient.ApiResponse response) {
                // A success hands the listener the reply's JSON object, which is where the
                // generated fingerprint value arrives. A failure hands it the client's error
                // instead.
                if (response.success) {
                    listener.onResponse(response.getObject(), response.getStatus());
                } else {
                    listener.onError(response.getError());
                }
            }
        });
    }
}
