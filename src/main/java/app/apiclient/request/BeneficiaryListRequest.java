/*
 * Fetches a beneficiary list as a JSON array by posting an empty JSON object through the shared
 * ApiClient, with the endpoint chosen once at construction. The listener receives the array with
 * its status on success, or the error on failure.
 */
package app.apiclient.request;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;

import org.json.JSONObject;

public class BeneficiaryListRequest {

    private StringBuilder url = null;
    private JSONObject params = new JSONObject();

    /**
     * po true targets the po list path and false the user list path; as this is the only
     * constructor, url is always set before fetch can run.
     */
    public BeneficiaryListRequest(boolean po) {
        if (po) {
            url = new StringBuilder(ApiRequestBase.SERVER_HOST_NAME + "/api/po/bnfcry/list");
        } else {
            url = new StringBuilder(ApiRequestBase.SERVER_HOST_NAME + "/api/user/bnfcry/list");
        }
    }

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
