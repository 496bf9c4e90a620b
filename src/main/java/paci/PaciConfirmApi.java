/*
 * Wraps the PACI confirm call: the constructor puts the request id into the JSON body, and execute
 * posts it through the shared ApiClient and passes the answer on once, the response object and
 * status to onResponse on success, the error to onError otherwise.
 */
package paci;

import org.json.JSONException;
import org.json.JSONObject;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;

/**
 * Confirms a PACI verification once the customer has approved it in the Mobile ID app.
 */
public class PaciConfirmApi {

    private String url = ApiRequestBase.SERVER_HOST_NAME + "/pub/register/paci/confirm";
    private JSONObject params = new JSONObject();

    public PaciConfirmApi(String paciRequestId) {
        try {
            params.put("paciRequestId", paciRequestId);
        } catch (JSONException e) {
            // A failed put is only printed, leaving the body without paciRequestId.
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
