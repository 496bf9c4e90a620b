/*
 * Builds the JSON body once in the constructor; submit posts it through ApiClient and passes the
 * result to the listener, onResponse with the object and status on success and onError otherwise.
 */
package app.address;

import org.json.JSONException;
import org.json.JSONObject;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;

/**
 * Saves the home-country address and contact number of a customer in partial registration.
 */
public class SaveAddressRequest {

    /**
     * The host is read from ApiRequestBase when the request is built.
     */
    private String url = ApiRequestBase.SERVER_HOST_NAME + "/pub/register/new/home-address";
    private JSONObject params = new JSONObject();

    public SaveAddressRequest(String countryId, String stateId, String districtId, String mobile, String telPrefix) {
        // All five values go in as given; JSONObject.put with a null value removes that key from
        // the body.
        try {
            params.put("countryId", countryId);
            params.put("stateId", stateId);
            params.put("districtId", districtId);
            params.put("mobile", mobile);
            params.put("telPrefix", telPrefix);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void submit(final ApiClient.ResponseListener listener) {
        // Each call posts the same params, so calling submit twice sends the request twice.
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
