/*
 * The constructor puts the typed amount and the destination country and currency into a JSON body,
 * and send posts it once through the shared ApiClient, passing the response object and status to
 * onResponse on success, or the error to onError.
 */
package pricing;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;

/**
 * Pre-login rate calculator quote. The reply's "results[0].dynamicRoutingPricingList" holds the
 * NO_BENE_DEDUCT and BENE_DEDUCT routes for the destination country and currency.
 */
public class RateRequest {

    private String url = ApiRequestBase.SERVER_HOST_NAME + "/pub/remitt/xrate/routes";
    private JSONObject params = new JSONObject();

    /**
     * Only the side the user typed is quoted: selectingForeign is true when the foreign amount is
     * the one to work out (the local amount was typed), so the local amount is sent; otherwise the
     * foreign amount. Empty amounts are left out.
     */
    public RateRequest(String localAmount, String foreignAmount, boolean selectingForeign, String countryId, String currencyId) {
        try {
            // For example, the user types 100 in the local field: selectingForeign is true, so the
            // body is localAmount "100" with countryId and currencyId, and the foreign amount is
            // not sent even if filled in.
            if (!selectingForeign) {
                if (!TextUtils.isEmpty(foreignAmount)) {
                    params.put("foreignAmount", foreignAmount);
                }
            } else if (!TextUtils.isEmpty(localAmount)) {
                params.put("localAmount", localAmount);
            }
            // Country and currency are always put, even when no amount was, so a request can go
            // out with neither amount.
            params.put("countryId", countryId);
            params.put("currencyId", currencyId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void send(final ApiClient.ResponseListener listener) {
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
