/*
 * Posts to the transaction-history endpoint with an empty JSON body and an optional trnxLimit
 * query parameter. execute adds any stored parameters to the URL and sends the request through
 * postJsonAsync. On success the listener receives the response array and status, and otherwise the
 * error.
 */
package remit.request;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiClient.ResponseListener;
import com.evvato.amxremit.apiclient.ApiRequestBase;

import org.json.JSONObject;

public class TransactionHistoryRequest extends ApiRequestBase {

    private final StringBuilder url = new StringBuilder(SERVER_HOST_NAME + "/api/user/tranx/history");

    private JSONObject body;

    /**
     * Adds no query parameter, so the history is requested without trnxLimit.
     */
    public TransactionHistoryRequest() {
        body = new JSONObject();
    }

    public TransactionHistoryRequest(int transactionAmount) {
        body = new JSONObject();
        try {
            // The int is turned into its decimal text, so 50 is sent as trnxLimit=50.
            createUrl("trnxLimit", String.valueOf(transactionAmount));
        }
        catch (Exception e) {
            // A failure in createUrl is only printed; the request can still be executed, without
            // the limit.
            e.printStackTrace();
        }
    }

    public void execute(ResponseListener listener)
    {
        addParams(url);
        ApiClient.getInstance().postJsonAsync(url.toString(), body, new ApiClient.CompletionCallback<ApiClient.ApiResponse>() {
            @Override
            public void onCompletion(ApiClient.ApiResponse response) {
                if (response.success) {
                    listener.onResponse(response.getArray(), response.getStatus());
                } else {
                    listener.onError(response.getError());
                }
            }
        });
    }
}
