/*
 * Posts a message as a {"text": message} JSON body to the webhook URL in FLOCK_HOST_NAME. It
 * forwards the response object and status, or the ApiError, to the listener.
 */
package com.evvato.amxremit.apiclient;

import org.json.JSONException;
import org.json.JSONObject;

public class FlockMessageRequest {
    private String flockUrl;
    private JSONObject payload;
    public FlockMessageRequest(String message) {
        // The URL is copied at construction, so a later change to FLOCK_HOST_NAME affects only new
        // instances.
        flockUrl = ApiRequestBase.FLOCK_HOST_NAME;
        payload = new JSONObject();
        try {
            // With a null message, JSONObject.put removes the key, so the body is then an empty
            // object.
            this.payload.put("text", message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    public void sendFlockMessage(final ApiClient.ResponseListener listener) {
        ApiClient.getInstance().postJsonOnly(flockUrl, payload, new ApiClient.CompletionCallback() {
            private void handleResponse(ApiClient.ApiResponse response) {
                if (response.success) {
                    listener.onResponse(response.getObject(), response.getStatus());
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
