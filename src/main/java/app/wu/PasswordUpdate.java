/*
 * Sends a new password, with an optional OTP, to the user password endpoint. The client is
 * initialised with the caller's activity, dialog manager and URL. A success goes to the listener's
 * onResponse with the object and status; otherwise the error goes to onError.
 */
package app.wu;

import android.text.TextUtils;

import com.evvato.amxremit.BaseActivity;
import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.DialogManager;

public class PasswordUpdate {

    private String url = ApiRequestBase.SERVER_HOST_NAME+"/api/user/password";
    private JSONObject params = new JSONObject();

    public PasswordUpdate(String password, String otp) {
        try {
            params.put("password", password);
            // A null or empty OTP leaves the mOtp key out, so only the password is sent.
            if(!TextUtils.isEmpty(otp)) {
                params.put("mOtp", otp);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
    public void updatePassword(DialogManager dialogManager, BaseActivity context, ApiClient.ResponseListener listener) {
        // Unlike the other senders, this one builds its client through init rather than the shared
        // instance.
        ApiClient.init(context, dialogManager, url).postJsonOnly(url, params, new ApiClient.CompletionCallback() {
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
