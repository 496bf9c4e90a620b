/*
 * Runs the dual-goods validation for a transaction by posting the purpose, beneficiary, account,
 * income source, net amount and goods text. Each value is put as the string it was given, with no
 * conversion, and a null value leaves its key out. execute sends the request through a client
 * initialised with the caller's activity and dialog manager, then passes the JSON object or error
 * to the listener.
 */
package app.remittance.request;

import com.evvato.amxremit.BaseActivity;
import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;

import app.common.DialogManager;

import org.json.JSONObject;

public class DualGoodsValidateRequest extends ApiRequestBase {
    private String url = ApiRequestBase.SERVER_HOST_NAME +"/api/dual-goods/validate";
    private JSONObject body = new JSONObject();

    public DualGoodsValidateRequest(String purposeOfTrnx, String beneRelationId, String beneAccountId, String sourceofIncomeId,
                                    String localNetTransactionAmount, String goodsDescription, String beneId) {
        try {
            body.put("purposeOfTrnx", purposeOfTrnx);
            body.put("beneRelationId", beneRelationId);
            body.put("beneAccountId", beneAccountId);
            // The parameter is spelled sourceofIncomeId, but the JSON key uses a capital O.
            body.put("sourceOfIncomeId", sourceofIncomeId);
            body.put("localNetTransactionAmount", localNetTransactionAmount);
            body.put("goodsDescription", goodsDescription);
            body.put("beneId", beneId);

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void execute(DialogManager dm, BaseActivity activity, ApiClient.ResponseListener listener) {
        // init ties the request to this activity and dialog manager for the url, unlike the
        // requests here that use getInstance.
        ApiClient.init(activity,dm,url).postJsonOnly(url, body, new ApiClient.CompletionCallback() {
            public void handleResult(ApiClient.ApiResponse apiResponse) {
                if(apiResponse.success){
                    listener.onResponse(apiResponse.getObject(), apiResponse.getStatus());
                }else{
                    listener.onError(apiResponse.getError());
                }
            }

            @Override
            public void onCompletion(Object o) {
                handleResult((ApiClient.ApiResponse) o);
            }
        });
    }
}
