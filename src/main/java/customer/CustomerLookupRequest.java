/*
 * Builds a body with the identity and the language, then posts it to the public lookup endpoint.
 * execute first initialises ApiClient with the calling activity and the URL, then posts through
 * the client that init returns. The reply reaches listener.onResponse with its object and status,
 * or listener.onError. The caller reads the status and the "ques" list from the object.
 */
package customer;

import org.json.JSONException;
import org.json.JSONObject;

import com.evvato.amxremit.BaseActivity;
import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;

import app.common.DialogManager;

/**
 * Looks up an existing branch customer for online activation. A SUCCESS reply carries the
 * customer's verification questions under "ques"; an empty list means verification is pending.
 */
public class CustomerLookupRequest {

    private String url = ApiRequestBase.SERVER_HOST_NAME + "/pub/customer/lookup";
    private JSONObject params = new JSONObject();

    public CustomerLookupRequest(String identity, String lang) {
        try {
            // Either value, if null, is left out of the body.
            params.put("identity", identity);
            params.put("lang", lang);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The client is bound to the calling screen, so step-up prompts open over it.
     */
    public void execute(BaseActivity activity, final ApiClient.ResponseListener listener) {
        // init is called again on every execute, with a new DialogManager for this activity and
        // this URL.
        ApiClient.init(activity, new DialogManager(activity), url).postJsonOnly(url, params, new ApiClient.CompletionCallback<ApiClient.ApiResponse>() {
            @Override
            public void onCompletion(ApiClient.ApiResponse response) {
                // The success flag alone decides the path; onError receives the client's error.
                if (response.success) {
                    listener.onResponse(response.getObject(), response.getStatus());
                } else {
                    listener.onError(response.getError());
                }
            }
        });
    }
}
