/*
 * Fetches the country list by GET with boolean flags as query parameters, and can switch to a
 * public path when fetch is called. The one-argument constructor sends only bene, and the
 * two-argument one also sends routing. Both write the flags as "true" or "false" through
 * String.valueOf.
 */
package app.api2;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;

public class CountryListOptionsRequest extends ApiRequestBase {
  private StringBuilder url = new StringBuilder(SERVER_HOST_NAME + "/api/meta/country/list");

  public CountryListOptionsRequest(boolean bene) {
    createUrl("bene", String.valueOf(bene));
  }
  public CountryListOptionsRequest(boolean bene,boolean routing) {
    createUrl("bene", String.valueOf(bene));
    createUrl("routing", String.valueOf(routing));
  }

  public void fetch(boolean isPublicApi, ApiClient.ResponseListener listener) {
    if (isPublicApi) {
      // url is replaced before addParams runs, so the parameter step works on the path that is
      // actually requested. The replacement stays in the field for later calls.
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
