/*
 * Builds the checkout body from cart lines, delivery details, amount and optional coupon, and
 * posts it, returning the object or error to a listener.
 */
package requests;

import android.text.TextUtils;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;

import org.json.JSONArray;
import org.json.JSONObject;

public class CheckoutRequest {
    private String url = ApiRequestBase.SERVER_HOST_NAME + "/api/fxo/checkout";
    private JSONObject params = new JSONObject();
    public CheckoutRequest(JSONArray cartDetails, String deliveryDate, String shippingAddressId, String timeSlot,
                           String totalKnetAmount, String couponCode) {
        try {
            // Each field is added only when present; empty strings are omitted.
            if (cartDetails != null) {
                params.put("cartDetailList", cartDetails);
            }
            if (!TextUtils.isEmpty(deliveryDate)) {
                params.put("deliveryDate", deliveryDate);
            }
            if (!TextUtils.isEmpty(shippingAddressId)) {
                // The address id is sent as a number, so "12" becomes 12; a non-numeric value such
                // as "12a" throws NumberFormatException, which skips timeSlot, the amount and the
                // coupon.
                params.put("shippingAddressId", Integer.parseInt(shippingAddressId));
            }
            if (!TextUtils.isEmpty(timeSlot)) {
                params.put("timeSlot", timeSlot);
            }
            if (!TextUtils.isEmpty(totalKnetAmount)) {
                // The amount is sent as a double, so "15.250" becomes 15.25; an unparsable value
                // skips the coupon.
                params.put("totalKnetAmount", Double.parseDouble(totalKnetAmount));
            }
            if (!TextUtils.isEmpty(couponCode)) {
                params.put("fxCouponCode", couponCode);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void execute(final ApiClient.ResponseListener listener) {
        ApiClient.getInstance().postJsonOnly(url, params, new ApiClient.CompletionCallback<ApiClient.ApiResponse>() {
            @Override
            public void onCompletion(ApiClient.ApiResponse response) {
                if (response.success) {
                    listener.onResponse(response.getObject(), response.getStatus());
                } else {
                    listener.onError(response.getError());
                }
            }
        });
    }
}
