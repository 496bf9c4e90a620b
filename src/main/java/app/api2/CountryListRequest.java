/*
 * Fetches the country list by GET with the bene and routing flags sent as "true" or "false" query
 * parameters, and returns the array or error to the listener.
 */
package app.api2;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;

public class CountryListRequest extends ApiRequestBase {
  private StringBuilder url = new StringBuilder(SERVER_HOST_NAME + "/api/meta/country/list");

  public CountryListRequest(boolean bene, boolean routing) {
    createUrl("bene", String.valueOf(bene));
    createUrl("routing", String.valueOf(routing));
  }

  public void fetch(boolean isPublicApi, ApiClient.ResponseListener listener) {
    // When isPublicApi is true, the /api path is swapped for /pub before addParams runs. The new
    // value stays in this instance's url field for later fetches.
    if (isPublicApi) {
      url = new StringBuilder(SERVER_HOST_NAME + "/pub/meta/country/list");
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
