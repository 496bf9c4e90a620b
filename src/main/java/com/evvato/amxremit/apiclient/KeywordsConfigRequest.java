/*
 * Fetches the keywords config JSON file from a fixed path under SERVER_HOST_NAME. It forwards the
 * parsed object and status, or the ApiError, to the listener.
 */
package com.evvato.amxremit.apiclient;

public class KeywordsConfigRequest extends ApiRequestBase {
    private StringBuilder keywordsUrl;
    public KeywordsConfigRequest() {
        String urlBase = ApiRequestBase.SERVER_HOST_NAME + "/onlinewebapp/dist//tenant/keywords.config.kwt.json";
        keywordsUrl = new StringBuilder(urlBase);
    }
    public void fetchKeywords(final ApiClient.ResponseListener listener) {
        // This class queues no parameters itself, so the bare path is fetched unless code in the
        // package has queued some through createUrl.
        addParams(keywordsUrl);
        ApiClient.getInstance().getJsonDefault(keywordsUrl.toString(), new ApiClient.CompletionCallback() {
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
