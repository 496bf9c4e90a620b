/*
 * Puts the token into a JSON body in the constructor and posts it to the form submit endpoint
 * through the shared ApiClient. The callback is raw, so onCompletion receives an Object and casts
 * it to ApiResponse. handleResponse then passes the object and status to onResponse, or the error
 * to onError.
 */
package forms;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Submits a form that was left pending, named by the token the session kept for it.
 */
public class PendingFormSubmitRequest extends ApiRequestBase {

    private final String url = ApiRequestBase.SERVER_HOST_NAME + "/api/form/submit";
    private final JSONObject params = new JSONObject();

    public PendingFormSubmitRequest(String token) {
        try {
            // A null token leaves the key out of the body.
            params.put("token", token);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void execute(final ApiClient.ResponseListener listener) {
        ApiClient.getInstance().postJsonOnly(url, params, new ApiClient.CompletionCallback() {
            public void handleResponse(ApiClient.ApiResponse resp) {
                if (resp.success)
                    listener.onResponse(resp.getObject(), resp.getStatus());
                else
                    listener.onError(resp.getError());
            }

            @Override
            public void onCompletion(Object result) {
                // A result that is not an ApiResponse would throw ClassCastException here.
                handleResponse((ApiClient.ApiResponse) result);
            }
        });
    }
}
