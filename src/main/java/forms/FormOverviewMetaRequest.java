/*
 * Requests form overview metadata with a GET on the server host and passes the object payload or
 * the error to a listener. The URL is kept in a builder, which is handed to the addParams method
 * inherited from ApiRequestBase right before sending.
 */
package forms;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;

public class FormOverviewMetaRequest extends ApiRequestBase {

    private final StringBuilder url;

    public FormOverviewMetaRequest() {
        url = new StringBuilder(SERVER_HOST_NAME + "/api/form/fetch-overview-meta");
    }

    public void fetch(final ApiClient.ResponseListener listener) {
        addParams(url);

        ApiClient.getInstance().getJsonDefault(url.toString(), new ApiClient.CompletionCallback() {
            public void handleResponse(ApiClient.ApiResponse resp) {
                if(resp.success)
                    listener.onResponse(resp.getObject(), resp.getStatus());
                else
                    listener.onError(resp.getError());
            }

            @Override
            public void onCompletion(Object result) {
                // The completion result is cast straight to ApiResponse, so any other result type
                // would throw ClassCastException here.
                handleResponse((ApiClient.ApiResponse) result);
            }
        });
    }
}
