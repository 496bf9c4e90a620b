/*
 * Asks the server for the status of one remittance transaction, identified by its application
 * document number and financial year. The constructor stores both values in a JSON body.
 * fetchStatus posts that body through the shared ApiClient instance and reports the result to the
 * listener, as a response on success or as an error otherwise.
 */
package app.remittance.request;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiClient.ApiResponse;
import com.evvato.amxremit.apiclient.ApiClient.CompletionCallback;
import com.evvato.amxremit.apiclient.ApiRequestBase;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class TranxStatusRequest{

    private String endpoint = ApiRequestBase.SERVER_HOST_NAME+"/api/remitt/tranx/status";
    private JSONObject payload = new JSONObject();

    /**
     * A null value for either argument leaves that key out, because org.json removes a key that is
     * put with null.
     */
    public TranxStatusRequest(String applicationDocumentNumber, String documentFinancialYear) {
        Gson gson = new Gson();
        try {
            payload.put("applicationDocumentNumber", applicationDocumentNumber);
            payload.put("documentFinancialYear", documentFinancialYear);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void fetchStatus(final ApiClient.ResponseListener listener) {
        ApiClient.getInstance().postJsonOnly(endpoint, payload, new CompletionCallback() {
            @Override
            public void onCompletion(Object result) {
                ApiResponse apiResponse = (ApiResponse) result;
                if (apiResponse.success) {
                    listener.onResponse(apiResponse.getObject(), apiResponse.getStatus());
                } else {
                    listener.onError(apiResponse.getError());
                }
            }
        });
    }
}
