/*
 * Turns the result of a login request into screen feedback: snackbars, dialogs, bottom sheets or a
 * move to another screen. The caller's progress dialog, shared through a reference holder, is
 * dismissed first in both callbacks. After that, onError picks one message, and onResponse splits
 * on whether the response and data are present with id "200". The "200" path checks the "state"
 * object's nStep for COMPLETED, which starts the notification request and clears the session
 * token; otherwise it maps data.name to the security-question screen or to failure messages. Any
 * other response with data runs through an if/else chain over status keys in data.name,
 * data.detail and data.message, where the first match wins.
 */
package app.login

import android.app.AlertDialog
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import app.common.AppUtils
import app.common.DialogManager
import com.evvato.amxremit.ActivityNavigator
import com.evvato.amxremit.AppSessionPrefs
import com.evvato.amxremit.R
import com.evvato.amxremit.apiclient.ApiClient
import com.evvato.amxremit.apiclient.ApiError
import com.evvato.amxremit.apiclient.AuthStatus
import com.evvato.amxremit.apiclient.ErrorType
import com.evvato.amxremit.apiclient.ResponseData
import com.evvato.amxremit.model.UserModel
import com.google.gson.Gson
import kotlin.jvm.internal.Ref
import org.json.JSONObject

/**
 * Listener handed to ApiClient for the login call. dialogHolder wraps the progress dialog in a
 * mutable reference, so the caller can fill in the element after building this handler. Both
 * callbacks dereference it with !!, so the element must be set before either callback runs.
 * presenter supplies the activity, its one-button dialog, the fingerprint helper and the
 * notification request. fingerprintLogin switches to the fingerprint variant of the success path
 * and of the wrong-attempt handling. civilId is forwarded to the captcha, sign-up, resend and
 * security-question screens and may be null.
 */
class LoginResponseHandler(
    private val dialogHolder: Ref.ObjectRef<DialogManager?>,
    private val presenter: NotificationPresenter,
    private val fingerprintLogin: Boolean,
    private val civilId: String?
) : ApiClient.ResponseListener<JSONObject, ApiError> {

    /**
     * Shows exactly one snackbar, tried in this order: the no-internet text when errorType equals
     * NO_CONNECTION_ERROR, then the server's own message when it is non-empty, then the general
     * error text. TextUtils.isEmpty is true for both null and "", so the message!! in the second
     * case only runs on a non-null message.
     */
    override fun onError(error: ApiError) {
        dialogHolder.element!!.dismissDialogSafely()
        when {
            error.errorType.equals(ErrorType.NO_CONNECTION_ERROR) -> AppUtils.showAlertSnackbar(
                presenter.baseActivity,
                presenter.baseActivity.getString(R.string.error_no_internet_connection)
            )
            !TextUtils.isEmpty(error.message) -> AppUtils.showAlertSnackbar(
                presenter.baseActivity,
                error.message!!
            )
            else -> AppUtils.showAlertSnackbar(
                presenter.baseActivity,
                presenter.baseActivity.getString(R.string.error_general)
            )
        }
    }

    /**
     * Dismisses the progress dialog and hides the keyboard before any branching, so each outcome
     * is shown over an unobstructed screen. If data is null, nothing else happens after the log
     * line, whatever the response holds.
     */
    override fun onResponse(response: JSONObject?, data: ResponseData?) {
        dialogHolder.element!!.dismissDialogSafely()
        AppUtils.hideKeyboard(presenter.baseActivity)
        // For a null response this logs the text "null", because Kotlin's toString on a nullable
        // receiver does not throw.
        AppUtils.logInfo("*******LOGIN RESPONSEN**********", response.toString())
        // Gson is used only when data.name is AUTH_OK, to map the whole response onto UserModel.
        val gson = Gson()

        // All three conditions are required. A non-null data with any other id, or with a null
        // response, goes to the status-key chain in the outer else-if instead.
        if (response != null && data != null && data.id.equals("200")) {

            // optJSONObject returns null when "state" is missing or is not a JSON object. The
            // fingerprint path tests has("state") before reading it, and the other path tests
            // onlineStatus for null.
            val onlineStatus = response.optJSONObject("state")
            // For fingerprint login, only a state whose nStep is exactly "COMPLETED" leads
            // anywhere. A state without nStep, or with any other value, shows nothing at all. A
            // response without "state" shows data.message, or the general error when that is null.
            if (fingerprintLogin) {
                if (response.has("state")) {
                    if (onlineStatus.has("nStep")) {
                        if (onlineStatus.optString("nStep") == "COMPLETED") {

                            // The try, the else branch and the catch all end by starting the
                            // notification request and nulling the stored token. The first entry's
                            // description is shown as a snackbar only when it can be read; a
                            // missing entry or key throws a JSONException, which lands in the
                            // catch without any snackbar.
                            try {
                                if (data.entries.getJSONObject(0).getString("description") != null) {
                                    AppUtils.showAlertSnackbar(
                                        presenter.baseActivity,
                                        data.entries.getJSONObject(0).getString("description")
                                    )
                                    presenter.startNotificationRequest()

                                    val appSession = AppSessionPrefs.initialize(
                                        presenter.baseActivity
                                    )
                                    // Clearing the token after a COMPLETED step means later
                                    // requests no longer send the login token held in the session
                                    // prefs.
                                    appSession.token = null
                                } else {
                                    presenter.startNotificationRequest()
                                    val appSession = AppSessionPrefs.initialize(
                                        presenter.baseActivity
                                    )
                                    appSession.token = null
                                }
                            } catch (e: Exception) {
                                presenter.startNotificationRequest()
                                val appSession = AppSessionPrefs.initialize(
                                    presenter.baseActivity
                                )
                                appSession.token = null
                            }

                        }
                    }
                } else {
                    // Reached only for fingerprint login when the response has no "state" object.
                    if (data.message != null) {
                        AppUtils.showAlertSnackbar(presenter.baseActivity, data.message)
                    } else {
                        AppUtils.showAlertSnackbar(
                            presenter.baseActivity,
                            presenter.baseActivity.getString(R.string.error_general)
                        )
                    }

                }
            } else {
                // Example: a state of {"nStep":"COMPLETED"} takes the notification path, while
                // {"nStep":"PENDING"} or a missing state falls through to the data.name checks
                // below.
                if (onlineStatus != null &&
                    onlineStatus.optString("nStep") != null &&
                    onlineStatus.optString("nStep") == "COMPLETED"
                ) {

                    // Same three-way handling as the fingerprint branch: the snackbar appears only
                    // if the first entry's description reads cleanly, and the notification request
                    // and token clearing happen on every way out of the try.
                    try {
                        if (data.entries.getJSONObject(0).getString("description") != null) {
                            AppUtils.showAlertSnackbar(
                                presenter.baseActivity,
                                data.entries.getJSONObject(0).getString("description")
                            )
                            presenter.startNotificationRequest()

                            val appSession = AppSessionPrefs.initialize(
                                presenter.baseActivity
                            )
                            appSession.token = null
                        } else {
                            presenter.startNotificationRequest()
                            val appSession = AppSessionPrefs.initialize(
                                presenter.baseActivity
                            )
                            appSession.token = null
                        }
                    } catch (e: Exception) {
                        presenter.startNotificationRequest()
                        val appSession = AppSessionPrefs.initialize(
                            presenter.baseActivity
                        )
                        appSession.token = null
                    }

                } else if (data.name.equals(AuthStatus.AUTH_OK.name)) {
                    // The full response JSON, not just one field, is deserialised into UserModel.
                    // It is then passed as a Parcelable under "User" together with "civilId", and
                    // the security-question screen has to read those same keys.
                    val mUser = gson.fromJson(response.toString(), UserModel::class.java)
                    val mBundle = Bundle()
                    mBundle.putParcelable("User", mUser)
                    mBundle.putString("civilId", civilId)
                    ActivityNavigator.openSecurityQuestionVerification(
                        presenter.baseActivity,
                        mBundle
                    )
                } else if (data.name.equals(AuthStatus.AUTH_FAILED.name)) {
                    // AUTH_FAILED has three outcomes. A detail of exactly USER_NOT_FOUND gets a
                    // message built from three strings joined by single spaces, with the identity
                    // label at both ends. A detail containing WRONG_PASSWORDS_ATTEMPTS gets the
                    // wrong-civil-id text. Anything else shows data.message as sent.
                    if (data.detail.equals(AuthStatus.USER_NOT_FOUND.name)) {
                        AppUtils.showAlertSnackbar(
                            presenter.baseActivity, presenter.baseActivity.getString(
                                R.string.identity_label
                            ) +
                                    " " + presenter.baseActivity.getString(
                                R.string.error_wrong_password
                            ) +
                                    " " + presenter.baseActivity.getString(
                                R.string.identity_label
                            )
                        )
                    } else {
                        // contains rather than equals, because wrong-attempt details carry a
                        // trailing digit after the key, as the non-200 branch parses it.
                        if (data.detail.contains(AuthStatus.WRONG_PASSWORDS_ATTEMPTS.name)) {
                            AppUtils.showAlertSnackbar(
                                presenter.baseActivity, presenter.baseActivity.getString(
                                    R.string.error_wrong_civil_id
                                )
                            )
                        } else {
                            AppUtils.showAlertSnackbar(presenter.baseActivity, data.message)
                        }
                    }

                } else if (data.name.equals(AuthStatus.AUTH_BLOCKED_TEMP.name)) {
                    // Strip spaces and plus signs from the helpline number shown in the dialog
                    var helplineNumber = AppSessionPrefs.initialize(
                        presenter.baseActivity
                    )!!.helplineNumber
                    // Worked example of the cleanup: "+12 345" loses its space and then its plus
                    // sign, giving "12345".
                    if (helplineNumber!!.contains(" ")) {
                        helplineNumber = helplineNumber.replace(" ", "")
                    }
                    if (helplineNumber.contains("+")) {
                        helplineNumber = helplineNumber.replace("+", "")
                    }
                    if (helplineNumber.contains("+")) {
                        helplineNumber = helplineNumber.replace("+", "")
                    }

                    // Both format placeholders receive the cleaned number in this branch.
                    val message=presenter.baseActivity.getString(
                        R.string.account_lock_dialog_message)
                    val formattedMessage = String.format(
                        message,helplineNumber, helplineNumber
                    )
                    // The OK button dismisses the dialog the presenter holds in presenter.dialog,
                    // then reopens the login screen with clear-top.
                    presenter.showOneButtonDialog(
                        formattedMessage,
                            presenter.baseActivity.getString(
                        R.string.btn_ok
                    ),
                        object :
                            View.OnClickListener {
                            override fun onClick(v: View?) {
                                presenter.dialog!!.dismiss()
                                ActivityNavigator.openLoginClearTop(presenter.baseActivity)
                            }
                        }
                    )


                } else if (data.message.equals("BLACK_LISTED_CUSTOMER") || data.detail.equals("BLACK_LISTED_CUSTOMER") ||
                    data.message.equals("BLACK_LISTED_EXISTING_CIVIL_ID") || data.detail.equals("BLACK_LISTED_EXISTING_CIVIL_ID")
                ) {
                    // A fresh DialogManager is wrapped in its own reference holder and passed to
                    // the listener, so the listener can reach this same instance. dialogHolder,
                    // which belongs to the progress dialog, is left alone.
                    val blacklistDialog = Ref.ObjectRef<DialogManager?>()
                    blacklistDialog.element = DialogManager(
                        presenter.baseActivity
                    )

                    blacklistDialog.element!!.showFlashbarAlert(
                        presenter.baseActivity.getString(R.string.success),
                        presenter.baseActivity.getString(
                            R.string.label_blacklisted
                        ),
                        presenter.baseActivity.getString(R.string.btn_ok),
                        BlacklistedDialogListener(blacklistDialog)
                    )
                } else {
                    // Shows data.message only when it is non-empty and is not the literal text
                    // "null"; otherwise this response produces no visible feedback.
                    if (!TextUtils.isEmpty(data.message) && data.message != "null") {
                        AppUtils.showAlertSnackbar(presenter.baseActivity, data.message)
                    }
                }
            }

        } else if (data != null) {
            // The blacklist check comes first in the non-200 chain. A message or detail equal to
            // either blacklist key therefore shows this alert, even if name or detail would also
            // match a later key.
            if (data.message.equals("BLACK_LISTED_CUSTOMER") || data.detail.equals("BLACK_LISTED_CUSTOMER") ||
                data.message.equals("BLACK_LISTED_EXISTING_CIVIL_ID") || data.detail.equals("BLACK_LISTED_EXISTING_CIVIL_ID")
            ) {
                val blacklistDialog = Ref.ObjectRef<DialogManager?>()
                blacklistDialog.element = DialogManager(
                    presenter.baseActivity
                )
                blacklistDialog.element!!.showFlashbarAlert(
                    presenter.baseActivity.getString(R.string.success),
                    presenter.baseActivity.getString(R.string.label_blacklisted),
                    presenter.baseActivity.getString(R.string.btn_ok),
                    BlacklistedDismissListener(blacklistDialog)
                )
            } else {
                // Prefers the civilId given to this handler and falls back to the one stored in
                // the session prefs. If the prefs or their civilId are null, the !! throws, the
                // exception is only printed, and no captcha screen opens.
                if (data.name.equals("CAPTCHA_REQUIRED")) {
                    if (civilId != null) {
                        ActivityNavigator.openCaptchaForResult(presenter.baseActivity, civilId)
                    } else {
                        try {
                            ActivityNavigator.openCaptchaForResult(
                                presenter.baseActivity, AppSessionPrefs.initialize(
                                    presenter.baseActivity
                                )!!.civilId!!
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                } else if (data.detail.equals("DEVICE_LOCKED")) {
                    // setCancelable(false) stops back presses and outside taps from closing the
                    // dialog, so the single OK button is the only way out.
                    val builder = AlertDialog.Builder(presenter.baseActivity)
                    builder.setMessage(
                        presenter.baseActivity.getString(
                            R.string.error_civil_id_locked_with_other_device
                        )
                    )
                        .setCancelable(false)
                        .setNegativeButton(
                            presenter.baseActivity
                                .getString(R.string.btn_ok), DeviceLockedListener()
                        )
                    builder.create().show()

                } else if (data.detail.equals("CUSTOMER_NOT_REGISTERED_BRANCH")) {
                    // Non-cancelable choice: the positive button hands civilId and presenter to
                    // CustomerBranchSignUpListener, and the negative button cancels.
                    val builder = AlertDialog.Builder(presenter.baseActivity)
                    builder.setMessage(
                        presenter.baseActivity.getString(
                            R.string.error_customer_branch_registration
                        )
                    )
                        .setCancelable(false)
                        .setPositiveButton(
                            presenter.baseActivity
                                .getString(R.string.btn_signup_with_space),
                            CustomerBranchSignUpListener(civilId, presenter)
                        )
                        .setNegativeButton(
                            presenter.baseActivity
                                .getString(R.string.btn_cancel), CustomerBranchCancelListener()
                        )
                    builder.create().show()
                } else if (data.detail.contains(AuthStatus.WRONG_PASSWORDS_ATTEMPTS.name)) {
                    // With fingerprint login and a helper present, the stored fingerprint setup is
                    // switched off by setting status false, date 0 and token null. The user is
                    // told through a bottom sheet with no second button text. The attempt count is
                    // not read on this path.
                    if (fingerprintLogin && presenter.fingerprintHelper != null) {
                        presenter.fingerprintHelper!!.setFingerprintStatus(false)
                        presenter.fingerprintHelper!!.setFingerprintDate(0)
                        presenter.fingerprintHelper!!.setFingerprintToken(null)
                        AppUtils.showFlashBottomSheet(
                            presenter.baseActivity,
                            presenter.baseActivity.resources.getString(
                                R.string.label_alert
                            ),
                            presenter.baseActivity.getString(
                                R.string.error_fingerprint_deactivated
                            ),
                            presenter.baseActivity.resources.getString(R.string.btn_ok),
                            null,
                            EmptyFlashbarClickListener()
                        )
                    } else {
                        // The message key ends with the number of remaining attempts
                        val lastChar =
                            data.detail.subSequence(data.detail.length - 1, data.detail.length)
                                .toString()
                        // Only the last character is parsed. A detail ending in "3" gives number
                        // 3, and the dialog reads the first text, then " 3 ", then the second
                        // text. A trailing "12" would be read as 2. A non-digit ending throws
                        // NumberFormatException, which the catch swallows.
                        try {
                            val number = Integer.parseInt(lastChar)
                            // One attempt left sends the user to the captcha screen. The return is
                            // needed, because without it the remaining-attempts dialog below would
                            // also open.
                            if (number == 1) {
                                ActivityNavigator.openCaptchaForResult(presenter.baseActivity, civilId)
                                return
                            }
                            val message = presenter.baseActivity.getString(
                                R.string.incorrect_password_error) +
                                    " " + number + " " +
                                    presenter.baseActivity.getString(
                                          R.string.incorrect_password_error_two)
                            // The OK click only dismisses presenter.dialog, which leaves the user
                            // on the login screen to retry.
                            presenter.showOneButtonDialog(
                                message,
                                presenter.baseActivity.getString(
                                    R.string.btn_ok
                                ),
                                object :
                                    View.OnClickListener {
                                    override fun onClick(v: View?) {
                                        presenter.dialog!!.dismiss()
                                    }
                                }
                            )
                        } catch (e: Exception) {
                            // A key without a trailing digit shows nothing
                        }

                    }
                } else if (data.detail == "FINGERPRINT_EXPIRED") {
                    // Same fingerprint reset and notice as the wrong-attempts case. For a password
                    // login, or with no fingerprint helper, an expired fingerprint shows nothing.
                    if (fingerprintLogin && presenter.fingerprintHelper != null) {
                        presenter.fingerprintHelper!!.setFingerprintStatus(false)
                        presenter.fingerprintHelper!!.setFingerprintDate(0)
                        presenter.fingerprintHelper!!.setFingerprintToken(null)
                        AppUtils.showFlashBottomSheet(
                            presenter.baseActivity,
                            presenter.baseActivity.resources.getString(
                                R.string.label_alert
                            ),
                            presenter.baseActivity.getString(
                                R.string.error_fingerprint_deactivated
                            ),
                            presenter.baseActivity.resources.getString(R.string.btn_ok),
                            null,
                            EmptyFlashbarClickListener()
                        )

                    }
                } else if (data.name == "ID_PROOF_EXPIRED") {
                    // The app_country string resource selects the wording: exactly "OMAN" gets the
                    // Oman-specific expiry text, and any other value gets the generic one.
                    if (presenter.baseActivity.getResources()
                            .getString(R.string.app_country) == "OMAN"
                    )
                        AppUtils.showAlertSnackbar(
                            presenter.baseActivity,
                            presenter.baseActivity.getString(
                                R.string.id_proof_expired_msg_omn
                            )
                        )
                    else
                        AppUtils.showAlertSnackbar(
                            presenter.baseActivity, presenter.baseActivity.getString(
                                R.string.id_proof_expired_msg
                            )
                        )

                } else if (data.name == "CUSTOMER_NOT_ACTIVE_ONLINE") {
                    // Shows the same texts as the CUSTOMER_NOT_REGISTERED_ONLINE case below; only
                    // the listener class handed civilId and presenter differs.
                    AppUtils.showFlashBottomSheet(
                        presenter.baseActivity,
                        presenter.baseActivity.getResources().getString(
                            R.string.label_alert
                        ),
                        presenter.baseActivity.getString(
                            R.string.you_are_not_registered_online
                        ),
                        presenter.baseActivity.getResources().getString(
                            R.string.btn_signup_with_space
                        ),
                        presenter.baseActivity.getResources().getString(R.string.btn_cancel),
                        NotOnlineSignUpListener(civilId, presenter)
                    )

                } else if (data.name == "CUSTOMER_NOT_REGISTERED_ONLINE") {
                    AppUtils.showFlashBottomSheet(
                        presenter.baseActivity,
                        presenter.baseActivity.getResources().getString(
                            R.string.label_alert
                        ),
                        presenter.baseActivity.getString(
                            R.string.you_are_not_registered_online
                        ),
                        presenter.baseActivity.getResources().getString(
                            R.string.btn_signup_with_space
                        ),
                        presenter.baseActivity.getResources().getString(
                            R.string.btn_cancel
                        ),
                        NotRegisteredOnlineListener(civilId, presenter)
                    )


                } else if (data.detail == "CUSTOMER_NOT_FOUND") {
                    // Matched on detail, unlike the neighbouring name-based checks, so a response
                    // must carry this exact detail key to get the visit-branch message.
                    AppUtils.showAlertSnackbar(
                        presenter.baseActivity, presenter.baseActivity.getString(
                            R.string.request_to_visit_branch_msg
                        )
                    )
                } else if (data.name != null && data.name == "EMAIL_NOT_VERIFIED") {
                    // The second button label is the literal "RESEND", not a string resource, so
                    // it is not localised like the other labels. ResendEmailListener receives
                    // presenter and civilId.
                    AppUtils.showFlashBottomSheet(
                        presenter.baseActivity,
                        presenter.baseActivity.getResources().getString(
                            R.string.label_verify_email_id
                        ),
                        presenter.baseActivity.getString(
                            R.string.verify_email_id_msg
                        ),
                        presenter.baseActivity.getResources().getString(R.string.btn_ok),
                        "RESEND",
                        ResendEmailListener(presenter, civilId)
                    )


                } else if (data.detail == "CUSTOMER_NOT_ACTIVE_BRANCH") {
                    val bundle = Bundle()
                    if (!TextUtils.isEmpty(civilId)) {
                        bundle.putString("civilID", civilId)
                    }
                    // The isVkycAllowed session flag decides the outcome. When true, a
                    // non-cancelable dialog offers sign-up through BranchSignUpListener. When
                    // false, a snackbar is shown: the Oman build gets the Oman ID-proof text and
                    // other builds get the incomplete-registration text.
                    if (AppSessionPrefs.initialize(
                            presenter.baseActivity
                        )!!.isVkycAllowed
                    ) {
                        val builder = AlertDialog.Builder(presenter.baseActivity)
                        builder.setMessage(
                            presenter.baseActivity.getString(
                                R.string.error_customer_branch_registration
                            )
                        )
                            .setCancelable(false)
                            .setPositiveButton(
                                presenter.baseActivity
                                .getString(R.string.btn_signup_with_space),
                                BranchSignUpListener(civilId, presenter)
                            )
                            .setNegativeButton(
                                presenter.baseActivity
                                            .getString(R.string.btn_cancel), ActiveBranchCancelListener())
                        builder.create().show()
                    } else {
                        if (presenter.baseActivity.getResources()
                                .getString(R.string.app_country) == "OMAN"
                        ) {
                            AppUtils.showAlertSnackbar(
                                presenter.baseActivity,
                                presenter.baseActivity.getString(
                                    R.string.id_proof_expired_msg_omn
                                )
                            )
                        } else AppUtils.showAlertSnackbar(
                            presenter.baseActivity, presenter.baseActivity.getString(
                                R.string.customer_reg_incomplete
                            )
                        )
                    }
                } else if (data.name.equals(AuthStatus.AUTH_BLOCKED_TEMP.name)) {
                    // In the non-200 chain, AUTH_BLOCKED_TEMP is matched by name only after the
                    // detail checks above. A response whose detail is, for example, DEVICE_LOCKED
                    // is therefore handled there first.
                    var helplineNumber = AppSessionPrefs.initialize(
                        presenter.baseActivity
                    )!!.helplineNumber
                    if (helplineNumber!!.contains(" ")) {
                        helplineNumber = helplineNumber.replace(" ", "")
                    }
                    if (helplineNumber.contains("+")) {
                        helplineNumber = helplineNumber.replace("+", "")
                    }

                    val dialogHelper = DialogManager(
                        presenter.baseActivity
                    )
                    // Unlike the "200" branch, the lock message here is formatted with the cleaned
                    // number and the stored helpline email. The cleaned number is also passed on
                    // its own, and the click listener dismisses this new DialogManager rather than
                    // the presenter's dialog.
                    dialogHelper.showAccountLockDialog(
                        presenter.baseActivity.getResources().getString(
                            R.string.label_alert
                        ),
                        String.format(
                            presenter.baseActivity.getString(
                                R.string.account_lock_dialog_message
                            ), helplineNumber,
                            AppSessionPrefs.initialize(
                                presenter.baseActivity
                            )!!.helplineEmail
                        ),
                        helplineNumber,
                        View.OnClickListener { dialogHelper.dismissDialogSafely() },
                        true
                    )
                } else if (data.detail.equals(AuthStatus.USER_NOT_FOUND.name)) {
                    // Same three-part identity and wrong-password message as the AUTH_FAILED case
                    // on the "200" path, chosen here from detail alone.
                    AppUtils.showAlertSnackbar(
                        presenter.baseActivity, presenter.baseActivity.getString(
                            R.string.identity_label
                        ) + " " +
                                presenter.baseActivity
                                    .getString(R.string.error_wrong_password) +
                                " " + presenter.baseActivity
                            .getString(R.string.identity_label)
                    )
                } else if (data.detail.contains(AuthStatus.WRONG_PASSWORDS_ATTEMPTS.name)) {

                    val lastChar =
                        data.detail.subSequence(data.detail.length - 1, data.detail.length).toString()
                    try {
                        val number = Integer.parseInt(lastChar)
                        if (number == 1) {
                            ActivityNavigator.openCaptchaForResult(presenter.baseActivity, civilId)
                        } else {
                            val message = presenter.baseActivity.getString(
                                R.string.incorrect_password_error) +" "+number+" "+
                                    presenter.baseActivity.getString(R.string.incorrect_password_error_two)
                            presenter.showOneButtonDialog(
                                message,
                                presenter.baseActivity.getString(
                                    R.string.btn_ok
                                ),
                                object :
                                    View.OnClickListener {
                                    override fun onClick(v: View?) {
                                        presenter.dialog!!.dismiss()
                                    }
                                }
                            )

                        }
                    } catch (e: Exception) {
                        // A key without a trailing digit shows nothing
                    }

                } else if (data.detail.equals("USER_NOT_REGISTERED")) {
                    AppUtils.showAlertSnackbar(
                        presenter.baseActivity,
                        presenter.baseActivity.getString(
                            R.string.user_not_registered
                        )
                    )
                } else if ((data.detail.contains("USER_LOGIN_ATTEMPT_EXCEEDED"))) {
                    // contains lets details that carry extra text around
                    // USER_LOGIN_ATTEMPT_EXCEEDED still reach the account-lock dialog, which is
                    // built the same way as in the AUTH_BLOCKED_TEMP case.
                    var helplineNumber = AppSessionPrefs.initialize(
                        presenter.baseActivity
                    )!!.helplineNumber
                    if (helplineNumber!!.contains(" ")) {
                        helplineNumber = helplineNumber.replace(" ", "")
                    }
                    if (helplineNumber.contains("+")) {
                        helplineNumber = helplineNumber.replace("+", "")
                    }

                    val dialogHelper = DialogManager(
                        presenter.baseActivity
                    )
                    dialogHelper.showAccountLockDialog(
                        presenter.baseActivity.getResources().getString(
                            R.string.label_alert
                        ),
                        String.format(
                            presenter.baseActivity.getString(
                                R.string.account_lock_dialog_message
                            ), helplineNumber,
                            AppSessionPrefs.initialize(
                                presenter.baseActivity
                            )!!.helplineEmail
                        ),
                        helplineNumber,
                        View.OnClickListener { dialogHelper.dismissDialogSafely() },
                        true
                    )
                } else if (data.message.contains("Customer is locked. No of attempts")) {
                    // Matched on free server text in data.message rather than on a key, so any
                    // message containing this phrase, whatever count follows it, opens the same
                    // account-lock dialog.
                    var helplineNumber = AppSessionPrefs.initialize(
                        presenter.baseActivity
                    )!!.helplineNumber
                    if (helplineNumber!!.contains(" ")) {
                        helplineNumber = helplineNumber.replace(" ", "")
                    }
                    if (helplineNumber.contains("+")) {
                        helplineNumber = helplineNumber.replace("+", "")
                    }

                    val dialogHelper = DialogManager(
                        presenter.baseActivity
                    )
                    dialogHelper.showAccountLockDialog(
                        presenter.baseActivity.getResources().getString(
                            R.string.label_alert
                        ),
                        String.format(
                            presenter.baseActivity.getString(
                                R.string.account_lock_dialog_message
                            ), helplineNumber,
                            AppSessionPrefs.initialize(
                                presenter.baseActivity
                            )!!.helplineEmail
                        ),
                        helplineNumber,
                        View.OnClickListener { dialogHelper.dismissDialogSafely() },
                        true
                    )
                } else {
                    // Fallback for any unmatched non-200 status: the server's message is shown as
                    // sent, with no empty-text check, unlike the "200" path's final else.
                    AppUtils.showAlertSnackbar(presenter.baseActivity, data.message)
                }

            }
        }
    }
}
