/*
 * Builds a JSON body holding the identity when the object is constructed. execute posts that body
 * to the public status endpoint through the shared ApiClient. The reply is split into
 * listener.onResponse, with the object and status, or listener.onError. The same request object
 * can be executed again with the same body.
 */
package customer;

import org.json.JSONException;
import org.json.JSONObject;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;

/**
 * Checks the registration state of a civil ID while it is typed. The status name of the reply
 * (CUSTOMER_NOT_REGISTERED_BRANCH, CUSTOMER_NOT_ACTIVE_ONLINE, ...) tells the caller which sign-up
 * path to offer.
 */
public class CivilIdCheckRequest {

    /**
     * Built from SERVER_HOST_NAME when the object is created.
     */
    private String url = ApiRequestBase.SERVER_HOST_NAME + "/pub/customer/status";
    private JSONObject params = new JSONObject();

    public CivilIdCheckRequest(String identity) {
        try {
            // A null identity leaves the key out of the body, since org.json removes a key that is
            // put with null.
            params.put("identity", identity);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the shared client without binding it to a screen, so no step-up dialog is attached.
     */
    public void execute(final ApiClient.ResponseListener listener) {
        ApiClient.getInstance().postJsonOnly(url, params, new ApiClient.CompletionCallback<ApiClient.ApiResponse>() {
            @Override
            public void onCompletion(ApiClient.ApiResponse response) {
                // The success flag alone decides which listener method runs; onError receives the
                // client's error.
                if (response.success) {
                    listener.onResponse(response.getObject(), response.getStatus());
                } else {
                    listener.onError(response.getError());
                }
            }
        });
    }
}
