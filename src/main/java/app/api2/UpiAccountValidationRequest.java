/*
 * Posts a UPI id to a validation endpoint and hands the single JSON object reply, or the error, to
 * the listener.
 */
package app.api2;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;

import org.json.JSONException;
import org.json.JSONObject;

public class UpiAccountValidationRequest {
  private final StringBuilder url = new StringBuilder(ApiRequestBase.SERVER_HOST_NAME + "/api/user/bnfcry/validateUpiBeneficiaryAccount");
  private JSONObject params = new JSONObject();

  public UpiAccountValidationRequest(String upiId) {
    // With a null upiId nothing is put, and fetch posts an empty JSON object.
    if(upiId!=null){
      try {
        params.put("upiId",upiId);
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
  }

  public void fetch(ApiClient.ResponseListener listener) {
    ApiClient.getInstance().postJsonOnly(url.toString(),params, new ApiClient.CompletionCallback() {
      public void handleResult(ApiClient.ApiResponse result) {
        if (result.success) {
          // The reply is read with getObject rather than getArray, so the listener receives one
          // object.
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
