/*
 * The constructor builds the JSON body once. submit posts that body to the local-address URL and
 * turns the client's ApiResponse into exactly one listener call: onResponse with the object and
 * status when success is true, otherwise onError with the error. Calling submit again sends the
 * same body.
 */
package app.profile;

import org.json.JSONException;
import org.json.JSONObject;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;

/**
 * Saves the local (country of residence) address of a customer in partial registration: block,
 * flat, house, street and the city, district, state and country ids. A city not chosen is sent as
 * null; a response named USER_UPDATE_SUCCESS means it was stored.
 */
public class SubmitAddressRequest {

    private String url = ApiRequestBase.SERVER_HOST_NAME + "/pub/register/new/local-address";
    private JSONObject params = new JSONObject();

    public SubmitAddressRequest(String block, String flat, String house, String street, String cityId,
                                String countryId, String districtId, String stateId) {
        try {
            params.put("block", block);
            params.put("flat", flat);
            params.put("house", house);
            params.put("street", street);
            // JSONObject.put with a null value removes the key, so JSONObject.NULL is used to send
            // an explicit null for cityId. Any of the other fields that is null is left out of the
            // body.
            params.put("cityId", cityId == null ? JSONObject.NULL : cityId);
            params.put("countryId", countryId);
            params.put("districtId", districtId);
            params.put("stateId", stateId);
        } catch (JSONException e) {
            // If a put fails, the body keeps only the fields put before it.
            e.printStackTrace();
        }
    }

    public void submit(final ApiClient.ResponseListener listener) {
        ApiClient.getInstance().postJsonOnly(url, params, new ApiClient.CompletionCallback<ApiClient.ApiResponse>() {
            @Override
            public void onCompletion(ApiClient.ApiResponse response) {
                // listener must be non-null, because it is called without a check.
                if (response.success) {
                    listener.onResponse(response.getObject(), response.getStatus());
                } else {
                    listener.onError(response.getError());
                }
            }
        });
    }
}
