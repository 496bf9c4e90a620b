/*
 * Fetches the districts of one state by GET. stateId is registered during construction and applied
 * to url in fetch, and the array or error is returned to the listener.
 */
package app.api2;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;

public class DistrictListRequest extends ApiRequestBase {
  private StringBuilder url = new StringBuilder(SERVER_HOST_NAME + "/api/meta/district/list");

  public DistrictListRequest(String stateId) {
    createUrl("stateId", stateId);
  }

  public void fetch(boolean isPublicApi, ApiClient.ResponseListener listener) {
    // A public call swaps in the /pub path first, so addParams works on the URL that is actually
    // requested.
    if (isPublicApi) {
      url = new StringBuilder(SERVER_HOST_NAME + "/pub/meta/district/list");
    }
    addParams(url);

    ApiClient.getInstance().getJsonDefault(url.toString(), new ApiClient.CompletionCallback() {
      public void handleResult(ApiClient.ApiResponse result) {
        if (result.success) {
          listener.onResponse(result.getArray(), result.getStatus());
        } else {
          listener.onError(result.getError());
        }
      }

      @Override
      public void onCompletion(Object o) {
        handleResult((ApiClient.ApiResponse) o);
      }
    });
  }
}
