/*
 * Posts an empty JSON body to the form-init endpoint and hands the result to a listener the caller
 * supplies. The constructor fixes the URL and the body, and fetch sends them through the shared
 * ApiClient instance.
 */
package forms;

import org.json.JSONObject;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;

public class FormInitRequest extends ApiRequestBase {

    private String url;
    private JSONObject params;

    public FormInitRequest() {
        url = ApiRequestBase.SERVER_HOST_NAME + "/api/form/init";
        params = new JSONObject();
    }

    public void fetch(ApiClient.ResponseListener listener) {
        ApiClient.getInstance().postJsonOnly(url, params, new ApiClient.CompletionCallback() {
            public void handleResponse(ApiClient.ApiResponse resp) {
                // On success the response object and its status go to onResponse; any other
                // outcome passes only the error to onError.
                if(resp.success)
                    listener.onResponse(resp.getObject(), resp.getStatus());
                else
                    listener.onError(resp.getError());
            }

            @Override
            public void onCompletion(Object result) {
                handleResponse((ApiClient.ApiResponse) result);
            }
        });
    }
}
