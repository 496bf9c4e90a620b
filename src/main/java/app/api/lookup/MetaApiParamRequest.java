/*
 * Fetches meta API parameters for a country and service provider by posting a small JSON body.
 * Unlike the list requests it does not extend ApiRequestBase, so it uses only the host constant
 * and posts the URL without adding anything to it. Success hands the listener a single object
 * rather than an array.
 */
package app.api.lookup;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;

import org.json.JSONException;
import org.json.JSONObject;

public class MetaApiParamRequest {

    private JSONObject jsonParams = new JSONObject();
    private final StringBuilder url = new StringBuilder(ApiRequestBase.SERVER_HOST_NAME + "/pub/meta/get-meta-api-param");

    /**
     * Only null skips a key here, so an empty string is still sent as an empty value.
     */
    public MetaApiParamRequest(String countryId, String serviceProvider) {
        try {
            if (countryId != null)
                this.jsonParams.put("countryId", countryId);
            if (serviceProvider != null)
                this.jsonParams.put("serviceProvider", serviceProvider);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void loadMetaParams(final ApiClient.ResponseListener listener) {
        ApiClient.getInstance().postJsonOnly(url.toString(), jsonParams, new ApiClient.CompletionCallback<ApiClient.ApiResponse>() {
            @Override
            public void onCompletion(ApiClient.ApiResponse output) {
                handleResult(output);
            }

            public void handleResult(ApiClient.ApiResponse response) {
                if (response.success) {
                    listener.onResponse(response.getObject(), response.getStatus());
                } else {
                    listener.onError(response.getError());
                }
            }
        });
    }
}
