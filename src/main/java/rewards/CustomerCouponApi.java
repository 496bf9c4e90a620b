/*
 * GETs a customer coupon for one coupon definition id and passes the object payload or the error
 * to a listener. The constructor hands the id to the inherited createUrl. call then runs addParams
 * on the URL builder and sends the request through a client that ApiClient.init builds from the
 * activity, the dialog manager and that same URL string.
 */
package rewards;

import com.evvato.amxremit.BaseActivity;
import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;

import app.common.DialogManager;

public class CustomerCouponApi extends ApiRequestBase {

    private StringBuilder url;

    public CustomerCouponApi(String couponDefId) {
        url = new StringBuilder(SERVER_HOST_NAME + "/api/reward/get/customer-coupon");
        createUrl("couponDefId", couponDefId);
    }

    public void call(final BaseActivity parent, final DialogManager dialogManager, final ApiClient.ResponseListener listener) {
        addParams(url);

        ApiClient.init(parent, dialogManager, url.toString()).getJsonDefault(url.toString(), new ApiClient.CompletionCallback() {
            public void handleResponse(ApiClient.ApiResponse resp) {
                if(resp.success)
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
