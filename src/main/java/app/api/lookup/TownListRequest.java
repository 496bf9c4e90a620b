/*
 * Requests towns for a city and state. The constructor passes cityId and then stateId to the
 * inherited createUrl and fills a JSON body of optional filters, and loadTowns passes the URL
 * builder to addParams before posting. The listener receives the response array on success, or the
 * error.
 */
package app.api.lookup;

import android.text.TextUtils;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;

import org.json.JSONException;
import org.json.JSONObject;

public class TownListRequest extends ApiRequestBase {

    private JSONObject jsonParams = new JSONObject();
    private final StringBuilder url = new StringBuilder(ApiRequestBase.SERVER_HOST_NAME + "/pub/meta/town/list");

    /**
     * The signature lists stateId first, but cityId is handed to createUrl first. Null or empty
     * codes are omitted, townRender is always sent, and a JSONException is only printed, leaving
     * the body partly filled.
     */
    public TownListRequest(String stateId, String cityId, String countryAlpha2Code, String routingBankCode,
                           boolean townRender) {
        try {
            createUrl("cityId", cityId);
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

    public void loadTowns(final ApiClient.ResponseListener listener) {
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
