/*
 * Fetches a user's permissions by GET from the same perms path, with the identity appended after
 * the trailing slash, and delivers the response to the listener as a JSON array. The client is
 * created through ApiClient.init with the caller's activity and dialog manager.
 */
package request;

import com.evvato.amxremit.BaseActivity;

import app.common.DialogManager;

public class UserPermsRequest extends com.evvato.amxremit.apiclient.ApiRequestBase {

    private StringBuilder url = new StringBuilder(com.evvato.amxremit.apiclient.ApiRequestBase.SERVER_HOST_NAME + "/api/user/perms/");

    public UserPermsRequest(String identity) {
        // StringBuilder.append turns a null identity into the text null, so the path then ends in
        // perms/null.
        url.append(identity);
    }

    public void call(BaseActivity activity, DialogManager dialogManager, final com.evvato.amxremit.apiclient.ApiClient.ResponseListener listener) {
        addParams(url);
        com.evvato.amxremit.apiclient.ApiClient client = com.evvato.amxremit.apiclient.ApiClient.init(activity, dialogManager, url.toString());
        client.getJsonDefault(url.toString(), new com.evvato.amxremit.apiclient.ApiClient.CompletionCallback<com.evvato.amxremit.apiclient.ApiClient.ApiResponse>() {
            @Override
            public void onCompletion(com.evvato.amxremit.apiclient.ApiClient.ApiResponse response) {
                if (response.success) {
                    // getArray is used here, so the listener receives an array rather than an
                    // object and callers must handle it that way.
                    listener.onResponse(response.getArray(), response.getStatus());
                } else {
                    listener.onError(response.getError());
                }
            }
        });
    }

}
