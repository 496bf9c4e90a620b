/*
 * Fetches the application list with a GET, optionally filtered by a coupon code passed as a query
 * parameter.
 */
package requests;

import android.text.TextUtils;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;

public class ApplicationListRequest extends ApiRequestBase {

    private StringBuilder url = new StringBuilder(ApiRequestBase.SERVER_HOST_NAME
            + "/api/fxo/application/list");

    public ApplicationListRequest(String couponCode) {
        // A null or empty coupon adds no parameter, which matches the no-argument constructor.
        if (!TextUtils.isEmpty(couponCode)) {
            createUrl("fxCouponCode", couponCode);
        }
    }

    public ApplicationListRequest() {
    }

    public void execute(final ApiClient.ResponseListener listener) {
        // Parameters registered in the constructor are added to the URL just before the request is
        // sent.
        addParams(url);
        ApiClient.getInstance().getJsonDefault(url.toString(), new ApiClient.CompletionCallback<ApiClient.ApiResponse>() {
            @Override
            public void onCompletion(ApiClient.ApiResponse response) {
                if (response.success) {
                    // Success yields a JSON object, not an array.
                    listener.onResponse(response.getObject(), response.getStatus());
                } else {
                    listener.onError(response.getError());
                }
            }
        });
    }
}
