/*
 * Fetches debit card payment modes from SERVER_HOST_NAME. It gives the listener the response array
 * and status on success, or the ApiError otherwise.
 */
package com.evvato.amxremit.apiclient;

public class PaymentModeRequest {
    private String paymentModeUrl;
    public PaymentModeRequest() {
        // The URL is fixed when the object is built, so a later setServerHostName call applies
        // only to new instances.
        paymentModeUrl = ApiRequestBase.SERVER_HOST_NAME + "/api/remitt/debitcard/paymentmode";
    }
    public void fetchPaymentModes(final ApiClient.ResponseListener listener) {
     ApiClient.getInstance().getJsonDefault(paymentModeUrl, new ApiClient.CompletionCallback() {
         private void handleResponse(ApiClient.ApiResponse response) {
             if (response.success) {
                 listener.onResponse(response.getArray(), response.getStatus());
             } else {
                 listener.onError(response.getError());
             }
         }
            @Override
            public void onCompletion(Object result) {
                handleResponse((ApiClient.ApiResponse)result);
            }
        });
    }
}
