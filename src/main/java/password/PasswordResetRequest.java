/*
 * Builds and sends the password reset request. The constructor puts the identity in the JSON body
 * and, when a contact mode is given, adds the OTP to the URL as an encoded query parameter. Submit
 * posts the body and passes the result to the listener. The two submit variants differ only in how
 * the API client is obtained: one resets it, and the other initialises it with the activity, the
 * dialog manager and the URL.
 */
package password;

import android.util.Base64;

import com.evvato.amxremit.BaseActivity;
import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.DialogManager;

public class PasswordResetRequest extends ApiRequestBase {

    private String url;
    private JSONObject params = new JSONObject();

    public PasswordResetRequest(String identity, String otp, String resetCode, String mode) {
        url = ApiRequestBase.SERVER_HOST_NAME + "/pub/auth/password/v2/reset";

        try {
            // With a null mode no OTP parameter is added and the URL has no query string.
            if(mode!=null) {
                try {
                    JSONObject otpParams = new JSONObject();
                    otpParams.put("contactType", mode);
                    // The mode, matched case-insensitively, picks the OTP key: EMAIL gives eOtp,
                    // WHATSAPP gives wOtp and SMS gives mOtp. Any other mode sends only
                    // contactType.
                    if(mode.equalsIgnoreCase("EMAIL")){
                        otpParams.put("eOtp", otp);
                    }
                    else if(mode.equalsIgnoreCase("WHATSAPP")){
                        otpParams.put("wOtp", otp);
                    }
                    else if(mode.equalsIgnoreCase("SMS")){
                        otpParams.put("mOtp", otp);
                    }
                    // The OTP details are sent Base64-encoded in a query parameter
                    String encodedObject = Base64.encodeToString(otpParams.toString().getBytes("UTF-8"), Base64.DEFAULT);
                    url = url + "?" + "x-app-authd-params" + "=" + encodedObject;
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }


            // The identity is added whether or not a mode was given.
            params.put("identity", identity);


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void submit(final ApiClient.ResponseListener listener) {
        ApiClient.reset(true).postJsonOnly(url, params, new ApiClient.CompletionCallback<ApiClient.ApiResponse>() {
            @Override
            public void onCompletion(ApiClient.ApiResponse result) {
                // On success the listener gets the response object and its status. On failure it
                // gets only the error.
                if (result.success) {
                    listener.onResponse(result.getObject(), result.getStatus());
                } else {
                    listener.onError(result.getError());
                }
            }
        });
    }

    public void submit(DialogManager dialogManager,BaseActivity activity, final ApiClient.ResponseListener listener) {
        ApiClient.init(activity,dialogManager,url).postJsonOnly(url, params, new ApiClient.CompletionCallback<ApiClient.ApiResponse>() {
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
