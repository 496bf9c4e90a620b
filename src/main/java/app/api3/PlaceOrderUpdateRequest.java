/*
 * Serializes a PlaceOrderModel with Gson and posts it to /api/po/update. Only ApiRequestBase's
 * host name is used, so no parameters are added to the URL. On success the listener gets the
 * response object and status; otherwise it gets the error.
 */
package app.api3;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;
import com.evvato.amxremit.model.PlaceOrderModel;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class PlaceOrderUpdateRequest {

    private String url = ApiRequestBase.SERVER_HOST_NAME + "/api/po/update";
    private JSONObject params = new JSONObject();

    public PlaceOrderUpdateRequest(PlaceOrderModel placeOrderModel) {
        Gson gson = new Gson();
        try {
            String json = gson.toJson(placeOrderModel);
            params = new JSONObject(json);
        } catch (JSONException e) {
            // If parsing fails, params keeps its initial empty object, and send still posts {}.
            e.printStackTrace();
        }

    }

    public void send(final ApiClient.ResponseListener listener) {
        ApiClient.getInstance().postJsonOnly(url, params, new ApiClient.CompletionCallback<ApiClient.ApiResponse>() {
            @Override
            public void onCompletion(ApiClient.ApiResponse object) {
                if (object.success) {
                    listener.onResponse(object.getObject(), object.getStatus());
                } else {
                    listener.onError(object.getError());
                }
            }
        });

    }

}
