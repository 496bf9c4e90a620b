/*
 * Loads the institution category list with a GET through the shared ApiClient after addParams from
 * ApiRequestBase has been applied to the URL builder, and passes the array and status, or the
 * error, to the listener. It takes no body or constructor arguments.
 */
package app.apiclient.request;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;

public class InstitutionCategoryRequest extends ApiRequestBase {
    private StringBuilder url = new StringBuilder(SERVER_HOST_NAME + "/api/bnfcry/meta/institution_category/list");

    public void fetch(final ApiClient.ResponseListener listener) {
        addParams(url);
        ApiClient.getInstance().getJsonDefault(url.toString(), new ApiClient.CompletionCallback() {
            public void handle(ApiClient.ApiResponse response) {
                if (response.success) {
                    listener.onResponse(response.getArray(), response.getStatus());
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
