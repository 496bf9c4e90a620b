/*
 * Shows the captured civil ID briefly and then submits on its own. The constructor fills the bound
 * fields: either the digital-ID flag, or two bitmaps decoded from the given file paths. It then
 * schedules submitCivilId on the main looper. That submission reloads user metadata behind a
 * loading dialog. It then opens the dashboard on a response or finishes the activity on an error.
 */
package app.civilid;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import androidx.databinding.ObservableField;

import com.evvato.amxremit.BaseActivity;
import com.evvato.amxremit.ActivityNavigator;
import com.evvato.amxremit.R;
import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiError;
import com.evvato.amxremit.apiclient.ResponseData;

import request.UserMetaRequest;

import org.json.JSONObject;

import app.common.DialogManager;

public class CivilIdPreviewScreen {

    public ObservableField frontImage = new ObservableField();
    public ObservableField backImage = new ObservableField();
    public ObservableField digitalIdVisible = new ObservableField(false);

    private BaseActivity activity;
    private Boolean digitalId;


    /**
     * digitalId is unboxed in the if test, so it must not be null. BitmapFactory.decodeFile
     * returns null for a path it cannot decode, and that leaves the matching image field empty.
     */
    public CivilIdPreviewScreen(BaseActivity activity, Bitmap frontCivilId, Bitmap backCivilId, Boolean digitalId, String frontPath, String backPath) {
        this.activity = activity;
        this.digitalId = digitalId;
        if (digitalId) {
            digitalIdVisible.set(true);
        } else {
            frontImage.set(BitmapFactory.decodeFile(frontPath));
            backImage.set(BitmapFactory.decodeFile(backPath));
        }
        // Submit automatically after a short delay
        Handler handler = new Handler(Looper.getMainLooper());
        // The callback runs 3000 ms after construction on the main thread, with no user action.
        // Nothing in this class cancels it.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                submitCivilId();
            }
        }, 3000);
    }

    private void submitCivilId() {
        DialogManager dialog = new DialogManager(activity);
        dialog.showLoaderDialog(activity.getResources().getString(R.string.label_loading));
        new UserMetaRequest(true, activity).fetchMeta(activity, new ApiClient.ResponseListener() {
            public void handleError(ApiError error) {
                try {
                    dialog.dismissDialogSafely();
                    activity.finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            public void handleResponse(JSONObject response, ResponseData data) {
                dialog.dismissDialogSafely();
                ActivityNavigator.Companion.openDashboardAfterCivilIdUpdate(activity);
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
}
