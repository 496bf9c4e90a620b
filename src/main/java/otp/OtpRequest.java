/*
 * Builds the JSON body once in the constructor, and execute posts it through the shared ApiClient.
 * The answer comes back once: the response object and status to onResponse on success, or the
 * error to onError otherwise.
 */
package otp;

import org.json.JSONException;
import org.json.JSONObject;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;

/**
 * Sends a verification code to the mobile number a new customer gives during video KYC; a response
 * named OTP_SENT carries the "mOtpPrefix" shown beside the code field.
 */
public class OtpRequest {

    private String url = ApiRequestBase.SERVER_HOST_NAME + "/pub/register/mobile/otp";
    private JSONObject params = new JSONObject();

    public OtpRequest(String identity, String mobile, String telPrefix) {
        try {
            params.put("identity", identity);
            params.put("mobile", mobile);
            // A null telPrefix is left out, so the server gets only identity and mobile.
            if (telPrefix != null) {
                params.put("telPrefix", telPrefix);
            }
        } catch (JSONException e) {
            // A failed put is only printed; the request still goes out with the fields put before
            // it.
            e.printStackTrace();
        }
    }

    public void execute(final ApiClient.ResponseListener listener) {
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
