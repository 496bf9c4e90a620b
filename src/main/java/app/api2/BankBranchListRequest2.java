/*
 * Requests the bank-branch list by POST. The constructor fills a JSON body with whichever filters
 * are non-null, and load sends that body through the shared ApiClient instance and passes the
 * outcome to a ResponseListener. A successful response reaches onResponse as an array plus status,
 * and any other reaches onError.
 */
package app.api2;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class BankBranchListRequest2 {

    private final StringBuilder url;
    private JSONObject params = new JSONObject();
    public BankBranchListRequest2(  String bankId,
                                    String branchName,
                                    String countryId,
                                    String currencyId) {
        url = new StringBuilder(com.evvato.amxremit.apiclient.ApiRequestBase.SERVER_HOST_NAME + "/api/bnfcry/meta/bank-branch/list");

        try {
            if (bankId != null)
                params.put("bankId", bankId);
            // branchName is also left out when it is empty, while the three ids are sent even as
            // empty strings.
            if (branchName != null && !TextUtils.isEmpty(branchName))
                params.put("branchName", branchName);
            if (countryId != null)
                params.put("countryId", countryId);
            if (currencyId != null)
                params.put("currencyId", currencyId);


        } catch (JSONException e) {
            // A failed put is only printed, so the body keeps just the keys added before it.
            e.printStackTrace();
        }

    }

    public void load(final com.evvato.amxremit.apiclient.ApiClient.ResponseListener listener) {
        com.evvato.amxremit.apiclient.ApiClient.getInstance().postJsonOnly(url.toString(), params, new com.evvato.amxremit.apiclient.ApiClient.CompletionCallback() {
            public void onResult(com.evvato.amxremit.apiclient.ApiClient.ApiResponse result) {
                if (result.success) {
                    listener.onResponse(result.getArray(), result.getStatus());
                } else {
                    listener.onError(result.getError());
                }
            }

            @Override
            public void onCompletion(Object o) {
                onResult((com.evvato.amxremit.apiclient.ApiClient.ApiResponse) o);
            }
        });
    }
}
