/*
 * Posts a cart payment that lists remittance application ids with the paid, loyalty and total
 * amounts. Both constructors fill the same body keys. One takes the amounts as strings plus a
 * debit account id; the other takes doubles and stringifies them with String.valueOf, so 12.5
 * becomes "12.5". A null argument leaves its key out. execute passes the server's JSON object or
 * error to the listener.
 */
package app.remittance.request;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CartPayRequest extends ApiRequestBase {

    private String url = ApiRequestBase.SERVER_HOST_NAME+"/api/remitt/cart/pay/v2";
    private JSONObject body = new JSONObject();

    public CartPayRequest(JSONArray applicationIds, String paidAmount, String finalPoints, String localAmount, String debitAccountId) {
        Gson gson = new Gson();
        try {
            if(applicationIds != null )
                body.put("remittanceApplicationId", applicationIds);
            if(paidAmount!=null)
                body.put("paidAmount",paidAmount);
            if (finalPoints!= null)
                body.put("totalLoyaltyAmount",finalPoints);
            if(localAmount!= null)
                body.put("totalTrnxAmount",localAmount);
            // Only this constructor can set the debit account, which is sent under the key
            // wtAccountId.
            if(debitAccountId!=null)
                body.put("wtAccountId",debitAccountId);

        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    /**
     * This constructor has no account parameter, so its body never contains wtAccountId.
     */
    public CartPayRequest(JSONArray applicationIds, Double paidAmount, String finalPoints, Double localAmount) {
        Gson gson = new Gson();
        try {
            if(applicationIds != null )
                body.put("remittanceApplicationId", applicationIds);
            if(paidAmount!=null)
                body.put("paidAmount",String.valueOf(paidAmount));
            if (finalPoints!= null)
                body.put("totalLoyaltyAmount",finalPoints);
            if(localAmount!= null)
                body.put("totalTrnxAmount",String.valueOf(localAmount));

        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    public void execute(ApiClient.ResponseListener listener) {
        // Uses the shared client instance, so no activity or dialog manager is bound to this call.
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
