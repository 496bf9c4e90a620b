/*
 * Submits a new application from string form fields. The constructor turns the fields into a JSON
 * body, converting rates and amounts to doubles and ids to ints. execute posts the body with
 * postJsonOnly and reports the response object and status, or the error, to the listener. If the
 * body was dropped during construction, execute fails at once with an INVALID_PARAMETER error and
 * makes no network call.
 */
package requests;

import android.text.TextUtils;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiError;
import com.evvato.amxremit.apiclient.ApiRequestBase;
import com.evvato.amxremit.apiclient.ErrorType;

import org.json.JSONObject;

public class SubmitOrderRequest {

    private String url;
    private JSONObject body;

    public SubmitOrderRequest(String currencyDenominationType, String deliveryCharges, String domXRate,
                              String endDate, String foreignAmount, String foreignCurrencyId, String localAmount,
                              String purposeOfTrnx, String sourceOfFundId, String startDate, String travelCountryId) {

        this.url = ApiRequestBase.SERVER_HOST_NAME + "/api/fxo/application/add";
        this.body = new JSONObject();

        // Every field is optional: a null or empty string leaves its key out. A number that fails
        // to parse throws into the catch below, which drops the body, so execute posts nothing and
        // reports an error instead.
        try {
            if (!TextUtils.isEmpty(currencyDenominationType)) {
                this.body.put("currencyDenominationType", currencyDenominationType);
            }
            // deliveryCharges, currencyDenominationType and both dates are stored as the given
            // strings, unlike the numeric fields.
            if (!TextUtils.isEmpty(deliveryCharges)) {
                this.body.put("deliveryCharges", deliveryCharges);
            }
            if (!TextUtils.isEmpty(domXRate)) {
                // Double.parseDouble turns "3.75" into 3.75, but "NaN" parses to NaN, which
                // JSONObject.put rejects with a JSONException, so the catch drops the body.
                this.body.put("domXRate", Double.parseDouble(domXRate));
            }
            if (!TextUtils.isEmpty(endDate)) {
                this.body.put("endDate", endDate);
            }
            if (!TextUtils.isEmpty(foreignAmount)) {
                this.body.put("foreignAmount", Double.parseDouble(foreignAmount));
            }
            if (!TextUtils.isEmpty(foreignCurrencyId)) {
                // Integer.parseInt needs a plain integer: "12" becomes 12, while "12.0" or "12 "
                // with a trailing space throws NumberFormatException.
                this.body.put("foreignCurrencyId", Integer.parseInt(foreignCurrencyId));
            }
            if (!TextUtils.isEmpty(localAmount)) {
                this.body.put("localAmount", Double.parseDouble(localAmount));
            }
            if (!TextUtils.isEmpty(purposeOfTrnx)) {
                this.body.put("purposeOfTrnx", Integer.parseInt(purposeOfTrnx));
            }
            if (!TextUtils.isEmpty(sourceOfFundId)) {
                this.body.put("sourceOfFundId", Integer.parseInt(sourceOfFundId));
            }
            if (!TextUtils.isEmpty(startDate)) {
                this.body.put("startDate", startDate);
            }
            if (!TextUtils.isEmpty(travelCountryId)) {
                this.body.put("travelCountryId", Integer.parseInt(travelCountryId));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            this.body = null;
        }
    }

    public void execute(final ApiClient.ResponseListener listener) {
        // The error is delivered synchronously on the caller's thread, before execute returns,
        // rather than from a completion callback.
        if (body == null) {
            listener.onError(new ApiError(ErrorType.INVALID_PARAMETER, null));
            return;
        }

        ApiClient.getInstance().postJsonOnly(url, body,
                new ApiClient.CompletionCallback() {
                    @Override
                    public void onCompletion(@SuppressWarnings("rawtypes") Object apiResponse) {
                        onApiResponse((ApiClient.ApiResponse) apiResponse);

                    }

                    private void onApiResponse(ApiClient.ApiResponse apiResponse) {
                        if (apiResponse.success) {
                            // Success passes the response's object form, not an array.
                            listener.onResponse(apiResponse.getObject(), apiResponse.getStatus());
                        } else {
                            listener.onError(apiResponse.getError());
                        }
                    }
                });
    }
}
