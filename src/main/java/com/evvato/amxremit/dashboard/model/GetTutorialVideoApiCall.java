/*
 * Requests the media list from the media endpoint with GET. The constructor starts the URL from
 * the server host and path, then queues seven query parameters through createWithEncoderUrl,
 * including the given tag, keyword and customer id. call has addParams add them to the URL, sends
 * it through ApiClient, and routes a success to onResponse and a failure to onError.
 */
package com.evvato.amxremit.dashboard.model;

import com.evvato.amxremit.BaseActivity;
import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;

import app.common.DialogManager;

public class GetTutorialVideoApiCall extends ApiRequestBase {
    private static final String PATH_API = "/folio/api/v1/dms/media";
    private StringBuilder mUrl;

    public GetTutorialVideoApiCall(String keyword,String customerId,String tag) {
        mUrl = new StringBuilder(ApiRequestBase.SERVER_HOST_NAME + PATH_API);
        createWithEncoderUrl("tags", tag);
        createWithEncoderUrl("keywords", keyword);
        createWithEncoderUrl("isActive", "1");
        createWithEncoderUrl("type", "video");
        createWithEncoderUrl("getInsights", "true");
        createWithEncoderUrl("includeAllResults", "true");
        createWithEncoderUrl("customerId", customerId);
    }

    public void call(BaseActivity context, DialogManager dialogManager, final ApiClient.ResponseListener listener) {
        // The parameters queued in the constructor are handed over here, before the URL string is
        // taken.
        addParams(mUrl);
        ApiClient apiClient = ApiClient.init(context, dialogManager, mUrl.toString());
        apiClient.getJsonDefault(mUrl.toString(), new ApiClient.CompletionCallback<ApiClient.ApiResponse>() {
            @Override
            public void onCompletion(ApiClient.ApiResponse response) {
                if (response.success) {
                    listener.onResponse(response.getObject(), response.getStatus());
                } else listener.onError(response.getError());
            }
        });
    }
}
