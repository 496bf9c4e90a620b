/*
 * Sends an image URL and caption for the anti-phishing picture, attaching the OTP and mobile OTP
 * from session preferences when they are present. The listener receives the object and status on
 * success, or the error on failure. A flag given at construction switches the endpoint from the
 * api path to the new-registration path; both cases post asynchronously.
 */
package app.verification;

import android.text.TextUtils;

import com.evvato.amxremit.AppController;
import com.evvato.amxremit.AppSessionPrefs;
import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;

import org.json.JSONException;
import org.json.JSONObject;

public class PhishingRequest {

    private String url = ApiRequestBase.SERVER_HOST_NAME + "/api/phising/set";
    private JSONObject params = new JSONObject();
    private boolean useNewEndpoint;

    public PhishingRequest(boolean useNewEndpoint, String imageUrl, String caption) {
        this.useNewEndpoint = useNewEndpoint;
        try {
            params.put("imageUrl", imageUrl);
            params.put("caption", caption);
            // Each code is added only when non-empty, so the body carries none, one or both of
            // them.
            if (!TextUtils.isEmpty(AppSessionPrefs.Companion.initialize(AppController.getInstance()).getOtp())) {
                params.put("otp", AppSessionPrefs.Companion.initialize(AppController.getInstance()).getOtp());
            }
            if (!TextUtils.isEmpty(AppSessionPrefs.Companion.initialize(AppController.getInstance()).getMotp())) {
                params.put("mOtp", AppSessionPrefs.Companion.initialize(AppController.getInstance()).getMotp());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void execute(final ApiClient.ResponseListener listener) {
        if (useNewEndpoint) {
            // The path is chosen at execute time; the body is the same for either path.
            url = ApiRequestBase.SERVER_HOST_NAME + "/pub/register/new/phising";
        }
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
