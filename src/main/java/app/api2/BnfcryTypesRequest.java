/*
 * Fetches beneficiary type metadata by GET, optionally filtered by service group, and forwards the
 * array or error to the listener.
 */
package app.api2;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;

public class BnfcryTypesRequest extends ApiRequestBase {
  private final StringBuilder url = new StringBuilder(SERVER_HOST_NAME + "/api/bnfcry/meta/types");

  public BnfcryTypesRequest(String serviceGroupId) {
    // Only null skips the parameter. An empty string is still registered, because there is no
    // TextUtils.isEmpty check here.
    if(serviceGroupId!=null)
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
