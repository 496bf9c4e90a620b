/*
 * Builds a JSON body with the application id and hash value once, in the constructor, then posts
 * it asynchronously. On success the listener's onResponse gets the response object and status; on
 * failure onError gets the error. Each execute call posts the same body again.
 */
package shoppingcart;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Removes one remittance application from the customer's shopping cart, the remittance
 * counterpart of the FX order's application remove request.
 */
public class DeleteRemittanceRequest extends ApiRequestBase {

    private final String url = ApiRequestBase.SERVER_HOST_NAME + "/api/remitt/cart/remove";
    private final JSONObject body = new JSONObject();

    /**
     * @param applicationId the remittance application id of the cart entry
     * @param hashValue     the hash value the cart entry came with
     */
    public DeleteRemittanceRequest(String applicationId, String hashValue) {
        try {
            body.put("remittanceApplicationId", applicationId);
            body.put("hashValue", hashValue);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void execute(final ApiClient.ResponseListener listener) {
        // The callback is untyped, so the result arrives as an Object and is cast to ApiResponse
        // before its success flag picks which listener method runs.
        ApiClient.getInstance().postJsonAsync(url, body, new ApiClient.CompletionCallback() {
            @Override
            public void onCompletion(Object o) {
                ApiClient.ApiResponse apiResponse = (ApiClient.ApiResponse) o;
                if (apiResponse.success) {
                    listener.onResponse(apiResponse.getObject(), apiResponse.getStatus());
                } else {
                    listener.onError(apiResponse.getError());
                }
            }
        });
    }
}
