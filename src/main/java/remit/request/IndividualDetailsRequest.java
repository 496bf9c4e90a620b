/*
 * Sends three collection-document identifiers as a JSON POST body to the individual-details
 * endpoint and passes the outcome to a ResponseListener. The constructor builds the body once.
 * execute sends the body through the shared ApiClient and delivers either the response object with
 * its status or the error.
 */
package remit.request;

import static com.evvato.amxremit.apiclient.ApiRequestBase.SERVER_HOST_NAME;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiClient.ApiResponse;
import com.evvato.amxremit.apiclient.ApiClient.CompletionCallback;
import com.evvato.amxremit.apiclient.ApiClient.ResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

public class IndividualDetailsRequest
{

    private final StringBuilder url = new StringBuilder(
            SERVER_HOST_NAME
                    + "/api/remitt/indi-details"
    );

    private JSONObject body;

    /**
     * Each argument becomes a body key of the same name.
     */
    public IndividualDetailsRequest(String collectionDocCode, String collectionDocumentNumber, String collectionFinYear) {

        body = new JSONObject();
        try {
            body.put("collectionDocCode", collectionDocCode);
            body.put("collectionDocumentNumber", collectionDocumentNumber);
            body.put("collectionFinYear", collectionFinYear);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void execute(ResponseListener listener) {

        ApiClient.getInstance().postJsonOnly(url.toString(), body, new CompletionCallback<ApiResponse>() {
            @Override
            public void onCompletion(ApiResponse response) {
                // Exactly one listener method runs for each completion: onResponse on success,
                // onError otherwise.
                if (response.success) {
                    listener.onResponse(response.getObject(), response.getStatus());
                } else {
                    listener.onError(response.getError());
                }
            }
        });

    }

}
