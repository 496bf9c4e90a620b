/*
 * Posts customerId and metaKey as a JSON body to the off-session endpoint through the shared
 * ApiClient, and forwards the response object and status or the error to the listener.
 */
package request;

import org.json.JSONObject;

public class OffSessionRequest {

    private String url = com.evvato.amxremit.apiclient.ApiRequestBase.SERVER_HOST_NAME + "/pub/user/offsession";
    private JSONObject params = new JSONObject();

    public OffSessionRequest(String customerId, String metaKey) {

        // Any exception during the puts is only printed, which can leave a body without one or
        // both fields; send still posts whatever was built.
        try {
            params.put("customerId", customerId);
            params.put("metaKey", metaKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void send(final com.evvato.amxremit.apiclient.ApiClient.ResponseListener listener) {
        com.evvato.amxremit.apiclient.ApiClient.getInstance().postJsonOnly(url, params, new com.evvato.amxremit.apiclient.ApiClient.CompletionCallback<com.evvato.amxremit.apiclient.ApiClient.ApiResponse>() {
            @Override
            public void onCompletion(final com.evvato.amxremit.apiclient.ApiClient.ApiResponse response) {
                if (response.success) {
                    listener.onResponse(response.getObject(), response.getStatus());
                } else {
                    listener.onError(response.getError());
                }
            }
        });
    }
}
