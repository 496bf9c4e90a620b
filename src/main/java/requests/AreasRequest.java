/*
 * Loads the areas of one governorate with a GET. The constructor registers governateId as a query
 * parameter through the inherited createUrl. execute has addParams apply the registered parameters
 * to the URL builder before the request is sent.
 */
package requests;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;

/**
 * this request fetches the list of areas
 * call with governate to get corresponding areas
 */
public class AreasRequest extends ApiRequestBase {

    private StringBuilder url;

    public AreasRequest(long governateId) {
        this.url = new StringBuilder(SERVER_HOST_NAME + "/pub/meta/v2/area/list");
        this.createUrl("governateId",
                String.valueOf(governateId));
    }

    public void execute(final ApiClient.ResponseListener listener) {

        addParams(this.url);

        ApiClient.getInstance().getJsonDefault(url.toString(),
                new ApiClient.CompletionCallback() {
                    @Override
                    public void onCompletion(@SuppressWarnings("rawtypes") Object apiResponse) {
                        onApiResponse((ApiClient.ApiResponse) apiResponse);

                    }

                    private void onApiResponse(ApiClient.ApiResponse apiResponse) {
                        if (apiResponse.success) {
                            // A successful response is passed on as its array form with the
                            // status; otherwise only the error reaches the listener.
                            listener.onResponse(apiResponse.getArray(), apiResponse.getStatus());
                        } else {
                            listener.onError(apiResponse.getError());
                        }
                    }
                });
    }
}
