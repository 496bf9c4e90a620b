/*
 * Drives a fingerprint-setup screen: the constructor reads the customer identity from session
 * prefs and four booleans from the launching intent. The click handlers either skip setup or start
 * authentication through FingerprintHelper, which reports back through onSuccess or onFailure. On
 * success a link request fetches a token, which is stored only after the user taps OK on the
 * confirmation alert. Both that path and skip copy the intent flags into session prefs and
 * navigate home, while enabled is bound state that the enable, cancel and setup handlers toggle.
 */
package app.fingerprint;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;

import app.common.AppUtils;
import app.common.DialogManager;
import app.common.FingerprintHelper;

import com.evvato.amxremit.ActivityNavigator;
import com.evvato.amxremit.AppSessionPrefs;
import com.evvato.amxremit.BaseActivity;
import com.evvato.amxremit.R;
import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiError;
import com.evvato.amxremit.apiclient.ErrorType;
import com.evvato.amxremit.apiclient.ResponseData;
import com.evvato.amxremit.interfaces.FingerprintListener;

import app.requests.LinkFingerprintRequest;

import org.json.JSONObject;

public class WebViewModel implements FingerprintListener {

    /**
     * Starts false; onEnableClick sets it true, and onCancelClick and onSetupClick reset it to
     * false.
     */
    public ObservableField<Boolean> enabled = new ObservableField<>(false);

    /**
     * Stays empty unless the session holds customer details with a non-null identity; it is passed
     * to authenticate as the second argument.
     */
    private String identity = "";
    /**
     * These four flags default to false and are set only from the launching intent's extras;
     * onSkipClick and the OK handler in requestFingerprintToken copy them into session prefs.
     */
    private boolean annualIncomeExpired = false;
    private boolean idProofRequired = false;
    private boolean complianceDocRequired = false;
    private boolean vatRequired = false;

    private BaseActivity activity;
    private DialogManager dialog;
    private FingerprintHelper fingerprintHelper;

    public WebViewModel(BaseActivity mContext) {
        activity = mContext;
        dialog = new DialogManager(activity);
        // Passing this registers the view model as the listener, so the helper's result lands in
        // onSuccess or onFailure below.
        fingerprintHelper = new FingerprintHelper(activity, this);
        if (AppSessionPrefs.Companion.initialize(activity).getCustomerDetails() != null &&
                AppSessionPrefs.Companion.initialize(activity).getCustomerDetails().getIdentityInt() != null) {
            identity = AppSessionPrefs.Companion.initialize(activity).getCustomerDetails().getIdentityInt();
        }

        // Each condition already requires the extra to be true, so a flag is only ever assigned
        // true here; a missing or false extra leaves the field at false.
        if (activity != null && activity.getIntent() != null && activity.getIntent().getExtras() != null && activity.getIntent().getExtras().getBoolean("isAnnualIncomeExpired")) {
            annualIncomeExpired = activity.getIntent().getExtras().getBoolean("isAnnualIncomeExpired");
        }
        if (activity != null && activity.getIntent() != null && activity.getIntent().getExtras() != null && activity.getIntent().getExtras().getBoolean("idProofRequired")) {
            idProofRequired = activity.getIntent().getExtras().getBoolean("idProofRequired");
        }

        if (activity != null && activity.getIntent() != null && activity.getIntent().getExtras() != null && activity.getIntent().getExtras().getBoolean("isComplianceDocUploadRequired")) {
            complianceDocRequired = activity.getIntent().getExtras().getBoolean("isComplianceDocUploadRequired");
        }

        if (activity != null && activity.getIntent() != null && activity.getIntent().getExtras() != null && activity.getIntent().getExtras().getBoolean("isVatRequired")) {
            vatRequired = activity.getIntent().getExtras().getBoolean("isVatRequired");
        }

    }

    /**
     * Uses its own DialogManager instead of the shared dialog field, and the OK button dismisses
     * only that instance.
     */
    public void showAlert(String title, String message) {
        final DialogManager alertDialog = new DialogManager(activity);
        alertDialog.showFlashbarAlert(title, message, activity.getString(R.string.btn_ok), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismissDialogSafely();
            }
        });
    }

    public void requestFingerprintToken() {
        // Both onResponse and onError dismiss this loader first, so every completion path clears
        // it before any message is shown.
        dialog.showLoaderDialog(activity.getString(R.string.label_loading));
        LinkFingerprintRequest request = new LinkFingerprintRequest();
        request.execute(new ApiClient.ResponseListener<JSONObject, ApiError>() {
            @Override
            public void onResponse(JSONObject response, ResponseData data) {
                dialog.dismissDialogSafely();
                if (response != null) {
                    // Only the presence of "password" decides success; without it an error is
                    // shown.
                    if (response.has("password") && response.optString("token") != null) {
                        if (fingerprintHelper != null) {
                            dialog.showFlashbarAlert(activity.getString(R.string.label_alert), activity.getString(R.string.label_fingerprint_setup_successful), activity.getString(R.string.btn_ok), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Token, timestamp and status are written only inside the OK
                                    // handler, so nothing is persisted until the user acknowledges
                                    // the success alert.
                                    fingerprintHelper.setFingerprintToken(response.optString("password"));
                                    fingerprintHelper.setFingerprintDate(System.currentTimeMillis());
                                    fingerprintHelper.setFingerprintStatus(true);

                                    // Annual-income and ID-proof flags are only ever set to true,
                                    // never cleared, whereas compliance and VAT are written as
                                    // they are, so a false value overwrites an earlier true.
                                    if (annualIncomeExpired) {
                                        AppSessionPrefs.Companion.initialize(activity).setAnnualIncomeExpired(true);
                                    }
                                    if (idProofRequired) {
                                        AppSessionPrefs.Companion.initialize(activity).setIdProofRequired(true);
                                    }
                                    AppSessionPrefs.Companion.initialize(activity).setComplianceDocUploadRequired(complianceDocRequired);
                                    AppSessionPrefs.Companion.initialize(activity).setVatApplicable(vatRequired);
                                    ActivityNavigator.Companion.navigateToHome(activity);
                                }
                            });


                        }

                    } else {
                        showAlert(activity.getString(R.string.label_error), activity.getString(R.string.error_general));
                    }
                } else {
                    // With no JSON body, the message in data is shown unless it is empty or the
                    // literal text "null"; every other case falls back to the generic error.
                    if (data != null) {
                        if (!TextUtils.isEmpty(data.getMessage()) && !data.getMessage().equals("null")) {
                            showAlert(activity.getString(R.string.label_error), data.getMessage());
                        } else {
                            showAlert(activity.getString(R.string.label_error), activity.getString(R.string.error_general));
                        }
                    } else {
                        showAlert(activity.getString(R.string.label_error), activity.getString(R.string.error_general));
                    }
                }

            }

            @Override
            public void onError(ApiError error) {
                dialog.dismissDialogSafely();
                // Request errors go to a snackbar rather than the flashbar alert: a no-connection
                // message first, then the error's own message, then the generic one.
                if (error.getErrorType().equals(ErrorType.NO_CONNECTION_ERROR)) {
                    AppUtils.Companion.showAlertSnackbar(activity, activity.getString(R.string.error_no_internet_connection));
                } else if (!TextUtils.isEmpty(error.getMessage())) {
                    AppUtils.Companion.showAlertSnackbar(activity, error.getMessage());
                } else {
                    AppUtils.Companion.showAlertSnackbar(activity, activity.getString(R.string.error_general));
                }
            }
        });
    }

    public void onSetupClick(View view) {
        // Resets enabled before starting authentication; the result comes back through onSuccess
        // or onFailure.
        enabled.set(false);
        fingerprintHelper.authenticate(activity.getString(R.string.label_set_up_fingerprint), identity, activity.getString(R.string.label_set_up_fingerprint_reason), false);
    }

    public void onCancelClick(View view) {
        enabled.set(false);
    }

    /**
     * Stores a timestamp with status false, then applies the same session-pref writes and
     * navigation as the success path.
     */
    public void onSkipClick(View view) {
        if (fingerprintHelper != null) {
            fingerprintHelper.setFingerprintDate(System.currentTimeMillis());
            fingerprintHelper.setFingerprintStatus(false);
        }
        if (annualIncomeExpired) {
            AppSessionPrefs.Companion.initialize(activity).setAnnualIncomeExpired(true);
        }
        if (idProofRequired) {
            AppSessionPrefs.Companion.initialize(activity).setIdProofRequired(true);
        }
        AppSessionPrefs.Companion.initialize(activity).setComplianceDocUploadRequired(complianceDocRequired);
        AppSessionPrefs.Companion.initialize(activity).setVatApplicable(vatRequired);
        ActivityNavigator.Companion.navigateToHome(activity);
    }

    public void onEnableClick(View view) {
        enabled.set(true);
    }

    @Override
    public void onFailure(String error) {
        // A failure text containing "USER_CANCEL" shows nothing, one containing "FINGER_LOCK"
        // shows the not-recognized message, and anything else shows the raw text.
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
        // A successful scan stores nothing itself; it only triggers the token request.
        requestFingerprintToken();
    }
}
