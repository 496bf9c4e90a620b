/*
 * The constructor builds a JSON payload once from the non-empty arguments. submit then posts that
 * payload to the income URL through the shared ApiClient. On success the listener gets the
 * response object and status; otherwise it gets the error.
 */
package app.api;

import android.text.TextUtils;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;

import org.json.JSONObject;

public class IncomeUpdater {

    private String url = ApiRequestBase.SERVER_HOST_NAME + "/api/user/income";
    private JSONObject payload = new JSONObject();

    /**
     * Null or empty arguments are left out of the payload. articleId must parse as an int: "12"
     * becomes articleDetailId 12, while "12a" throws before any later field is put.
     */
    public IncomeUpdater(String articleId, String companyName, String fileName, String fullName, String image) {
        try {
            if (!TextUtils.isEmpty(articleId)) {
                payload.put("articleDetailId", Integer.parseInt(articleId));
            }
            if (!TextUtils.isEmpty(companyName)) {
                payload.put("companyName", companyName);
            }
            if (!TextUtils.isEmpty(fileName)) {
                payload.put("fileName", fileName);
            }
            if (!TextUtils.isEmpty(fullName)) {
                payload.put("fullName", fullName);
            }
            if (!TextUtils.isEmpty(image)) {
                payload.put("image", image);
            }
        } catch (Exception e) {
            // A parse failure is only printed. The partial or empty payload stays, and submit
            // still sends it.
            e.printStackTrace();
        }

    }

    public void submit(final ApiClient.ResponseListener listener) {
        ApiClient.getInstance().postJsonOnly(url, payload, new ApiClient.CompletionCallback() {
            public void handleResponse(ApiClient.ApiResponse response) {
                if (response.success) {
                    listener.onResponse(response.getObject(), response.getStatus());
                } else {
                    listener.onError(response.getError());
                }
            }

            @Override
            public void onCompletion(Object result) {
                handleResponse((ApiClient.ApiResponse) result);
            }
        });
    }

}
