/*
 * Fetches the governorate list with a parameterless asynchronous GET on an endpoint fixed in the
 * constructor. The completion value is cast to ApiResponse. The listener then gets the array form
 * and status on success, or the error otherwise.
 */
package requests;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;

public class GovernoratesRequest {

    private String url;

    public GovernoratesRequest() {
        this.url = ApiRequestBase.SERVER_HOST_NAME + "/pub/meta/v2/governate/list";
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
