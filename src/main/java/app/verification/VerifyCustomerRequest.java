/*
 * Posts the identity, the mobile OTP and an optional security answer to the verify-customer path,
 * then relays the result to the listener. The request URL and the code of any failure are written
 * to the error log.
 */
package app.verification;

import android.util.Log;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;

import org.json.JSONException;
import org.json.JSONObject;

public class VerifyCustomerRequest {

    private String url = ApiRequestBase.SERVER_HOST_NAME + "/pub/register/verifycustomer";
    private JSONObject params = new JSONObject();

    public VerifyCustomerRequest(String ans, String ansKey, String quesSrNo, String mOtp,String identity) {
        try {
            // A null identity or mOtp leaves its key out, because Android's JSONObject.put removes
            // a key when given null.
            params.put("identity", identity);
            params.put("mOtp", mOtp);
            // The answer is built as its own object and attached only if it contains an answer, so
            // an answer key or question number given without an answer is dropped.
            JSONObject jsonObject = new JSONObject();
            if (null != ans) {
                jsonObject.put("answer", ans);
            }
            if (null != ansKey) {
                jsonObject.put("answerKey", ansKey);
            }
            if (null != quesSrNo) {
                jsonObject.put("questionSrNo", quesSrNo);
            }
            if(jsonObject.has("answer")){
                params.put("answer", jsonObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void execute(final ApiClient.ResponseListener listener) {
        Log.e("URL", url);
        ApiClient.getInstance().postJsonOnly(url, params, new ApiClient.CompletionCallback<ApiClient.ApiResponse>() {
            @Override
            public void onCompletion(ApiClient.ApiResponse result) {
                if (result.success) {
                    listener.onResponse(result.getObject(), result.getStatus());
                }else{
                    listener.onError(result.getError());
                    Log.e("Error",String.valueOf(result.getError().getCode()));
                }
            }
        });
    }
}
