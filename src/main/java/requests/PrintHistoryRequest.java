/*
 * Requests transaction print history for a date range with a GET and returns a JSON array to a
 * listener.
 */
package requests;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;

public class PrintHistoryRequest extends ApiRequestBase {

    private StringBuilder url = new StringBuilder(ApiRequestBase.SERVER_HOST_NAME
            + "/api/user/tranx/print_history");

    public PrintHistoryRequest(String fromDate, String toDate) {
        // Both dates go through createWithEncoderUrl, unlike the createUrl used by the other GET
        // requests here, and are added even when null.
        createWithEncoderUrl("fromDate", fromDate);
        createWithEncoderUrl("toDate", toDate);
    }

    public void execute(final ApiClient.ResponseListener listener) {
        addParams(url);
        ApiClient.getInstance().getJsonDefault(url.toString(), new ApiClient.CompletionCallback<ApiClient.ApiResponse>() {
            @Override
            public void onCompletion(ApiClient.ApiResponse response) {
                if (response.success) {
                    // Success yields an array rather than an object.
                    listener.onResponse(response.getArray(), response.getStatus());
                } else {
                    listener.onError(response.getError());
                }
            }
        });
    }
}
