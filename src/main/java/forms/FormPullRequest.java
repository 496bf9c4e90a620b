/*
 * Posts the name of the form section the user is on to the form-pull endpoint and passes the
 * server's reply to a listener. The body is built once in the constructor, so every fetch on the
 * same instance sends the same section.
 */
package forms;

import org.json.JSONException;
import org.json.JSONObject;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;

public class FormPullRequest extends ApiRequestBase {

    private String url;
    private JSONObject params;

    public FormPullRequest(String currentSection) {
        url = ApiRequestBase.SERVER_HOST_NAME + "/api/form/pull";
        params = new JSONObject();

        try {
            // A JSONException from put is only printed, so construction still succeeds with no
            // currentSection in the body. With a null section, org.json's put stores no key at
            // all.
            params.put("currentSection", currentSection);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void fetch(ApiClient.ResponseListener listener) {
        ApiClient.getInstance().postJsonOnly(url, params, new ApiClient.CompletionCallback() {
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
