/*
 * Parses a caller-supplied JSON string into an object and posts it to the beneficiary personal
 * endpoint, then reports the outcome to a listener.
 */
package app.api2;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonalDetailsRequest {

    private JSONObject requestBody;
    private final StringBuilder endpointUrl;

    public PersonalDetailsRequest(String json) {
        endpointUrl = new StringBuilder(ApiRequestBase.SERVER_HOST_NAME + "/api/user/bnfcry/personal");
        // This empty object stays the body if parsing fails, so malformed input is posted as {}
        // instead of causing an exception to propagate from the constructor.
        requestBody = new JSONObject();
        try {
            requestBody = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts via ApiClient.getInstance(). Success passes the response object and status to the
     * listener, and failure passes the error.
     */
    public void fetchPersonalDetails(ApiClient.ResponseListener listener) {
        ApiClient.getInstance().postJsonOnly(endpointUrl.toString(), requestBody, new ApiClient.DefaultCompletionListener() {
            public void onResult(ApiClient.ApiResponse res) {
                if (res.success) {
                    listener.onResponse(res.getObject(), res.getStatus());
                } else {
                    listener.onError(res.getError());
                }
            }

            @Override
            public void onCompletion(Object o) {
                onResult((ApiClient.ApiResponse) o);
            }
        });
    }
}
