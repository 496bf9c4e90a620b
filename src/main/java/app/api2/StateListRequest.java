/*
 * Fetches the state list for one country by GET, using the parameter helpers inherited from
 * ApiRequestBase to attach countryId to the URL. load can first switch to the public path, then
 * hands the response to a ResponseListener as an array and status or as an error.
 */
package app.api2;

public class StateListRequest extends com.evvato.amxremit.apiclient.ApiRequestBase {

    private StringBuilder url;

    public StateListRequest(String countryId) {
        url = new StringBuilder(com.evvato.amxremit.apiclient.ApiRequestBase.SERVER_HOST_NAME + "/api/meta/state/list");
        createUrl("countryId", countryId);
    }

    public void load(boolean isPublic, final com.evvato.amxremit.apiclient.ApiClient.ResponseListener listener) {

        if(isPublic){
            url = new StringBuilder(com.evvato.amxremit.apiclient.ApiRequestBase.SERVER_HOST_NAME + "/pub/meta/state/list");
        }

        // Parameters are added after the path is chosen, so they land on whichever URL is actually
        // sent.
        addParams(url);

        com.evvato.amxremit.apiclient.ApiClient.getInstance().getJsonDefault(url.toString(), new com.evvato.amxremit.apiclient.ApiClient.CompletionCallback() {
            public void onResult(com.evvato.amxremit.apiclient.ApiClient.ApiResponse result) {
                if (result.success) {
                    listener.onResponse(result.getArray(), result.getStatus());
                } else {
                    listener.onError(result.getError());
                }
            }

            @Override
            public void onCompletion(Object o) {
                onResult((com.evvato.amxremit.apiclient.ApiClient.ApiResponse) o);
            }
        });
    }
}
