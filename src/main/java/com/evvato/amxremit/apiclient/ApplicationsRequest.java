/*
 * Fetches the applications list with a GET to SERVER_HOST_NAME plus the applications path. It
 * relays the outcome to a ResponseListener: the parsed object and status on success, otherwise the
 * ApiError.
 */
package com.evvato.amxremit.apiclient;

public class ApplicationsRequest extends ApiRequestBase {
    /**
     * The URL follows SERVER_HOST_NAME at construction. Parameters are appended to the same
     * builder on each call.
     */
    private final StringBuilder applicationsUrl = new StringBuilder(ApiRequestBase.SERVER_HOST_NAME + "/folio/api/v1/applications");


    public void fetchApplications(final ApiClient.ResponseListener listener) {
        // Appends any queued parameters to the stored URL builder before its text is sent.
        addParams(applicationsUrl);
        ApiClient.getInstance().getJsonDefault(applicationsUrl.toString(), new ApiClient.CompletionCallback() {
            private void handleResponse(ApiClient.ApiResponse response) {
                if (response.success) {
                    listener.onResponse(response.getObject(), response.getStatus());
                } else {
                    listener.onError(response.getError());
                }
            }

            @Override
            public void onCompletion(Object result) {
                // The result is cast to ApiResponse, so ApiClient must deliver that type to this
                // callback.
                handleResponse((ApiClient.ApiResponse) result);
            }
        });
    }


}
