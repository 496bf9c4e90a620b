/*
 * Fetches help time data from the public meta path on SERVER_HOST_NAME. On success the listener
 * gets the response's array form with its status; otherwise it gets the ApiError.
 */
package com.evvato.amxremit.apiclient;

public class HelpTimeRequest {
    private String helpTimeUrl;
    public HelpTimeRequest() {
        helpTimeUrl = ApiRequestBase.SERVER_HOST_NAME + "/pub/meta/helpdtime";
    }
    public void fetchHelpTime(final ApiClient.ResponseListener listener) {
     ApiClient.getInstance().getJsonDefault(helpTimeUrl, new ApiClient.CompletionCallback() {
         private void handleResponse(ApiClient.ApiResponse response) {
             if (response.success) {
                 // getArray is passed rather than getObject, so the listener receives the array
                 // view of the body.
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
