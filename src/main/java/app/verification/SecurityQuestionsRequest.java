/*
 * Fetches the security questions with a GET and passes the result object and status, or the error,
 * to the listener. The register path is used when the flag is set, otherwise the v2 api path.
 */
package app.verification;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;

public class SecurityQuestionsRequest extends ApiRequestBase {

    private StringBuilder url = new StringBuilder(SERVER_HOST_NAME + "/api/secques/get/v2");
    private boolean useRegisterEndpoint = false;

    public SecurityQuestionsRequest(boolean useRegisterEndpoint) {
        this.useRegisterEndpoint = useRegisterEndpoint;
    }

    public void execute(final ApiClient.ResponseListener listener) {
        if (useRegisterEndpoint) {
            url = new StringBuilder(SERVER_HOST_NAME + "/pub/register/secques");
        }
        // The builder is handed to addParams before toString, so whatever it appends becomes part
        // of the requested URL.
        addParams(url);
        ApiClient.getInstance().getJsonDefault(url.toString(), new ApiClient.CompletionCallback<ApiClient.ApiResponse>() {
            @Override
            public void onCompletion(ApiClient.ApiResponse result) {
                if (result.success) {
                    listener.onResponse(result.getObject(), result.getStatus());
                } else {
                    listener.onError(result.getError());
                }
            }
        });
    }

}
