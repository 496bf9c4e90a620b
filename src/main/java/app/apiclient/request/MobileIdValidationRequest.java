/*
 * Makes a GET to the has-valid-mobile-id registration endpoint through the shared ApiClient and
 * relays the response object and status on success, or the error on failure. No query values are
 * added to the URL here.
 */
package app.apiclient.request;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;

public class MobileIdValidationRequest {
    private String url = ApiRequestBase.SERVER_HOST_NAME + "/api/register/has-valid-mobile-id";

    public void validate(final ApiClient.ResponseListener listener) {
        ApiClient.getInstance().getJsonDefault(url, new ApiClient.CompletionCallback() {
            public void handle(ApiClient.ApiResponse response) {
                if (response.success) {
                    listener.onResponse(response.getObject(), response.getStatus());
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
