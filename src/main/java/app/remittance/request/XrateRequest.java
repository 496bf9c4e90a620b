/*
 * Fetches an exchange-rate quote for a remittance by posting the amounts, beneficiary
 * relationship, round-up, loyalty and coupon choices. An optional selection is added to the URL as
 * a query parameter, and zero amounts are left out. Flex fields that the caller wrapped under
 * their own flexFields key are unwrapped. execute passes the server's JSON object or error to the
 * listener.
 */
package app.remittance.request;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;

import org.json.JSONException;
import org.json.JSONObject;

public class XrateRequest extends ApiRequestBase {

    private String url = ApiRequestBase.SERVER_HOST_NAME+"/api/remitt/xrate/v2";
    private JSONObject body = new JSONObject();
    public XrateRequest(boolean availLoyalityPoints, long beneficiaryRelationshipSeqId, double foreignAmount, boolean isRoundUp, double localAmount, String selection, JSONObject flexFields,String couponCode) {
        if(selection !=null) {
            // The selection is joined to the URL as given, so selection "A" gives the path
            // /api/remitt/xrate/v2?selection=A.
            url = ApiRequestBase.SERVER_HOST_NAME+"/api/remitt/xrate/v2?selection="+selection;
        }

        try {
            // A 0.0 amount is left out, so foreignAmount 100 with localAmount 0 asks for a quote
            // from the foreign side only.
            if (foreignAmount != 0)
                body.put("foreignAmount", foreignAmount);
            if (localAmount != 0)
                body.put("localAmount", localAmount);
            body.put("availLoyalityPoints", availLoyalityPoints);
            body.put("beneficiaryRelationshipSeqId", beneficiaryRelationshipSeqId);
            body.put("isRoundUp", isRoundUp);
            // A null couponCode makes put drop the key instead of sending null.
            body.put("couponCode", couponCode);

            if(flexFields !=null){
                // Both shapes are accepted: an object like {"flexFields":{...}} is unwrapped to
                // its inner object, and any other object is sent as the flex fields itself.
                if (flexFields.has("flexFields")) {
                    body.put("flexFields", flexFields.getJSONObject("flexFields"));
                }else{
                    body.put("flexFields", flexFields);
                }
            }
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
