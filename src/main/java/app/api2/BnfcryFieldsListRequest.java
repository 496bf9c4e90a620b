/*
 * Posts a request for beneficiary field metadata, listing the wanted fields in a JSON array, and
 * returns the resulting array or error to the listener. The constructor builds the body once from
 * country, currency, field names and service group, and fetch sends that body unchanged.
 */
package app.api2;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BnfcryFieldsListRequest {
  private final StringBuilder url = new StringBuilder(ApiRequestBase.SERVER_HOST_NAME + "/api/bnfcry/meta/fields/list");
  private JSONObject params = new JSONObject();

  public BnfcryFieldsListRequest(String countryId,String currencyId,JSONArray fieldNames,String serviceGroupId) {
    try {
      // A null countryId or currencyId leaves that key out of the body.
      if (countryId != null) params.put("countryId",countryId);
      if (currencyId != null) params.put("currencyId",currencyId);
      // fieldNames is stored as a JSONArray value, so the body carries a nested list rather than a
      // string.
      if(fieldNames!=null) params.put("fieldNames",fieldNames);
      if(fieldNames!=null) params.put("serviceGroupId",serviceGroupId);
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
