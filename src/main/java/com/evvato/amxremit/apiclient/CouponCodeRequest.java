/*
 * Requests coupon code data with a GET to the fx coupon path on SERVER_HOST_NAME. It forwards
 * either the response object and status or the ApiError to the listener.
 */
package com.evvato.amxremit.apiclient;

public class CouponCodeRequest extends ApiRequestBase {
    private StringBuilder couponCodeUrl;
    public CouponCodeRequest() {
        couponCodeUrl = new StringBuilder(ApiRequestBase.SERVER_HOST_NAME + "/api/fxo/fx-coupon-code-data");
    }
    public void fetchCouponCodes(final ApiClient.ResponseListener listener) {
        // Parameters are appended to the same builder, so each further call on one instance
        // appends any queued ones again.
        addParams(couponCodeUrl);
        ApiClient.getInstance().getJsonDefault(couponCodeUrl.toString(), new ApiClient.CompletionCallback() {
            private void handleResponse(ApiClient.ApiResponse response) {
                if (response.success) {
                    listener.onResponse(response.getObject(), response.getStatus());
                } else {
                    listener.onError(response.getError());
                }
            }
            @Override
            public void onCompletion(Object result) {
                handleResponse((ApiClient.ApiResponse) result);
            }
        });
    }
}
