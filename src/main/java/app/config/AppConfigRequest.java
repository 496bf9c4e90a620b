/*
 * Builds the currency-list URL, lets the base class append its parameters, and fetches the JSON
 * through the shared ApiClient. It then forwards either the response array with its status, or the
 * error, to the caller's listener.
 */
package app.config;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;

/**
 * Fetches the app's currency configuration (the currency models the session keeps).
 */
public class AppConfigRequest extends ApiRequestBase {
  /**
   * The builder belongs to this instance, so each request object carries its own URL.
   */
  private final StringBuilder url = new StringBuilder(SERVER_HOST_NAME + "/api/meta/ccy/list");

  public void fetch(final ApiClient.ResponseListener listener) {
    addParams(url);

    ApiClient.getInstance().getJsonDefault(url.toString(), new ApiClient.CompletionCallback() {
      public void handleResult(ApiClient.ApiResponse result) {
        // Exactly one listener method is called per result: onResponse on success, onError
        // otherwise.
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
