/*
 * Posts a removal of one application. The constructor builds a JSON body with receiptApplId and
 * hashValue for the versioned remove endpoint. load sends it asynchronously via ApiClient, routing
 * success to onResponse with the response object and status, and failure to onError.
 */
package requests;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;
import org.json.JSONException;
import org.json.JSONObject;

public class ApplicationRemoveRequest {

    private String url;
    private JSONObject body;

    /**
     * This request removes an application
     *
     * @param receiptApplId the receipt application id
     * @param hashValue     the hash value sent with the request
     */
    public ApplicationRemoveRequest(final long receiptApplId, final String hashValue) {

        this.url = ApiRequestBase.SERVER_HOST_NAME + "/api/fxo/application/remove/v1";
        this.body = new JSONObject();
        // A failing put only prints its trace, so keys written before it are kept and load posts a
        // partial body; a null hashValue makes JSONObject.put remove that key instead of storing
        // it.
        try {
            body.put("receiptApplId", receiptApplId);
            body.put("hashValue", hashValue);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void load(final ApiClient.ResponseListener listener) {

        ApiClient.getInstance().postJsonAsync(url, body,
                new ApiClient.CompletionCallback() {
                    @Override
                    public void onCompletion(@SuppressWarnings("rawtypes") Object apiResponse) {
                        onApiResponse((ApiClient.ApiResponse) apiResponse);

                    }

                    private void onApiResponse(ApiClient.ApiResponse apiResponse) {
                        if (apiResponse.success) {
                            listener.onResponse(apiResponse.getObject(), apiResponse.getStatus());
                        } else {
                            listener.onError(apiResponse.getError());
                        }
                    }
                });
    }
}
