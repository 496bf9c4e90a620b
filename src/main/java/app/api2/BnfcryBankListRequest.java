/*
 * Posts a JSON filter to the beneficiary bank list endpoint and returns the bank array, or the
 * error, through the listener. Both constructors write countryId and currencyId, and the second
 * also writes serviceGroupId. Each key is added only when its argument is non-null, so a null
 * leaves the key out of the body instead of sending it.
 */
package app.api2;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;

import org.json.JSONException;
import org.json.JSONObject;

public class BnfcryBankListRequest {
  private final StringBuilder url = new StringBuilder(ApiRequestBase.SERVER_HOST_NAME + "/api/bnfcry/meta/bank/list");
  private JSONObject params = new JSONObject();

  public BnfcryBankListRequest(String countryId, String currencyId) {
    try {
      if (countryId != null) params.put("countryId",countryId);
      if(currencyId != null) params.put("currencyId",currencyId);
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }
  /**
   * Only null is filtered, so an empty string is still sent for any of the three keys.
   */
  public BnfcryBankListRequest(String countryId, String currencyId,String serviceGroupId) {
    try {
      if (countryId != null) params.put("countryId",countryId);
      if(currencyId != null) params.put("currencyId",currencyId);
      if(serviceGroupId != null) params.put("serviceGroupId",serviceGroupId);
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }


  public void fetch(ApiClient.ResponseListener listener) {
    ApiClient.getInstance().postJsonOnly(url.toString(),params, new ApiClient.CompletionCallback() {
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
