/*
 * Posts one UPI id to the online beneficiary-add endpoint and reports the server's answer to a
 * listener.
 */
package app.api2;

import com.evvato.amxremit.BaseActivity;
import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;

import app.common.DialogManager;

import org.json.JSONException;
import org.json.JSONObject;

public class AddBeneUpiRequest {
    private String endPointUrl = ApiRequestBase.SERVER_HOST_NAME + "/api/user/bnfcry/addBeneUpiOnline";
    private JSONObject requestBody = new JSONObject();
    public AddBeneUpiRequest(String userSelectedHandle) {
        // A null handle leaves the body as an empty JSON object, so no upiId key is sent.
        if (userSelectedHandle != null) {
            try {
                requestBody.put("upiId", userSelectedHandle);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The activity, loader and URL are passed to ApiClient.init before posting, unlike the
     * requests here that post through getInstance. On success the listener gets the response
     * object and status; otherwise it gets the error.
     */
    public void submitWithLoader(DialogManager loader, BaseActivity activity, ApiClient.ResponseListener listener) {
        ApiClient.init(activity, loader, endPointUrl).postJsonOnly(endPointUrl, requestBody, new ApiClient.DefaultCompletionListener() {
            public void onResult(ApiClient.ApiResponse res) {
                if (res.success) {
                    listener.onResponse(res.getObject(), res.getStatus());
                } else {
                    listener.onError(res.getError());
                }
            }

            @Override
            public void onCompletion(Object o) {
                onResult((ApiClient.ApiResponse) o);
            }
        });
    }
}
