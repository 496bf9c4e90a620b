/*
 * Requests the delivery slot list for one address with a GET and returns a JSON array to a
 * listener.
 */
package requests;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;

public class SlotsListRequest extends ApiRequestBase {

    private StringBuilder url = new StringBuilder(ApiRequestBase.SERVER_HOST_NAME
            + "/api/fxo/slots/list");
    private String placeholder = null;

    public SlotsListRequest(String addressId) {
        // The address id is registered unconditionally, with no empty check as in
        // ApplicationListRequest.
        createUrl("addressId", addressId);
    }

    public void execute(final ApiClient.ResponseListener listener) {
        // Registered parameters are added to the URL immediately before sending.
        addParams(url);
        ApiClient.getInstance().getJsonDefault(url.toString(), new ApiClient.CompletionCallback<ApiClient.ApiResponse>() {
            @Override
            public void onCompletion(ApiClient.ApiResponse response) {
                if (response.success) {
                    listener.onResponse(response.getArray(), response.getStatus());
                } else {
                    listener.onError(response.getError());
                }
            }
        });
    }
}
