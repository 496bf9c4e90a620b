/*
 * Requests the district list for a state. The constructor hands the state id to the inherited
 * createUrl and fills a JSON body, and loadDistricts passes the URL builder to addParams before
 * posting that body. On success the listener receives the response array, otherwise its error.
 */
package app.api.lookup;

import android.text.TextUtils;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;

import org.json.JSONException;
import org.json.JSONObject;

public class DistrictListRequest extends ApiRequestBase {

    private JSONObject jsonParams = new JSONObject();
    private final StringBuilder url = new StringBuilder(ApiRequestBase.SERVER_HOST_NAME + "/api/meta/district/list");

    /**
     * Null or empty country and routing bank codes are left out of the body, while townRender is
     * written every time. A JSONException is printed and swallowed, leaving a partly filled body.
     */
    public DistrictListRequest(String stateId, String countryAlpha2Code, String routingBankCode, final boolean townRender) {
        try {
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

    public void loadDistricts(final ApiClient.ResponseListener listener) {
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
