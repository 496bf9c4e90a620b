/*
 * Loads the default remittance values for a beneficiary, an earlier transaction or a place order,
 * with an optional country and currency. The constructor chooses which ids to send, and a real
 * place order id removes the need for the zero placeholders. execute posts asynchronously and
 * passes the JSON object or error to the listener.
 */
package app.remittance.request;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class RemittDefaultRequest {

    private String url = ApiRequestBase.SERVER_HOST_NAME+"/api/remitt/default";
    private JSONObject body = new JSONObject();
    public RemittDefaultRequest(String beneId, String transactionId, String placeOrderId, String countryId, String currencyId){
        try {
            // Without a place order, missing bene and transaction ids are sent as "0"
            boolean hasOrder = !TextUtils.isEmpty(placeOrderId) && !placeOrderId.equalsIgnoreCase("0");
            // A placeOrderId of "0" counts as no order, the same as an empty one. The key is
            // spelled placeorderId in lower case.
            if(hasOrder)
                body.put("placeorderId", placeOrderId);
            // When there is an order, an empty id is left out entirely. For example, empty bene
            // and transaction ids with placeOrderId "15" send only placeorderId "15", while the
            // same ids with placeOrderId "0" send beneId "0" and transactionId "0".
            if(!TextUtils.isEmpty(beneId))
                body.put("beneId", beneId);
            else if(!hasOrder)
                body.put("beneId", "0");

            if(!TextUtils.isEmpty(transactionId))
                body.put("transactionId",transactionId);
            else if(!hasOrder)
                body.put("transactionId","0");

            // These are null checks only, so an empty string is still sent.
            if(countryId!=null)
                body.put("countryId",countryId);
            if(currencyId!=null)
                body.put("currencyId",currencyId);
        }catch (JSONException e){
            e.printStackTrace();
        }

    }
    public void execute(ApiClient.ResponseListener listener) {
        ApiClient.getInstance().postJsonAsync(url, body, new ApiClient.CompletionCallback() {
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
