/*
 * Posts the given fingerprint key as "deviceToken" to the fingerprint revoke endpoint and reports
 * the typed response. On success onResponse gets the object and status; otherwise onError gets the
 * error. The body is filled once, in the constructor, so every send posts the same key.
 */
package unlock;

import org.json.JSONException;
import org.json.JSONObject;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;

/**
 * Sent after the fingerprint sensor locks out: hands the stored fingerprint key back to the server,
 * which revokes it. On success the app forgets the key, so the next login must be typed.
 */
public class DeviceUnlockRequest {

    private String url = ApiRequestBase.SERVER_HOST_NAME + "/pub/auth/fingerprint/revoke";
    private JSONObject params = new JSONObject();

    public DeviceUnlockRequest(String fingerprintKey) {
        try {
            params.put("deviceToken", fingerprintKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void send(final ApiClient.ResponseListener listener) {
        ApiClient.getInstance().postJsonOnly(url, params, new ApiClient.CompletionCallback<ApiClient.ApiResponse>() {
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
