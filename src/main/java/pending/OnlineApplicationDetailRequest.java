/*
 * Puts the payment type into a JSON body and posts it to the pending-transaction detail endpoint
 * through the shared ApiClient, handing the answer on once: object and status to onResponse on
 * success, the error to onError otherwise. Extending ApiRequestBase is how SERVER_HOST_NAME is
 * reached unqualified.
 */
package pending;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiClient.ResponseListener;
import com.evvato.amxremit.apiclient.ApiRequestBase;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Moves the customer's pending online applications on to payment with the chosen payment type
 * ("K" kiosk cart, "PB" pay at branch, "PK" pay at kiosk); the server answers with the
 * applications' details.
 */
public class OnlineApplicationDetailRequest extends ApiRequestBase {

    private final String url = SERVER_HOST_NAME + "/api/user/tranx/pending/detail";

    private final JSONObject body = new JSONObject();

    public OnlineApplicationDetailRequest(String paymentType) {
        try {
            // The type is put as given; nothing here limits it to the three codes.
            body.put("paymentType", paymentType);
        } catch (JSONException e) {
            // A failed put is only printed, leaving the body without paymentType.
            e.printStackTrace();
        }
    }

    public void execute(final ResponseListener listener) {
        ApiClient.getInstance().postJsonOnly(url, body, new ApiClient.CompletionCallback<ApiClient.ApiResponse>() {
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
