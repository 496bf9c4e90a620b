/*
 * Asks the server for the status of a cart application, identified by its document number and
 * financial year, and passes the returned JSON object or error to the listener. Both keys are put
 * without checks. With Android's JSONObject, a null value removes the key instead of storing null.
 */
package app.remittance.request;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class CartStatusRequest {
    private String url = ApiRequestBase.SERVER_HOST_NAME+"/api/remitt/cart/status";
    private JSONObject body = new JSONObject();

    public CartStatusRequest(String applicationDocumentNumber, String documentFinancialYear){
        Gson gson = new Gson();
        try {
            body.put("applicationDocumentNumber",applicationDocumentNumber);
            body.put("documentFinancialYear",documentFinancialYear);
        }catch (JSONException e){
            e.printStackTrace();
        }
    }
    public void execute(ApiClient.ResponseListener listener) {
        // onCompletion casts the result to ApiResponse, and handleResult branches on its success
        // flag.
        ApiClient.getInstance().postJsonOnly(url, body, new ApiClient.CompletionCallback() {
            public void handleResult(ApiClient.ApiResponse apiResponse) {
                if(apiResponse.success){
                    listener.onResponse(apiResponse.getObject(), apiResponse.getStatus());
                }else{
                    listener.onError(apiResponse.getError());
                }
            }

            @Override
            public void onCompletion(Object o) {
                handleResult((ApiClient.ApiResponse) o);
            }
        });
    }
}
