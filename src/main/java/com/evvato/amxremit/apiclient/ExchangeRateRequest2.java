/*
 * Posts a foreign country ID and currency ID as JSON to the public exchange rate path on
 * SERVER_HOST_NAME. It relays the response object and status, or the ApiError, to the listener.
 * The payload is built once in the constructor, so one instance always sends the same pair.
 */
package com.evvato.amxremit.apiclient;

import org.json.JSONException;
import org.json.JSONObject;

public class ExchangeRateRequest2 {
    private String exchangeRateUrl;
    private JSONObject payload;
    public ExchangeRateRequest2(final int foreignCountryId, final int foreignCurrencyId) {
        exchangeRateUrl = ApiRequestBase.SERVER_HOST_NAME + "/pub/fc-xtrate/get";
        payload = new JSONObject();
        try {
        	payload.put("foreignCountryId", foreignCountryId);
        	payload.put("foreignCurrencyId", foreignCurrencyId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    public void fetchExchangeRate(final ApiClient.ResponseListener listener) {
        ApiClient.getInstance().postJsonOnly(exchangeRateUrl, payload, new ApiClient.CompletionCallback() {
            private void handleResponse(ApiClient.ApiResponse response) {
                if (response.success) {
                    listener.onResponse(response.getObject(), response.getStatus());
                } else {
                    listener.onError(response.getError());
                }
            }
            @Override
            public void onCompletion(Object result) {
                handleResponse((ApiClient.ApiResponse)result);
            }
        });
    }
}
