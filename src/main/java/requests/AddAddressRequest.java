/*
 * Builds the JSON body for saving a shipping address and posts it, returning the parsed object or
 * the error to a listener.
 */
package requests;

import android.text.TextUtils;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;

import org.json.JSONObject;

public class AddAddressRequest  {
    private String url = ApiRequestBase.SERVER_HOST_NAME + "/api/fxo/address/add";
    /**
     * Sent in every body as the modelType field.
     */
    private String modelType = "fc-sale-shipping-address-save";
    private JSONObject params = new JSONObject();

    public AddAddressRequest(String addressType, JSONObject addressTypeDto,
                             String block, String buildingNo, int countryId, String flatNo,
                             String mobile, String street, String telCode, long governmentId, long governmentAreaId) {
        // JSONObject.put declares JSONException; if one is thrown, later keys are skipped and the
        // request still goes out with whatever was put.
        try {
            // Null or empty strings are left out of the body rather than sent as empty values; the
            // same rule applies to each string field.
            if (!TextUtils.isEmpty(addressType)) {
                params.put("addressType", addressType);
            }
            if (addressTypeDto != null) {
                params.put("addressTypeDto", addressTypeDto);
            }
            if (!TextUtils.isEmpty(block)) {
                params.put("block", block);
            }
            if (!TextUtils.isEmpty(buildingNo)) {
                params.put("buildingNo", buildingNo);
            }
            if (!TextUtils.isEmpty(flatNo)) {
                params.put("flatNo", flatNo);
            }
            if (!TextUtils.isEmpty(mobile)) {
                params.put("mobile", mobile);
            }
            if (!TextUtils.isEmpty(street)) {
                params.put("street", street);
            }
            if (!TextUtils.isEmpty(telCode)) {
                // telCode is sent under the key telPrefix.
                params.put("telPrefix", telCode);
            }
            params.put("modelType", modelType);
            // countryId and both government ids are always sent, including 0.
            params.put("countryId", countryId);

            // The body keys are spelled as written here, and the request content changes if they
            // are renamed.
            params.put("govermentId", governmentId);
            params.put("govermentAreaId", governmentAreaId);


        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Success passes the response object and status to onResponse; otherwise onError gets the
     * response error.
     */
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
