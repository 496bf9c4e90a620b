/*
 * Posts an empty JSON body to the form-submit endpoint and passes the object payload or the error
 * to a listener. Unlike the fetch-style requests, it gets its client from ApiClient.init, given
 * the calling activity, a dialog manager and the URL, instead of from the shared instance. So a
 * caller must supply both the activity and the dialog manager.
 */
package forms;

import com.evvato.amxremit.BaseActivity;

import org.json.JSONObject;

import app.common.DialogManager;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;

public class FormSubmitRequest extends ApiRequestBase {

    private String url;
    private JSONObject params;

    public FormSubmitRequest() {
        url = ApiRequestBase.SERVER_HOST_NAME + "/api/form/submit";
        params = new JSONObject();
    }

    public void submit(final DialogManager dialogManager, BaseActivity parent, ApiClient.ResponseListener listener) {
        ApiClient.init(parent, dialogManager, url).postJsonOnly(url, params, new ApiClient.CompletionCallback() {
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
