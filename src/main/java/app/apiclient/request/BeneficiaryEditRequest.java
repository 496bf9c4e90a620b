/*
 * Builds a JSON body for the beneficiary edit endpoint in the constructor and posts it when submit
 * is called, so the fields are fixed once the object exists. idNo is put unconditionally, while
 * each name part, local name part and institution name is added only when non-null. submit creates
 * a client with ApiClient.init from the activity and dialog manager and relays the response object
 * and status, or the error, to the listener.
 */
package app.apiclient.request;

import com.evvato.amxremit.BaseActivity;
import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.DialogManager;

public class BeneficiaryEditRequest {

    private String url = ApiRequestBase.SERVER_HOST_NAME + "/api/user/bnfcry/edit";
    private JSONObject params = new JSONObject();

    /**
     * A null argument leaves its key out of the body instead of sending an empty value; for
     * example firstName "X", idNo "7" and every other argument null give
     * {"idNo":"7","firstName":"X"}. For idNo, org.json's put with a null value removes the key, so
     * a null idNo is also omitted.
     */
    public BeneficiaryEditRequest(String firstName, String secondName, String thirdName,
                                  String fourthName, String fifthName,
                                  String localFirstName, String localSecondName, String localThirdName,
                                  String localFourthName, String localFifthName,
                                  String institutionName, String institutionNameLocal,
                                  String idNo) {
        // A JSONException is only printed, so params keeps whatever keys were added before it and
        // the object can still be submitted.
        try {
            params.put("idNo", idNo);
            if (firstName != null) {
                params.put("firstName", firstName);
            }
            if (secondName != null) {
                params.put("secondName", secondName);
            }
            if (thirdName != null) {
                params.put("thirdName", thirdName);
            }
            if (fourthName != null) {
                params.put("fourthName", fourthName);
            }
            if (fifthName != null) {
                params.put("fifthName", fifthName);
            }

            if (localFirstName != null) {
                params.put("localFirstName", localFirstName);
            }
            if (localSecondName != null) {
                params.put("localSecondName", localSecondName);
            }
            if (localThirdName != null) {
                params.put("localThirdName", localThirdName);
            }
            if (localFourthName != null) {
                params.put("localFourthName", localFourthName);
            }
            if (localFifthName != null) {
                params.put("localFifthName", localFifthName);
            }


            if (institutionName != null) {
                params.put("institutionName", institutionName);
            }
            if (institutionNameLocal != null) {
                params.put("institutionNameLocal", institutionNameLocal);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each call sends the params built in the constructor, so repeated submits post the same body.
     */
    public void submit(DialogManager dialogManager, BaseActivity baseActivity, final ApiClient.ResponseListener listener) {
        ApiClient client = ApiClient.init(baseActivity, dialogManager, url);
        client.postJsonOnly(url, params, new ApiClient.CompletionCallback() {
            public void handle(ApiClient.ApiResponse response) {
                if (response.success) {
                    listener.onResponse(response.getObject(), response.getStatus());
                } else {
                    listener.onError(response.getError());
                }
            }

            @Override
            public void onCompletion(Object o) {
                handle((ApiClient.ApiResponse) o);
            }
        });
    }
}
