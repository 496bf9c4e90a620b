/*
 * Posts the mobile code, an optional eKYC request code and the paciVerified flag to the OTP verify
 * endpoint. The body is built once in the constructor. On success onResponse gets the object and
 * status; on failure onError gets the error.
 */
package verification;

import org.json.JSONException;
import org.json.JSONObject;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;

/**
 * Checks the mobile code sent by OtpRequest; a response named VERIFY_SUCCESS may carry
 * "paciVerification". The eKYC request code is sent only when one is given.
 */
public class VerifyOtpRequest {

    private String url = ApiRequestBase.SERVER_HOST_NAME + "/pub/register/mobile/otp/verify";
    private JSONObject params = new JSONObject();

    public VerifyOtpRequest(String mOtp, String eReqCode, boolean paciVerified) {
        try {
            params.put("mOtp", mOtp);
            // A null eReqCode leaves the key out of the body entirely, while paciVerified is
            // always sent, false included.
            if (eReqCode != null) {
                params.put("eReqCode", eReqCode);
            }
            params.put("paciVerified", paciVerified);
        } catch (JSONException e) {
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
