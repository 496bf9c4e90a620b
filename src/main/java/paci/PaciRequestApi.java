/*
 * Posts a JSON body to the PACI request endpoint through the shared ApiClient and passes the
 * answer on once: the response object and status to onResponse on success, the error to onError
 * otherwise. The id read from that answer is what PaciConfirmApi and PaciDataTask are built with.
 */
package paci;

import org.json.JSONException;
import org.json.JSONObject;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;

/**
 * Starts a Kuwait Mobile ID (PACI) verification for the customer being registered; a SUCCESS
 * response carries the "paciRequestId" that the confirm and data calls then name.
 */
public class PaciRequestApi {

    private String url = ApiRequestBase.SERVER_HOST_NAME + "/pub/register/paci/request";
    /**
     * Stays an empty object: nothing in the class puts a field into it.
     */
    private JSONObject params = new JSONObject();

    public PaciRequestApi() {
        // The customer is the one of the current registration session, so the body is empty.
    }

    public void execute(final ApiClient.ResponseListener listener) {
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
