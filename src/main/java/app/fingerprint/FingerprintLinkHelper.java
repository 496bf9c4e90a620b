/*
 * Links or delinks fingerprint sign-in from a switch, with a server call after a local fingerprint
 * check. Toggling the switch stores the wanted direction in linking and starts authentication
 * through FingerprintHelper. Its onSuccess callback then sends the link or delink request; the
 * result updates the stored status, date and token and shows a sheet whose OK button finishes the
 * activity. On a failure, clearListenerAndSync drops the switch listener and, when the screen is a
 * FingerprintLinkDelinkActivity, pushes switchState back to it. switchState is read once, from the
 * stored status, when the helper is built.
 */
package app.fingerprint;

import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.ObservableField;

import com.evvato.amxremit.AppSessionPrefs;
import com.evvato.amxremit.BaseActivity;
import com.evvato.amxremit.R;
import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiError;
import com.evvato.amxremit.apiclient.ErrorType;
import com.evvato.amxremit.apiclient.ResponseData;
import com.evvato.amxremit.fingerprint.activity.FingerprintLinkDelinkActivity;
import com.evvato.amxremit.interfaces.FingerprintListener;
import com.evvato.amxremit.interfaces.FlashbarButtonClickListener;

import org.json.JSONObject;

import app.common.AppUtils;
import app.common.DialogManager;
import app.common.FingerprintHelper;
import app.requests.DelinkFingerprintRequest;
import app.requests.LinkFingerprintRequest;

public class FingerprintLinkHelper implements FingerprintListener {

    private FingerprintHelper fingerprintManager;
    private DialogManager loadingDialog;
    private String identityNumber;
    /**
     * Written by the switch listener and read in onSuccess, so an authentication result follows
     * the last toggle.
     */
    private boolean linking;
    /**
     * Observable so that a bound switch can pick up the listener; null means toggles are not
     * handled here.
     */
    public ObservableField<CompoundButton.OnCheckedChangeListener> switchListener = new ObservableField<>();
    public ObservableField<Boolean> switchState = new ObservableField<>();
    private BaseActivity activity;

    /**
     * identityNumber stays null when there is no stored profile or identity, and is then passed as
     * null to authenticate.
     */
    public FingerprintLinkHelper(BaseActivity activity) {
        this.activity = activity;
        loadingDialog = new DialogManager(activity);
        fingerprintManager = new FingerprintHelper(activity, this);
        switchState.set(fingerprintManager.getFingerprintStatus());
        if (AppSessionPrefs.Companion.initialize(activity).getProfile() != null && AppSessionPrefs.Companion.initialize(activity).getProfile().getIdentityInt() != null) {
            identityNumber = AppSessionPrefs.Companion.initialize(activity).getProfile().getIdentityInt();
        }
        bindSwitchListener();
    }

    /**
     * Dropping the listener first keeps the switch reset from re-entering the authentication
     * listener, and the field stays null until bindSwitchListener runs again. switchState still
     * holds the status read in the constructor.
     */
    private void clearListenerAndSync() {
        switchListener.set(null);
        if (activity instanceof FingerprintLinkDelinkActivity) {
            ((FingerprintLinkDelinkActivity) activity).setLinkedState(switchState.get());
        }
    }

    /**
     * Shows a loader, then asks the server to delink; both outcomes dismiss the loader before
     * doing anything else.
     */
    public void delinkFingerprint() {
        loadingDialog.showLoaderDialog(activity.getString(R.string.label_loading));

        new DelinkFingerprintRequest().execute(new ApiClient.ResponseListener() {
            @Override
            public void onError(Object errorResponse) {
                handleError((ApiError) errorResponse);
            }

            @Override
            public void onResponse(Object response, ResponseData responseData) {
                handleSuccess((JSONObject) response, responseData);
            }

            public void handleError(ApiError errorResponse) {
                loadingDialog.dismissDialogSafely();
                clearListenerAndSync();
                // The message is chosen in order: no connection gives the offline text, else the
                // server's message if it is non-empty, else the generic error.
                if (errorResponse.getErrorType().equals(ErrorType.NO_CONNECTION_ERROR)) {
                    AppUtils.Companion.showAlertSnackbar(activity, activity.getString(R.string.error_no_internet_connection));
                } else if (!TextUtils.isEmpty(errorResponse.getMessage())) {
                    AppUtils.Companion.showAlertSnackbar(activity, errorResponse.getMessage());
                } else {
                    AppUtils.Companion.showAlertSnackbar(activity, activity.getString(R.string.error_general));
                }
            }

            public void handleSuccess(JSONObject response, ResponseData responseData) {
                loadingDialog.dismissDialogSafely();
                // Only an id of "200" clears the local link. Any other id resyncs the switch and
                // shows an error.
                if (responseData.getId().equals("200")) {
                    fingerprintManager.setFingerprintStatus(false);
                    // A date of 0 goes with the cleared status, whereas linking stores the current
                    // time.
                    fingerprintManager.setFingerprintDate(0L);
                    AppUtils.Companion.showFlashBottomSheet(activity, activity.getString(R.string.label_alert), activity.getString(R.string.label_fingerprint_delinked_successfully), activity.getString(R.string.btn_ok), null, new FlashbarButtonClickListener() {
                        @Override
                        public void onNegativeBtnClicked() {

                        }

                        @Override
                        public void onPositiveBtnClicked() {
                            // Closing the screen is the only follow-up after success, and the
                            // negative button does nothing.
                            activity.finish();
                        }
                    });
                } else {
                    clearListenerAndSync();
                    showAlert(activity.getString(R.string.label_error), activity.getString(R.string.error_general));
                }

            }
        });

    }

    /**
     * Uses its own DialogManager, separate from the loader, so dismissing this alert leaves
     * loadingDialog alone.
     */
    public void showAlert(String title, String message) {
        final DialogManager dialog = new DialogManager(activity);
        dialog.showFlashbarAlert(title, message, activity.getString(R.string.btn_ok), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismissDialogSafely();
            }
        });
    }

    /**
     * Mirrors delinkFingerprint, but success is judged by the response body rather than the
     * response id.
     */
    public void linkFingerprint() {
        loadingDialog.showLoaderDialog(activity.getString(R.string.label_loading));

        new LinkFingerprintRequest().execute(new ApiClient.ResponseListener() {
            @Override
            public void onError(Object errorResponse) {
                handleError((ApiError) errorResponse);
            }

            @Override
            public void onResponse(Object response, ResponseData responseData) {
                handleSuccess((JSONObject) response, responseData);
            }

            public void handleError(ApiError errorResponse) {
                loadingDialog.dismissDialogSafely();
                clearListenerAndSync();
                if (errorResponse.getErrorType().equals(ErrorType.NO_CONNECTION_ERROR)) {
                    AppUtils.Companion.showAlertSnackbar(activity, activity.getString(R.string.error_no_internet_connection));
                } else if (!TextUtils.isEmpty(errorResponse.getMessage())) {
                    AppUtils.Companion.showAlertSnackbar(activity, errorResponse.getMessage());
                } else {
                    AppUtils.Companion.showAlertSnackbar(activity, activity.getString(R.string.error_general));
                }
            }

            public void handleSuccess(JSONObject response, ResponseData responseData) {
                loadingDialog.dismissDialogSafely();
                // A non-null body without a "password" key resyncs the switch and shows an
                // error.
                if (response != null) {
                    // The "password" value becomes the stored fingerprint token, with the status
                    // turned on and the current time as the link date.
                    if (response.has("password") && response.optString("password") != null) {
                        fingerprintManager.setFingerprintStatus(true);
                        fingerprintManager.setFingerprintDate(System.currentTimeMillis());
                        fingerprintManager.setFingerprintToken(response.optString("password"));
                        AppUtils.Companion.showFlashBottomSheet(activity, activity.getString(R.string.label_alert), activity.getString(R.string.label_fingerprint_linked_successful), activity.getString(R.string.btn_ok), null, new FlashbarButtonClickListener() {
                            @Override
                            public void onNegativeBtnClicked() {

                            }

                            @Override
                            public void onPositiveBtnClicked() {
                                activity.finish();
                            }
                        });
                    } else {
                        clearListenerAndSync();
                        showAlert(activity.getString(R.string.label_error), activity.getString(R.string.error_general));
                    }
                } else if (responseData != null) {
                    clearListenerAndSync();
                    if (!TextUtils.isEmpty(responseData.getMessage()) && !responseData.getMessage().equals("null")) {
                        showAlert(activity.getString(R.string.label_error), responseData.getMessage());
                    } else {
                        showAlert(activity.getString(R.string.label_error), activity.getString(R.string.error_general));
                    }
                } else {
                    showAlert(activity.getString(R.string.label_error), activity.getString(R.string.error_general));
                }
            }
        });
    }


    /**
     * Each toggle picks matching title and reason strings for link or delink and starts a
     * fingerprint prompt; the server call waits for onSuccess.
     */
    public void bindSwitchListener() {
        switchListener.set(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                linking = isChecked;

                String title = activity.getString(R.string.label_link_fingerprint);
                title = linking ? title : activity.getString(R.string.label_delink_fingerprint);

                String reason = activity.getString(R.string.label_link_reason);
                reason = linking ? reason : activity.getString(R.string.label_delink_reason);

                fingerprintManager.authenticate(title, identityNumber, reason, false);

            }
        });
    }

    @Override
    public void onFailure(String error) {
        clearListenerAndSync();

        // A cancel by the user shows nothing, FINGER_LOCK shows the not-recognized text, and other
        // errors are shown as given. The switch is resynced in every case.
        if (!error.contains("USER_CANCEL")) {
            if (error.contains("FINGER_LOCK")) {
                AppUtils.Companion.showAlertSnackbar(activity, activity.getString(R.string.label_fingerprint_not_recognized));
            } else {
                AppUtils.Companion.showAlertSnackbar(activity, error);
            }
        }
    }

    @Override
    public void onSuccess() {
        // Switch turned on links; turned off clears the stored PIN and delinks
        if (linking) {
            linkFingerprint();
        } else {
            // The PIN is cleared before the request runs, so it stays empty even if the delink
            // then fails.
            AppSessionPrefs.Companion.initialize(activity).setFPin("");
            delinkFingerprint();
        }
    }

}
