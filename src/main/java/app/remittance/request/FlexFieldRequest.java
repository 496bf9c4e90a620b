/*
 * Builds the JSON body for the cart-add remittance endpoint and posts it. One constructor
 * assembles the body from individual transfer inputs, a pricing model, a pricing array, a service
 * package and flex fields. The other takes a body the caller has already built, resets its mode,
 * transaction type, goods description and coupon, and merges extra flex fields into it. Both fill
 * the payload field, which submit later sends unchanged, so the body is settled once construction
 * ends. submit passes the server result to the listener as either a response or an error.
 */
package app.remittance.request;

import android.text.TextUtils;
import android.util.Log;

import com.evvato.amxremit.AppSessionPrefs;
import com.evvato.amxremit.BaseActivity;
import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiClient.ApiResponse;
import com.evvato.amxremit.apiclient.ApiClient.CompletionCallback;
import com.evvato.amxremit.apiclient.ApiRequestBase;
import com.evvato.amxremit.model.DynamicPricingModel;
import com.evvato.amxremit.model.bpi.BPIPackageModel;
import com.google.gson.Gson;

import java.util.Iterator;

import app.common.DialogManager;
import app.alrevik.TrnxTypeState;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FlexFieldRequest extends ApiRequestBase {

    private String endpoint = SERVER_HOST_NAME+"/api/remitt/cart/add";
    /**
     * Starts empty for the first constructor; the second constructor replaces it with the caller's
     * own object.
     */
    private JSONObject payload = new JSONObject();

    /**
     * Each step writes into payload in order. A JSONException at any step skips the rest and
     * leaves only the keys written before it. A NumberFormatException from parsing an id is not
     * caught here, so it escapes the constructor.
     */
    public FlexFieldRequest(String additionalBankRuleId,
                            boolean availLoyalityPoints,
                            String beneId, String foreignAmount,
                            String localAmount, String sourceOfFund,
                            String srlId, DynamicPricingModel dynamicPricingModel,
                            int placeOrderId, boolean isLocalAmount, BPIPackageModel bpiPackageModelResponse, JSONObject flexFields,
                            BaseActivity baseActivity, JSONArray pricingArray, String couponCode, String goodsDescription) {
        Gson gson = new Gson();
        try {
            // The session's flow flag picks the mode: the old flow sends QUICK_SEND and any other
            // flow sends SEND_MONEY.
            if(AppSessionPrefs.Companion.getSession(baseActivity).isOldRemittanceFlow()){
                payload.put("remitMode",
                        "QUICK_SEND");
            }else{
                payload.put("remitMode",
                        "SEND_MONEY");
            }
            // An empty transaction type is sent as an explicit JSON null so that the key is still
            // present; org.json's put with a plain null would drop the key instead.
            if (TrnxTypeState.Companion.getInstance().getTrnxType().isEmpty())
                payload.put("trnxType", JSONObject.NULL);
            else
                payload.put("trnxType", TrnxTypeState.Companion.getInstance().getTrnxType());

            // The id is sent as a number. Text that is not an integer throws
            // NumberFormatException, which the JSONException handler below does not catch.
            if (!TextUtils.isEmpty(additionalBankRuleId))
                payload.put("additionalBankRuleFiledId", Integer.parseInt(additionalBankRuleId));

            // goodsDescription must not be null; an empty string just leaves the key out.
            if (!goodsDescription.isEmpty())
                payload.put("goodsDescription", goodsDescription);

            payload.put("availLoyalityPoints", availLoyalityPoints);
            // beneId here and sourceOfFund further down are always parsed, so both must hold
            // integer text.
            payload.put("beneId", Integer.parseInt(beneId));

            // Only one amount is sent, as the original string: localAmount when isLocalAmount is
            // true, foreignAmount otherwise.
            if(isLocalAmount)
                payload.put("localAmount", localAmount);
            else
                payload.put("foreignAmount", foreignAmount);

            payload.put("sourceOfFund", Integer.parseInt(sourceOfFund));

            if (!TextUtils.isEmpty(srlId)) {
                payload.put("srlId", Integer.parseInt(srlId));
            }

            // The same srlId condition also adds purposeOfTrnxId as an empty string.
            if (!TextUtils.isEmpty(srlId)) {
                payload.put("purposeOfTrnxId", "");
            }

            // Zero means no placed order, so the key is left out.
            if(placeOrderId != 0){
                payload.put("placeOrderId", placeOrderId);
            }

            // The model is turned into JSON with Gson and read back only to copy its exRateBreakup
            // object. If that key is absent, getJSONObject throws and every later step is skipped.
            if (dynamicPricingModel != null) {
                String jsonString = gson.toJson(dynamicPricingModel);
                if (!TextUtils.isEmpty(jsonString)) {
                    JSONObject jsonObject = new JSONObject(jsonString);
                    payload.put("exRateBreakup", jsonObject.getJSONObject("exRateBreakup"));
                }
            }

            // The bucket type picks which key to look for in pricingArray. A type other than the
            // two handled here adds no routing breakup.
            if (dynamicPricingModel.getUuidBucketType().equalsIgnoreCase("NO_BENE_DEDUCT")) {
                JSONArray dynamicArray = null;
                // If several array elements carry the key, the last one wins.
                for (int i=0; i<pricingArray.length(); i++) {
                    if (pricingArray.getJSONObject(i) != null && pricingArray.getJSONObject(i).has("NO_BENE_DEDUCT")) {
                        dynamicArray = pricingArray.getJSONObject(i).getJSONArray("NO_BENE_DEDUCT");
                    }
                }

                for (int i=0; i<dynamicArray.length(); i++) {
                    // The uuid match ignores case. The matching entry is the object stored in
                    // pricingArray itself, so adding isFcBonusApplied also changes the caller's
                    // array. If several entries match, the last one is sent.
                    if (dynamicPricingModel.getUuid().equalsIgnoreCase(dynamicArray.getJSONObject(i).getString("uuid"))) {
                        JSONObject dynamicObject = dynamicArray.getJSONObject(i);
                        dynamicObject.put("isFcBonusApplied", dynamicPricingModel.isFcBonusApplied());
                        payload.put("dynamicRroutingPricingBreakup", dynamicObject);
                    }
                }
            } else if (dynamicPricingModel.getUuidBucketType().equalsIgnoreCase("BENE_DEDUCT")) {
                // Same lookup as above, for the BENE_DEDUCT bucket.
                JSONArray dynamicArray = null;
                for (int i=0; i<pricingArray.length(); i++) {
                    if (pricingArray.getJSONObject(i) != null && pricingArray.getJSONObject(i).has("BENE_DEDUCT")) {
                        dynamicArray = pricingArray.getJSONObject(i).getJSONArray("BENE_DEDUCT");
                    }
                }

                for (int i=0; i<dynamicArray.length(); i++) {
                    if (dynamicPricingModel.getUuid().equalsIgnoreCase(dynamicArray.getJSONObject(i).getString("uuid"))) {
                        JSONObject dynamicObject = dynamicArray.getJSONObject(i);
                        dynamicObject.put("isFcBonusApplied", dynamicPricingModel.isFcBonusApplied());
                        payload.put("dynamicRroutingPricingBreakup", dynamicObject);
                    }
                }
            }

            if (bpiPackageModelResponse != null) {
                // Only the package's value is serialized, and it is nested under servicePackage.
                String jsonString = gson.toJson(bpiPackageModelResponse.getValue());
                JSONObject jsonObject = new JSONObject(jsonString);
                payload.put("servicePackage", jsonObject);
            }

            if(flexFields != null)
                payload.put("flexFields", flexFields);

            // A null coupon code leaves the key out, because org.json removes a key that is put
            // with null.
            payload.put("couponCode",couponCode);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Keeps the caller's JSONObject rather than a copy, so every put below also changes the object
     * the caller holds. flexFields is a JSON string to merge into the flex fields already in that
     * payload.
     */
    public FlexFieldRequest(JSONObject payload, String flexFields, BaseActivity baseActivity, String couponCode, String goodsDescription ){
        this.payload = payload;

        try {
            if (TrnxTypeState.Companion.getInstance().getTrnxType().isEmpty())
                payload.put("trnxType", JSONObject.NULL);
            else
                payload.put("trnxType", TrnxTypeState.Companion.getInstance().getTrnxType());

            if(AppSessionPrefs.Companion.getSession(baseActivity).isOldRemittanceFlow()){
                payload.put("remitMode",
                        "QUICK_SEND");
            }else{
                payload.put("remitMode",
                        "SEND_MONEY");
            }

            // Here a null goodsDescription throws NullPointerException, which the broad handler
            // below catches, so couponCode is then not written.
            if (!goodsDescription.isEmpty())
                payload.put("goodsDescription", goodsDescription);
            payload.put("couponCode",couponCode);
        }catch (Exception e){
            e.printStackTrace();
        }

        // A null string leaves the payload's flex fields as they are.
        if(flexFields != null) {
            try {
                // fails early when the given flex fields are not valid JSON
                JSONObject flexFieldsObj = new JSONObject(flexFields);
                // Merging happens only when the payload already has a non-null flexFields object;
                // otherwise the parsed string is not added.
                if(!payload.isNull("flexFields")){
                    JSONObject givenFields = new JSONObject(flexFields);
                    JSONObject existingFields = payload.getJSONObject("flexFields");

                    // The merge builds a fresh object with the given keys first and the existing
                    // keys after them, so on a clash the existing value wins. For example, given
                    // {a:1,b:2} and existing {b:3}, the result is {a:1,b:3}.
                    JSONObject currentNode = new JSONObject();

                    Iterator<String> givenKeys = givenFields.keys() ;
                    Iterator<String> existingKeys = existingFields.keys() ;

                    while( givenKeys.hasNext() ) {
                        String currentKey = givenKeys.next();
                        currentNode.put(currentKey, givenFields.get(currentKey));
                    }

                    while( existingKeys.hasNext() ) {
                        String currentKey = existingKeys.next();
                        currentNode.put(currentKey, existingFields.get(currentKey));
                    }
                    payload.put("flexFields", currentNode);
                }
                // Prints the whole body to standard output, but only when a flex-field string was
                // given and parsed.
                System.out.println("Request::::::"+payload.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }

    /**
     * Sends the payload exactly as the constructor built it; ApiClient is first initialised with
     * the activity, the dialog manager and the endpoint. The callback casts its result to
     * ApiResponse. Success goes to onResponse with the object and status, and anything else goes
     * to onError.
     */
    public void submit(final DialogManager dialogManager, BaseActivity baseActivity, final ApiClient.ResponseListener listener) {

        Log.e("TAG", payload.toString());

        ApiClient.init(baseActivity, dialogManager, endpoint).postJsonOnly(endpoint, payload, new CompletionCallback() {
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
