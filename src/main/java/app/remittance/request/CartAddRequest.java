/*
 * Builds the JSON body for adding one remittance to the cart and posts it, then passes the
 * server's JSON object or error to a ResponseListener. The constructor turns string ids into
 * integers and copies the transaction type from the shared TrnxTypeState singleton. It embeds the
 * pricing and package models by serializing them with Gson and reparsing the result into
 * JSONObjects. execute sends whatever body the constructor managed to fill, so it must come after
 * construction.
 */
package app.remittance.request;

import com.evvato.amxremit.BaseActivity;
import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;
import com.evvato.amxremit.model.DynamicPricingModel;
import com.evvato.amxremit.model.bpi.BPIPackageModel;
import com.google.gson.Gson;

import app.common.DialogManager;
import app.alrevik.TrnxTypeState;

import android.text.TextUtils;

import org.json.JSONObject;

public class CartAddRequest extends ApiRequestBase {
    private String url = ApiRequestBase.SERVER_HOST_NAME+"/api/remitt/cart/add";
    private JSONObject body = new JSONObject();

    public CartAddRequest(String additionalBankRuleFiledId, boolean availLoyalityPoints, String beneId, String foreignAmount, String localAmount, String sourceOfFund, String srlId, DynamicPricingModel dynamicPricingModel, int placeOrderId, boolean isForeignRoundOff, BPIPackageModel oriPackage, JSONObject flexFields, String couponCode,String goodsDescription){
        Gson gson = new Gson();
        try {
            // Only a non-empty id is parsed and sent. A non-numeric id throws
            // NumberFormatException, which the catch below prints, so no key after this point is
            // added.
            if(!TextUtils.isEmpty(additionalBankRuleFiledId))
                body.put("additionalBankRuleFiledId", Integer.parseInt(additionalBankRuleFiledId));

            body.put("couponCode",couponCode);
            if(!goodsDescription.isEmpty()){
                body.put("goodsDescription",goodsDescription);
            }
            // An empty transaction type is sent as an explicit JSON null, so the trnxType key is
            // present in both branches.
            if (TrnxTypeState.Companion.getInstance().getTrnxType().isEmpty()){
                body.put("trnxType", JSONObject.NULL);
            }else{
                body.put("trnxType",TrnxTypeState.Companion.getInstance().getTrnxType());
            }
            body.put("availLoyalityPoints",availLoyalityPoints);
            body.put("beneId",Integer.parseInt(beneId));

            // Exactly one amount is sent: the local amount when rounding off on the foreign side,
            // otherwise the foreign amount.
            if(isForeignRoundOff) {
                body.put("localAmount", localAmount);
            }else{
                body.put("foreignAmount",foreignAmount);
            }
            body.put("sourceOfFund",Integer.parseInt(sourceOfFund));
            if(!TextUtils.isEmpty(srlId))
                body.put("srlId",Integer.parseInt(srlId));
            // Zero means no place order, so the key is left out.
            if(placeOrderId!=0)
                body.put("placeOrderId",placeOrderId);

            if(dynamicPricingModel!=null){
                // The whole pricing model goes in as the breakup object, and its exRateBreakup
                // child is also copied to the top level. getJSONObject throws if that child is
                // absent, and building stops there.
                String pricingBreakup = gson.toJson(dynamicPricingModel);
                if(!TextUtils.isEmpty(pricingBreakup)){
                    JSONObject object = new JSONObject(pricingBreakup);
                    body.put("dynamicRroutingPricingBreakup",object);
                    body.put("exRateBreakup",object.getJSONObject("exRateBreakup"));
                }
            }
            if(oriPackage!=null) {
                // Only the package's value is serialized, not the BPIPackageModel wrapper itself.
                String servicePackageStr = gson.toJson(oriPackage.getValue());
                body.put("servicePackage", new JSONObject(servicePackageStr));
            }

            if(flexFields!=null) {
                body.put("flexFields", flexFields);
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void execute(DialogManager dm, BaseActivity activity, ApiClient.ResponseListener listener) {
        // init binds the client to the caller's activity and dialog manager for this url, instead
        // of using the shared getInstance client.
        ApiClient.init(activity,dm,url).postJsonOnly(url, body, new ApiClient.CompletionCallback() {
            public void handleResult(ApiClient.ApiResponse apiResponse) {
                if(apiResponse.success){
                    listener.onResponse(apiResponse.getObject(), apiResponse.getStatus());
                }else{
                    listener.onError(apiResponse.getError());
                }
            }

            @Override
            public void onCompletion(Object o) {
                // The callback receives an untyped Object and casts it. On success handleResult
                // passes on getObject and the status; on failure it passes on only the error.
                handleResult((ApiClient.ApiResponse) o);
            }
        });
    }

}
