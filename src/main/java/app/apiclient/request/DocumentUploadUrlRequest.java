/*
 * Requests a document upload URL by posting a body that names the document type, then relays the
 * returned object and status, or the error, to the listener. It reads SERVER_HOST_NAME from its
 * ApiRequestBase superclass and sends through postJsonAsync on the shared client.
 */
package app.apiclient.request;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;

import org.json.JSONException;
import org.json.JSONObject;

public class DocumentUploadUrlRequest extends ApiRequestBase {

    private String url = SERVER_HOST_NAME + "/api/docs/upload/url";
    private JSONObject params = new JSONObject();

    /**
     * docType is a fixed constant, so every instance sends the same body; on a JSONException the
     * trace is printed and params stays empty.
     */
    public DocumentUploadUrlRequest() {
        try {
            params.put("docType", "BENE_REQUEST");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void fetch(final ApiClient.ResponseListener listener) {
        ApiClient.getInstance().postJsonAsync(url, params, new ApiClient.CompletionCallback() {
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
