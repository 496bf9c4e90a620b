/*
 * Refreshes the user's metadata when Continue is tapped and records whether an ID proof is still
 * required, then opens the dashboard. onContinueClick starts loadIdProofFlags, which shows a
 * loader and fetches the metadata. In both the error and the response callback it dismisses the
 * loader, opens the dashboard and finishes this activity.
 */
package app.civilid;

import android.view.View;

import com.evvato.amxremit.AppSessionPrefs;
import com.evvato.amxremit.BaseActivity;
import com.evvato.amxremit.ActivityNavigator;
import com.evvato.amxremit.R;
import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiError;
import com.evvato.amxremit.apiclient.ResponseData;

import request.UserMetaRequest;

import org.json.JSONObject;

import app.common.DialogManager;

public class CivilIdProofChecker {
    private BaseActivity activity;

    public CivilIdProofChecker(BaseActivity appCompactActivity) {
        this.activity = appCompactActivity;
    }

    private void loadIdProofFlags() {
        DialogManager dialog = new DialogManager(activity);
        dialog.showLoaderDialog(activity.getResources().getString(R.string.label_loading));
        new UserMetaRequest(true, activity).fetchMeta(activity, new ApiClient.ResponseListener() {
            public void handleError(ApiError error) {
                try {
                    dialog.dismissDialogSafely();
                    ActivityNavigator.Companion.openDashboardAndFinish(activity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            public void handleResponse(JSONObject response, ResponseData data) {
                dialog.dismissDialogSafely();
                try {
                    // isNull is true for an absent key and for an explicit null, and in both cases
                    // the stored preference stays unchanged. Otherwise the stored value equals the
                    // flag, true or false. A missing flags object throws, which is caught below.
                    if (!response.getJSONObject("flags").isNull("idProofRequired")) {
                        if (response.getJSONObject("flags").getBoolean("idProofRequired")) {
                            AppSessionPrefs.Companion.initialize(activity).setIdProofRequired(response.getJSONObject("flags").getBoolean("idProofRequired"));
                        } else {
                            AppSessionPrefs.Companion.initialize(activity).setIdProofRequired(false);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // This runs after the try block, so the dashboard opens even when parsing failed.
                ActivityNavigator.Companion.openDashboardAndFinish(activity);
            }

            @Override
            public void onError(Object error) {
                handleError((ApiError) error);
            }

            @Override
            public void onResponse(Object response, ResponseData data) {
                handleResponse((JSONObject) response, data);
            }
        });
    }

    public void onContinueClick(View view) {
        loadIdProofFlags();
    }
}
