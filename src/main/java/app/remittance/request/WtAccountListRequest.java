/*
 * Lists the wt accounts by posting an empty JSON body to the account endpoint. On success the
 * listener gets a JSON array. The constructor takes no arguments, so every instance sends the same
 * request.
 */
package app.remittance.request;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;

import org.json.JSONObject;

public class WtAccountListRequest {
    private String url = ApiRequestBase.SERVER_HOST_NAME+"/api/remitt/account/wt/list";
    private JSONObject body = new JSONObject();

    public WtAccountListRequest(){
    }
    public void execute(ApiClient.ResponseListener listener) {
        ApiClient.getInstance().postJsonOnly(url, body, new ApiClient.CompletionCallback() {
            public void handleResult(ApiClient.ApiResponse apiResponse) {
                if(apiResponse.success){
                    // getArray is used instead of getObject, so the listener gets the list
                    // directly.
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
