/*
 * Loads the artwork JSON from a base URL the caller supplies, taking the file name from the app's
 * string resources. It forwards the response object and status, or the ApiError, to the listener.
 */
package com.evvato.amxremit.apiclient;

import com.evvato.amxremit.AppController;
import com.evvato.amxremit.R;

public class ArtworkRequest extends ApiRequestBase {
    /**
     * Resolved once when the class loads, so AppController's instance must already exist the first
     * time this class is used.
     */
    private static final String artworkJsonName = AppController.getInstance().getString(R.string.artwork_json);
    public void fetchArtwork(String baseUrl,final ApiClient.ResponseListener listener) {
        String urlBase = baseUrl + "/owa-content/" + artworkJsonName;
        StringBuilder artworkUrl = new StringBuilder(urlBase);
        addParams(artworkUrl);
        ApiClient.getInstance().getJsonDefault(urlBase, new ApiClient.CompletionCallback() {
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
