/*
 * Asks the server to delete a saved address. The constructor fixes the endpoint URL and a JSON
 * body holding the id. load posts them asynchronously through the shared ApiClient. On success the
 * listener's onResponse gets the response object and status; on failure onError gets the error.
 */
package requests;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;
import org.json.JSONException;
import org.json.JSONObject;

public class AddressDeleteRequest {

    private String url;
    private JSONObject body;

    public AddressDeleteRequest(final long addressId) {

        this.url = ApiRequestBase.SERVER_HOST_NAME + "/api/fxo/address/delete";
        this.body = new JSONObject();
        // A put failure only prints its trace; the body then stays empty and load still posts it,
        // without addressId.
        try {
            body.put("addressId", addressId);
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
