/*
 * Submits the user's security-question answers as an array of question-number and answer pairs,
 * adding the session OTP and mobile OTP when stored. The body is built once in the constructor.
 * execute picks the endpoint: the legacy flag first, then the new-endpoint flag, otherwise the v2
 * api path. Every case posts with postJsonOnly and forwards success or error to the listener.
 */
package app.verification;

import android.text.TextUtils;

import com.evvato.amxremit.AppController;
import com.evvato.amxremit.AppSessionPrefs;
import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;
import com.evvato.amxremit.model.AnswerModel;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SecurityAnswersRequest extends ApiRequestBase {

    private String url = SERVER_HOST_NAME + "/api/user/secques/v2";
    /**
     * Replaced by the fully built object only when construction succeeds; after a JSON error it
     * stays empty.
     */
    private JSONObject params = new JSONObject();
    private boolean useLegacyEndpoint;
    private boolean useNewEndpoint;

    public SecurityAnswersRequest(boolean useLegacyEndpoint, boolean useNewEndpoint, ArrayList<AnswerModel> answerModels) {
        this.useNewEndpoint = useNewEndpoint;
        this.useLegacyEndpoint = useLegacyEndpoint;

        JSONObject jsonParams = new JSONObject();
        JSONArray jsonArray;
        Gson gson = new Gson();

        try {
            jsonArray = new JSONArray();
            // Array order follows the list, e.g. two answers give two objects each holding
            // questionSrNo and answer; an empty list sends an empty secQuesAns array.
            for (AnswerModel answerModel : answerModels) {
                JSONObject answerObj = new JSONObject();
                answerObj.put("questionSrNo", answerModel.getQuestionSrNo());
                answerObj.put("answer", answerModel.getAnswer());
                jsonArray.put(answerObj);
            }
            jsonParams.put("secQuesAns", jsonArray);
            if (!TextUtils.isEmpty(AppSessionPrefs.Companion.initialize(AppController.getInstance()).getOtp())) {
                jsonParams.put("otp", AppSessionPrefs.Companion.initialize(AppController.getInstance()).getOtp());
            }
            if (!TextUtils.isEmpty(AppSessionPrefs.Companion.initialize(AppController.getInstance()).getMotp())) {
                jsonParams.put("mOtp", AppSessionPrefs.Companion.initialize(AppController.getInstance()).getMotp());
            }
            // Assigned only after every field is added, so a failure part way leaves params as the
            // empty object rather than a partial body.
            params = jsonParams;
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void execute(final ApiClient.ResponseListener listener) {
        // Legacy takes precedence when both flags are true.
        if (useLegacyEndpoint) {
            url = SERVER_HOST_NAME + "/pub/register/secques";
        } else if (useNewEndpoint) {
            url = SERVER_HOST_NAME + "/pub/register/new/secques";
        }
        ApiClient.getInstance().postJsonOnly(url, params, new ApiClient.CompletionCallback<ApiClient.ApiResponse>() {
            @Override
            public void onCompletion(ApiClient.ApiResponse result) {
                if (result.success) {
                    listener.onResponse(result.getObject(), result.getStatus());
                }else{
                    listener.onError(result.getError());
                }
            }
        });
    }
}
