/*
 * Posts a beneficiary's master sequence id and relationship sequence id, read from a
 * BeneficiaryModel, to the same fav path that FavoriteBeneficiaryRequest reads with GET. The
 * listener gets the response object with its status, or the error.
 */
package app.apiclient.request;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;
import com.evvato.amxremit.model.BeneficiaryModel;

import org.json.JSONException;
import org.json.JSONObject;

public class FavoriteBeneficiarySaveRequest {

    private String url = ApiRequestBase.SERVER_HOST_NAME + "/api/user/bnfcry/fav";
    private JSONObject params = new JSONObject();

    /**
     * Both ids are copied into params here, so later changes to the model are not sent. A null
     * model throws NullPointerException, which this catch does not handle; a JSONException is only
     * printed.
     */
    public FavoriteBeneficiarySaveRequest(BeneficiaryModel model) {
        try {
            params.put("beneficaryMasterSeqId", model.getBeneficaryMasterSeqId());
            params.put("beneRelationShipSeqId", model.getBeneficiaryRelationShipSeqId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void submit(final ApiClient.ResponseListener listener) {
        ApiClient.getInstance().postJsonAsync(url, params, new ApiClient.CompletionCallback() {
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
