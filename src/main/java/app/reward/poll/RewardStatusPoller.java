/*
 * Requests the reward status endpoint for one stored user reward id and relays the outcome to a
 * caller's listener. pollStatus appends the id to the fixed status URL and issues a JSON request
 * through the shared ApiClient instance. The completion callback passes either the response object
 * and status, or the error, to the listener. Each call makes a single request, so repeating it is
 * up to the caller.
 */
package app.reward.poll;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;

public class RewardStatusPoller {

    private String statusUrl = ApiRequestBase.SERVER_HOST_NAME + "/api/poll/reward-status?userRewardId=";
    private String userRewardId;

    public RewardStatusPoller(String userRewardId) {
        this.userRewardId = userRewardId;
    }

    public void pollStatus(ApiClient.ResponseListener listener) {

        // For example, id 42 gives the host followed by /api/poll/reward-status?userRewardId=42.
        final String url = statusUrl + userRewardId;

        ApiClient.getInstance().getJsonDefault(url, new ApiClient.CompletionCallback() {

            //region Implementation

            @Override
            public void onCompletion(Object completion) {
                dispatch((ApiClient.ApiResponse) completion);
            }

            public void dispatch(ApiClient.ApiResponse apiResponse) {
                // The response's success flag decides the branch, so the listener gets exactly one
                // of onResponse or onError per completion.
                if (apiResponse.success) {
                    listener.onResponse(apiResponse.getObject(), apiResponse.getStatus());
                } else {
                    listener.onError(apiResponse.getError());
                }
            }

            //endregion
        });


    }

}
