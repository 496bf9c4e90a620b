/*
 * Fetches transaction-notification tracking data with a GET request through the shared ApiClient.
 * The class has no constructor arguments and sets no parameters of its own, so the URL is the
 * fixed path plus whatever addParams adds. The listener receives the response object with its
 * status, or the error.
 */
package remit.request;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiClient.ApiResponse;
import com.evvato.amxremit.apiclient.ApiClient.CompletionCallback;
import com.evvato.amxremit.apiclient.ApiClient.ResponseListener;
import com.evvato.amxremit.apiclient.ApiRequestBase;

public class TransactionNotificationRequest extends ApiRequestBase
{

    private final StringBuilder url = new StringBuilder(
            SERVER_HOST_NAME +
                    "/api/trnx-notification-tracking/"
    );

    /**
     * The listener is captured by the anonymous callback and used only when the request completes.
     */
    public void execute(final ResponseListener listener) {

        addParams(url);

        ApiClient.getInstance().getJsonDefault(url.toString(), new CompletionCallback<ApiResponse>() {
            @Override
            public void onCompletion(ApiResponse response) {
                if (response.success)
                    listener.onResponse(response.getObject(), response.getStatus());
                else
                    listener.onError(response.getError());
            }
        });

    }

}
