/*
 * Fetches beneficiary currencies from the public v2 path by GET, with the same optional countryId
 * handling as the unversioned public currency request, and hands the array or error to the
 * listener.
 */
package app.api2;

import android.text.TextUtils;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;

public class PubCurrencyV2Request extends ApiRequestBase {
  private final StringBuilder url = new StringBuilder(SERVER_HOST_NAME + "/pub/meta/bnfcry/ccy/v2");

  public PubCurrencyV2Request(String countryId) {
    // TextUtils.isEmpty is true for both null and "", so either value skips createUrl.
    if(!TextUtils.isEmpty(countryId)){
    createUrl("countryId", countryId);
    }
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
      public void onCompletion(Object result) {
        handleResult((ApiClient.ApiResponse) result);
      }
    });
  }
}
