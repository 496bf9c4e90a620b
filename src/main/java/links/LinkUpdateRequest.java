/*
 * Posts a link identifier to the public link-update path and passes the object payload or the
 * error to a listener. The body is built once in the constructor and reused by every submit on the
 * same instance.
 */
package links;

import android.text.TextUtils;

import org.json.JSONObject;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;

public class LinkUpdateRequest {

    private String url;
    private JSONObject params;

    public LinkUpdateRequest(String linkId) {
        url = ApiRequestBase.SERVER_HOST_NAME + "/pub/update/link";
        params = new JSONObject();
        try {
            // Null and empty ids are treated alike, and either one produces an empty JSON body
            // instead of an empty linkId field.
            if (!TextUtils.isEmpty(linkId)) {
                params.put("linkId", linkId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void submit(final ApiClient.ResponseListener listener) {
        ApiClient.getInstance().postJsonOnly(url, params, new ApiClient.CompletionCallback() {
            public void handleResponse(ApiClient.ApiResponse resp) {
                if (resp.success)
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
