/*
 * Fetches the list of UPI handles with a GET, adding base-class parameters to the URL, and returns
 * the payload to a listener as an array.
 */
package app.api2;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;

public class UpiHandlesRequest extends ApiRequestBase {
    private StringBuilder endpointUrl;
    public UpiHandlesRequest() {
        endpointUrl = new StringBuilder(SERVER_HOST_NAME + "/api/bene/getUpiHandels");
    }

    public void fetchUpiHandles(ApiClient.ResponseListener listener) {
        // Called on the field on every fetch, so reusing one instance passes the same builder each
        // time.
        this.addParams(endpointUrl);
        ApiClient.getInstance().getJsonDefault(endpointUrl.toString(), new ApiClient.DefaultCompletionListener() {
            public void onResult(ApiClient.ApiResponse res) {
                if (res.success) {
                    // Reads the payload with getArray() rather than getObject(), so the listener
                    // receives the array form.
                    listener.onResponse(res.getArray(), res.getStatus());
                } else {
                    listener.onError(res.getError());
                }
            }

            @Override
            public void onCompletion(Object o) {
                onResult((ApiClient.ApiResponse) o);
            }
        });
    }
}
