/*
 * Reads favourite beneficiaries with a GET to the fav endpoint through the shared ApiClient and
 * hands the array and status, or the error, to the listener. addParams from ApiRequestBase is
 * applied to the URL builder before each call.
 */
package app.apiclient.request;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;

import org.json.JSONArray;

public class FavoriteBeneficiaryRequest extends ApiRequestBase {

    private final StringBuilder url = new StringBuilder(SERVER_HOST_NAME + "/api/user/bnfcry/fav");

    public void fetch(final ApiClient.ResponseListener listener) {
        // url is a field, so any change addParams makes to the builder carries over into later
        // fetch calls on the same instance.
        addParams(url);
        ApiClient.getInstance().getJsonDefault(url.toString(), new ApiClient.CompletionCallback() {
            public void handle(ApiClient.ApiResponse response) {
                if (response.success) {
                    JSONArray  jsonArray = response.getArray();
                    // On success a missing array still goes to onResponse, as null, with the
                    // status; onError is reached only when success is false.
                    if(jsonArray!=null){
                        listener.onResponse(response.getArray(), response.getStatus());
                    }else{
                        listener.onResponse(null, response.getStatus());
                    }
                } else {
                    listener.onError(response.getError());
                }
            }

            @Override
            public void onCompletion(Object o) {
                handle((ApiClient.ApiResponse) o);
            }
        });
    }
}
