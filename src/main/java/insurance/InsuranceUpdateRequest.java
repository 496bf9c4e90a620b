/*
 * Builds the save body once in the constructor and posts it with submit. The result reaches the
 * listener the same way as for the details request: onResponse on success, onError otherwise.
 */
package insurance;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;
import com.evvato.amxremit.employmentDetails.model.NomineesModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * Saves the insurance choice: "optIn" and, for each nominee, the beneficiary relationship id with
 * its percentage.
 */
public class InsuranceUpdateRequest {

    private String url = ApiRequestBase.SERVER_HOST_NAME + "/api/insurance/save";
    /**
     * Filled only by the constructor, so every submit call posts the same body.
     */
    private JSONObject params = new JSONObject();

    public InsuranceUpdateRequest(boolean optIn, List<NomineesModel> nominees) {
        try {
            params.put("optIn", optIn);
            JSONArray array = new JSONArray();
            // An empty list gives an empty nominees array, which is what the screen sends when the
            // customer opts out.
            for (NomineesModel nominee : nominees) {
                JSONObject item = new JSONObject();
                // A nominee with no id is sent without the nomineeId key rather than with a null
                // value.
                if (nominee.getNomineeId() != null) {
                    item.put("nomineeId", nominee.getNomineeId());
                }
                item.put("beneficiaryRelationShipSeqId", nominee.getBeneficiaryDetail().getBeneficiaryRelationShipSeqId());
                item.put("percent", nominee.getPercent());
                array.put(item);
            }
            params.put("nominees", array);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void submit(final ApiClient.ResponseListener listener) {
        ApiClient.getInstance().postJsonOnly(url, params, new ApiClient.CompletionCallback<ApiClient.ApiResponse>() {
            @Override
            public void onCompletion(ApiClient.ApiResponse response) {
                if (response.success) {
                    listener.onResponse(response.getObject(), response.getStatus());
                } else {
                    listener.onError(response.getError());
                }
            }
        });
    }
}
