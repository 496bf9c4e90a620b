/*
 * Fetches the bank list for one country with a GET, sending the country id as a query parameter
 * and returning the response array or error to the listener. The constructor registers the
 * parameter through the inherited createUrl, and fetch passes url to addParams just before the
 * request.
 */
package app.api2;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;

public class BankListRequest extends ApiRequestBase {
  private final StringBuilder url = new StringBuilder(SERVER_HOST_NAME + "/api/meta/bank/list");

  public BankListRequest(String countryId) {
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
