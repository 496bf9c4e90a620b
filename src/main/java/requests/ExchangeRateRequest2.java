/*
 * Quotes a price for converting an amount into a destination currency. The constructor registers
 * forCur and forAmount as query parameters. execute applies them with addParams and issues the
 * GET. It then returns the response object with its status, or the error, to the listener.
 */
package requests;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;

public class ExchangeRateRequest2 extends ApiRequestBase {

    private StringBuilder url;

    public ExchangeRateRequest2(String destinationCurrencyId, String amount) {
        this.url = new StringBuilder(SERVER_HOST_NAME + "/api/fxo/price");
        this.createUrl("forCur", destinationCurrencyId);
        // The amount is forwarded as the caller's string, with no parsing or formatting here.
        this.createUrl("forAmount", amount);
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
                            listener.onResponse(apiResponse.getObject(), apiResponse.getStatus());
                        } else {
                            listener.onError(apiResponse.getError());
                        }
                    }
                });
    }
}
