/*
 * Sends a GET to the tags endpoint through the shared ApiClient and reports the outcome to a
 * ResponseListener; fetch gives the url builder to the inherited addParams first.
 */
package app.login2;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiClient.ResponseListener;
import com.evvato.amxremit.apiclient.ApiRequestBase;

public class TagsRequest extends ApiRequestBase {

    private StringBuilder url = new StringBuilder(ApiRequestBase.SERVER_HOST_NAME + "/folio/api/v1/dms/tags");

    public TagsRequest(Boolean checkIfExists) {

    }

    public void fetch(final ResponseListener listener) {
        addParams(url);
        ApiClient.getInstance().getJsonDefault(url.toString(), new ApiClient.CompletionCallback() {
            @Override
            public void onCompletion(Object result) {

                ApiClient.ApiResponse response = (ApiClient.ApiResponse) result;
                // On success the listener receives the parsed object with its status; otherwise it
                // receives only the error.
                if (response.success) {
                    listener.onResponse(response.getObject(), response.getStatus());
                } else {
                    listener.onError(response.getError());
                }
            }
        });

    }
}
