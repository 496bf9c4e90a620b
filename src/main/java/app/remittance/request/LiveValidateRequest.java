/*
 * Posts a live validation call to the public endpoint, naming a method and a transform and
 * attaching a parameters object. The Params model is turned into a Gson tree and reparsed into an
 * org.json JSONObject, so its fields appear nested under params. execute passes the returned JSON
 * object or error to the listener.
 */
package app.remittance.request;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;
import com.evvato.amxremit.model.Params;

import org.json.JSONObject;

public class LiveValidateRequest extends ApiRequestBase {
    private String url = ApiRequestBase.SERVER_HOST_NAME+"/pub/amx/live-validate";
    private JSONObject body = new JSONObject();

    public LiveValidateRequest(String methodName,String transform, Params params){
        try {
            // The argument names do not match the JSON keys: methodName is sent under input and
            // transform under key.
            body.put("input",methodName);
            body.put("key",transform);
            com.google.gson.GsonBuilder gson = new com.google.gson.GsonBuilder();
            // If params serializes to something other than an object, such as JsonNull for null,
            // getAsJsonObject throws and the catch leaves params out of the body.
            Object paramsTree = gson.create().toJsonTree(params).getAsJsonObject();
            body.put("params",new JSONObject(paramsTree.toString()));
        }catch (Exception e){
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
