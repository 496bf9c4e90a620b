/*
 * Backs the support screen, which offers a civil ID update through a mobile-ID validation request,
 * plus the same helpline call, chat and tutorial shortcuts as the upload screen. onSubmitClick
 * records an analytics event and calls sendSupportRequest. That method shows a loader and sends
 * the validation request. On a confirmed success it opens the dialog from
 * showPaciVerificationDialog; a server failure shows a message instead.
 */
package app.civilid;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;

import com.evvato.amxremit.AppController;
import com.evvato.amxremit.AppSessionPrefs;
import com.evvato.amxremit.BaseActivity;
import com.evvato.amxremit.ActivityNavigator;
import com.evvato.amxremit.R;
import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiError;
import com.evvato.amxremit.apiclient.ResponseData;

import app.analytics.AnalyticsTracker;
import app.apiclient.request.MobileIdValidationRequest;
import app.common.AppUtils;
import app.common.DialogManager;

import org.json.JSONObject;

public class SupportScreen {
    public final ObservableField icon = new ObservableField();
    /**
     * True only when the session preferences report video tutorials enabled at construction time.
     */
    public final ObservableField callEnabled = new ObservableField(false);

    private BaseActivity activity;


    public SupportScreen(BaseActivity activity) {
        this.activity = activity;
        if (AppController.arabicSelected) {
            icon.set(ContextCompat.getDrawable(activity, R.drawable.ic_help_png_selected_ar));
        } else {
            icon.set(ContextCompat.getDrawable(activity, R.drawable.ic_help_png));
        }
        if (AppSessionPrefs.Companion.initialize(activity).isVideoTutorials()) {
            callEnabled.set(true);
        }
    }

    /**
     * Keeps only the part before the first slash, so "1800/1801" dials "1800". The call starts
     * only if CALL_PHONE is granted right now.
     */
    private void dialPhone(String contactNumber) {
        if (contactNumber.contains("/")) {
            contactNumber = contactNumber.split("/")[0];
        }

        Intent intent = new Intent(Intent.ACTION_CALL);

        intent.setData(Uri.parse("tel:" + contactNumber));
        boolean bIsCallingPermission = (ContextCompat.checkSelfPermission(activity, android.Manifest.permission.CALL_PHONE) == android.content.pm.PackageManager.PERMISSION_GRANTED);
        if (bIsCallingPermission) {

            activity.startActivity(intent);
        }
    }

    /**
     * Opens a chat link built from the support number resource with a fixed prefilled text. If no
     * app handles the intent, startActivity throws.
     */
    private void openWhatsApp() {
        String url = "https://wa.me/" + activity.getResources().getString(R.string.whatsapp_support_number) + "?text=" + "Init Add Beneficiary";
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        activity.startActivity(i);
    }

    /**
     * Requests CALL_PHONE with request code 1 and returns false while that request is pending, so
     * the caller does nothing until the next tap.
     */
    public boolean checkCallPermission() {
        int permission = activity.checkSelfPermission(Manifest.permission.CALL_PHONE);
        if (permission == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            ActivityCompat.requestPermissions(
                    activity,
                    new String[]{Manifest.permission.CALL_PHONE},
                    1
            );
            return false;
        }
    }

    /**
     * Public, so it can run without the analytics event that onSubmitClick records. On a transport
     * error only the loader is dismissed, and the user sees no message.
     */
    public void sendSupportRequest() {
        DialogManager dialog = new DialogManager(activity);
        dialog.showLoaderDialog(activity.getString(R.string.label_loading));
        new MobileIdValidationRequest().validate(new ApiClient.ResponseListener() {
            public void handleError(ApiError error) {
                dialog.dismissDialogSafely();
            }

            public void handleResponse(JSONObject response, ResponseData data) {
                dialog.dismissDialogSafely();
                // The status name is compared case-sensitively here. If the status is SUCCESS but
                // success is false or missing in the body, optBoolean gives false and nothing is
                // shown. When data is null no message appears, and an empty message falls back to
                // the general error text.
                if (response != null && data != null && data.getName().equals("SUCCESS")) {
                    if (response.optBoolean("success")) {
                        DialogManager manager = new DialogManager(activity);
                        manager.showPaciVerificationDialog();
                    }
                } else {
                    if (data != null) {
                        if (TextUtils.isEmpty(data.getMessage())) {
                            AppUtils.COMPANION.showMessage(activity, activity.getString(R.string.error_general));
                        } else {
                            AppUtils.COMPANION.showMessage(activity, data.getMessage());
                        }
                    }
                }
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

    public void onSubmitClick(View view) {
        AnalyticsTracker.INSTANCE.trackUpdateCivilIdWithPaciAutoUpdateClicked(activity);
        sendSupportRequest();
    }

    /**
     * Dials only when permission is already granted and a helpline number is stored.
     */
    public void onCallClick(View view) {
        if (checkCallPermission()) {
            if (AppSessionPrefs.Companion.initialize(activity).getHelplineNumber() != null) {
                dialPhone(AppSessionPrefs.Companion.initialize(activity).getHelplineNumber());
            }
        }
    }

    public void onWhatsAppClick(View view) {
        openWhatsApp();
    }

    public void onHelpClick(View view) {
        ActivityNavigator.Companion.openVideoTutorialList(activity);
    }
}
