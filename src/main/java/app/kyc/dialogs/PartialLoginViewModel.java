/*
 * Handles the continue step after a partial login. Pressing continue records the video call as
 * done in session prefs. It then opens the security question screen when the prefs say security
 * questions are set up, or the login detail screen otherwise, each flagged with isPartial. The
 * constructor also sends a config request whose response and error are both ignored.
 */
package app.kyc.dialogs;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.evvato.amxremit.AppSessionPrefs;
import com.evvato.amxremit.BaseActivity;
import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiError;
import com.evvato.amxremit.apiclient.ResponseData;
import com.evvato.amxremit.registeration.LoginDetailActivity;
import com.evvato.amxremit.registeration.SecurityQuestionActivity;

import org.json.JSONObject;

import tasks.ConfigTask;

public class PartialLoginViewModel {

    private BaseActivity activity;

    public PartialLoginViewModel(BaseActivity activity) {

        this.activity = activity;
        loadSettings();
    }

    /**
     * Runs on construction; both handlers are empty, so nothing here depends on its result.
     */
    private void loadSettings(){

        ConfigTask task = new ConfigTask();
        task.execute(new ApiClient.ResponseListener() {
            @Override
            public void onResponse(Object serviceName, ResponseData response) {
                handleResponse((JSONObject) serviceName, response);
            }

            @Override
            public void onError(Object serviceName) {
                handleError((ApiError)serviceName);
            }

            private void handleResponse(JSONObject data, ResponseData response){

            }

            private void  handleError(ApiError error){

            }
        });
    }

    public void onContinueClicked(View view) {

        // Saved before either branch, so the flag is set whichever screen opens.
        AppSessionPrefs.Companion.initialize(activity).setVideoCallDone(true);

        if (AppSessionPrefs.Companion.initialize(activity).isSqaSetup()){

            Bundle setSQA = new Bundle();
            Intent sqa = new Intent(activity, SecurityQuestionActivity.class);
            setSQA.putBoolean("isPartial", true);
            sqa.putExtras(setSQA);
            activity.startActivity(sqa);

        } else {

            Intent login = new Intent(activity, LoginDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putBoolean("isEmail", false);
            // Both targets receive isPartial true; the login detail screen also gets isEmail
            // false.
            bundle.putBoolean("isPartial", true);
            login.putExtras(bundle);
            activity.startActivity(login);
        }
    }
}
