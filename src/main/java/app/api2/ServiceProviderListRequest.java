/*
 * Requests the service provider list by POST with a JSON body holding the routing country and the
 * service group. It relays the ApiClient result to a ResponseListener: success gives the array and
 * status, and failure gives the error.
 */
package app.api2;

import org.json.JSONException;
import org.json.JSONObject;

public class ServiceProviderListRequest {

    private final StringBuilder url;
    private JSONObject params = new JSONObject();
    public ServiceProviderListRequest(String routingCountryId, String serviceGroupId) {
        url = new StringBuilder(com.evvato.amxremit.apiclient.ApiRequestBase.SERVER_HOST_NAME + "/api/meta/service_provider/list");

        try {
            // Both keys are put without a null check; org.json removes a key whose value is null,
            // so a null id leaves that field out of the body.
            params.put("routingCountryId", routingCountryId);
            params.put("serviceGroupId", serviceGroupId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public void load(final com.evvato.amxremit.apiclient.ApiClient.ResponseListener listener) {
        com.evvato.amxremit.apiclient.ApiClient.getInstance().postJsonOnly(url.toString(), params, new com.evvato.amxremit.apiclient.ApiClient.CompletionCallback() {
            public void onResult(com.evvato.amxremit.apiclient.ApiClient.ApiResponse result) {
                if (result.success) {
                    listener.onResponse(result.getArray(), result.getStatus());
                } else {
                    listener.onError(result.getError());
                }
            }

            @Override
            public void onCompletion(Object o) {
                onResult((com.evvato.amxremit.apiclient.ApiClient.ApiResponse) o);
            }
        });
    }
}
