/*
 * Builds the login call: the constructor puts together the POST body and, when a captcha is given,
 * a query parameter on the URL, and send posts both through the shared ApiClient. The body always
 * carries identity. It adds password and deviceToken only when they are non-empty, and adds lockId
 * from the stored profile when one exists. On success send hands the response object and status to
 * the listener, and otherwise the error.
 */
package request;

import android.text.TextUtils;
import android.util.Base64;

import com.evvato.amxremit.AppController;
import com.evvato.amxremit.AppSessionPrefs;
import com.evvato.amxremit.model.UserProfile;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginRequest {

    private String url = com.evvato.amxremit.apiclient.ApiRequestBase.SERVER_HOST_NAME + "/pub/auth/login/v2";
    private JSONObject params = new JSONObject();

    public LoginRequest(String identity, String password, String devicetoken, String captcha) {
        try {
            // A null captcha leaves the URL without a query string; a non-null captcha is wrapped
            // as a JSON object with one captcha field and then Base64-encoded into
            // x-app-authd-params.
            if (captcha != null) {
                try {
                    JSONObject captchaJson = new JSONObject();
                    captchaJson.put("captcha", captcha);
                    // Encoded without line wraps, so a long captcha stays one line in the URL.
                    url = url + "?x-app-authd-params=" + Base64.encodeToString(captchaJson.toString().getBytes("UTF-8"), Base64.NO_WRAP);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            params.put("identity", identity);
            if (!TextUtils.isEmpty(password))
                params.put("password", password);
            if (!TextUtils.isEmpty(devicetoken))
                params.put("deviceToken", devicetoken);
            // lockId comes from the profile saved in the session prefs, not from the caller; a
            // missing profile or a null identityInt leaves it out of the body.
            UserProfile profile = AppSessionPrefs.Companion.initialize(AppController.getInstance()).getProfile();
            if (profile != null && profile.getIdentityInt() != null) {
                params.put("lockId", profile.getIdentityInt());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void send(final com.evvato.amxremit.apiclient.ApiClient.ResponseListener listener) {
        com.evvato.amxremit.apiclient.ApiClient.getInstance().postJsonOnly(url, params, new com.evvato.amxremit.apiclient.ApiClient.CompletionCallback<com.evvato.amxremit.apiclient.ApiClient.ApiResponse>() {
            @Override
            public void onCompletion(final com.evvato.amxremit.apiclient.ApiClient.ApiResponse response) {
                if (response.success) {
                    listener.onResponse(response.getObject(), response.getStatus());
                } else {
                    listener.onError(response.getError());
                }
            }
        });
    }
}
