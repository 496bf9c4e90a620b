/*
 * Posts an OTP to the user OTP-send endpoint through the asynchronous JSON client and reports the
 * outcome to the listener. A successful response goes to onResponse with its object and status,
 * and any other response goes to onError.
 */
package app.wu;

import android.text.TextUtils;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;

import org.json.JSONException;
import org.json.JSONObject;

public class OtpSend {

    private String url = ApiRequestBase.SERVER_HOST_NAME+"/api/user/otpsend";
    private JSONObject params = new JSONObject();

    public OtpSend(String otp) {

        // A null or empty OTP leaves the body as an empty JSON object, which is still posted.
        if(!TextUtils.isEmpty(otp)) {
            try {
                params.put("mOtp", otp);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public void sendOtp(ApiClient.ResponseListener listener) {

        ApiClient.getInstance().postJsonAsync(url, params, new ApiClient.CompletionCallback() {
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
