/*
 * Backs the civil ID upload screen: it binds a help icon and a call-enabled flag, and offers
 * helpline call, chat and video-tutorial shortcuts. Upload taps first pass checkUploadPermissions.
 * A front tap then shows an instruction dialog whose Proceed button asks the hosting
 * UploadCivilIdActivity to open its file picker. The picked files come back through
 * onFilesSelected, which sends both images in one request and, on a successful status, opens the
 * success screen with frontPath and backPath. Failures show a message and record an analytics
 * error event.
 */
package app.civilid;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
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
import com.evvato.amxremit.eKyc.activity.UploadCivilIdActivity;

import app.analytics.AnalyticsTracker;
import app.common.AppUtils;
import app.common.DialogManager;
import app.common.EventType;

import customer.ekyc.CivilIdUploadRequest;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONObject;

public class CivilIdUploadScreen {

    /**
     * Set once in the constructor: the Arabic variant of the help drawable when Arabic is
     * selected, otherwise the default one.
     */
    public final ObservableField icon = new ObservableField();
    /**
     * Starts false and becomes true only when the session preferences report video tutorials
     * enabled; nothing here sets it back.
     */
    public final ObservableField callEnabled = new ObservableField(false);

    private BaseActivity activity;


    public CivilIdUploadScreen(BaseActivity activity) {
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
     * Nothing in this class assigns these. Whatever they hold when an upload succeeds is passed to
     * the success screen, and that is null by default.
     */
    public String frontPath = null;
    public String backPath = null;

    /**
     * When several numbers are separated by a slash, only the first is dialled: "1800/1801"
     * becomes "1800". The call starts only if CALL_PHONE is granted at this moment; otherwise
     * nothing happens.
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
     * Returns true only when every permission needed for capture is already granted. From Android
     * 13 (TIRAMISU) only camera and microphone are checked; below it, storage write is checked as
     * well. If any is missing, it fires the system request and returns false, so the user has to
     * tap again after granting. This class handles no permission result.
     */
    private boolean checkUploadPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED || ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_DENIED) {
                ActivityCompat.requestPermissions(
                        activity,
                        new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO},
                        EventType.WRITE_EXTERNAL_STORAGE_PERMISSION_REQUEST.ordinal()
                );
                return false;
            }
        } else {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED || ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED || ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_DENIED) {
                ActivityCompat.requestPermissions(
                        activity,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO},
                        EventType.WRITE_EXTERNAL_STORAGE_PERMISSION_REQUEST.ordinal()
                );
                return false;
            }
        }
        return true;
    }

    /**
     * Opens a chat link built from the support number resource with a fixed prefilled text,
     * through whatever app handles ACTION_VIEW for it. If no app can, startActivity throws
     * ActivityNotFoundException.
     */
    private void openWhatsApp() {
        String url = "https://wa.me/" + activity.getResources().getString(R.string.whatsapp_support_number) + "?text=" + "Init Add Beneficiary";
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        activity.startActivity(i);
    }

    /**
     * forceUpdate is not sent with the request; it only goes on to the success screen. The loader
     * stays up until one of the callbacks dismisses it.
     */
    private void uploadCivilId(File frontCivilId, File backCivilId, boolean forceUpdate) {
        DialogManager dialog = new DialogManager(activity);
        dialog.showLoaderDialog(activity.getResources().getString(R.string.label_loading));
        new CivilIdUploadRequest(frontCivilId, backCivilId).upload(new ApiClient.ResponseListener() {
            public void handleError(ApiError error) {
                dialog.dismissDialogSafely();
                AppUtils.COMPANION.showMessage(activity,activity.getResources().getString(R.string.error_general));
                AnalyticsTracker.INSTANCE.trackCivilIdUpdateError(activity);
            }

            public void handleResponse(JSONObject response, ResponseData data) {
                dialog.dismissDialogSafely();
                // Success needs a status name equal to SUCCESS, ignoring case, and a response that
                // carries ekycStatus. If that key is missing, getString throws and the exception
                // is caught and printed, so the user sees neither navigation nor a message. On
                // failure, a server message is shown in preference to the general error text.
                if (data != null && data.getName() != null && data.getName().equalsIgnoreCase("SUCCESS")) {
                    try {
                        if (response != null && response.getString("ekycStatus") != null) {
                            ActivityNavigator.Companion.openUpdateCivilIdSuccess(activity, forceUpdate, frontPath, backPath);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (data != null && data.getMessage()!=null){
                    AppUtils.COMPANION.showMessage(activity,data.getMessage());
                    AnalyticsTracker.INSTANCE.trackCivilIdUpdateError(activity);
                } else {
                    AppUtils.COMPANION.showMessage(activity,activity.getResources().getString(R.string.error_general));
                    AnalyticsTracker.INSTANCE.trackCivilIdUpdateError(activity);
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

    /**
     * Uses request code 1 for CALL_PHONE; Context.checkSelfPermission exists from API 23. While
     * the request is pending it returns false, so the call only starts on a later tap.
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
     * Nothing happens when no helpline number is stored in the session preferences.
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

    /**
     * Acts only when permissions are granted and the host is an UploadCivilIdActivity. The
     * instruction text depends on the app_country resource. It is the English Oman text when that
     * resource equals OMAN; otherwise it is the Arabic text when Arabic is selected, else the
     * English Kuwait text. Html.fromHtml renders the bold and line-break tags.
     */
    public void onUploadFrontClick(View view) {
        if (checkUploadPermissions()) {
            if (activity instanceof UploadCivilIdActivity) {
                String msg = null;
                boolean isOman = activity.getResources().getString(R.string.app_country).equalsIgnoreCase("OMAN");
                if (isOman) {
                    msg = "<b>Physical Civil ID image:</b> If you are uploading the physical Civil ID image, please upload front side of Civil ID.<br><br><b>Digital Civil ID image:</b> If you are uploading the digital Civil ID image, please upload the main page of the Oman Mobile ID Application";
                } else {
                    if (AppController.arabicSelected)
                        msg = "<b>\u0635\u0648\u0631\u0629 \u0627\u0644\u0628\u0637\u0627\u0642\u0629 \u0627\u0644\u0645\u062f\u0646\u064a\u0629:</b> \u0625\u0630\u0627 \u0643\u0646\u062a \u062a\u0642\u0648\u0645 \u0628\u062a\u062d\u0645\u064a\u0644 \u0635\u0648\u0631\u0629 \u0627\u0644\u0628\u0637\u0627\u0642\u0629 \u0627\u0644\u0645\u062f\u0646\u064a\u0629 \u060c \u0641\u064a\u0631\u062c\u0649 \u062a\u062d\u0645\u064a\u0644 \u0635\u0648\u0631\u0629 \u0627\u0644\u062c\u0627\u0646\u0628 \u0627\u0644\u0623\u0645\u0627\u0645\u064a \u0645\u0646 \u0627\u0644\u0628\u0637\u0627\u0642\u0629 \u0627\u0644\u0645\u062f\u0646\u064a\u0629<br><br><b>\u0635\u0648\u0631\u0629 \u0627\u0644\u0647\u0648\u064a\u0629 \u0627\u0644\u0631\u0642\u0645\u064a\u0629 </b> \u0625\u0630\u0627 \u0643\u0646\u062a \u062a\u0642\u0648\u0645 \u0628\u062a\u062d\u0645\u064a\u0644 \u0627\u0644\u0647\u0648\u064a\u0629 \u0627\u0644\u0631\u0642\u0645\u064a\u0629 \u060c \u0641\u064a\u0631\u062c\u0649 \u062a\u062d\u0645\u064a\u0644 \u0635\u0648\u0631\u0629 \u0645\u0646 \u0627\u0644\u0635\u0641\u062d\u0629 \u0627\u0644\u0631\u0626\u064a\u0633\u064a\u0629 \u0644\u062a\u0637\u0628\u064a\u0642 \u0647\u0648\u064a\u062a\u064a";
                    else
                        msg = "<b>Physical Civil ID image:</b> If you are uploading the physical Civil ID image, please upload front side of Civil ID.<br><br><b>Digital Civil ID image:</b> If you are uploading the digital Civil ID image, please upload the main page of the Kuwait Mobile ID Application";
                }
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
                alertDialogBuilder.setTitle(activity.getString(R.string.front_side));
                alertDialogBuilder.setMessage(Html.fromHtml(msg));
                // The dialog cannot be cancelled, so Proceed is the only way out, and it calls
                // openFilePicker(true) on the host.
                alertDialogBuilder.setCancelable(false);
                alertDialogBuilder.setPositiveButton(activity.getResources().getString(R.string.btn_proceed), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        ((UploadCivilIdActivity) activity).openFilePicker(true);
                    }
                });

                alertDialogBuilder.show();
            }
        }
    }

    /**
     * After the permission check this opens the KYC upload screen with isForceUpdate false; it
     * does not open a file picker.
     */
    public void onUploadBackClick(View view) {
        if (checkUploadPermissions()) {
            Bundle args = new Bundle();
            args.putBoolean("isForceUpdate", false);
            ActivityNavigator.Companion.openUploadKyc(activity, args);
        }
    }

    public void onHelpClick(View view) {
        ActivityNavigator.Companion.openVideoTutorialList(activity);
    }

    /**
     * Expects the front file at index 0 and the back file at index 1. A list with fewer than two
     * items throws IndexOutOfBoundsException, and an element that is not a File throws
     * ClassCastException.
     */
    public void onFilesSelected(ArrayList civilIds, boolean forceUpdate) {
        uploadCivilId((File) civilIds.get(0), (File) civilIds.get(1), forceUpdate);
    }
}
