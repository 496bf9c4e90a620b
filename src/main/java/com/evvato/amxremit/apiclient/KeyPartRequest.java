/*
 * Fetches a key part from the datacrypt meta path on SERVER_HOST_NAME, with version V1 fixed in
 * the query string. It passes the response array and status, or the ApiError, to the listener.
 */
package com.evvato.amxremit.apiclient;

public class KeyPartRequest {
    private String keyPartUrl;
    public KeyPartRequest() {
        // The query is written into the literal URL because this class does not extend
        // ApiRequestBase and has no parameter list.
        keyPartUrl = ApiRequestBase.SERVER_HOST_NAME +"/pub/meta/datacrypt/generateKeyPart2?version=V1";
    }

    public void fetchKeyPart(final ApiClient.ResponseListener listener) {
        ApiClient.getInstance().getJsonDefault(keyPartUrl, new ApiClient.CompletionCallback() {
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
