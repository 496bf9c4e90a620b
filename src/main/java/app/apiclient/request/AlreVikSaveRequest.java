/*
 * Sends a caller-supplied JSON array to the repeat-cart save endpoint and reports back through a
 * ResponseListener: the response object with its status on success, or the error otherwise. Unlike
 * the list request, it builds its client with ApiClient.init from the activity and dialog manager
 * instead of using the shared instance.
 */
package app.apiclient.request;

import com.evvato.amxremit.BaseActivity;
import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;

import org.json.JSONArray;

import app.common.DialogManager;

public class AlreVikSaveRequest {
    private StringBuilder url = new StringBuilder(ApiRequestBase.SERVER_HOST_NAME + "/api/remitt/repeat/cart/save");
    private JSONArray items = new JSONArray();

    /**
     * The array is stored by reference, so any changes the caller makes to it before save runs are
     * included in the post.
     */
    public AlreVikSaveRequest(JSONArray items) {
        this.items = items;
    }

    public void save(DialogManager dialogManager, BaseActivity baseActivity, final ApiClient.ResponseListener listener) {
        // The same URL string is given both to init and to the post call.
        ApiClient client = ApiClient.init(baseActivity, dialogManager, url.toString());
        client.postArrayDefault(url.toString(), items, new ApiClient.CompletionCallback() {
            public void handle(ApiClient.ApiResponse response) {
                if (response.success) {
                    listener.onResponse(response.getObject(), response.getStatus());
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
