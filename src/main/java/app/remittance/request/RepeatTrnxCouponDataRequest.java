/*
 * Requests coupon-code data for repeating a transaction. It posts the funding source, local amount
 * and beneficiary, with trnxType fixed to REPT_CART. sourceOfFund and localAmount are boxed, so a
 * null value drops its key. execute passes the JSON object or error to the listener.
 */
package app.remittance.request;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;

import org.json.JSONException;
import org.json.JSONObject;

public class RepeatTrnxCouponDataRequest {
    private String url = ApiRequestBase.SERVER_HOST_NAME+"/api/repeat-trnx/coupon-code/data";
    private JSONObject body = new JSONObject();

    public RepeatTrnxCouponDataRequest(Integer sourceOfFund, Double localAmount, String beneId){
        try {
            body.put("sourceOfFund",sourceOfFund);
            // The transaction type here is a constant, whereas CartAddRequest reads it from
            // TrnxTypeState.
            body.put("trnxType","REPT_CART");
            body.put("localAmount",localAmount);
            body.put("beneId",beneId);
        }catch (JSONException e){
            e.printStackTrace();
        }
    }
    public void execute(ApiClient.ResponseListener listener) {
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
