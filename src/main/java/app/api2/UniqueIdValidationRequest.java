/*
 * Posts a beneficiary's full name and unique id to a validation endpoint and returns the single
 * JSON object reply, or the error, to the listener.
 */
package app.api2;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;

import org.json.JSONException;
import org.json.JSONObject;

public class UniqueIdValidationRequest {
  private final StringBuilder url = new StringBuilder(ApiRequestBase.SERVER_HOST_NAME + "/api/user/bnfcry/validate-uniqueId-number");
  private JSONObject params = new JSONObject();

  public UniqueIdValidationRequest(String beneFullName, String uniqueId) {
    try {
      params.put("beneFullName",beneFullName);
      // type is fixed to MOBILE_WALLET, so every validation this class sends carries that type
      // whatever the caller passes.
      params.put("type","MOBILE_WALLET");
      params.put("uniqueId",uniqueId);
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  public void fetch(ApiClient.ResponseListener listener) {
    ApiClient.getInstance().postJsonOnly(url.toString(),params, new ApiClient.CompletionCallback() {
      public void handleResult(ApiClient.ApiResponse result) {
        if (result.success) {
          // The reply is read with getObject, so the listener receives a single object rather than
          // an array.
          listener.onResponse(result.getObject(), result.getStatus());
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
