/*
 * Posts optional customer-detail and contact-type strings to the link-get endpoint and passes the
 * object payload or the error to a listener. The class does not extend ApiRequestBase and reads
 * only its server host constant.
 */
package links;

import android.text.TextUtils;

import org.json.JSONObject;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;

public class LinkFetchRequest {

    private String url;
    private JSONObject params;

    public LinkFetchRequest(String customerDetail, String contactType) {
        url = ApiRequestBase.SERVER_HOST_NAME + "/api/link/get";
        params = new JSONObject();
        try {
            // TextUtils.isEmpty counts null as empty, so null or empty strings are left out of the
            // body instead of being sent. When both are empty, the server receives an empty JSON
            // object.
            if (!TextUtils.isEmpty(customerDetail) && customerDetail != null) {
                params.put("customerDetail", customerDetail);
            }
            if (!TextUtils.isEmpty(contactType)) {
                params.put("contactType", contactType);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void fetch(final ApiClient.ResponseListener listener) {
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
