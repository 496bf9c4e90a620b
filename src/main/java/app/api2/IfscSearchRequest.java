/*
 * Searches by IFSC code with a GET that sends the code as the ifscCode query parameter, and
 * forwards the reply or the error to the listener.
 */
package app.api2;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;

public class IfscSearchRequest extends ApiRequestBase {
  private final StringBuilder url = new StringBuilder(SERVER_HOST_NAME + "/api/user/bnfcry/ifsc/search");

  public IfscSearchRequest(String ifsc) {
    createUrl("ifscCode", ifsc);
  }

  public void fetch(ApiClient.ResponseListener listener) {
    addParams(url);

    ApiClient.getInstance().getJsonDefault(url.toString(), new ApiClient.CompletionCallback() {
      public void handleResult(ApiClient.ApiResponse result) {
        if (result.success) {
          // The reply is read with getObject, so the listener receives a single object rather than
          // the array that most other requests here pass on.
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
