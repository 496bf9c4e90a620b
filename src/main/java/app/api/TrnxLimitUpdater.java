/*
 * The constructor collects an income range into a JSON payload. submit then posts that payload to
 * the transaction limit URL and relays either the response object and status or the error to the
 * listener.
 */
package app.api;

import android.text.TextUtils;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;

import org.json.JSONObject;

public class TrnxLimitUpdater {

    private String url = ApiRequestBase.SERVER_HOST_NAME + "/api/user/trnx_limit";
    private JSONObject payload = new JSONObject();

    /**
     * Each bound is added only when it is non-empty and parses as an int. Parsing stops at the
     * first failure, so ("1000", "x") yields {"incomeRangeFrom":1000} and ("x", "5000") yields an
     * empty payload.
     */
    public TrnxLimitUpdater(String incomeFrom, String incomeTo) {
        try {
            if (!TextUtils.isEmpty(incomeFrom)) {
                payload.put("incomeRangeFrom", Integer.parseInt(incomeFrom));
            }
            if (!TextUtils.isEmpty(incomeTo)) {
                payload.put("incomeRangeTo", Integer.parseInt(incomeTo));
            }
        } catch (Exception e) {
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
