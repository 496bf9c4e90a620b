/*
 * Fetches beneficiary currencies for a single country by GET, using the same path as the
 * three-parameter lookup. Here countryId is registered unconditionally, even when it is null or
 * empty. The reply array or error is passed to the listener.
 */
package app.api2;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;

public class BnfcryCurrencyRequest extends ApiRequestBase {
  private final StringBuilder url = new StringBuilder(SERVER_HOST_NAME + "/api/meta/bnfcry/ccy");

  public BnfcryCurrencyRequest(String countryId) {
    createUrl("countryId", countryId);
  }

  public void fetch(ApiClient.ResponseListener listener) {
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
