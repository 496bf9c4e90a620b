/*
 * Prepares a JSON body with the identity in the constructor and posts it to the public details
 * endpoint through the shared ApiClient. A successful reply goes to listener.onResponse with its
 * object and status, and a failed one to listener.onError. The body is built once, so repeated
 * execute calls send the same identity.
 */
package customer;

import org.json.JSONException;
import org.json.JSONObject;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;

/**
 * Fetches the stored onboarding record of a civil ID: personal details ("customerPersonalDetail"),
 * the home and local addresses, the onboarding "stage" and the eKYC data.
 */
public class CustomerDetailsRequest {

    private String url = ApiRequestBase.SERVER_HOST_NAME + "/pub/customer/details";
    private JSONObject params = new JSONObject();

    public CustomerDetailsRequest(String identity) {
        try {
            // A null identity leaves the key out of the body.
            params.put("identity", identity);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void execute(final ApiClient.ResponseListener listener) {
        // Uses the shared instance, which is not bound to any screen.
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
