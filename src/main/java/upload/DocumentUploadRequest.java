/*
 * Submits the list of uploaded documents. The constructor parses a JSON array string into the body
 * under "documents", and submit posts the body and reports success or error to the listener.
 */
package upload;

import android.text.TextUtils;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DocumentUploadRequest {

    private String url;
    private JSONObject params = new JSONObject();

    public DocumentUploadRequest(String uploaded) {

        url = ApiRequestBase.SERVER_HOST_NAME+"/api/docs/api/customer/upload";

        try {
            // A null or empty string, or one that is not a valid JSON array, leaves the body
            // without documents. The parse error is only logged, and submit still posts the body.
            if (!TextUtils.isEmpty(uploaded)) {

                JSONArray array = new JSONArray(uploaded);
                params.put("documents", array);

                System.out.println();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void submit(final ApiClient.ResponseListener listener) {
        ApiClient.getInstance().postJsonOnly(url, params, new ApiClient.CompletionCallback<ApiClient.ApiResponse>() {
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
