/*
 * Fetches the beneficiary relation options by GET. The class has no constructor, so it registers
 * no query parameters of its own. fetch still passes url through addParams before the call, and
 * the response array or error reaches the listener.
 */
package app.api2;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;

public class BnfcryRelationsRequest extends ApiRequestBase {
  private final StringBuilder url = new StringBuilder(SERVER_HOST_NAME + "/api/meta/bnfcry/relations");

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
