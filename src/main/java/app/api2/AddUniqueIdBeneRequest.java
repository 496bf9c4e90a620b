/*
 * Sends a beneficiary's full name, identifier and identifier type as one JSON object to the
 * unique-id bene endpoint, then reports success or failure to a listener.
 */
package app.api2;

import com.evvato.amxremit.BaseActivity;
import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;

import app.common.DialogManager;

import org.json.JSONException;
import org.json.JSONObject;

public class AddUniqueIdBeneRequest {
    private String endpointUrl = ApiRequestBase.SERVER_HOST_NAME + "/api/user/bnfcry/add-uniqueId-bene-online";
    private JSONObject requestBody = new JSONObject();
    /**
     * The three values are stored without checks. A null argument is dropped by put, so the server
     * then receives fewer than three keys.
     */
    public AddUniqueIdBeneRequest(String beneFullName, String uniqueId, String type) {
        try {
            requestBody.put("beneFullName", beneFullName);
            requestBody.put("type", type);
            requestBody.put("uniqueId", uniqueId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Goes through ApiClient.init with the activity and loader. A successful response reaches
     * onResponse with its object and status, and a failed one reaches onError.
     */
    public void submitWithLoader(DialogManager loader, BaseActivity activity, ApiClient.ResponseListener listener) {
        ApiClient.init(activity, loader, endpointUrl).postJsonOnly(endpointUrl, requestBody, new ApiClient.DefaultCompletionListener() {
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
