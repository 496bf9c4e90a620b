/*
 * Posts a JSON body linking an uploaded DMS file id with a note, country and currency to the
 * beneficiary upload endpoint. The response object or the error is reported to the listener.
 */
package app.upload;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;

import org.json.JSONException;
import org.json.JSONObject;

public class BeneficiaryDocumentUpload extends ApiRequestBase {

    private JSONObject jsonParams = new JSONObject();
    private String url = ApiRequestBase.SERVER_HOST_NAME + "/api/user/bnfcry/upload";

    /**
     * All four values are put without checks. With org.json a null value removes the key, so a
     * null argument is simply absent from the body. A JSONException is printed and the remaining
     * keys are skipped.
     */
    public BeneficiaryDocumentUpload(final String dmsFileId, String note, String countryId, String currencyId) {
        try {
            jsonParams.put("dmsFileId", dmsFileId);
            jsonParams.put("note", note);
            jsonParams.put("countryId", countryId);
            jsonParams.put("currencyId", currencyId);
       } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void upload(final ApiClient.ResponseListener listener) {
        ApiClient.getInstance().postJsonOnly(url, jsonParams, new ApiClient.CompletionCallback<ApiClient.ApiResponse>() {
            @Override
            public void onCompletion(ApiClient.ApiResponse output) {
                handleResult(output);
            }

            public void handleResult(ApiClient.ApiResponse response) {
                if (response.success) {
                    listener.onResponse(response.getObject(), response.getStatus());
                } else {
                    listener.onError(response.getError());
                }
            }
        });

    }
}
