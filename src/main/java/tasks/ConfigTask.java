/*
 * Gets the app configuration with a typed callback. Success passes the object and status to
 * onResponse; failure passes the error to onError. No request body is sent, and each execute
 * issues a fresh GET.
 */
package tasks;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;

/**
 * Fetches the public app configuration (a GET with the default headers).
 */
public class ConfigTask {

    private String url = ApiRequestBase.SERVER_HOST_NAME + "/pub/meta/app-config";

    public void execute(final ApiClient.ResponseListener listener) {
        ApiClient.getInstance().getJsonDefault(url, new ApiClient.CompletionCallback<ApiClient.ApiResponse>() {
            @Override
            public void onCompletion(ApiClient.ApiResponse response) {
                if (response.success) {
                    listener.onResponse(response.getObject(), response.getStatus());
                } else {
                    listener.onError(response.getError());
                }
            }
        });
    }
}
