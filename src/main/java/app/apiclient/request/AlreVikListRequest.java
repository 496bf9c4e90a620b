/*
 * Posts an empty JSON object to the repeat-cart beneficiary list endpoint through the shared
 * ApiClient instance and forwards the result to the caller's listener. On success the listener
 * gets the response as an array with its status; on failure it gets only the error.
 */
package app.apiclient.request;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;

import org.json.JSONObject;

public class AlreVikListRequest {

    private StringBuilder url = new StringBuilder(ApiRequestBase.SERVER_HOST_NAME + "/api/user/bnfcry/list/repeat/cart");
    /**
     * Nothing ever adds to params, so every fetch sends the same empty body.
     */
    private JSONObject params = new JSONObject();

    public void fetch(final ApiClient.ResponseListener listener) {
        ApiClient.getInstance().postJsonOnly(url.toString(), params, new ApiClient.CompletionCallback() {
            public void handle(ApiClient.ApiResponse response) {
                if (response.success) {
                    listener.onResponse(response.getArray(), response.getStatus());
                } else {
                    listener.onError(response.getError());
                }
            }

            @Override
            public void onCompletion(Object o) {
                handle((ApiClient.ApiResponse) o);
            }
        });

    }
}
