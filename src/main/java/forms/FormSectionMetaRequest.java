/*
 * Fetches form section metadata with a GET on the server host and gives it to a listener as an
 * array, where the overview request reads an object.
 */
package forms;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;

public class FormSectionMetaRequest extends ApiRequestBase {

    private final StringBuilder url;

    public FormSectionMetaRequest() {
        url = new StringBuilder(SERVER_HOST_NAME + "/api/form/fetch-section-meta");
    }

    public void fetch(final ApiClient.ResponseListener listener) {
        // The builder goes to the inherited addParams before its string is taken for the request.
        addParams(url);

        ApiClient.getInstance().getJsonDefault(url.toString(), new ApiClient.CompletionCallback() {
            public void handleResponse(ApiClient.ApiResponse resp) {
                if(resp.success)
                    listener.onResponse(resp.getArray(), resp.getStatus());
                else
                    listener.onError(resp.getError());
            }

            @Override
            public void onCompletion(Object result) {
                handleResponse((ApiClient.ApiResponse) result);
            }
        });
    }

}
