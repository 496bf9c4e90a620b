/*
 * Sends a GET to the set-mkey-fkey endpoint, taking no request values of its own, and passes the
 * response object and status or the error to the listener.
 */
package request;

import com.evvato.amxremit.BaseActivity;

import app.common.DialogManager;

public class SetMkeyFkeyRequest extends com.evvato.amxremit.apiclient.ApiRequestBase {

    private StringBuilder url = new StringBuilder(com.evvato.amxremit.apiclient.ApiRequestBase.SERVER_HOST_NAME + "/api/user/set-mkey-fkey");

    /**
     * Nothing is registered here, so the URL carries only the base path plus whatever addParams
     * adds in call.
     */
    public SetMkeyFkeyRequest() {

    }

    public void call(BaseActivity activity, DialogManager dialogManager, final com.evvato.amxremit.apiclient.ApiClient.ResponseListener listener) {
        addParams(url);
        // This client comes from ApiClient.init with the activity, the dialog manager and the
        // finished URL, not from the shared getInstance.
        com.evvato.amxremit.apiclient.ApiClient client = com.evvato.amxremit.apiclient.ApiClient.init(activity, dialogManager, url.toString());
        client.getJsonDefault(url.toString(), new com.evvato.amxremit.apiclient.ApiClient.CompletionCallback<com.evvato.amxremit.apiclient.ApiClient.ApiResponse>() {
            @Override
            public void onCompletion(com.evvato.amxremit.apiclient.ApiClient.ApiResponse response) {
                if (response.success) {
                    listener.onResponse(response.getObject(), response.getStatus());
                } else {
                    listener.onError(response.getError());
                }
            }
        });
    }
}
