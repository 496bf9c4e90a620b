/*
 * Backs a screen for changing the user's mobile number. The constructor fills fullName and
 * mobileNumber from the cached profile and installs a watcher that keeps pendingMobile in step
 * with the typed text. onSendOtpClicked sends that number through PhoneRequest. A
 * USER_UPDATE_SUCCESS name chains into submitContactUpdate, which re-fetches the profile, stores
 * it in session prefs and shows a success sheet whose OK button navigates on. Every other outcome
 * becomes a snackbar or an account-lock dialog. dialogHelper is created in sendOtp and reused by
 * the follow-up fetch, so the update step relies on sendOtp having run first.
 */
package app.profile;

import android.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.ObservableField;

import com.evvato.amxremit.ActivityNavigator;
import com.evvato.amxremit.AppSessionPrefs;
import com.evvato.amxremit.BaseActivity;
import com.evvato.amxremit.R;
import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiError;
import com.evvato.amxremit.apiclient.ErrorType;
import com.evvato.amxremit.apiclient.ResponseData;
import com.evvato.amxremit.interfaces.FlashbarButtonClickListener;
import com.evvato.amxremit.model.UserProfile;
import com.google.gson.Gson;

import org.json.JSONObject;

import app.common.AppUtils;
import app.common.DialogManager;
import app.remote.IdProofStatusRequest;
import app.remote.PhoneRequest;

public class ContactEditViewModel {
    private BaseActivity activity;
    public ObservableField fullName = new ObservableField();
    public ObservableField mobileNumber = new ObservableField();
    /**
     * Holds the watcher built in the constructor; once it is attached to an input, each edit
     * rewrites pendingMobile.
     */
    public ObservableField mobileTextWatcher = new ObservableField();
    /**
     * Null until sendOtp runs. sendOtp replaces it on every call, and the callbacks of both
     * requests dismiss their loader through it.
     */
    private DialogManager dialogHelper;
    /**
     * The number that will be sent. It is seeded from the cached profile and overwritten on every
     * text change; null or empty blocks sending.
     */
    private String pendingMobile;
    private AlertDialog alertDialog = null;

    public ContactEditViewModel(BaseActivity activity) {
        this.activity = activity;

        // If no profile is cached, fullName and mobileNumber stay unset and pendingMobile stays
        // null until the user types.
        AppSessionPrefs cache = AppSessionPrefs.Companion.initialize(activity);
        UserProfile userProfile = cache.getProfile();
        if (userProfile != null) {
            StringBuilder nameBuilder = new StringBuilder();
            if (!TextUtils.isEmpty(userProfile.getFirstName())) {
                nameBuilder.append(AppUtils.COMPANION.toTitleCase(userProfile.getFirstName()));
            }
            // A middle or last name stored as the literal text "null" counts as missing, so it
            // adds neither a space nor a word.
            if (!TextUtils.isEmpty(userProfile.getMiddleName()) && !userProfile.getMiddleName().equals("null")) {
                nameBuilder.append(" ");
                nameBuilder.append(AppUtils.COMPANION.toTitleCase(userProfile.getMiddleName()));
            }
            if (!TextUtils.isEmpty(userProfile.getLastName()) && !userProfile.getLastName().equals("null")) {
                nameBuilder.append(" ");
                nameBuilder.append(AppUtils.COMPANION.toTitleCase(userProfile.getLastName()));
            }
            // When every part is empty, fullName keeps its previous value instead of being set to
            // an empty string.
            if (!TextUtils.isEmpty(nameBuilder.toString())) {
                fullName.set(nameBuilder.toString());
            }
            if (!TextUtils.isEmpty(userProfile.getMobile()) && !userProfile.getMobile().equals("null")) {
                mobileNumber.set(userProfile.getMobile());
                // Seeding pendingMobile lets the user send the cached number without editing the
                // field.
                pendingMobile = (String) mobileNumber.get();
            }
        }
        mobileTextWatcher.set(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Takes the whole current text, not just the changed span. Clearing the field
                // therefore leaves pendingMobile as "", and onSendOtpClicked then refuses to send.
                pendingMobile = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Runs only from sendOtp's success branches, after the server has accepted the number. It
     * re-fetches the profile so the cache holds the new number; isEmail only chooses which success
     * message the sheet shows.
     */
    private void submitContactUpdate(boolean isEmail) {
        IdProofStatusRequest request = new IdProofStatusRequest();
        request.fetch(new ApiClient.ResponseListener() {
            @Override
            public void onResponse(Object data, ResponseData response) {
                handleResponse((JSONObject) data, response);
            }

            @Override
            public void onError(Object error) {
                handleError((ApiError) error);
            }

            public void handleError(ApiError error) {
                // The loader is dismissed before any message appears, whichever error arrives.
                dialogHelper.dismissDialogSafely();
                AppUtils.Companion utils = AppUtils.COMPANION;
                utils.hideKeyboard(activity);
                // A no-connection error always gets the fixed internet message. Otherwise the
                // error's own message is shown, or the generic text when it is empty.
                if (error.getErrorType().equals(ErrorType.NO_CONNECTION_ERROR)) {
                    utils.showAlertSnackbar(activity, activity.getString(R.string.error_no_internet_connection));
                } else if (!TextUtils.isEmpty(error.getMessage())) {
                    utils.showAlertSnackbar(activity, error.getMessage());
                } else {
                    utils.showAlertSnackbar(activity, activity.getString(R.string.error_general));
                }
            }

            public void handleResponse(JSONObject data, ResponseData response) {
                Gson gson = new Gson();
                dialogHelper.dismissDialogSafely();
                if (data != null) {
                    // Success requires both a body and id "200"; with a null body nothing is shown
                    // at all. Only then is the profile stored.
                    if (response != null && response.getId().equals("200")) {
                        // The profile is saved before the sheet appears, so it is already cached
                        // when OK triggers navigation.
                        AppSessionPrefs.Companion.initialize(activity).setProfile(data);
                        if (!isEmail) {
                            AppUtils.COMPANION.showFlashBottomSheet(activity, activity.getString(R.string.label_success), activity.getString(R.string.phone_update_success), activity.getString(R.string.btn_ok), null, new FlashbarButtonClickListener() {
                                @Override
                                public void onPositiveBtnClicked() {
                                    // Navigation happens only on the positive button; the negative
                                    // handler does nothing.
                                    ActivityNavigator.COMPANION.navigateAfterUpdate(activity);
                                }

                                @Override
                                public void onNegativeBtnClicked() {

                                }
                            });
                        } else {
                            AppUtils.COMPANION.showFlashBottomSheet(activity, activity.getString(R.string.label_success), activity.getString(R.string.email_update_success), activity.getString(R.string.btn_ok), null, new FlashbarButtonClickListener() {
                                @Override
                                public void onPositiveBtnClicked() {
                                    ActivityNavigator.COMPANION.navigateAfterUpdate(activity);
                                }

                                @Override
                                public void onNegativeBtnClicked() {

                                }
                            });
                        }
                    } else if (response != null && !TextUtils.isEmpty(response.getMessage())) {
                        // A response without id "200" shows the server message when there is one,
                        // otherwise the generic error.
                        AppUtils.COMPANION.showAlertSnackbar(activity, response.getMessage());
                    } else {
                        AppUtils.COMPANION.showAlertSnackbar(activity, activity.getString(R.string.error_general));
                    }
                }
            }
        });
    }

    public void onSendOtpClicked(View view) {
        // TextUtils.isEmpty treats null and "" alike. With no cached mobile and nothing typed, a
        // prompt is shown and no request is made.
        if (!TextUtils.isEmpty(pendingMobile)) {
            sendOtp();
        } else {
            AppUtils.Companion utils = AppUtils.COMPANION;
            utils.hideKeyboard(activity);
            utils.showAlertSnackbar(activity, activity.getString(R.string.pls_enter_mobile));
        }
    }

    private void sendOtp() {
        // A new manager is created on every send. It replaces the field that submitContactUpdate's
        // callbacks later dismiss.
        dialogHelper = new DialogManager(activity);
        dialogHelper.showLoaderDialog(activity.getString(R.string.label_loading));
        // Only the number is supplied; the two other constructor arguments are null.
        PhoneRequest sendOtpService = new PhoneRequest(pendingMobile,
                null, null);
        sendOtpService.submit(dialogHelper, activity, new ApiClient.ResponseListener() {
            @Override
            public void onResponse(Object data, ResponseData response) {
                handleResponse((JSONObject) data, response);
            }

            @Override
            public void onError(Object error) {
                handleError((ApiError) error);
            }

            // Unlike the profile fetch, no-connection errors get no special message here and the
            // keyboard is not hidden.
            public void handleError(ApiError error) {
                dialogHelper.dismissDialogSafely();
                if (!TextUtils.isEmpty(error.getMessage())) {
                    AppUtils.COMPANION.showAlertSnackbar(activity, error.getMessage());
                } else {
                    AppUtils.COMPANION.showAlertSnackbar(activity, activity.getString(R.string.error_general));
                }
            }

            public void handleResponse(JSONObject data, ResponseData response) {
                dialogHelper.dismissDialogSafely();
                // With a body, the outcome is chosen from the response name alone. Without one,
                // the detail text is checked first and the name only afterwards.
                if (data != null) {

                    // INCORRECT_LENGTH and ALREADY_EXIST are matched ignoring case, while
                    // USER_UPDATE_SUCCESS must match exactly.
                    if (response != null && response.getName().equalsIgnoreCase("INCORRECT_LENGTH")) {
                        AppUtils.COMPANION.showAlertSnackbar(activity, response.getMessage());
                    } else if (response != null && response.getName().equalsIgnoreCase("ALREADY_EXIST")) {
                        AppUtils.COMPANION.showAlertSnackbar(activity, response.getMessage());
                    } else if (response != null && response.getName().equals("USER_UPDATE_SUCCESS")) {
                        // The loader is already dismissed at this point. The success sheet comes
                        // from submitContactUpdate once the refreshed profile arrives.
                        submitContactUpdate(false);

                    } else {

                        // Any other name shows the server message, or the generic error when the
                        // message is null.
                        if (response != null && response.getMessage() != null) {
                            AppUtils.COMPANION.showAlertSnackbar(activity, response.getMessage());
                        } else {
                            AppUtils.COMPANION.showAlertSnackbar(activity, activity.getString(R.string.error_general));
                        }
                    }

                } else {
                    // A detail containing USER_LOGIN_ATTEMPT_EXCEEDED wins over every name check.
                    // It opens a lock dialog whose message is filled with the cached helpline
                    // number and email, and the number is also passed separately to the dialog.
                    if (response != null && response.getDetail() != null && response.getDetail().contains("USER_LOGIN_ATTEMPT_EXCEEDED")) {

                        dialogHelper.dismissDialogSafely();
                        DialogManager dialogs = new DialogManager(activity);
                        dialogs.showAccountLockDialog(activity.getResources().getString(R.string.label_alert),
                                String.format(activity.getString(R.string.account_lock_dialog_message), AppSessionPrefs.Companion.initialize(activity).getHelplineNumber(), AppSessionPrefs.Companion.initialize(activity).getHelplineEmail()),
                                AppSessionPrefs.Companion.initialize(activity).getHelplineNumber(), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The dialog's button only closes it; no navigation
                                        // follows.
                                        dialogs.dismissDialogSafely();

                                    }
                                }, true);
                    } else if (response != null && response.getName().equals("USER_UPDATE_SUCCESS")) {

                        submitContactUpdate(false);

                    } else if (response != null && response.getName().equalsIgnoreCase("INCORRECT_LENGTH")) {

                        // Expects a detail shaped like "label:value". For a detail of "x:10",
                        // incorrectLen[1] is "10", and that value fills the length message.
                        String incorrectLen[] = response.getDetail().split(":");
                        AppUtils.COMPANION.showAlertSnackbar(activity,
                                String.format(activity.getString(R.string.error_mobile_lenght), incorrectLen[1]));
                    } else if (response != null && response.getName().equalsIgnoreCase("ALREADY_EXIST")) {

                        if (response.getMessage() != null) {
                            AppUtils.COMPANION.showAlertSnackbar(activity, response.getMessage());
                        } else {
                            AppUtils.COMPANION.showAlertSnackbar(activity, activity.getString(R.string.error_general));
                        }
                    } else if (response != null && "SEND_OTP_LIMIT_EXCEEDED".equals(response.getDetail())) {

                        // SEND_OTP_LIMIT_EXCEEDED must equal the whole detail exactly; the server
                        // message is shown as it is.
                        AppUtils.COMPANION.showAlertSnackbar(activity, response.getMessage());
                        dialogHelper.dismissDialogSafely();
                    } else if (response != null && response.getDetail() != null && response.getDetail().contains("USER_LOGIN_ATTEMPT_EXCEEDED")) {

                        DialogManager dialogs = new DialogManager(activity);
                        dialogs.showAccountLockDialog(activity.getResources().getString(R.string.label_alert),
                                String.format(activity.getString(R.string.account_lock_dialog_message), AppSessionPrefs.Companion.initialize(activity).getHelplineNumber(), AppSessionPrefs.Companion.initialize(activity).getHelplineEmail()),
                                AppSessionPrefs.Companion.initialize(activity).getHelplineNumber(), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialogs.dismissDialogSafely();
                                    }
                                }, true);
                    } else if (response != null && TextUtils.isEmpty(response.getDetail())
                            && response.getDetail() != "null" && response.getMessage() != "null") {

                        // Reached when the detail is empty; the server message is shown directly.
                        AppUtils.COMPANION.showAlertSnackbar(activity, response.getMessage());
                        dialogHelper.dismissDialogSafely();
                    } else if (response != null && response.getMessage() != null && response.getDetail() != null &&
                            (response.getDetail().equals("INVALID_OTP") || response.getMessage().equals("INVALID_OTP"))) {

                        // INVALID_OTP in either the detail or the message is replaced by the
                        // localized incorrect-OTP text.
                        AppUtils.COMPANION.showAlertSnackbar(activity, activity.getString(R.string.error_incorrect_otp));
                    } else if (response != null && response.getMessage() != null) {

                        // Any remaining response with a message shows it; without a response or
                        // message the generic text is used.
                        AppUtils.COMPANION.showAlertSnackbar(activity, response.getMessage());
                    } else {

                        AppUtils.COMPANION.showAlertSnackbar(activity, activity.getString(R.string.error_general));
                    }
                }
            }
        });
    }
}
