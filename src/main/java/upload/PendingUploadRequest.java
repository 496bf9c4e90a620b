/*
 * Fetches the documents that are still pending upload with a GET to a fixed endpoint.
 */
package upload;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;

public class PendingUploadRequest extends ApiRequestBase {

    private final StringBuilder url;

    public PendingUploadRequest() {

        url = new StringBuilder(ApiRequestBase.SERVER_HOST_NAME + "/api/docs/api/customer/upload/pending");
    }

    public void submit(final ApiClient.ResponseListener listener) {
        // The common parameters are added to the URL when submit is called, not in the
        // constructor.
        addParams(url);
        ApiClient.getInstance().getJsonDefault(url.toString(), new ApiClient.CompletionCallback<ApiClient.ApiResponse>() {
            @Override
            public void onCompletion(ApiClient.ApiResponse result) {
                // On success the listener gets an array or an object, whichever the result holds,
                // so callers must check which type they receive.
                if (result.success) {
                    // The pending documents come as a list.
                    listener.onResponse(result.isArray() ? result.getArray() : result.getObject(), result.getStatus());
                } else {
                    listener.onError(result.getError());
                }
            }
        });
    }
}
