/*
 * Fetches the list of income sources from the meta endpoint by posting an empty JSON body. On
 * success the listener gets a JSON array from getArray, not an object.
 */
package app.remittance.request;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;

import org.json.JSONObject;

public class IncomeSourcesRequest {
    private String url = ApiRequestBase.SERVER_HOST_NAME+"/api/meta/income_sources";
    private JSONObject body = new JSONObject();
    public IncomeSourcesRequest(){}
    public void execute(ApiClient.ResponseListener listener) {
        // The constructor sets nothing, so every instance sends the same empty body.
        ApiClient.getInstance().postJsonAsync(url, body, new ApiClient.CompletionCallback() {
            public void handleResult(ApiClient.ApiResponse apiResponse) {
                if(apiResponse.success){
                    // The response body is read as an array, so the listener must treat the result
                    // as a list.
                    listener.onResponse(apiResponse.getArray(), apiResponse.getStatus());
                }else{
                    listener.onError(apiResponse.getError());
                }
            }

            @Override
            public void onCompletion(Object o) {
                handleResult((ApiClient.ApiResponse) o);
            }
        });
    }

}
