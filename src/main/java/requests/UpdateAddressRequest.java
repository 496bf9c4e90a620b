/*
 * Builds the body for updating an existing address and posts it, returning the parsed object or
 * error to a listener.
 */
package requests;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;

import org.json.JSONObject;

public class UpdateAddressRequest {
    private String url = ApiRequestBase.SERVER_HOST_NAME + "/api/fxo/address/update";
    private JSONObject params = new JSONObject();

    public UpdateAddressRequest(int addressId, JSONObject addressDto, JSONObject countryDto,
                                String mobile, String telephoneCode, String block, String buildingNo,
                                String flat, String street, JSONObject governoateAreaDto, JSONObject governoatesDto) {
        // Every field is put without checks, unlike AddAddressRequest; org.json drops the key when
        // a null value is put, so null arguments are simply absent from the body.
        try {
            params.put("addressId", addressId);
            params.put("addressDto", addressDto);
            params.put("countryDto", countryDto);
            params.put("mobile", mobile);
            // The code here goes under telephoneCode, while AddAddressRequest sends it as
            // telPrefix.
            params.put("telephoneCode", telephoneCode);
            params.put("block", block);
            params.put("buildingNo", buildingNo);
            params.put("flat", flat);
            params.put("street", street);
            params.put("governoateAreaDto", governoateAreaDto);
            params.put("governoatesDto", governoatesDto);

        } catch (Exception ex) {
            // A failed put is only printed, and the request is still sent with the keys already
            // added.
            ex.printStackTrace();
        }
    }

    /**
     * Success passes the response object and status to onResponse; otherwise onError gets the
     * error.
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
