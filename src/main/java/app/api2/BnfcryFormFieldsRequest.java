/*
 * Fetches the beneficiary form field definitions for a country by GET and passes the array, or the
 * error, to the listener.
 */
package app.api2;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;

public class BnfcryFormFieldsRequest extends ApiRequestBase {
  private final StringBuilder url = new StringBuilder(SERVER_HOST_NAME + "/api/form/fields/bnfcry");

  public BnfcryFormFieldsRequest(String countryId, String serviceId) {
    createUrl("countryId", countryId);
    // serviceId is sent under the query key beneficaryTypeId, spelled as it stands, and is skipped
    // when null. countryId is always registered.
    if(serviceId != null)
      createUrl("beneficaryTypeId", serviceId);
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
