/*
 * Posts the two reset flags to the reset-mkey-fkey endpoint and hands the response object and
 * status, or the error, to the listener. The client comes from ApiClient.init with the caller's
 * activity and dialog manager, and the request goes through postJsonAsync.
 */
package request;

import com.evvato.amxremit.BaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.DialogManager;

public class ResetMkeyFkeyRequest {
    private String url = com.evvato.amxremit.apiclient.ApiRequestBase.SERVER_HOST_NAME + "/api/user/reset-mkey-fkey";
    private JSONObject params = new JSONObject();

    /**
     * The flags are boxed, so they can be null; org.json's put drops the key for a null value, so
     * a null flag is left out of the body rather than sent as false.
     */
    public ResetMkeyFkeyRequest(Boolean isMkey, Boolean isFkey) {

        try {
            params.put("isMkey", isMkey);
            params.put("isFkey", isFkey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void send(DialogManager dialogManager, BaseActivity activity, final com.evvato.amxremit.apiclient.ApiClient.ResponseListener listener) {
        com.evvato.amxremit.apiclient.ApiClient client = com.evvato.amxremit.apiclient.ApiClient.init(activity, dialogManager, url);
        client.postJsonAsync(url, params, new com.evvato.amxremit.apiclient.ApiClient.CompletionCallback<com.evvato.amxremit.apiclient.ApiClient.ApiResponse>() {
            @Override
            public void onCompletion(final com.evvato.amxremit.apiclient.ApiClient.ApiResponse response) {
                if (response.success) {
                    listener.onResponse(response.getObject(), response.getStatus());
                } else {
                    listener.onError(response.getError());
                }
            }
        });
    }

}
