/*
 * Nothing here repeats the call: each execute posts the same paciRequestId body once through the
 * shared ApiClient, so polling means calling execute again on this object or a new one. The answer
 * goes once to onResponse with the object and status on success, or to onError otherwise.
 */
package paci;

import org.json.JSONException;
import org.json.JSONObject;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;

/**
 * Polls a PACI verification: the response holds "customerPersonalDetail" once the Mobile ID data
 * has arrived, or "isPollingStopped" when the customer rejected the request.
 */
public class PaciDataTask {

    private String url = ApiRequestBase.SERVER_HOST_NAME + "/pub/register/paci/data";
    private JSONObject params = new JSONObject();

    public PaciDataTask(String paciRequestId) {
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
