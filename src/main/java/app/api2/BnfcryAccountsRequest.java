/*
 * Requests beneficiary account metadata for a country and service group with a GET. Both ids are
 * registered as query parameters during construction, and fetch passes url through addParams
 * before sending. The response array goes to onResponse, and a failure goes to onError.
 */
package app.api2;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;

public class BnfcryAccountsRequest extends ApiRequestBase {
  private final StringBuilder url = new StringBuilder(SERVER_HOST_NAME + "/api/meta/bnfcry/accounts/v1");

  public BnfcryAccountsRequest(String countryId, String serviceGroupId) {
    createUrl("countryId", countryId);
    createUrl("serviceGroupId", serviceGroupId);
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
