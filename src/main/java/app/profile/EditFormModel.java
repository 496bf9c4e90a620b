/*
 * Backs a profile form where the user changes their email. The constructor fills the observable
 * name and email fields from the stored session profile and installs a TextWatcher that copies
 * typed text into email. onSaveClicked validates that value, and verifyEmailUpdate then shows a
 * loader and submits an EmailRequest. When the reply's name is USER_UPDATE_SUCCESS, submitUpdate
 * fetches through IdProofStatusRequest, and on id "200" it stores the response as the session
 * profile and shows a success sheet that leads to navigation. progressDialog is created in
 * verifyEmailUpdate and dismissed by both requests' callbacks, so submitUpdate relies on
 * verifyEmailUpdate having run first.
 */
package app.profile;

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
import app.remote.EmailRequest;
import app.remote.IdProofStatusRequest;
import app.validation.InputValidator;

public class EditFormModel {
    /**
     * Full name built in title case from the first, middle and last names; it stays unset when no
     * part is present.
     */
    public ObservableField nameState = new ObservableField();
    public ObservableField<String> emailState = new ObservableField<>();
    /**
     * Watcher bound to the email input; it writes each change into email.
     */
    public ObservableField<TextWatcher> emailInput = new ObservableField<>();
    /**
     * Starts true and becomes false only when the launching intent carries a true "block" extra.
     */
    public ObservableField<Boolean> blockedState = new ObservableField(true);
    private BaseActivity activity;
    /**
     * Created in verifyEmailUpdate and dismissed from the callbacks of both requests.
     */
    private DialogManager progressDialog;
    /**
     * The address that will be submitted: seeded from the profile, then overwritten on every text
     * change.
     */
    private String email;

    public EditFormModel(BaseActivity activity) {
        this.activity = activity;

        AppSessionPrefs appSession = AppSessionPrefs.Companion.initialize(activity);
        UserProfile user = appSession.getProfile();

        // A missing intent or missing extras leaves blockedState at true.
        if (activity.getIntent() != null && activity.getIntent().getExtras() != null && activity.getIntent().getExtras().getBoolean("block")) {
            blockedState.set(false);
        }
        if (user != null) {


            StringBuilder fullNamebuilder = new StringBuilder();
            if (!TextUtils.isEmpty(user.getFirstName()))
                fullNamebuilder.append(AppUtils.COMPANION.toTitleCase(user.getFirstName()));
            // Middle and last names equal to the literal text "null" are skipped case-sensitively,
            // whereas the email check below ignores case.
            if (!TextUtils.isEmpty(user.getMiddleName()) && !user.getMiddleName().equals("null")) {
                fullNamebuilder.append(" ");
                fullNamebuilder.append(AppUtils.COMPANION.toTitleCase(user.getMiddleName()));

            }
            if (!TextUtils.isEmpty(user.getLastName()) && !user.getLastName().equals("null")) {
                fullNamebuilder.append(" ");
                fullNamebuilder.append(AppUtils.COMPANION.toTitleCase(user.getLastName()));
            }
            // If no part was appended, nameState keeps its initial null.
            if (!TextUtils.isEmpty(fullNamebuilder.toString())) {
                nameState.set(fullNamebuilder.toString());
            }
            // Seeding email here means that saving without editing submits the stored address.
            if (!TextUtils.isEmpty(user.getEmail()) && !user.getEmail().equalsIgnoreCase("null")) {
                emailState.set(user.getEmail());
                email = emailState.get();
            }
        }

        emailInput.set(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only this callback does anything: email always holds the full current text of
                // the field.
                email = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    /**
     * Only reached after a USER_UPDATE_SUCCESS reply. isEmail picks the success message, and both
     * calls in this class pass true.
     */
    private void submitUpdate(boolean isEmail) {

        new IdProofStatusRequest().fetch(new ApiClient.ResponseListener() {
            @Override
            public void onResponse(Object response, ResponseData responsedata) {
                handleResponse((JSONObject) response, responsedata);
            }

            public void handleResponse(JSONObject response, ResponseData responsedata) {
                final Gson gson = new Gson();
                // Dismisses the loader before anything else, so a null response ends with no
                // message shown at all.
                progressDialog.dismissDialogSafely();
                if (response != null) {
                    AppSessionPrefs appSession = AppSessionPrefs.Companion.initialize(activity);
                    // The session profile is replaced only when the id is "200".
                    if (responsedata != null && responsedata.getId().equals("200")) {
                        // The whole JSON response replaces the stored profile.
                        appSession.setProfile(response);
                        String message = null;
                        if (!isEmail)
                            message = activity.getString(R.string.phone_update_success);
                        if (isEmail)
                            message = activity.getString(R.string.email_update_success);
                        AppUtils.COMPANION.showFlashBottomSheet(activity, activity.getString(R.string.label_success), message,
                                activity.getString(R.string.btn_ok), null, new FlashbarButtonClickListener() {
                                    @Override
                                    public void onPositiveBtnClicked() {
                                        // Navigation happens only when the user presses the
                                        // sheet's positive button.
                                        ActivityNavigator.navigator.navigateAfterUpdate(activity);
                                    }

                                    @Override
                                    public void onNegativeBtnClicked() {

                                    }
                                }
                        );

                    } else {
                        // Falls back to the generic error text when responsedata is null or its
                        // message is empty.
                        if (responsedata != null && !TextUtils.isEmpty(responsedata.getMessage()))
                            AppUtils.COMPANION.showAlertSnackbar(activity, responsedata.getMessage());
                        else
                            AppUtils.COMPANION.showAlertSnackbar(activity, activity.getString(R.string.error_general));
                    }
                }

            }

            @Override
            public void onError(Object errorResponse) {
                handleError((ApiError) errorResponse);
            }

            public void handleError(ApiError error) {
                progressDialog.dismissDialogSafely();
                AppUtils.COMPANION.hideKeyboard(activity);
                // No-connection errors get a dedicated message; all other errors prefer the
                // server's message and fall back to the generic text.
                if (error.getErrorType().equals(ErrorType.NO_CONNECTION_ERROR))
                    AppUtils.COMPANION.showAlertSnackbar(activity, activity.getString(R.string.error_no_internet_connection));
                else {
                    if (!TextUtils.isEmpty(error.getMessage()))
                        AppUtils.COMPANION.showAlertSnackbar(activity, error.getMessage());
                    else
                        AppUtils.COMPANION.showAlertSnackbar(activity, activity.getString(R.string.error_general));

                }

            }
        });

    }

    public void onSaveClicked(View view) {


        // An empty or malformed email never reaches the network; the keyboard is hidden and an
        // email error is shown instead.
        if (!TextUtils.isEmpty(email) && InputValidator.isEmail(email)) {
            verifyEmailUpdate();
        } else {
            AppUtils.COMPANION.hideKeyboard(activity);
            AppUtils.COMPANION.showAlertSnackbar(activity, activity.getString(R.string.error_email));
        }

    }

    private void verifyEmailUpdate() {
        // Each save creates a new loader and stores it in the field that the request callbacks
        // dismiss.
        progressDialog = new DialogManager(activity);
        progressDialog.showLoaderDialog(activity.getString(R.string.label_loading));
        // Sends only the email; the other two constructor arguments are null.
        new EmailRequest(email, null, null)
                .submit(progressDialog, activity, new ApiClient.ResponseListener() {
                    @Override
                    public void onResponse(Object response, ResponseData responsedata) {
                        handleResponse((JSONObject) response, responsedata);
                    }

                    private void handleResponse(JSONObject response, ResponseData responsedata) {
                        progressDialog.dismissDialogSafely();

                        // The order of the checks matters: success first, then account lock, OTP
                        // send limit, empty detail, invalid OTP, and finally a fallback message.
                        if (response != null && responsedata != null && "USER_UPDATE_SUCCESS".equalsIgnoreCase(responsedata.getName())) {

                            if (responsedata.getName().equalsIgnoreCase("USER_UPDATE_SUCCESS")) {
                                submitUpdate(true);
                            }
                        }else if (responsedata != null && responsedata.getDetail()!=null && responsedata.getDetail().contains("USER_LOGIN_ATTEMPT_EXCEEDED")) {
                            // Reached when the detail mentions USER_LOGIN_ATTEMPT_EXCEEDED. A lock
                            // dialog is shown with the helpline number and email read from session
                            // prefs.
                            progressDialog.dismissDialogSafely();
                            DialogManager dialogManager = new DialogManager(activity);
                            // The final copy lets the click listener dismiss this same lock
                            // dialog.
                            final DialogManager finalloaderManager = dialogManager;
                            dialogManager.showAccountLockDialog(activity.getResources().getString(R.string.label_alert),
                                    String.format(activity
                                                    .getString(R.string.account_lock_dialog_message),
                                            AppSessionPrefs.Companion.initialize(activity).getHelplineNumber(),
                                            AppSessionPrefs.Companion.initialize(activity).getHelplineEmail()),
                                    AppSessionPrefs.Companion.initialize(activity).getHelplineNumber(),
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                            finalloaderManager.dismissDialogSafely();

                                        }
                                    }, true);

                        }else if (responsedata != null && "USER_UPDATE_SUCCESS".equalsIgnoreCase(responsedata.getName())) {

                            // Reached when the name is USER_UPDATE_SUCCESS but the JSON response
                            // is null, so the profile fetch still runs.
                            submitUpdate(true);
                        }
                        else if (responsedata != null && "SEND_OTP_LIMIT_EXCEEDED".equals(responsedata.getDetail())) {
                            // A SEND_OTP_LIMIT_EXCEEDED detail shows the server's message as sent.
                            AppUtils.COMPANION.showAlertSnackbar(activity, responsedata.getMessage());
                            progressDialog.dismissDialogSafely();
                        } else if (responsedata != null && TextUtils.isEmpty(responsedata.getDetail()) && responsedata.getDetail() != "null" && responsedata.getMessage() != "null") {
                            // Reached when the detail is null or empty; the server's message is
                            // shown as sent.
                            AppUtils.COMPANION.showAlertSnackbar(activity, responsedata.getMessage());
                            progressDialog.dismissDialogSafely();
                        } else if (responsedata != null && responsedata.getMessage() != null && responsedata.getDetail() != null && (responsedata.getDetail().equals("INVALID_OTP") || responsedata.getMessage().equals("INVALID_OTP"))) {

                            // INVALID_OTP in either the detail or the message maps to the
                            // localized incorrect-OTP text, but only when both fields are
                            // non-null.
                            AppUtils.COMPANION.showAlertSnackbar(activity, activity.getString(R.string.error_incorrect_otp));
                        } else {
                            // Any other reply shows the server's message, or the generic error
                            // when the message is null.
                            if (responsedata != null && responsedata.getMessage() != null)
                                AppUtils.COMPANION.showAlertSnackbar(activity, responsedata.getMessage());
                            else
                                AppUtils.COMPANION.showAlertSnackbar(activity, activity.getString(R.string.error_general));
                            progressDialog.dismissDialogSafely();
                        }
                    }

                    @Override
                    public void onError(Object errorResponse) {
                        handleError((ApiError) errorResponse);
                    }

                    private void handleError(ApiError error) {
                        progressDialog.dismissDialogSafely();
                        // Unlike the error path in submitUpdate, no-connection errors are not
                        // singled out here.
                        if (!TextUtils.isEmpty(error.getMessage())) {
                            AppUtils.COMPANION.showAlertSnackbar(activity, error.getMessage());
                        } else {
                            AppUtils.COMPANION.showAlertSnackbar(activity, activity.getString(R.string.error_general));
                        }
                    }
                });

    }
}
