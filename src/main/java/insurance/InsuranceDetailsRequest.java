/*
 * Sends a GET for the insurance details and calls the listener exactly once: onResponse with the
 * body object and status when the response reports success, otherwise onError with its error.
 */
package insurance;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;

/**
 * Fetches the customer's free insurance: the policy dates and amount, whether the customer opted
 * in ("optIn"), and the nominees ("nominees", each a beneficiary with a percentage).
 */
public class InsuranceDetailsRequest {

    /**
     * Built once from the shared server host when the request object is created.
     */
    private String url = ApiRequestBase.SERVER_HOST_NAME + "/api/insurance/details";

    public void fetch(final ApiClient.ResponseListener listener) {
        ApiClient.getInstance().getJsonDefault(url, new ApiClient.CompletionCallback<ApiClient.ApiResponse>() {
            @Override
            public void onCompletion(ApiClient.ApiResponse response) {
                if (response.success) {
                    listener.onResponse(response.getObject(), response.getStatus());
                } else {
                    listener.onError(response.getError());
                }
            }
        });
    }
}
