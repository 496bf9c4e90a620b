/*
 * Builds a JSON body of the application id and its hash in the constructor. execute posts that
 * body through the shared ApiClient, and the reply goes to the caller's listener. Unlike the
 * fingerprint requests, this one hands the listener the reply's array rather than its object.
 */
package application;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiClient.ResponseListener;
import com.evvato.amxremit.apiclient.ApiRequestBase;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Deletes one pending online remittance application, named by its transaction id and the hash
 * the server sent with it.
 */
public class DeleteApplicationRequest extends ApiRequestBase {

    private final String url = SERVER_HOST_NAME + "/api/user/tranx/pending/delete";

    private final JSONObject body = new JSONObject();

    /**
     * Both keys are put once here, and the body is never changed afterwards. If a put throws, the
     * exception is printed and the constructor returns normally.
     */
    public DeleteApplicationRequest(String applicationId, String hashValue) {
        try {
            body.put("applicationId", applicationId);
            body.put("trnxIdHashValue", hashValue);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void execute(final ResponseListener listener) {
        ApiClient.getInstance().postJsonOnly(url, body, new ApiClient.CompletionCallback<ApiClient.ApiResponse>() {
            @Override
            public void onCompletion(ApiClient.ApiResponse response) {
                if (response.success) {
                    // A success delivers the reply's JSON array with its status. Any other reply
                    // goes to onError.
                    listener.onResponse(response.getArray(), response.getStatus());
                } else {
                    listener.onError(response.getError());
                }
            }
        });
    }
}
