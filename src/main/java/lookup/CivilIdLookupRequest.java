/*
 * Builds a one-field JSON body from the civil ID and posts it to the password lookup endpoint,
 * then passes the server's reply to the caller's listener. The body is built once in the
 * constructor, so every call to execute sends the same identity.
 */
package lookup;

import org.json.JSONException;
import org.json.JSONObject;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;

/**
 * First step of the forgotten-password flow: looks up the civil ID and has the server send the
 * OTPs. An OTP_SENT reply carries the OTP prefixes ("mOtpPrefix", "eOtpPrefix") shown beside the
 * input fields.
 */
public class CivilIdLookupRequest {

    private String url = ApiRequestBase.SERVER_HOST_NAME + "/pub/auth/password/v2/lookup";
    private JSONObject params = new JSONObject();

    /**
     * A JSONException from put is only printed; the body is then sent without the identity.
     */
    public CivilIdLookupRequest(String identity) {
        try {
            params.put("identity", identity);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void execute(final ApiClient.ResponseListener listener) {
        ApiClient.getInstance().postJsonOnly(url, params, new ApiClient.CompletionCallback<ApiClient.ApiResponse>() {
            @Override
            public void onCompletion(ApiClient.ApiResponse response) {
                // On success, onResponse gets the reply object and its status; otherwise onError
                // gets the error and onResponse is not called.
                if (response.success) {
                    listener.onResponse(response.getObject(), response.getStatus());
                } else {
                    listener.onError(response.getError());
                }
            }
        });
    }
}
