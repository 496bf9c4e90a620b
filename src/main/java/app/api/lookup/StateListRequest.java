/*
 * Loads the states of a country. The constructor gives the country id to the inherited createUrl,
 * builds a JSON body of optional filters and records the id and body as Crashlytics custom keys.
 * loadStates then passes the URL builder to addParams and posts the body, and results reach the
 * listener as an array or an error.
 */
package app.api.lookup;

import android.text.TextUtils;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;

import org.json.JSONObject;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class StateListRequest extends ApiRequestBase {

    private JSONObject jsonParams = new JSONObject();
    private final StringBuilder url = new StringBuilder(ApiRequestBase.SERVER_HOST_NAME + "/api/meta/state/list");

    public StateListRequest(String countryId, String countryAlpha2Code, String routingBankCode,
                            final boolean townRender, FirebaseCrashlytics crashlytics) {

        // The outer catch covers createUrl, and the inner one covers the body and the Crashlytics
        // calls. A failure there, including a null crashlytics argument, is printed, and the keys
        // already put stay in the body.
        try {
            createUrl("countryId", countryId);
            try {
                if (!TextUtils.isEmpty(countryAlpha2Code))
                    this.jsonParams.put("countryAlpha2Code", countryAlpha2Code);
                if (!TextUtils.isEmpty(routingBankCode))
                    this.jsonParams.put("routingBankCode", routingBankCode);
                this.jsonParams.put("townRender", townRender);

                crashlytics.setCustomKey("BeneContactDetailViewModel_country_id", countryId);
                // The body is recorded after all its keys are set, so the logged string holds
                // every filter added above.
                crashlytics.setCustomKey("BeneContactDetailViewModel_request", jsonParams.toString());

            } catch (Exception e) {
                e.printStackTrace();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadStates(final ApiClient.ResponseListener listener) {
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
