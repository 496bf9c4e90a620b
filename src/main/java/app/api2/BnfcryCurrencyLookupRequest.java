/*
 * Looks up beneficiary currencies with a GET that can be narrowed by up to three optional query
 * parameters. The constructor registers each one only when it is non-empty. fetch then passes url
 * through addParams and forwards the response array or error to the listener.
 */
package app.api2;

import android.text.TextUtils;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;

public class BnfcryCurrencyLookupRequest extends ApiRequestBase {
  private final StringBuilder url = new StringBuilder(SERVER_HOST_NAME + "/api/meta/bnfcry/ccy");

  public BnfcryCurrencyLookupRequest(String countryId,String serviceGroupId,String routingBankId) {
    // TextUtils.isEmpty covers both null and "", so either value skips createUrl. When all three
    // are empty, createUrl is never called.
    if(!TextUtils.isEmpty(countryId)){
      createUrl("countryId", countryId);
    }
    if(!TextUtils.isEmpty(serviceGroupId)){
      createUrl("serviceGroupId", serviceGroupId);
    }
    if(!TextUtils.isEmpty(routingBankId)) {
      createUrl("routingBankId",routingBankId);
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
