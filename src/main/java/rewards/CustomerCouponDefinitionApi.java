/*
 * GETs customer coupon definitions from the reward endpoint through a client that ApiClient.init
 * builds from the calling activity and dialog manager. addParams runs on the URL builder first.
 * The resulting string serves as both the URL argument to init and the request URL.
 */
package rewards;

import com.evvato.amxremit.BaseActivity;
import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;

import app.common.DialogManager;

public class CustomerCouponDefinitionApi extends ApiRequestBase {

    private StringBuilder url;

    public CustomerCouponDefinitionApi() {
        url = new StringBuilder(SERVER_HOST_NAME + "/api/reward/get/customer-coupon-definition");
    }

    public void call(final BaseActivity parent, final DialogManager dialogManager, final ApiClient.ResponseListener listener) {
        addParams(url);

        ApiClient.init(parent, dialogManager, url.toString()).getJsonDefault(url.toString(), new ApiClient.CompletionCallback() {
            public void handleResponse(ApiClient.ApiResponse resp) {
                // Success reads the payload as an array, not an object.
                if(resp.success)
                    listener.onResponse(resp.getArray(), resp.getStatus());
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
