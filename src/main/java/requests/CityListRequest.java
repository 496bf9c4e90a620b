/*
 * Fetches the city list, or the district list, with a GET. The given id is registered as the query
 * parameter districtId, despite the constructor's argument name. load picks the endpoint and lets
 * addParams apply the parameters. It then reports the array or the error to the listener.
 */
package requests;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;

public class CityListRequest extends ApiRequestBase {

    private StringBuilder url;

    public CityListRequest(String governateId) {
        this.url = new StringBuilder(SERVER_HOST_NAME + "/pub/meta/city/list");
        this.createUrl("districtId", governateId);
    }

    public void load(boolean isDistrictLoad, final ApiClient.ResponseListener listener) {

        // loads the district list instead of the city list
        if (isDistrictLoad) {
            // The url field is replaced, not copied, so once a district load runs, later loads on
            // this object hit the district endpoint even when passed false.
            this.url = new StringBuilder(SERVER_HOST_NAME + "/pub/meta/district/list");
        }

        addParams(this.url);

        ApiClient.getInstance().getJsonDefault(url.toString(),
                new ApiClient.CompletionCallback() {
                    @Override
                    public void onCompletion(@SuppressWarnings("rawtypes") Object apiResponse) {
                        onApiResponse((ApiClient.ApiResponse) apiResponse);

                    }

                    private void onApiResponse(ApiClient.ApiResponse apiResponse) {
                        if (apiResponse.success) {
                            listener.onResponse(apiResponse.getArray(), apiResponse.getStatus());
                        } else {
                            listener.onError(apiResponse.getError());
                        }
                    }
                });
    }
}
