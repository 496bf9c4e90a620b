/*
 * Adds the common query parameters to the lounge details URL and sends a GET. On success the
 * listener gets the reply object with its status, otherwise the error.
 */
package lounge;

import app.common.DialogManager;
import com.evvato.amxremit.BaseActivity;
import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;

/**
 * The customer's lounge access: the loungeDetails object (visits left) or the text "null" when there is none.
 */
public class LoungeDetailsRequest extends ApiRequestBase {

    private final StringBuilder url = new StringBuilder(SERVER_HOST_NAME + "/api/user/lounge/details");

    /**
     * The caller shows and dismisses its own loader; activity and loader are not used here.
     */
    public void call(final BaseActivity activity, final DialogManager loader, final ApiClient.ResponseListener listener) {
        // The parameters must be appended before the builder is turned into the URL string.
        addParams(url);
        ApiClient.getInstance().getJsonDefault(url.toString(), new ApiClient.CompletionCallback<ApiClient.ApiResponse>() {
            @Override
            public void onCompletion(ApiClient.ApiResponse result) {
                if (result.success) {
                    // The reply is read as a JSON object; the caller has to tell the "null" text
                    // apart from an object with visits.
                    listener.onResponse(result.getObject(), result.getStatus());
                } else {
                    listener.onError(result.getError());
                }
            }
        });
    }
}
