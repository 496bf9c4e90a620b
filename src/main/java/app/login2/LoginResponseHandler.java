/*
 * Turns the outcome of a login request into feedback for LoginDashboardPresenter. ApiClient calls
 * onResponse or onError, which cast the payload and pass it to handleResponse or handleError; both
 * dismiss the progress dialog first. A reply whose id is not "200" is matched against status
 * strings in its message, detail and name in a fixed order, first match wins, to pick a snackbar,
 * flashbar, dialog or navigation. A "200" reply either loads the customer profile once the state's
 * nStep is COMPLETED or, for password login with AUTH_OK, opens login verification. The listener
 * classes in this package receive this handler to reach its presenter and civilId.
 */
package app.login2;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;

import com.evvato.amxremit.ActivityNavigator;
import com.evvato.amxremit.AppSessionPrefs;
import com.evvato.amxremit.R;
import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiError;
import com.evvato.amxremit.apiclient.AuthStatus;
import com.evvato.amxremit.apiclient.ErrorType;
import com.evvato.amxremit.apiclient.ResponseData;
import com.evvato.amxremit.model.UserModel;
import com.google.gson.Gson;

import org.json.JSONObject;

import app.analytics.AnalyticsTracker;
import app.common.AppUtils;
import app.common.DialogManager;

/**
 * Its fields are final and package-visible, and the listeners it creates read presenter and
 * civilId through it.
 */
class LoginResponseHandler implements ApiClient.ResponseListener {
    /**
     * Every UI action goes through this presenter: the activity comes from
     * LoginDashboardPresenter.getActivity(presenter), and dialogs, profile loading and fingerprint
     * state go through its other static accessors.
     */
    final LoginDashboardPresenter presenter;
    /**
     * Progress dialog of the request; each entry point dismisses it before anything else is shown.
     */
    final DialogManager dialogManager;
    /**
     * True for a fingerprint login: it selects the separate success branch and lets wrong-attempt
     * or expiry failures wipe the stored fingerprint data.
     */
    final boolean isFingerprint;
    /**
     * Civil id of this attempt; it may be null, in which case the captcha branch reads the one
     * saved in AppSessionPrefs, while verification, resend and unlock pass it on as it is.
     */
    final String civilId;

    LoginResponseHandler(LoginDashboardPresenter presenter, DialogManager dialogManager,
                         boolean isFingerprint, String civilId) {
        this.presenter = presenter;
        this.dialogManager = dialogManager;
        this.isFingerprint = isFingerprint;
        this.civilId = civilId;
    }

    /**
     * Shows one snackbar for a failed request, chosen in order: the no-internet text for
     * NO_CONNECTION_ERROR, else the error's own message if non-empty, else the general error text.
     * For example, an error of another type with message "Request failed" shows "Request failed".
     */
    public void handleError(ApiError error) {
        // Dismissed first so the progress dialog is gone before the snackbar appears.
        dialogManager.dismissDialogSafely();
        if (error.getErrorType().equals(ErrorType.NO_CONNECTION_ERROR)) {
            AppUtils.Companion.showAlertSnackbar(
                    LoginDashboardPresenter.getActivity(presenter),
                    LoginDashboardPresenter.getActivity(presenter).getString(R.string.error_no_internet_connection)
            );
        } else if (!TextUtils.isEmpty(error.getMessage())) {
            AppUtils.Companion.showAlertSnackbar(
                    LoginDashboardPresenter.getActivity(presenter),
                    error.getMessage()
            );
        } else {
            AppUtils.Companion.showAlertSnackbar(
                    LoginDashboardPresenter.getActivity(presenter),
                    LoginDashboardPresenter.getActivity(presenter).getString(R.string.error_general)
            );
        }
    }

    /**
     * Dispatches a server reply. The outer try means any exception while reading it, such as from
     * calling equals on a null message, detail or name, ends handling with only a printed stack
     * trace and no message to the user.
     */
    public void handleResponse(JSONObject result, ResponseData resultData) {
        // Dismissing the progress dialog and hiding the keyboard happen before any check, so even
        // the silent early return below leaves the screen usable.
        dialogManager.dismissDialogSafely();
        AppUtils.Companion.hideKeyboard(LoginDashboardPresenter.getActivity(presenter));
        // Only used to map the AUTH_OK result into a UserModel.
        Gson gson = new Gson();
        try {
                // Failure path: taken when either argument is null or the id is any string other
                // than "200". A null result with a non-null resultData still reaches the status
                // checks below.
                if (result == null || resultData == null || !resultData.getId().equals("200")) {
                    // Without resultData there is nothing to match on, so handling stops with no
                    // message.
                    if(resultData==null)
                        return;

                    // These checks run in this order and the first match wins, so a reply with
                    // name CAPTCHA_REQUIRED and detail DEVICE_LOCKED opens the captcha.
                    // Blacklisting is tested on both message and detail, for both status strings.
                    if (resultData.getMessage().equals("BLACK_LISTED_CUSTOMER") ||
                            resultData.getDetail().equals("BLACK_LISTED_CUSTOMER") ||
                            resultData.getMessage().equals("BLACK_LISTED_EXISTING_CIVIL_ID") ||
                            resultData.getDetail().equals("BLACK_LISTED_EXISTING_CIVIL_ID")) {

                        // A new DialogManager owns this flashbar; handing it to
                        // BlacklistDismissListener lets the OK button dismiss this alert rather
                        // than the request's progress dialog.
                        DialogManager alertDialogManager = new DialogManager(LoginDashboardPresenter.getActivity(presenter));
                        String message = LoginDashboardPresenter.getActivity(presenter).getString(R.string.label_blacklisted);
                        String positiveBtn = LoginDashboardPresenter.getActivity(presenter).getString(R.string.btn_ok);

                        alertDialogManager.showFlashbarAlert(
                                LoginDashboardPresenter.getActivity(presenter).getString(R.string.success),
                                message,
                                positiveBtn,
                                new BlacklistDismissListener(this, alertDialogManager)
                        );

                    } else if ("UNAUTHORIZED_DEVICE_ACCESS".equals(resultData.getName())) {
                        // Records the unlock attempt before the dialog appears;
                        // UnlockClickListener then dismisses the dialog and asks the presenter to
                        // confirm activation for civilId.
                        AnalyticsTracker.INSTANCE.trackUnlockInitiative(LoginDashboardPresenter.getActivity(presenter));
                        DialogManager alertDialogManager = new DialogManager(LoginDashboardPresenter.getActivity(presenter));
                        alertDialogManager.showUnlockDeviceDialog(resultData.getMessage(),
                                new UnlockClickListener(this, alertDialogManager));
                    } else if (resultData.getName().equals("CAPTCHA_REQUIRED")) {
                        // Prefers the civil id of this attempt and falls back to the one saved in
                        // the session when it is null.
                        if (civilId != null) {
                            ActivityNavigator.navigator.openCaptcha(LoginDashboardPresenter.getActivity(presenter), civilId);
                        } else {
                            ActivityNavigator.navigator.openCaptcha(LoginDashboardPresenter.getActivity(presenter),
                                    AppSessionPrefs.Companion.initialize(LoginDashboardPresenter.getActivity(presenter)).getCivilId()
                            );
                        }
                    } else if (resultData.getDetail().equals("DEVICE_LOCKED")) {
                        // A plain AlertDialog with setCancelable(false), so back presses and
                        // outside taps do not close it; only the OK button does, through
                        // CancelDialogListener.
                        AlertDialog.Builder builder = new AlertDialog.Builder(LoginDashboardPresenter.getActivity(presenter));
                        builder.setMessage(LoginDashboardPresenter.getActivity(presenter).getString(R.string.error_civil_id_locked_with_other_device))
                                .setCancelable(false)
                                .setNegativeButton(LoginDashboardPresenter.getActivity(presenter).getString(R.string.btn_ok), new CancelDialogListener(this));
                        builder.create().show();
                    } else if (resultData.getDetail().contains(AuthStatus.WRONG_PASSWORDS_ATTEMPTS.name())) {
                        // For a fingerprint login with a helper present, the stored fingerprint is
                        // switched off (status false, date 0, token null) and the presenter marks
                        // fingerprint unavailable before the flashbar explains it. Password logins
                        // get the remaining-attempts dialog instead.
                        if (isFingerprint && LoginDashboardPresenter.getFingerprintHelper(presenter) != null) {
                            LoginDashboardPresenter.getFingerprintHelper(presenter).setFingerprintStatus(false);
                            LoginDashboardPresenter.getFingerprintHelper(presenter).setFingerprintDate(0L);
                            LoginDashboardPresenter.getFingerprintHelper(presenter).setFingerprintToken(null);
                            LoginDashboardPresenter.setFingerprintAvailable(presenter, false);

                            AppUtils.Companion.showFlashbar(
                                    LoginDashboardPresenter.getActivity(presenter),
                                    LoginDashboardPresenter.getActivity(presenter).getResources().getString(R.string.label_alert),
                                    LoginDashboardPresenter.getActivity(presenter).getString(R.string.error_fingerprint_deactivated),
                                    LoginDashboardPresenter.getActivity(presenter).getResources().getString(R.string.btn_ok),
                                    null,
                                    new FingerprintDeactivatedListener(this)
                            );
                        } else {
                            // The last character of the detail holds the remaining attempts
                            String lastDigit = resultData.getDetail().subSequence(
                                    resultData.getDetail().length() - 1,
                                    resultData.getDetail().length()
                            ).toString();
                            // Example: a detail ending in "3" yields 3, and the dialog reads the
                            // first string, " 3 ", then the second string. If the last character
                            // is not a digit, parseInt throws, the catch swallows it and no dialog
                            // appears.
                            try {
                                int passwordAttempts = Integer.parseInt(lastDigit);

                                presenter.showOneButtonDialog(
                                        LoginDashboardPresenter.getActivity(presenter).getString(R.string.incorrect_password_error)
                                                + " " + passwordAttempts
                                                + " " + LoginDashboardPresenter.getActivity(presenter).getString(R.string.incorrect_password_error_two),
                                        LoginDashboardPresenter.getActivity(presenter).getString(R.string.btn_ok),
                                        new IncorrectPasswordDismissListener(this)
                                );
                            } catch (Exception ex) {}
                        }
                    } else if (resultData.getDetail().equals("FINGERPRINT_EXPIRED")) {
                        // Same reset and same deactivated message as the wrong-attempts case; for
                        // a password login, or when no helper exists, this reply shows nothing.
                        if (isFingerprint && LoginDashboardPresenter.getFingerprintHelper(presenter) != null) {
                            LoginDashboardPresenter.getFingerprintHelper(presenter).setFingerprintStatus(false);
                            LoginDashboardPresenter.getFingerprintHelper(presenter).setFingerprintDate(0L);
                            LoginDashboardPresenter.getFingerprintHelper(presenter).setFingerprintToken(null);
                            LoginDashboardPresenter.setFingerprintAvailable(presenter, false);

                            AppUtils.Companion.showFlashbar(
                                    LoginDashboardPresenter.getActivity(presenter),
                                    LoginDashboardPresenter.getActivity(presenter).getResources().getString(R.string.label_alert),
                                    LoginDashboardPresenter.getActivity(presenter).getString(R.string.error_fingerprint_deactivated),
                                    LoginDashboardPresenter.getActivity(presenter).getResources().getString(R.string.btn_ok),
                                    null,
                                    new FingerprintExpiredListener(this)
                            );
                        }
                    } else if (resultData.getName().equals("ID_PROOF_EXPIRED")) {
                        // Picks the message variant by comparing the app_country string resource
                        // with "OMAM"; any other value gets the default text.
                        if (LoginDashboardPresenter.getActivity(presenter).getResources().getString(R.string.app_country).equals("OMAM")) {
                            AppUtils.Companion.showAlertSnackbar(
                                    LoginDashboardPresenter.getActivity(presenter),
                                    LoginDashboardPresenter.getActivity(presenter).getString(R.string.id_proof_expired_msg_omn)
                            );
                        } else {
                            AppUtils.Companion.showAlertSnackbar(
                                    LoginDashboardPresenter.getActivity(presenter),
                                    LoginDashboardPresenter.getActivity(presenter).getString(R.string.id_proof_expired_msg)
                            );
                        }
                    } else if (resultData.getName().equals("CUSTOMER_NOT_ACTIVE_ONLINE")) {
                        // This branch and the next show the same not-registered text for two
                        // different names.
                        AppUtils.Companion.showAlertSnackbar(
                                LoginDashboardPresenter.getActivity(presenter),
                                LoginDashboardPresenter.getActivity(presenter).getString(R.string.you_are_not_registered_online)
                        );
                    } else if (resultData.getName().equals("CUSTOMER_NOT_REGISTERED_ONLINE")) {
                        AppUtils.Companion.showAlertSnackbar(
                                LoginDashboardPresenter.getActivity(presenter),
                                LoginDashboardPresenter.getActivity(presenter).getString(R.string.you_are_not_registered_online)
                        );
                    } else if (resultData.getDetail().equals("CUSTOMER_NOT_FOUND")) {
                        // Matched on detail, unlike the two branches above, which match on name.
                        AppUtils.Companion.showAlertSnackbar(
                                LoginDashboardPresenter.getActivity(presenter),
                                LoginDashboardPresenter.getActivity(presenter).getString(R.string.request_to_visit_branch_msg)
                        );
                    } else if (resultData.getName() != null && resultData.getName().equals("EMAIL_NOT_VERIFIED")) {
                        // The only branch that checks the name for null before comparing. The
                        // flashbar gets OK and "RESEND" labels, and EmailVerificationListener
                        // sends a new code for civilId from its negative-button callback.
                        AppUtils.Companion.showFlashbar(
                                LoginDashboardPresenter.getActivity(presenter),
                                LoginDashboardPresenter.getActivity(presenter).getResources().getString(R.string.label_verify_email_id),
                                LoginDashboardPresenter.getActivity(presenter).getString(R.string.verify_email_id_msg),
                                LoginDashboardPresenter.getActivity(presenter).getResources().getString(R.string.btn_ok),
                                "RESEND",
                                new EmailVerificationListener(this)
                        );
                    } else if (resultData.getName().equals(AuthStatus.AUTH_BLOCKED_TEMP.name())) {
                        // The session helpline number loses its spaces and then its plus signs
                        // before use, so "+12 345 678" becomes "12345678".
                        String helplineNumberWithSpace =
                                AppSessionPrefs.Companion.initialize(LoginDashboardPresenter.getActivity(presenter)).getHelplineNumber();
                        String helplineNumberWithoutSpace = "";
                        if (helplineNumberWithSpace.contains(" ")) {
                            helplineNumberWithoutSpace = helplineNumberWithSpace.replace(" ", "");
                        } else {
                            helplineNumberWithoutSpace = helplineNumberWithSpace;
                        }
                        if (helplineNumberWithoutSpace.contains("+")) {
                            helplineNumberWithoutSpace = helplineNumberWithoutSpace.replace("+", "");
                        }
                        // The lock message is formatted with the stripped number and the session
                        // helpline email, and the number is also passed on its own;
                        // AlertCloseListener closes the dialog through this new DialogManager.
                        DialogManager alertDialogManager = new DialogManager(LoginDashboardPresenter.getActivity(presenter));
                        alertDialogManager.showAccountLockDialog(
                                LoginDashboardPresenter.getActivity(presenter).getResources().getString(R.string.label_alert),
                                String.format(
                                        LoginDashboardPresenter.getActivity(presenter).getString(R.string.account_lock_dialog_message),
                                        helplineNumberWithoutSpace,
                                        AppSessionPrefs.Companion.initialize(LoginDashboardPresenter.getActivity(presenter)).getHelplineEmail()
                                ),
                                helplineNumberWithoutSpace,
                                new AlertCloseListener(this, alertDialogManager),
                                true
                        );
                    } else if (!TextUtils.isEmpty(resultData.getMessage()) && !resultData.getMessage().equals("null")) {
                        // Fallback for any other non-empty message except the literal text "null".
                        // A message containing the locked-customer phrase gets the same lock
                        // dialog as AUTH_BLOCKED_TEMP, but with AlertDismissListener; any other
                        // message is shown as is. When no branch matches, the failure shows
                        // nothing.
                        if (resultData.getMessage().contains("Customer is locked. No of attempts")) {
                            String helplineNumberWithSpace =
                                    AppSessionPrefs.Companion.initialize(LoginDashboardPresenter.getActivity(presenter)).getHelplineNumber();
                            String helplineNumberWithoutSpace = "";
                            if (helplineNumberWithSpace.contains(" ")) {
                                helplineNumberWithoutSpace = helplineNumberWithSpace.replace(" ", "");
                            } else {
                                helplineNumberWithoutSpace = helplineNumberWithSpace;
                            }
                            if (helplineNumberWithoutSpace.contains("+")) {
                                helplineNumberWithoutSpace = helplineNumberWithoutSpace.replace("+", "");
                            }
                            DialogManager alertDialogManager = new DialogManager(LoginDashboardPresenter.getActivity(presenter));
                            alertDialogManager.showAccountLockDialog(
                                    LoginDashboardPresenter.getActivity(presenter).getResources().getString(R.string.label_alert),
                                    String.format(
                                            LoginDashboardPresenter.getActivity(presenter).getString(R.string.account_lock_dialog_message),
                                            helplineNumberWithoutSpace,
                                            AppSessionPrefs.Companion.initialize(LoginDashboardPresenter.getActivity(presenter)).getHelplineEmail()
                                    ),
                                    helplineNumberWithoutSpace,
                                    new AlertDismissListener(this, alertDialogManager),
                                    true
                            );
                        } else {
                            AppUtils.Companion.showAlertSnackbar(
                                    LoginDashboardPresenter.getActivity(presenter),
                                    resultData.getMessage()
                            );
                        }
                    }
                } else {
                    // Success path. Fingerprint logins act only when the result has a state object
                    // whose nStep is COMPLETED; a missing nStep or any other value leaves the
                    // screen unchanged.
                    if (isFingerprint) {
                        if (result.has("state")) {
                            JSONObject resultObj = result.optJSONObject("state");
                            if (resultObj.has("nStep")) {
                                if (resultObj.optString("nStep").equals("COMPLETED")) {
                                    try {
                                        // The first entry's description is shown when it can be
                                        // read; in all three paths the customer profile is then
                                        // loaded and the session token set to null. getString
                                        // throws rather than returning null when the entry or key
                                        // is missing, so such replies reach the catch, which still
                                        // loads the profile.
                                        if (resultData.getEntries().getJSONObject(0).getString("description") != null) {
                                            AppUtils.Companion.showAlertSnackbar(
                                                    LoginDashboardPresenter.getActivity(presenter),
                                                    resultData.getEntries().getJSONObject(0).getString("description")
                                            );
                                            LoginDashboardPresenter.loadCustomerProfile(presenter);
                                            AppSessionPrefs.Companion.initialize(LoginDashboardPresenter.getActivity(presenter)).setToken(null);
                                        } else {
                                            LoginDashboardPresenter.loadCustomerProfile(presenter);
                                            AppSessionPrefs.Companion.initialize(LoginDashboardPresenter.getActivity(presenter)).setToken(null);
                                        }
                                    } catch (Exception ex) {
                                        LoginDashboardPresenter.loadCustomerProfile(presenter);
                                        AppSessionPrefs.Companion.initialize(LoginDashboardPresenter.getActivity(presenter)).setToken(null);
                                    }
                                }
                            }
                        } else {
                            // A reply without state shows its message, or the general error text
                            // when the message is null.
                            if (resultData.getMessage() != null) {
                                AppUtils.Companion.showAlertSnackbar(LoginDashboardPresenter.getActivity(presenter), resultData.getMessage());
                            } else {
                                AppUtils.Companion.showAlertSnackbar(
                                        LoginDashboardPresenter.getActivity(presenter),
                                        LoginDashboardPresenter.getActivity(presenter).getString(R.string.error_general)
                                );
                            }
                        }
                    } else {
                        // Password login: until the state's nStep reads COMPLETED, the auth status
                        // decides the outcome; once it does, the else branch below loads the
                        // profile as the fingerprint path does.
                        JSONObject resultObj = result.optJSONObject("state");
                        if (resultObj == null || resultObj.optString("nStep") == null
                                || !resultObj.optString("nStep").equals("COMPLETED")) {
                            // AUTH_OK in the detail opens the login verification screen with a
                            // bundle holding the mapped user under "User" and civilId under
                            // "civilId".
                            if (resultData.getDetail().equals(AuthStatus.AUTH_OK.name())) {
                                // Gson reads the whole result JSON, so UserModel fields are filled
                                // from the reply's top-level keys.
                                UserModel user = gson.fromJson(result.toString(), UserModel.class);
                                Bundle bundle = new Bundle();
                                bundle.putParcelable("User", user);
                                bundle.putString("civilId", civilId);

                                ActivityNavigator.navigator.openLoginVerification(LoginDashboardPresenter.getActivity(presenter), bundle);
                            } else if (resultData.getName().equals(AuthStatus.AUTH_FAILED.name())) {
                                // AUTH_FAILED splits on detail: USER_NOT_FOUND builds its text
                                // from the identity label, the wrong-password text and the
                                // identity label again; wrong attempts show the wrong-civil-id
                                // text; any other detail shows the server message.
                                if (resultData.getDetail().equals(AuthStatus.USER_NOT_FOUND.name())) {
                                    AppUtils.Companion.showAlertSnackbar(
                                            LoginDashboardPresenter.getActivity(presenter),
                                            LoginDashboardPresenter.getActivity(presenter).getString(R.string.identity_label) + " "
                                                    + LoginDashboardPresenter.getActivity(presenter).getString(R.string.error_wrong_password) + " "
                                                    + LoginDashboardPresenter.getActivity(presenter).getString(R.string.identity_label)
                                    );
                                } else if (resultData.getDetail().contains(AuthStatus.WRONG_PASSWORDS_ATTEMPTS.name())) {
                                    AppUtils.Companion.showAlertSnackbar(
                                            LoginDashboardPresenter.getActivity(presenter),
                                            LoginDashboardPresenter.getActivity(presenter).getString(R.string.error_wrong_civil_id)
                                    );
                                } else {
                                    AppUtils.Companion.showAlertSnackbar(
                                            LoginDashboardPresenter.getActivity(presenter),
                                            resultData.getMessage()
                                    );
                                }
                            } else if (resultData.getName().equals(AuthStatus.AUTH_BLOCKED_TEMP.name())) {
                                // Spaces and plus signs are stripped from the helpline number as
                                // in the failure path.
                                String helplineNumberWithSpace =
                                        AppSessionPrefs.Companion.initialize(LoginDashboardPresenter.getActivity(presenter)).getHelplineNumber();
                                String helplineNumberWithoutSpace = "";
                                if (helplineNumberWithSpace.contains(" ")) {
                                    helplineNumberWithoutSpace = helplineNumberWithSpace.replace(" ", "");
                                } else {
                                    helplineNumberWithoutSpace = helplineNumberWithSpace;
                                }
                                if (helplineNumberWithoutSpace.contains("+")) {
                                    helplineNumberWithoutSpace = helplineNumberWithoutSpace.replace("+", "");
                                }
                                if (helplineNumberWithoutSpace.contains("+")) {
                                    helplineNumberWithoutSpace = helplineNumberWithoutSpace.replace("+", "");
                                }

                                LoginDashboardPresenter loginPresenter = presenter;

                                // This lock notice uses the presenter's one-button dialog, with
                                // the stripped number for both format arguments;
                                // DismissAndNavigateListener closes it and then calls
                                // navigateFromAccountLock.
                                loginPresenter.showOneButtonDialog(String.format(
                                        LoginDashboardPresenter.getActivity(loginPresenter).getString(R.string.account_lock_dialog_message),
                                        helplineNumberWithoutSpace, helplineNumberWithoutSpace),
                                        LoginDashboardPresenter.getActivity(presenter).getString(R.string.btn_ok),
                                        new DismissAndNavigateListener(this));
                            } else if (resultData.getMessage().equals("BLACK_LISTED_CUSTOMER") ||
                                    resultData.getDetail().equals("BLACK_LISTED_CUSTOMER") ||
                                    resultData.getMessage().equals("BLACK_LISTED_EXISTING_CIVIL_ID") ||
                                    resultData.getDetail().equals("BLACK_LISTED_EXISTING_CIVIL_ID")) {

                                // Same blacklist alert as in the failure path, but closed by
                                // BlacklistCloseListener.
                                DialogManager alertDialogManager = new DialogManager(LoginDashboardPresenter.getActivity(presenter));
                                String message = LoginDashboardPresenter.getActivity(presenter).getString(R.string.label_blacklisted);
                                String positiveBtn = LoginDashboardPresenter.getActivity(presenter).getString(R.string.btn_ok);

                                alertDialogManager.showFlashbarAlert(
                                        LoginDashboardPresenter.getActivity(presenter).getString(R.string.success),
                                        message,
                                        positiveBtn,
                                        new BlacklistCloseListener(this, alertDialogManager)
                                );

                            } else if (!TextUtils.isEmpty(resultData.getMessage()) && !resultData.getMessage().equals("null")) {
                                // Any other non-empty message except "null" is shown; otherwise
                                // this reply shows nothing.
                                AppUtils.Companion.showAlertSnackbar(
                                        LoginDashboardPresenter.getActivity(presenter),
                                        resultData.getMessage()
                                );
                            }
                        } else {
                            // nStep is COMPLETED: same description snackbar, profile load and
                            // token reset as the fingerprint success path.
                            try {
                                if (resultData.getEntries().getJSONObject(0).getString("description") != null) {
                                    AppUtils.Companion.showAlertSnackbar(
                                            LoginDashboardPresenter.getActivity(presenter),
                                            resultData.getEntries().getJSONObject(0).getString("description")
                                    );
                                    LoginDashboardPresenter.loadCustomerProfile(presenter);
                                    AppSessionPrefs.Companion.initialize(LoginDashboardPresenter.getActivity(presenter)).setToken(null);
                                } else {
                                    LoginDashboardPresenter.loadCustomerProfile(presenter);
                                    AppSessionPrefs.Companion.initialize(LoginDashboardPresenter.getActivity(presenter)).setToken(null);
                                }
                            } catch (Exception ex) {
                                LoginDashboardPresenter.loadCustomerProfile(presenter);
                                AppSessionPrefs.Companion.initialize(LoginDashboardPresenter.getActivity(presenter)).setToken(null);
                            }
                        }
                    }
                }
        } catch (Exception ex) {
            // Only printed, so the user sees no message for a reply that failed while being read
            // or dispatched.
            ex.printStackTrace();
        }
    }

    @Override
    public void onResponse(Object response, ResponseData responseData) {
        // The cast happens outside handleResponse's try, so a response that is not a JSONObject
        // throws ClassCastException to the caller. A null response casts without error and is
        // handled as a failure.
        handleResponse((JSONObject) response, responseData);
    }

    @Override
    public void onError(Object error) {
        // The cast happens outside any try, so an error object that is not an ApiError throws
        // ClassCastException to the caller.
        handleError((ApiError) error);
    }

  }
