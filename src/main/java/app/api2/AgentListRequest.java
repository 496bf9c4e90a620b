/*
 * Posts four routing identifiers as a JSON body to the agent list endpoint and passes the response
 * array, or the error, to the given listener. It sends no agentBankId, and it logs the finished
 * body when the request object is built rather than when it is sent.
 */
package app.api2;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;

import app.common.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class AgentListRequest {
  private final StringBuilder url = new StringBuilder(ApiRequestBase.SERVER_HOST_NAME + "/api/meta/agent/list");
  private JSONObject params = new JSONObject();

  public AgentListRequest(String routingCountryId, String serviceGroupId,String currencyId,String routingBankId) {
    try {
      params.put("routingCountryId",routingCountryId);
      params.put("serviceGroupId",serviceGroupId);
      params.put("currencyId",currencyId);
      params.put("routingBankId",routingBankId);
      // Logging after the last put means the logged text shows the full body that fetch will send.
      AppUtils.COMPANION.logMessage("Params", params.toString());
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
      public void onCompletion(Object result) {
        handleResult((ApiClient.ApiResponse) result);
      }
    });
  }
}
