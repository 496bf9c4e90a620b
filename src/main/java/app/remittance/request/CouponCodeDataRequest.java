/*
 * Requests coupon-code data for a planned remittance by posting amounts, the beneficiary
 * relationship, the funding source and the routing ids. An amount of zero counts as not given and
 * is left out, so a caller normally sets only the foreign amount or only the local amount. The ids
 * are boxed Longs, so a null id drops its key from the body. execute passes the server's JSON
 * object or error to the listener.
 */
package app.remittance.request;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;

import org.json.JSONException;
import org.json.JSONObject;

public class CouponCodeDataRequest {
    private String url = ApiRequestBase.SERVER_HOST_NAME+"/api/coupon-code/data";
    private JSONObject body = new JSONObject();

    public CouponCodeDataRequest(boolean availLoyalityPoints, long beneficiaryRelationshipSeqId, double foreignAmount, boolean isRoundUp, double localAmount, String sourceOfFund,
                                 Long routingBankId, Long serviceMasterId, Long remittanceModeId, Long deliveryModeId){
        try {
            // A 0.0 amount is skipped, so an amount of 0 and an unset amount look the same to the
            // server.
            if(foreignAmount!=0)
                body.put("foreignAmount",foreignAmount);

            if(localAmount!=0)
                body.put("localAmount",localAmount);

            body.put("availLoyalityPoints",availLoyalityPoints);
            body.put("beneficiaryRelationshipSeqId",beneficiaryRelationshipSeqId);
            // The boolean flags and the relationship id are primitives, so they are always sent.
            body.put("isRoundUp",isRoundUp);
            body.put("sourceOfFund",sourceOfFund);
            body.put("routingBankId",routingBankId);
            body.put("serviceMasterId",serviceMasterId);
            body.put("remittanceModeId",remittanceModeId);
            body.put("deliveryModeId",deliveryModeId);
        }catch (JSONException e){
            e.printStackTrace();
        }
    }
    public void execute(ApiClient.ResponseListener listener) {
        // Success passes on the response object and status; failure passes on only the error.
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
