/*
 * Fetches the most frequent beneficiaries as a JSON array by posting an empty JSON body to a URL
 * whose query values are recorded in the constructor with createUrl, and addParams is applied to
 * the URL at fetch time. The listener gets the array with its status, or the error.
 */
package app.apiclient.request;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;

import org.json.JSONObject;

public class FrequentBeneficiaryListRequest extends ApiRequestBase {

    private StringBuilder url = new StringBuilder(SERVER_HOST_NAME + "/api/user/bnfcry/most/frequent/bene/list");
    private JSONObject params = new JSONObject();

    /**
     * Both constructors set excludeSpBene to "true".
     */
    public FrequentBeneficiaryListRequest() {
        createUrl("excludeSpBene", "true");
    }

    public FrequentBeneficiaryListRequest(String beneRelSeqId) {
        createUrl("excludeSpBene", "true");
        // A null id adds nothing, so the request is built the same way as with the no-argument
        // constructor.
        if (beneRelSeqId != null) {
            createUrl("beneRelSeqId", beneRelSeqId);
        }
    }

    public void fetch(final ApiClient.ResponseListener listener) {
        addParams(url);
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
