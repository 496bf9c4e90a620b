/*
 * Posts a reference number to the enrollment endpoint through the shared JSON client. On success
 * it passes the response object and status to the listener's onResponse; otherwise it passes the
 * error to onError.
 */
package app.wu;

import org.json.JSONException;
import org.json.JSONObject;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;

public class WuEnrollment {

    private String url = ApiRequestBase.SERVER_HOST_NAME+"/api/wu/enrollment";
    private JSONObject params = new JSONObject();

    public WuEnrollment(String wuReferenceNo) {
        try {
            // org.json drops the key when the value is null, leaving an empty body.
            params.put("wuReferenceNo", wuReferenceNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
    public void enroll(ApiClient.ResponseListener listener) {
        ApiClient.getInstance().postJsonOnly(url, params, new ApiClient.CompletionCallback() {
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
