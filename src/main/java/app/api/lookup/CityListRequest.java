/*
 * Builds and sends a city lookup. The constructor passes the district and state ids through the
 * inherited createUrl and collects optional filters in a JSON body. loadCities then passes the URL
 * builder to addParams and posts the body. The listener gets the response as an array on success,
 * or the error otherwise.
 */
package app.api.lookup;

import android.text.TextUtils;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;

import org.json.JSONException;
import org.json.JSONObject;

public class CityListRequest extends ApiRequestBase {

    private JSONObject jsonParams = new JSONObject();
    private final StringBuilder url = new StringBuilder(ApiRequestBase.SERVER_HOST_NAME + "/pub/meta/city/list");

    /**
     * Country code and routing bank code are added only when neither is null nor empty, while
     * townRender is always written. A JSONException is only printed, so the body keeps whatever
     * keys were put before it.
     */
    public CityListRequest(String districtId, String stateId, String countryAlpha2Code, String routingBankCode,
                           boolean townRender) {
        try {
            createUrl("districtId", districtId);
            createUrl("stateId", stateId);

            if (!TextUtils.isEmpty(countryAlpha2Code))
                this.jsonParams.put("countryAlpha2Code", countryAlpha2Code);
            if (!TextUtils.isEmpty(routingBankCode))
                this.jsonParams.put("routingBankCode", routingBankCode);
            this.jsonParams.put("townRender", townRender);

        } catch (JSONException e) {
            e.printStackTrace();

        }
    }

    public void loadCities(final ApiClient.ResponseListener listener) {
        addParams(this.url);
        ApiClient.getInstance().postJsonOnly(url.toString(), jsonParams, new ApiClient.CompletionCallback<ApiClient.ApiResponse>() {
            @Override
            public void onCompletion(ApiClient.ApiResponse output) {
                handleResult(output);
            }

            public void handleResult(ApiClient.ApiResponse response) {
                if (response.success) {
                    listener.onResponse(response.getArray(), response.getStatus());
                } else {
                    listener.onError(response.getError());
                }
            }
        });
    }

}
