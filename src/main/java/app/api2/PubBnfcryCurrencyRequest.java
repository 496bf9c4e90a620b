/*
 * Fetches beneficiary currencies from the public path by GET and forwards the array or error to
 * the listener.
 */
package app.api2;

import android.text.TextUtils;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;

public class PubBnfcryCurrencyRequest extends ApiRequestBase {
  private final StringBuilder url = new StringBuilder(SERVER_HOST_NAME + "/pub/meta/bnfcry/ccy");

  public PubBnfcryCurrencyRequest(String countryId) {
    // A null or empty countryId registers no parameter, so no country filter is requested.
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
      public void onCompletion(Object o) {
        handleResult((ApiClient.ApiResponse) o);
      }
    });
  }
}
