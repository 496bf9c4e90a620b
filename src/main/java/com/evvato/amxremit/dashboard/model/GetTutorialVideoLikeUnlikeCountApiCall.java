/*
 * Posts to the like endpoint of one media item. The constructor builds a JSON body holding only
 * the customer id. call sends that same body for whichever video id it is given and passes the
 * result to the listener.
 */
package com.evvato.amxremit.dashboard.model;

import com.evvato.amxremit.BaseActivity;
import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.DialogManager;

public class GetTutorialVideoLikeUnlikeCountApiCall extends ApiRequestBase {
    private static final String PATH_API = "/folio/api/v1/dms/media";
    private JSONObject mPostParams;

    public GetTutorialVideoLikeUnlikeCountApiCall(String customerId) {
        mPostParams = new JSONObject();
        try {
            mPostParams.put("customerId", customerId);
        } catch (JSONException e) {
            // A failed put is only logged, which leaves the body without customerId.
            e.printStackTrace();
        }
    }

    public void call(BaseActivity context, String videoId, DialogManager dialogManager, final ApiClient.ResponseListener listener) {
        // For video id abc the URL ends in /folio/api/v1/dms/media/abc/like.
        StringBuilder mUrl = new StringBuilder(ApiRequestBase.SERVER_HOST_NAME + PATH_API + "/" + videoId+"/like");
        ApiClient apiClient = ApiClient.init(context, dialogManager, mUrl.toString());
        apiClient.postJsonAsync(mUrl.toString(), mPostParams, new ApiClient.CompletionCallback<ApiClient.ApiResponse>() {
            @Override
            public void onCompletion(ApiClient.ApiResponse response) {
                if (response.success) {
                    listener.onResponse(response.getObject(), response.getStatus());
                } else listener.onError(response.getError());
            }
        });
    }
}
