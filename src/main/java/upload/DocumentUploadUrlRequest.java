/*
 * Asks the server for a document upload URL by posting an empty JSON body to a fixed endpoint. The
 * response object and status, or the error, go to the listener.
 */
package upload;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;

import org.json.JSONObject;

public class DocumentUploadUrlRequest {

    private String url;
    private JSONObject params = new JSONObject();

    public DocumentUploadUrlRequest() {

        url = ApiRequestBase.SERVER_HOST_NAME+"/api/docs/upload/url";

    }

    public void submit(final ApiClient.ResponseListener listener) {
        // This request posts through postJsonAsync, while the other requests here use
        // postJsonOnly.
        ApiClient.getInstance().postJsonAsync(url, params, new ApiClient.CompletionCallback<ApiClient.ApiResponse>() {
            @Override
            public void onCompletion(ApiClient.ApiResponse result) {
                if (result.success) {
                    listener.onResponse(result.getObject(), result.getStatus());
                } else {
                    listener.onError(result.getError());
                }
            }
        });
    }
}
