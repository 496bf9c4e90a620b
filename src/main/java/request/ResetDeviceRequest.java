/*
 * Posts a reset-device request for one identityInt and reports the response object or the error to
 * the listener. The client comes from ApiClient.init, tied to the calling activity and dialog
 * manager.
 */
package request;

import com.evvato.amxremit.BaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.DialogManager;

public class ResetDeviceRequest {
    private String url = com.evvato.amxremit.apiclient.ApiRequestBase.SERVER_HOST_NAME + "/pub/user/reset-device-app";
    private JSONObject params = new JSONObject();

    public ResetDeviceRequest(String identityInt) {

        try {
            // identityInt is sent twice, as a query value and in the JSON body; it is concatenated
            // as is, so a null argument shows up in the query as the text null.
            url = url + "?identityInt=" + identityInt;
            params.put("identityInt", identityInt);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void send(DialogManager dialogManager, BaseActivity activity, final com.evvato.amxremit.apiclient.ApiClient.ResponseListener listener) {
        // The URL is given to init as well as to postJsonOnly.
        com.evvato.amxremit.apiclient.ApiClient client = com.evvato.amxremit.apiclient.ApiClient.init(activity, dialogManager, url);
        client.postJsonOnly(url, params, new com.evvato.amxremit.apiclient.ApiClient.CompletionCallback<com.evvato.amxremit.apiclient.ApiClient.ApiResponse>() {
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
