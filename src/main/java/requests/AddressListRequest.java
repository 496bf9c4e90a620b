/*
 * Sends an asynchronous GET, with no parameters, to a fixed endpoint on the configured server
 * host. On completion the untyped Object is cast back to ApiResponse. The listener then receives
 * the JSON array and status when the call succeeds, or only the error when it does not.
 */
package requests;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;

/**
 * this request fetches the list of saved addresses
 */
public class AddressListRequest {

    private String url;

    public AddressListRequest() {
        this.url = ApiRequestBase.SERVER_HOST_NAME + "/api/fxo/address-new/list";
    }

    public void execute(final ApiClient.ResponseListener listener) {

        ApiClient.getInstance().getJsonDefault(url,
                new ApiClient.CompletionCallback() {
                    @Override
                    public void onCompletion(@SuppressWarnings("rawtypes") Object apiResponse) {
                        onApiResponse((ApiClient.ApiResponse) apiResponse);

                    }

                    private void onApiResponse(ApiClient.ApiResponse apiResponse) {
                        if (apiResponse.success) {
                            listener.onResponse(apiResponse.getArray(), apiResponse.getStatus());
                        } else {
                            listener.onError(apiResponse.getError());
                        }
                    }
                });
    }
}
