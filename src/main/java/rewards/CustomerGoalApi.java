/*
 * GETs customer goal data from the reward endpoint and passes the object payload with its status,
 * or the error, to a listener. The request goes through a client from ApiClient.init, tied to the
 * calling activity and dialog manager, after the URL builder has been passed to addParams.
 */
package rewards;

import com.evvato.amxremit.BaseActivity;
import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;

import app.common.DialogManager;

public class CustomerGoalApi extends ApiRequestBase {

    private StringBuilder url;

    public CustomerGoalApi() {
        url = new StringBuilder(SERVER_HOST_NAME + "/api/reward/get/customer-goal");
    }

    public void call(final BaseActivity parent, final DialogManager dialogManager, final ApiClient.ResponseListener listener) {
        addParams(url);

        ApiClient.init(parent, dialogManager, url.toString()).getJsonDefault(url.toString(), new ApiClient.CompletionCallback() {
            public void handleResponse(ApiClient.ApiResponse resp) {
                if(resp.success)
                    listener.onResponse(resp.getObject(), resp.getStatus());
                else
                    listener.onError(resp.getError());
            }

            @Override
            public void onCompletion(Object result) {
                handleResponse((ApiClient.ApiResponse) result);
            }
        });
    }

}
