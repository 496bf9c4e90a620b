/*
 * Issues a GET for a fixed status path under the server host, with base-class parameters added,
 * and passes the result object or the error to the caller's listener.
 */
package app.api2;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;

/**
 * Fetches the server status document (maintenance, disaster-recovery host) from the server host.
 */
public class HealthStatusRequest extends ApiRequestBase {
    /**
     * The path is fixed at construction and does not vary per call.
     */
    private final StringBuilder endpointUrl;
    public HealthStatusRequest() {
        endpointUrl = new StringBuilder(ApiRequestBase.SERVER_HOST_NAME + "/health/KWT/PROD/status.json");
    }

    public void fetchHealthStatus(ApiClient.ResponseListener listener) {
        // addParams works on the field itself, so each fetchHealthStatus call on one instance
        // passes the same builder again, not a fresh copy.
        this.addParams(endpointUrl);
        ApiClient.getInstance().getJsonDefault(endpointUrl.toString(), new ApiClient.DefaultCompletionListener() {
            public void onResult(ApiClient.ApiResponse res) {
                if (res.success) {
                    listener.onResponse(res.getObject(), res.getStatus());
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
