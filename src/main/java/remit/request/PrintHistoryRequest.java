/*
 * Fetches print history for a date range with a GET request. The constructor stores each date as a
 * query parameter through createUrl. execute adds those parameters to the URL and passes the
 * response object with its status, or the error, to the listener.
 */
package remit.request;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;

public class PrintHistoryRequest extends ApiRequestBase {

    private final StringBuilder url = new StringBuilder(SERVER_HOST_NAME + "/api/user/tranx/print_history");

    public PrintHistoryRequest(String startDate, String endDate) {
        // Spaces become slashes, then every slash becomes %2F, so "01 02/03" is sent as
        // "01%2F02%2F03". A null date throws NullPointerException here.
        createUrl("fromDate", startDate.replaceAll(" ", "/").replaceAll("/", "%2F"));
        createUrl("toDate", endDate.replaceAll(" ", "/").replaceAll("/", "%2F"));
    }

    public void execute(ApiClient.ResponseListener listener) {

        addParams(url);

        ApiClient.getInstance().getJsonDefault(url.toString(), new ApiClient.CompletionCallback<ApiClient.ApiResponse>() {
            @Override
            public void onCompletion(ApiClient.ApiResponse response) {
                if (response.success) {
                    listener.onResponse(response.getObject(), response.getStatus());
                } else {
                    listener.onError(response.getError());
                }
            }
        });

    }

}
