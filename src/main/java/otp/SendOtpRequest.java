/*
 * Builds the JSON body in the constructor and posts it with one of two send methods: one through
 * the shared ApiClient, the other through a client set up with the screen and its dialog manager.
 * Both hand the response to deliver, which calls onResponse with the object and status on success
 * and onError otherwise, once per send.
 */
package otp;

import org.json.JSONException;
import org.json.JSONObject;

import com.evvato.amxremit.BaseActivity;
import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;

import app.common.DialogManager;

/**
 * Asks the server to send (or resend) a verification code to the customer of the given identity.
 * The contact type (SMS, EMAIL, WHATSAPP) is optional and left out when null.
 */
public class SendOtpRequest {

    private String url = ApiRequestBase.SERVER_HOST_NAME + "/pub/auth/otp/send";
    private JSONObject params = new JSONObject();

    public SendOtpRequest(String identity) {
        // Delegates with a null contact type, so the body holds only the identity.
        this(identity, null);
    }

    public SendOtpRequest(String identity, String contactType) {
        try {
            params.put("identity", identity);
            if (contactType != null) {
                params.put("contactType", contactType);
            }
        } catch (JSONException e) {
            // A failed put is only printed; the body keeps what was put before it.
            e.printStackTrace();
        }
    }

    /**
     * Uses ApiClient.getInstance(), so no screen or dialog manager is given to the client on this
     * path.
     */
    public void send(final ApiClient.ResponseListener listener) {
        ApiClient.getInstance().postJsonOnly(url, params, new ApiClient.CompletionCallback<ApiClient.ApiResponse>() {
            @Override
            public void onCompletion(ApiClient.ApiResponse response) {
                deliver(response, listener);
            }
        });
    }

    /**
     * Binds the client to the screen and its dialog manager before posting.
     */
    public void send(DialogManager dialogManager, BaseActivity activity, final ApiClient.ResponseListener listener) {
        ApiClient.init(activity, dialogManager, url).postJsonOnly(url, params, new ApiClient.CompletionCallback<ApiClient.ApiResponse>() {
            @Override
            public void onCompletion(ApiClient.ApiResponse response) {
                deliver(response, listener);
            }
        });
    }

    private static void deliver(ApiClient.ApiResponse response, ApiClient.ResponseListener listener) {
        if (response.success) {
            listener.onResponse(response.getObject(), response.getStatus());
        } else {
            listener.onError(response.getError());
        }
    }
}
