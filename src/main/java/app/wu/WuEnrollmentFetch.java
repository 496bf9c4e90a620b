/*
 * Reads the enrollment record with a GET to the same path that WuEnrollment posts to. It forwards
 * the object and status on success, or the error otherwise, to the listener.
 */
package app.wu;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;

public class WuEnrollmentFetch {

    private String url = ApiRequestBase.SERVER_HOST_NAME+"/api/wu/enrollment";

    public void fetch(ApiClient.ResponseListener listener) {

        ApiClient.getInstance().getJsonDefault(url, new ApiClient.CompletionCallback() {
            @Override
            public void onCompletion(Object data) {
                ApiClient.ApiResponse response = (ApiClient.ApiResponse) data;
                if (response.success) {
                    listener.onResponse(response.getObject(), response.getStatus());
                } else {
                    listener.onError(response.getError());
                }
            }
        });
    }
}
