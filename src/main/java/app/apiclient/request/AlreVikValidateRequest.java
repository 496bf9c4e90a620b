/*
 * Posts the caller's JSON array to the repeat-cart validate endpoint on the shared ApiClient
 * instance and passes either the response object with its status or the error to the listener. It
 * matches the save request in payload and result shape but takes no activity or dialog manager.
 */
package app.apiclient.request;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;

import org.json.JSONArray;

public class AlreVikValidateRequest {
    private StringBuilder url = new StringBuilder(ApiRequestBase.SERVER_HOST_NAME + "/api/remitt/repeat/cart/validate");
    private JSONArray items = new JSONArray();

    /**
     * The empty array from the field initializer is replaced, so exactly the passed items are
     * posted.
     */
    public AlreVikValidateRequest(JSONArray items) {
        this.items = items;
    }

    public void validate(final ApiClient.ResponseListener listener) {
        ApiClient.getInstance().postArrayDefault(url.toString(), items, new ApiClient.CompletionCallback() {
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
