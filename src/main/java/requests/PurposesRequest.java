/*
 * Retrieves the purpose list through an asynchronous GET on a fixed endpoint, with no query
 * parameters. execute casts the untyped completion value to ApiResponse. It then forwards either
 * the JSON array with its status or the error to the listener.
 */
package requests;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;

public class PurposesRequest {

    private String url;

    public PurposesRequest() {
        this.url = ApiRequestBase.SERVER_HOST_NAME + "/api/fxo/purpose/list";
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
