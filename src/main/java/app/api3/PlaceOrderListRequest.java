/*
 * Sends a GET to /api/po/list, first passing the url builder to the inherited addParams. On
 * success the listener gets the response array, not an object, along with the status; otherwise it
 * gets the error.
 */
package app.api3;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;

public class PlaceOrderListRequest extends ApiRequestBase{
    private StringBuilder url = new StringBuilder(SERVER_HOST_NAME + "/api/po/list");

    public void send(final ApiClient.ResponseListener listener) {
        addParams(url);
        ApiClient.getInstance().getJsonDefault(url.toString(), new ApiClient.CompletionCallback<ApiClient.ApiResponse>() {
            @Override
            public void onCompletion(ApiClient.ApiResponse object) {
                if (object.success) {
                    listener.onResponse(object.getArray(), object.getStatus());
                } else {
                    listener.onError(object.getError());
                }
            }
        });
    }


}
