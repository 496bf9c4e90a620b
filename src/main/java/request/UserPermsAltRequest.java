/*
 * Fetches a user's permissions by GET, with the identity as the last path segment, and forwards
 * the response as a JSON object. The client is created through ApiClient.init with the caller's
 * activity and dialog manager.
 */
package request;

import com.evvato.amxremit.BaseActivity;

import app.common.DialogManager;

public class UserPermsAltRequest extends com.evvato.amxremit.apiclient.ApiRequestBase {

    private StringBuilder url = new StringBuilder(com.evvato.amxremit.apiclient.ApiRequestBase.SERVER_HOST_NAME + "/api/user/perms/");

    public UserPermsAltRequest(String identity) {

        // The identity is appended as is with no separator, since the base path already ends in a
        // slash; StringBuilder turns a null identity into the text null, giving a path ending in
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
                    listener.onResponse(response.getObject(), response.getStatus());
                } else {
                    listener.onError(response.getError());
                }
            }
        });
    }

}
