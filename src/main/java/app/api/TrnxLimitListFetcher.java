/*
 * Requests the transaction limit list URL through the shared ApiClient. On success it passes the
 * response's array and status to onResponse; otherwise it passes the response's error to onError.
 */
package app.api;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;

public class TrnxLimitListFetcher {

    private String url = ApiRequestBase.SERVER_HOST_NAME + "/pub/meta/trnx_limit/list";

    public void fetch(final ApiClient.ResponseListener listener) {
        ApiClient.getInstance().getJsonDefault(url, new ApiClient.CompletionCallback() {
            public void handleResponse(ApiClient.ApiResponse response) {
                if (response.success) {
                    // getArray is used because this endpoint's successful result is handed on as a
                    // list, not one object.
                    listener.onResponse(response.getArray(), response.getStatus());
                } else {
                    listener.onError(response.getError());
                }
            }

            @Override
            public void onCompletion(Object result) {
                handleResponse((ApiClient.ApiResponse) result);
            }
        });
    }
}
