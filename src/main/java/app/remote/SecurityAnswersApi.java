/*
 * Submits answers to security questions at /api/user/secques/v2. The constructor turns the answer
 * list into a JSON array under secQuesAns and adds the mobile OTP when one is given. submit posts
 * that body through an ApiClient tied to the activity and dialog manager. It then routes the reply
 * to the listener's onResponse or onError according to the success flag.
 */
package app.remote;

import android.text.TextUtils;

import com.evvato.amxremit.BaseActivity;
import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiClient.ResponseListener;
import com.evvato.amxremit.apiclient.ApiRequestBase;
import com.evvato.amxremit.model.AnswerModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.common.DialogManager;

public class SecurityAnswersApi {
    private String url = ApiRequestBase.SERVER_HOST_NAME + "/api/user/secques/v2";
    private JSONObject json = new JSONObject();


        public SecurityAnswersApi(ArrayList<AnswerModel> answerModels, String mOtp) {
            try {
                JSONArray array = new JSONArray();
                // Entries keep list order, each becoming {"questionSrNo":…, "answer":…}; two
                // models give a two-element array, and an empty list still sends "secQuesAns":[].
                // A null list throws NullPointerException here, which the JSONException handler
                // does not catch.
                for (AnswerModel answerModel : answerModels) {
                    JSONObject answerJson = new JSONObject();
                    answerJson.put("questionSrNo", answerModel.getQuestionSrNo());
                    answerJson.put("answer", answerModel.getAnswer());
                    array.put(answerJson);
                }
                json.put("secQuesAns", array);
                // The OTP key is omitted when mOtp is null or empty.
                if (!TextUtils.isEmpty(mOtp)) {
                    json.put("mOtp", mOtp);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        public void submit(DialogManager dialogManager, BaseActivity activity, final ResponseListener listener) {
            ApiClient client = ApiClient.init(activity, dialogManager, url);
            client.postJsonOnly(url, json, new ApiClient.CompletionCallback() {
                @Override
                public void onCompletion(Object result) {
                    handleResult((ApiClient.ApiResponse) result);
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
