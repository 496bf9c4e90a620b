/*
 * Builds and sends the credential-registration request. The constructor fills a JSON body with the
 * login id, password, optional email and referral codes, and a one-time code read from session
 * preferences. execute then posts that body and forwards the outcome to the listener. Two flags
 * choose the endpoint: the existing-endpoint flag wins and posts asynchronously to the creds path;
 * the new-endpoint flag alone switches to the new creds path through postJsonOnly; with neither
 * flag, the default path is posted asynchronously. The body is not rebuilt in execute, so
 * everything it holds is fixed at construction.
 */
package app.verification;

import android.text.TextUtils;

import com.evvato.amxremit.BaseActivity;
import com.evvato.amxremit.AppSessionPrefs;
import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;

import org.json.JSONException;
import org.json.JSONObject;

public class CredentialsRequest {

    /**
     * Default path; execute replaces it only when the new endpoint is chosen.
     */
    private String url = ApiRequestBase.SERVER_HOST_NAME + "/pub/register/creds";
    private JSONObject params = new JSONObject();
    private boolean useExistingEndpoint;
    private boolean useNewEndpoint;

    public CredentialsRequest(BaseActivity activity,
                              boolean useExistingEndpoint,
                              boolean useNewEndpoint,
                              String username,
                              String password,
                              String email,
                              String referralCode,
                              String empReferralCode) {
        this.useNewEndpoint = useNewEndpoint;
        this.useExistingEndpoint = useExistingEndpoint;

        try {
            params.put("loginId", username);
            params.put("password", password);
            // Email and referral code are left out only when null, so an empty string is still
            // sent.
            if (null != email) {
                params.put("email", email);
            }
            if (null != referralCode) {
                params.put("referralCode", referralCode);
            }

            // The mobile OTP is preferred. The email OTP is sent under the same mOtp key only when
            // no mobile OTP is stored, and neither is sent when both are empty or null.
            if (!TextUtils.isEmpty(AppSessionPrefs.Companion.initialize(activity).getMotp())) {
                params.put("mOtp", AppSessionPrefs.Companion.initialize(activity).getMotp());
            } else {
                if (!TextUtils.isEmpty(AppSessionPrefs.Companion.initialize(activity).getEotp())) {
                    params.put("mOtp", AppSessionPrefs.Companion.initialize(activity).getEotp());
                }
            }

            // The existing endpoint keeps the session OTP set above and takes precedence when both
            // flags are set; only the new endpoint alone drops it.
            if (useNewEndpoint && !useExistingEndpoint) {
                // A null value removes any mOtp set above
                params.put("mOtp", null);
            }

            // Unlike email and referral code, the employee referral code is skipped when empty as
            // well as when null.
            if (!TextUtils.isEmpty(empReferralCode)) {
                params.put("empReferralCode", empReferralCode);
            }
        } catch (JSONException e) {
            // A JSON failure is only printed; fields added before it stay in params, and execute
            // can still send them.
            e.printStackTrace();
        }
    }

    /**
     * Every branch unwraps the response the same way: on success it passes the object and status,
     * otherwise the error.
     */
    public void execute(final ApiClient.ResponseListener listener) {
        if (useExistingEndpoint) {
            ApiClient.getInstance().postJsonAsync(url, params, new ApiClient.CompletionCallback<ApiClient.ApiResponse>() {
                @Override
                public void onCompletion(ApiClient.ApiResponse result) {
                    if (result.success) {
                        listener.onResponse(result.getObject(), result.getStatus());
                    } else {
                        listener.onError(result.getError());
                    }
                }
            });
        } else if (useNewEndpoint) {
            // Assigning the field means any later execute on this instance also uses the new path.
            url = ApiRequestBase.SERVER_HOST_NAME + "/pub/register/new/creds";
            ApiClient.getInstance()
                    .postJsonOnly(url, params, new ApiClient.CompletionCallback<ApiClient.ApiResponse>() {
                        @Override
                        public void onCompletion(ApiClient.ApiResponse result) {
                            if (result.success) {
                                listener.onResponse(result.getObject(), result.getStatus());
                            } else {
                                listener.onError(result.getError());
                            }
                        }
                    });
        } else {
            // With neither flag set, the default creds path is posted the same way as in the
            // existing-endpoint branch.
            ApiClient.getInstance().postJsonAsync(url, params, new ApiClient.CompletionCallback<ApiClient.ApiResponse>() {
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
}
