/*
 * Fetches remittance options from the public meta endpoint, using the whole ApiOpts model as the
 * request body. The model is serialized to a Gson tree and reparsed into a JSONObject, which
 * replaces the empty default body. If options is null or the conversion throws, the empty body is
 * sent. On success the listener gets a JSON array.
 */
package app.remittance.request;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;
import com.evvato.amxremit.model.ApiOpts;

import org.json.JSONObject;

public class RemittOptionsRequest extends ApiRequestBase {

    private String url = ApiRequestBase.SERVER_HOST_NAME+"/pub/meta/remitt/options";
    private JSONObject body = new JSONObject();

    public RemittOptionsRequest(ApiOpts options){
        if(options!=null) {
            try {
                com.google.gson.GsonBuilder gson = new com.google.gson.GsonBuilder();
                Object optionsTree = gson.create().toJsonTree(options).getAsJsonObject();
                // Assigning a new object replaces the field instead of adding keys to it, so the
                // body holds only the model's serialized fields.
                body = new JSONObject(String.valueOf(optionsTree));
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
    public void execute(ApiClient.ResponseListener listener) {
        ApiClient.getInstance().postJsonOnly(url, body, new ApiClient.CompletionCallback() {
            public void handleResult(ApiClient.ApiResponse apiResponse) {
                if(apiResponse.success){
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
