/*
 * Fetches notifications filtered by customer, type and hash value with a GET through the shared
 * ApiClient, and passes the response to the listener as a JSON array.
 */
package request;

public class NotificationsByTypeRequest extends com.evvato.amxremit.apiclient.ApiRequestBase {

    private StringBuilder url = new StringBuilder(com.evvato.amxremit.apiclient.ApiRequestBase.SERVER_HOST_NAME + "/pub/user/notifications/bytype/v1");

    /**
     * Each non-null argument is handed to the inherited createUrl; a null one is skipped, so that
     * filter is left out of the request.
     */
    public NotificationsByTypeRequest(String customerId, String type, String hashValue) {
        if (customerId != null) {
            createUrl("customerId", customerId);
        }
        if (type != null) {
            createUrl("type", type);
        }
        if (hashValue != null) {
            createUrl("hashValue", hashValue);
        }

    }

    public void send(final com.evvato.amxremit.apiclient.ApiClient.ResponseListener listener) {
        // addParams works on the stored builder before toString is read, so whatever it adds is
        // part of the requested URL.
        addParams(url);
        com.evvato.amxremit.apiclient.ApiClient.getInstance().getJsonDefault(url.toString(), new com.evvato.amxremit.apiclient.ApiClient.CompletionCallback<com.evvato.amxremit.apiclient.ApiClient.ApiResponse>() {
            @Override
            public void onCompletion(com.evvato.amxremit.apiclient.ApiClient.ApiResponse response) {
                if (response.success) {
                    listener.onResponse(response.getArray(), response.getStatus());
                } else {
                    listener.onError(response.getError());
                }
            }
        });
    }

}
