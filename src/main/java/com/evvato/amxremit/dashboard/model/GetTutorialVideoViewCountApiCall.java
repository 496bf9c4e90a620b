/*
 * Sends a GET to the view endpoint of one media item through ApiClient and hands a success to
 * onResponse and a failure to onError; it holds no state between calls.
 */
package com.evvato.amxremit.dashboard.model;

import com.evvato.amxremit.BaseActivity;
import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;

import app.common.DialogManager;

public class GetTutorialVideoViewCountApiCall extends ApiRequestBase {
    private static final String PATH_API = "/folio/api/v1/dms/media";

    public void call(BaseActivity context, String videoId,DialogManager dialogManager, final ApiClient.ResponseListener listener) {
        // For video id abc the URL ends in /folio/api/v1/dms/media/abc/view.
        StringBuilder mUrl = new StringBuilder(ApiRequestBase.SERVER_HOST_NAME + PATH_API + "/" + videoId+"/view");
        ApiClient apiClient = ApiClient.init(context, dialogManager, mUrl.toString());
        apiClient.getJsonSimple(mUrl.toString(), new ApiClient.CompletionCallback<ApiClient.ApiResponse>() {
            @Override
            public void onCompletion(ApiClient.ApiResponse response) {
                if (response.success) {
                    listener.onResponse(response.getObject(), response.getStatus());
                } else listener.onError(response.getError());
            }
        });
    }
}
