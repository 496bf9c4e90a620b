/*
 * Builds a JSON filter for the bank branch list endpoint, posts it, and returns the branch array
 * or the error through the caller's listener. Two constructors fill the same params object with
 * different key sets. Each key is written only when its argument is present, so absent filters are
 * left out of the body instead of being sent as empty values.
 */
package app.api2;

import android.text.TextUtils;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;

import org.json.JSONException;
import org.json.JSONObject;

public class BankBranchListRequest {
  private final StringBuilder url = new StringBuilder(ApiRequestBase.SERVER_HOST_NAME + "/api/bnfcry/meta/bank-branch/list");
  private JSONObject params = new JSONObject();

  /**
   * Search form. The ids are added when non-null, and the text and code fields are also skipped
   * when empty, because TextUtils.isEmpty treats both null and "" as empty. For example,
   * branchName "" with ifscCode "ABC" leaves ifscCode as the only text field in the body.
   */
  public BankBranchListRequest(String bankId, String branchName, String countryId, String ifscCode, String swift, String routingNumber,String currencyId) {
    try {
      if (bankId != null) params.put("bankId",bankId);
      if (branchName != null && !TextUtils.isEmpty(branchName)) params.put("branchName",branchName);
      if (countryId != null) params.put("countryId",countryId);
      if (ifscCode != null && !TextUtils.isEmpty(ifscCode)) params.put("ifscCode",ifscCode);
      if (swift != null && !TextUtils.isEmpty(swift)) params.put("swift",swift);
      if (routingNumber != null && !TextUtils.isEmpty(routingNumber)) params.put("routingNumber",routingNumber);
      if(currencyId != null) params.put("currencyId",currencyId);
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }
  /**
   * Lookup form keyed by service group. Only null arguments are dropped here, so an empty string
   * is still sent.
   */
  public BankBranchListRequest(String bankId, String countryId,String currencyId,String serviceGroupId) {
    try {
      if (bankId != null) params.put("bankId",bankId);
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
