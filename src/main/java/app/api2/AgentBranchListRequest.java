/*
 * Posts a JSON body of five routing identifiers to the agent branch list endpoint and hands the
 * returned array, or the error, to the caller's listener. The constructor fills params once, and
 * each fetch sends that same object; the reply comes back through the ApiClient completion
 * callback.
 */
package app.api2;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;

import org.json.JSONException;
import org.json.JSONObject;

public class AgentBranchListRequest {
  private final StringBuilder url = new StringBuilder(ApiRequestBase.SERVER_HOST_NAME + "/api/meta/agent_branch/list");
  private JSONObject params = new JSONObject();

  /**
   * All five keys are put unconditionally, in this order, whatever their values.
   */
  public AgentBranchListRequest(String routingCountryId, String serviceGroupId,String currencyId,String routingBankId,String agentBankId) {
    try {
      params.put("routingCountryId",routingCountryId);
      params.put("serviceGroupId",serviceGroupId);
      params.put("currencyId",currencyId);
      params.put("routingBankId",routingBankId);
      params.put("agentBankId",agentBankId);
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
        // The client delivers an untyped Object, and this cast assumes it is an ApiResponse; any
        // other type would throw ClassCastException.
        handleResult((ApiClient.ApiResponse) o);
      }
    });
  }
}
