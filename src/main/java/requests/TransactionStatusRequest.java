/*
 * Looks up a transaction's status by document number. The constructor registers docNo as a query
 * parameter. execute applies it to the URL with addParams and sends an asynchronous GET. The
 * listener then receives the response object with its status, or the error.
 */
package requests;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;

public class TransactionStatusRequest extends ApiRequestBase {

    private StringBuilder url;

    public TransactionStatusRequest(String docNo) {

        this.url = new StringBuilder(SERVER_HOST_NAME + "/api/fxo/tranx/status");
        this.createUrl("docNo", docNo);
    }

    public void execute(final ApiClient.ResponseListener listener) {

        addParams(this.url);

        ApiClient.getInstance().getJsonDefault(url.toString(),
                new ApiClient.CompletionCallback() {
                    @Override
                    public void onCompletion(@SuppressWarnings("rawtypes") Object apiResponse) {
                        onApiResponse((ApiClient.ApiResponse) apiResponse);
                    }

                    private void onApiResponse(ApiClient.ApiResponse apiResponse) {
                        if (apiResponse.success) {
                            // This handler reads the object form of the response, unlike the list
                            // requests, which read the array form.
                            listener.onResponse(apiResponse.getObject(), apiResponse.getStatus());
                        } else {
                            listener.onError(apiResponse.getError());
                        }
                    }
                });
    }
}
