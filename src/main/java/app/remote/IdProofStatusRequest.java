/*
 * Fetches the user profile by posting an empty JSON object to /api/user/profile. It uses the
 * shared ApiClient instance rather than one tied to an activity and dialog manager. The result is
 * split between the listener's onResponse and onError by the success flag.
 */
package app.remote;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiClient.ResponseListener;
import com.evvato.amxremit.apiclient.ApiRequestBase;

import org.json.JSONObject;

public class IdProofStatusRequest {
    private String url = ApiRequestBase.SERVER_HOST_NAME+"/api/user/profile";
    /**
     * Nothing ever adds fields, so every fetch sends {}.
     */
    private JSONObject json = new JSONObject();

    public void fetch( final ResponseListener listener) {
        ApiClient client = ApiClient.getInstance();
        client.postJsonAsync(url,json, new ApiClient.CompletionCallback() {
            @Override
            public void onCompletion(Object result) {
                handleResult((ApiClient.ApiResponse) result);
            }

            public void handleResult(ApiClient.ApiResponse response) {
                if(response.success) {
                    listener.onResponse(response.getObject(), response.getStatus());
                }else {
                    listener.onError(response.getError());
                }
            }
        });
    }

}
