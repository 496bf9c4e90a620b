/*
 * Posts an empty JSON object to the pending-transaction list endpoint through the shared
 * ApiClient. On success the listener receives the response array and status, and on failure it
 * receives the error.
 */
package remit.request;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiClient.ResponseListener;
import com.evvato.amxremit.apiclient.ApiRequestBase;

import org.json.JSONObject;

public class PendingListRequest extends ApiRequestBase {

    private final StringBuilder url = new StringBuilder(SERVER_HOST_NAME + "/api/user/tranx/pending/list");

    private JSONObject body;

    public PendingListRequest() {
        // No constructor or method adds keys, so the POST body is always an empty object.
        body = new JSONObject();
    }

    public void execute(ResponseListener listener) {
        ApiClient.getInstance().postJsonOnly(url.toString(), body, new ApiClient.CompletionCallback<ApiClient.ApiResponse>() {
            @Override
            public void onCompletion(ApiClient.ApiResponse response) {
                if (response.success) {
                    // Reads the payload as an array, unlike the requests that read getObject, so
                    // this endpoint's response must be a JSON array.
                    listener.onResponse(response.getArray(), response.getStatus());
                } else {
                    listener.onError(response.getError());
                }
            }
        });
    }
}
