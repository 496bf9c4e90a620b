/*
 * Sends a new password to the server. The constructor puts it in a JSON body under "password", and
 * submit posts that body through the existing client instance. The listener gets the response
 * object and status on success, or the error on failure.
 */
package password;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;

import org.json.JSONException;
import org.json.JSONObject;

public class PasswordUpdateRequest extends ApiRequestBase {

    private String url;
    private JSONObject params = new JSONObject();

    public PasswordUpdateRequest(String newPassword) {
        url = ApiRequestBase.SERVER_HOST_NAME + "/pub/auth/password/v2/update";

        try {
            params.put("password", newPassword);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void submit(final ApiClient.ResponseListener listener) {
        ApiClient.getInstance().postJsonOnly(url, params, new ApiClient.CompletionCallback<ApiClient.ApiResponse>() {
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
