/*
 * Starts verification of a user identity by posting it to the verifyid v2 path, with an optional
 * contact type, and forwards the object and status, or the error, to the listener.
 */
package app.verification;

import com.evvato.amxremit.BaseActivity;
import com.evvato.amxremit.apiclient.ApiClient;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.DialogManager;

import com.evvato.amxremit.apiclient.ApiRequestBase;

public class VerifyIdRequest {

    private String url = ApiRequestBase.SERVER_HOST_NAME + "/pub/register/verifyid/v2";
    private JSONObject params = new JSONObject();

    public VerifyIdRequest(String username, String contactType) {
        try {
            params.put("identity", username);
            // The contact type is sent only when non-null, while the identity is always put.
            if (null != contactType) {
                params.put("contactType", contactType);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void execute(DialogManager dialog,
                        BaseActivity activity,
                        final ApiClient.ResponseListener listener) {
        // Unlike the sibling requests, which use ApiClient.getInstance(), this one calls
        // ApiClient.init with the activity, dialog manager and URL, then posts through the client
        // it returns.
        ApiClient.init(activity, dialog, url).postJsonAsync(url, params, new ApiClient.CompletionCallback<ApiClient.ApiResponse>() {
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
