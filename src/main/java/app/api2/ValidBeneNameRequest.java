/*
 * Posts a caller-built JSON object to the valid-bene-name endpoint and relays the server's answer
 * to a listener.
 */
package app.api2;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;

import org.json.JSONObject;

public class ValidBeneNameRequest {
    private JSONObject requestBody = new JSONObject();
    private String endpointUrl = ApiRequestBase.SERVER_HOST_NAME + "/api/bene/fetch-valid-bene-name";

    /**
     * Replaces the initial empty object with the caller's reference. Changes the caller makes
     * before validateBeneName are therefore sent, and a null argument leaves the body null.
     */
    public ValidBeneNameRequest(JSONObject jsonObject) {
        this.requestBody = jsonObject;
    }

    public void validateBeneName(ApiClient.ResponseListener listener) {
        ApiClient.getInstance().postJsonOnly(endpointUrl, requestBody, new ApiClient.DefaultCompletionListener() {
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
