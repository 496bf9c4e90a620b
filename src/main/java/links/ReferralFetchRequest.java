/*
 * Fetches referral data with a GET on the referral endpoint and passes the object payload with its
 * status, or the error, to a listener. The URL builder goes through the inherited addParams just
 * before the request, and the call uses the shared ApiClient instance.
 */
package links;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;

public class ReferralFetchRequest extends ApiRequestBase {

    private StringBuilder url;

    public ReferralFetchRequest() {
        url = new StringBuilder(SERVER_HOST_NAME + "/api/referral/get");
    }

    public void fetch(final ApiClient.ResponseListener listener) {
        addParams(url);

        ApiClient.getInstance().getJsonDefault(url.toString(), new ApiClient.CompletionCallback() {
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
