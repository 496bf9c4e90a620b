/*
 * Posts a commit to the beneficiary commit endpoint, carrying the contact type both in the JSON
 * body and as a Base64-encoded JSON query parameter.
 */
package app.api2;

import android.util.Base64;

import com.evvato.amxremit.BaseActivity;
import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;

import app.common.DialogManager;

import org.json.JSONObject;

public class CommitBeneRequest {
    private final StringBuilder endpointUrl = new StringBuilder(ApiRequestBase.SERVER_HOST_NAME + "/api/user/bnfcry/commit");
    private JSONObject requestBody = new JSONObject();

    public CommitBeneRequest(String beneType) {
        // With a null beneType, neither the query parameter nor the body key is added, and the URL
        // stays the bare commit endpoint.
        if (beneType != null) {
            // The broad catch is needed because getBytes("UTF-8") declares the checked
            // UnsupportedEncodingException alongside the JSONException from put.
            try {
                JSONObject param = new JSONObject();
                param.put("contactType", beneType);
                // the contact type is also passed in the query as Base64-encoded JSON
                this.endpointUrl.append("?x-app-authd-params=" + Base64.encodeToString(param.toString().getBytes("UTF-8"), Base64.DEFAULT));
                requestBody.put("contactType", beneType);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * endpointUrl, including any appended query parameter, is passed both to ApiClient.init and to
     * postJsonOnly.
     */
    public void submitCommit(DialogManager loader, BaseActivity activity, ApiClient.ResponseListener listener) {
        ApiClient.init(activity, loader, endpointUrl.toString()).postJsonOnly(endpointUrl.toString(), requestBody, new ApiClient.DefaultCompletionListener() {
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
