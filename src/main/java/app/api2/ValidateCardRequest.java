/*
 * Sends a beneficiary name and card number to the card-number validation endpoint, with the
 * identifier type fixed to REMIT_CARD, and reports the result to a listener.
 */
package app.api2;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;

import org.json.JSONException;
import org.json.JSONObject;

public class ValidateCardRequest {
    private final StringBuilder endpointUrl;
    private JSONObject requestBody = new JSONObject();
    /**
     * Uses the same body keys as AddUniqueIdBeneRequest (beneFullName, type, uniqueId), but the
     * type is fixed and the card number goes under uniqueId.
     */
    public ValidateCardRequest(String beneName, String cardNumber) {
        endpointUrl = new StringBuilder(ApiRequestBase.SERVER_HOST_NAME + "/api/user/bnfcry/validate-card-number");
        try {
            requestBody.put("beneFullName", beneName);
            requestBody.put("type", "REMIT_CARD");
            requestBody.put("uniqueId", cardNumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts via ApiClient.getInstance() with no loader. Success passes the response object and
     * status to the listener, and failure passes the error.
     */
    public void validateCard(ApiClient.ResponseListener listener) {
        ApiClient.getInstance().postJsonOnly(endpointUrl.toString(), requestBody, new ApiClient.DefaultCompletionListener() {
            public void onResult(ApiClient.ApiResponse res) {
                if (res.success) {
                    listener.onResponse(res.getObject(), res.getStatus());
                } else {
                    listener.onError(res.getError());
                }
            }

            @Override
            public void onCompletion(Object o) {
                onResult((ApiClient.ApiResponse) o);
            }
        });
    }
}
