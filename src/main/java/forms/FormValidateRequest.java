/*
 * Sends the current form section to the form-validate endpoint through ApiClient.uploadBytes and
 * reports the outcome to a listener. The parameters travel in a map instead of a JSON body, and
 * the URL builder goes to the inherited addParams before sending.
 */
package forms;

import java.util.HashMap;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;

public class FormValidateRequest extends ApiRequestBase {

    private final StringBuilder url;
    private HashMap params;

    public FormValidateRequest(String currentSection) {
        url = new StringBuilder(SERVER_HOST_NAME + "/api/form/validate");
        params = new HashMap();
        params.put("currentSection", currentSection);
    }

    public void validate(final ApiClient.ResponseListener listener) {
        addParams(url);

        ApiClient.getInstance().uploadBytes(1, url.toString(), params, new ApiClient.CompletionCallback() {
            public void handleResponse(ApiClient.ApiResponse resp) {
                // On success the listener gets the response object with a null status, so its
                // handling must not depend on a status value.
                if(resp.success)
                    listener.onResponse(resp.getObject(), null);
                else
                    listener.onError(resp.getError());
            }

            @Override
            public void onCompletion(Object result) {
                handleResponse((ApiClient.ApiResponse) result);
            }
        }, false);
    }
}
