/*
 * Requests the service packages available for a beneficiary, optionally narrowed by flex fields.
 * An empty or null beneId and a null flexfields are left out of the body instead of being sent as
 * empty values. execute passes the server's JSON object or error to the listener.
 */
package app.remittance.request;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class PackagesRequest {

    private String url = ApiRequestBase.SERVER_HOST_NAME+"/api/remitt/packages";
    private JSONObject body = new JSONObject();
    public PackagesRequest(String beneId, JSONObject flexfields){
        try {
            if(!TextUtils.isEmpty(beneId))
                body.put("beneId", beneId);

            if(flexfields!=null)
                body.put("flexFields", flexfields);

        }catch (JSONException e){
            e.printStackTrace();
        }

    }
    public void execute(ApiClient.ResponseListener listener) {
        ApiClient.getInstance().postJsonOnly(url, body, new ApiClient.CompletionCallback() {
            public void handleResult(ApiClient.ApiResponse apiResponse) {
                if(apiResponse.success){
                    listener.onResponse(apiResponse.getObject(), apiResponse.getStatus());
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
