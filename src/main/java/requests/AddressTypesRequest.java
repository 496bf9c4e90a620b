/*
 * Issues a parameterless asynchronous GET on an endpoint built once in the constructor. execute
 * casts the completion value to ApiResponse. It then calls the listener's onResponse with the
 * array form and status, or onError with the error, depending on the success flag.
 */
package requests;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;

/**
 * this request fetches the list of address types
 */
public class AddressTypesRequest {

    private String url;

    public AddressTypesRequest() {
        this.url = ApiRequestBase.SERVER_HOST_NAME + "/api/fxo/address/types";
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
