package app.civilid2

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import com.evvato.amxremit.ActivityNavigator
import com.evvato.amxremit.AppSessionPrefs
import com.evvato.amxremit.R
import com.evvato.amxremit.apiclient.ApiClient
import com.evvato.amxremit.apiclient.ApiError
import com.evvato.amxremit.apiclient.AuthStatus
import com.evvato.amxremit.apiclient.ErrorType
import com.evvato.amxremit.apiclient.ResponseData
import com.evvato.amxremit.model.CommunicationChannelModel
import com.evvato.amxremit.model.UserModel
import com.evvato.amxremit.registeration.SecurityQuestionActivity
import app.common.AppUtils
import app.common.DialogManager
import com.google.gson.Gson
import kotlin.jvm.internal.Ref
import org.json.JSONObject

class CivilIdViewModel {

    /**
     * Handles both the OTP request and the OTP check for the civil-id flow; isVerify picks which
     * set of status names is examined. The dialog and OTP are held in Ref.ObjectRef so the caller
     * can still replace them after this handler is built.
     */
    class OtpResponseHandler(private val dialogHelper: Ref.ObjectRef<DialogManager>,
                             private val civilIdViewModel: CivilIdViewModel,
                             private val isVerify: Boolean,
                             private val otp: Ref.ObjectRef<String>) : ApiClient.ResponseListener<JSONObject, ApiError> {
        /**
         * apiError is force-unwrapped, so a null error throws here after the dialog has already
         * been dismissed.
         */
        override fun onError(apiError: ApiError?) {
            dialogHelper.element.dismissDialogSafely()

            AppUtils.hideKeyboard(civilIdViewModel.mBaseActivity)

            // No-connection errors always get the fixed offline text; other errors show the server
            // message, falling back to the generic text when it is empty.
            if (apiError!!.errorType === ErrorType.NO_CONNECTION_ERROR) {
                AppUtils.showAlertSnackbar(civilIdViewModel.mBaseActivity, civilIdViewModel.mBaseActivity.getString(R.string.error_no_internet_connection))
            } else if (!(TextUtils.isEmpty(apiError.message))) {
                AppUtils.showAlertSnackbar(civilIdViewModel.mBaseActivity, apiError.message)
            } else {
                AppUtils.showAlertSnackbar(civilIdViewModel.mBaseActivity, civilIdViewModel.mBaseActivity.getString(R.string.error_general))
            }
        }

        /**
         * Branches first on transport and HTTP-style status: only a non-null body with id "200"
         * reaches the send/verify flows; everything else, including a null body, falls to the
         * status-name checks in the outer else.
         */
        override fun onResponse(response: JSONObject?, apiStatus: ResponseData) {
            dialogHelper.element.dismissDialogSafely()

            AppUtils.hideKeyboard(civilIdViewModel.mBaseActivity)
            // Both the caller's dialog and the view model's own progress dialog are dismissed
            // before any branch runs, so every outcome starts with no loader showing.
            civilIdViewModel.progressDialog.dismissDialogSafely()
            if (response != null && apiStatus.id == "200") {
                if (!isVerify) {
                    if (apiStatus.name == AuthStatus.OTP_SENT.name) {
                        // A body reported as OTP_SENT but without an "otp" key changes nothing on
                        // screen; the progress dialog is still dismissed.
                        if (response.has("otp")) {
                            // A blank value first, so that clearing the fields always notifies observers
                            civilIdViewModel.smsNumber.set(" ")
                            civilIdViewModel.otpField.set(" ")
                            civilIdViewModel.smsNumber.set("")
                            civilIdViewModel.otpField.set("")
                            // Both prefixes are read with getString, which throws JSONException if
                            // the body lacks mOtpPrefix or eOtpPrefix, even though only "otp" was
                            // checked above.
                            civilIdViewModel.header.set("${response.getString("mOtpPrefix")} - ")
                            civilIdViewModel.subHeader.set("${response.getString("eOtpPrefix")} - ")
                            civilIdViewModel.nextEnabled.set(true)
                            civilIdViewModel.editable.set(true)
                            civilIdViewModel.buttonVisible.set(true)
                            civilIdViewModel.resetVisible.set(false)
                            // The Next button is enabled for 30 seconds only; the posted task runs
                            // on the thread that built this Handler, so this callback must arrive
                            // on a Looper thread such as the main thread.
                            Handler().postDelayed({ civilIdViewModel.nextEnabled.set(false) }, 30000)
                        }
                    } else if (apiStatus.getmMessageKey() == "USER_DATA_VERIFICATION_PENDING_REG") {
                        civilIdViewModel.showOneButtonDialog(civilIdViewModel.mBaseActivity.getString(R.string.error_email_verification_pending),
                                civilIdViewModel.mBaseActivity.getString(R.string.btn_ok)) { civilIdViewModel.dialog!!.dismiss() }
                    } else if (apiStatus.name != null && apiStatus.name == "EMAIL_NOT_VERIFIED") {
                        // A new DialogManager is made for each email prompt; the OK and RESEND
                        // listeners get the same Ref so they can dismiss the dialog they belong
                        // to.
                        val dialogHelper = Ref.ObjectRef<DialogManager?>()
                        dialogHelper.element = DialogManager(civilIdViewModel.mBaseActivity)
                        dialogHelper.element!!.showLoadingAlertWithButtons(civilIdViewModel.mBaseActivity.getString(R.string.label_verify_email_id),
                                civilIdViewModel.mBaseActivity.resources.getString(R.string.verify_email_id_msg),
                                "OK", "RESEND", RegEmailOkListener(dialogHelper), RegEmailResendListener(dialogHelper, civilIdViewModel))
                    } else if (apiStatus.name == AuthStatus.ALREADY_ACTIVE.name) {
                        civilIdViewModel.showOneButtonDialog(civilIdViewModel.mBaseActivity.getString(R.string.error_already_active), civilIdViewModel.mBaseActivity.getString(R.string.btn_ok)) {
                            civilIdViewModel.dialog!!.dismiss()
                            ActivityNavigator.openLoginClearTop(civilIdViewModel.mBaseActivity)
                        }
                    } else if (apiStatus.name == AuthStatus.INVALID_ID.name) {
                        // Under INVALID_ID the message key, not the name, decides between the lock
                        // dialog and the wrong-id dialog. The AUTH_BLOCKED_TEMP test below
                        // compares the name, which is already INVALID_ID in this branch, so it can
                        // only match if both constants hold the same name.
                        if (apiStatus.getmMessageKey() == AuthStatus.USER_LOGIN_ATTEMPT_EXCEEDED.name) {
                            val dialogHelper = Ref.ObjectRef<DialogManager?>()
                            dialogHelper.element = DialogManager(civilIdViewModel.mBaseActivity)
                            dialogHelper.element!!.showAccountLockDialog(civilIdViewModel.mBaseActivity.getResources().getString(R.string.label_alert), String.format(civilIdViewModel.mBaseActivity.getString(R.string.account_lock_dialog_message),
                                    AppSessionPrefs.initialize(civilIdViewModel.mBaseActivity).getHelplineNumber(), AppSessionPrefs.initialize(civilIdViewModel.mBaseActivity).getHelplineEmail()), AppSessionPrefs.initialize(civilIdViewModel.mBaseActivity).getHelplineNumber(), { v -> dialogHelper.element!!.dismissDialogSafely() }, true)
                        } else if (apiStatus.name == AuthStatus.AUTH_BLOCKED_TEMP.name) {
                            civilIdViewModel.showOneButtonDialog(String.format(civilIdViewModel.mBaseActivity.getString(R.string.account_lock_dialog_message),
                                    AppSessionPrefs.initialize(civilIdViewModel.mBaseActivity).getHelplineNumber(), AppSessionPrefs.initialize(civilIdViewModel.mBaseActivity).getHelplineEmail()),
                                    civilIdViewModel.mBaseActivity.getString(R.string.btn_ok)) {
                                civilIdViewModel.dialog!!.dismiss()
                                ActivityNavigator.openLoginClearTop(civilIdViewModel.mBaseActivity)
                            }
                        } else {
                            // The text is built as label, error, label, joined with single spaces.
                            civilIdViewModel.showOneButtonDialog(civilIdViewModel.mBaseActivity.getString(R.string.identity_label) + " "
                                    + civilIdViewModel.mBaseActivity.getString(R.string.error_wrong_password) + " "
                                    + civilIdViewModel.mBaseActivity.getString(R.string.identity_label),
                                    civilIdViewModel.mBaseActivity.getString(R.string.btn_ok)) { civilIdViewModel.dialog!!.dismiss() }
                        }
                    } else if (apiStatus.name == AuthStatus.ACTIVE_SESSION.name) {
                        // An already active session skips straight to security questions, with no
                        // extras.
                        val cppIntent = Intent(civilIdViewModel.mBaseActivity, SecurityQuestionActivity::class.java)
                        civilIdViewModel.mBaseActivity.startActivity(cppIntent)
                    }
                } else {
                    AppUtils.hideKeyboard(civilIdViewModel.mBaseActivity)
                    val gson = Gson()
                    if (apiStatus.name == AuthStatus.VERIFY_SUCCESS.name) {
                        // One entered value is stored as both the mobile and the email OTP, since
                        // a single field carries it.
                        AppSessionPrefs.initialize(civilIdViewModel.mBaseActivity).setMotp(otp.element)
                        AppSessionPrefs.initialize(civilIdViewModel.mBaseActivity).setEotp(otp.element)
                        // isResendAllowed picks the reset route: with it, the response body is
                        // parsed as a UserModel and sent on with navKey "reset"; without it, the
                        // security-question screen is opened with the "reset" flag.
                        if (civilIdViewModel.isResendAllowed) {
                            val userModel = gson.fromJson(response.toString(), UserModel::class.java)
                            val bundle = Bundle()
                            bundle.putParcelable("User", userModel)
                            bundle.putString("navKey", "reset")
                            ActivityNavigator.openSecurityQuestionVerification(civilIdViewModel.mBaseActivity, bundle)
                        } else {
                            val cppIntent = Intent(civilIdViewModel.mBaseActivity, SecurityQuestionActivity::class.java)
                            val bundle = Bundle()
                            bundle.putBoolean("reset", true)
                            cppIntent.putExtras(bundle)
                            civilIdViewModel.mBaseActivity.startActivity(cppIntent)
                        }
                    } else if (apiStatus.name == "SUCCESS") {
                        ActivityNavigator.openConfirmPassword(civilIdViewModel.mBaseActivity, null)
                    } else if (apiStatus.getmMessageKey() == "CUSTOMER_NOT_REGISTERED_BRANCH") {
                        val builder = AlertDialog.Builder(civilIdViewModel.mBaseActivity)
                        builder.setMessage(civilIdViewModel.mBaseActivity.getString(R.string.error_customer_branch_registration))
                                .setCancelable(false)
                                .setPositiveButton(civilIdViewModel.mBaseActivity.getString(R.string.btn_signup_with_space), SignUpListener(civilIdViewModel))
                                .setNegativeButton(civilIdViewModel.mBaseActivity.getString(R.string.btn_cancel), CancelListener())
                        val alert = builder.create()
                        alert.show()
                    } else if (apiStatus.name != null && apiStatus.name == "EMAIL_NOT_VERIFIED") {
                        val dialogHelper = Ref.ObjectRef<DialogManager?>()
                        dialogHelper.element = DialogManager(civilIdViewModel.mBaseActivity)
                        dialogHelper.element!!.showLoadingAlertWithButtons(civilIdViewModel.mBaseActivity.getString(R.string.label_verify_email_id),
                                civilIdViewModel.mBaseActivity.resources.getString(R.string.verify_email_id_msg), "OK", "RESEND", EmailOkListener(dialogHelper), EmailResendListener(dialogHelper, civilIdViewModel))
                    } else if (apiStatus.name == AuthStatus.VERIFY_FAILED.name) {
                        if (apiStatus.getmMessageKey() == AuthStatus.INVALID_OTP.name) {
                            civilIdViewModel.showOneButtonDialog(civilIdViewModel.mBaseActivity.getString(R.string.alert_error_otp), civilIdViewModel.mBaseActivity.getString(R.string.btn_ok)) { civilIdViewModel.dialog!!.dismiss() }
                        } else if (apiStatus.getmMessageKey() == AuthStatus.USER_LOGIN_ATTEMPT_EXCEEDED.name) {
                            val dialogHelper = Ref.ObjectRef<DialogManager?>()
                            dialogHelper.element = DialogManager(civilIdViewModel.mBaseActivity)
                            dialogHelper.element!!.showAccountLockDialog(civilIdViewModel.mBaseActivity.resources.getString(R.string.label_alert), String.format(civilIdViewModel.mBaseActivity.getString(R.string.account_lock_dialog_message),
                                    AppSessionPrefs.initialize(civilIdViewModel.mBaseActivity).getHelplineNumber(), AppSessionPrefs.initialize(civilIdViewModel.mBaseActivity).getHelplineEmail()), AppSessionPrefs.initialize(civilIdViewModel.mBaseActivity).getHelplineNumber(), { v -> dialogHelper.element!!.dismissDialogSafely() }, true)
                        } else {
                            // The key is also compared with the literal text "null", since a
                            // missing key can come back as that string; either case gets the
                            // generic message.
                            if (!TextUtils.isEmpty(apiStatus.getmMessageKey()) && apiStatus.getmMessageKey() != "null") {
                                AppUtils.showAlertSnackbar(civilIdViewModel.mBaseActivity, apiStatus.getmMessage())
                            } else {
                                AppUtils.showAlertSnackbar(civilIdViewModel.mBaseActivity, civilIdViewModel.mBaseActivity.getString(R.string.error_general))
                            }
                        }
                    }
                }
            } else {
                // Non-200 or null-body path. The OTP_REQUIRED branches below force-unwrap
                // response, so a null body with one of those names throws NullPointerException.
                if (apiStatus.getmMessageKey() == "CUSTOMER_NOT_REGISTERED_BRANCH") {
                    val builder = AlertDialog.Builder(civilIdViewModel.mBaseActivity)
                    builder.setMessage(civilIdViewModel.mBaseActivity.getString(R.string.error_customer_branch_registration))
                            .setCancelable(false)
                            .setPositiveButton(civilIdViewModel.mBaseActivity.getString(R.string.btn_signup_with_space), BranchSignUpListener(civilIdViewModel))
                            .setNegativeButton(civilIdViewModel.mBaseActivity.getString(R.string.btn_cancel), BranchCancelListener())
                    val alert = builder.create()
                    alert.show()
                } else if (apiStatus.name == "EOTP_REQUIRED") {
                    civilIdViewModel.smsNumber.set(" ")
                    civilIdViewModel.otpField.set(" ")
                    civilIdViewModel.smsNumber.set("")
                    civilIdViewModel.otpField.set("")
                    // For EOTP, MOTP and WOTP the prefix sits under a "meta" object, not at the
                    // top level as in the OTP_SENT reply.
                    civilIdViewModel.header.set("${response!!.getJSONObject("meta").getString("eOtpPrefix")} - ")
                    civilIdViewModel.nextEnabled.set(true)
                    civilIdViewModel.editable.set(true)
                    civilIdViewModel.buttonVisible.set(true)
                    civilIdViewModel.resetVisible.set(false)
                    Handler().postDelayed({ civilIdViewModel.nextEnabled.set(false) }, 30000)
                } else if (apiStatus.name == "MOTP_REQUIRED") {
                    civilIdViewModel.smsNumber.set(" ")
                    civilIdViewModel.otpField.set(" ")
                    civilIdViewModel.smsNumber.set("")
                    civilIdViewModel.otpField.set("")
                    civilIdViewModel.header.set("${response!!.getJSONObject("meta").getString("mOtpPrefix")} - ")
                    civilIdViewModel.nextEnabled.set(true)
                    civilIdViewModel.editable.set(true)
                    civilIdViewModel.buttonVisible.set(true)
                    civilIdViewModel.resetVisible.set(false)
                    Handler().postDelayed({ civilIdViewModel.nextEnabled.set(false) }, 30000)
                } else if (apiStatus.name == "WOTP_REQUIRED") {
                    civilIdViewModel.smsNumber.set(" ")
                    civilIdViewModel.otpField.set(" ")
                    civilIdViewModel.smsNumber.set("")
                    civilIdViewModel.otpField.set("")
                    civilIdViewModel.header.set("${response!!.getJSONObject("meta").getString("wOtpPrefix")} - ")
                    civilIdViewModel.nextEnabled.set(true)
                    civilIdViewModel.editable.set(true)
                    civilIdViewModel.buttonVisible.set(true)
                    civilIdViewModel.resetVisible.set(false)
                    Handler().postDelayed({ civilIdViewModel.nextEnabled.set(false) }, 30000)
                } else if (apiStatus.name == "CONTACT_TYPE_REQUIRED") {
                    // "meta" is an array of channel records here. Items are appended to
                    // pendingItems without clearing it, so a repeated CONTACT_TYPE_REQUIRED reply
                    // adds the earlier channels again.
                    val gson = Gson()
                    val meta = response!!.getJSONArray("meta")
                    var i = 0
                    val l = meta.length()
                    while (i < l) {
                        val json = meta.getJSONObject(i)
                        val communicationChannelModel = gson.fromJson(json.toString(), CommunicationChannelModel::class.java)
                        civilIdViewModel.pendingItems.add(communicationChannelModel)
                        i++
                    }
                    // The field names do not follow the channels: EMAIL sets inputValid and
                    // savedMobile, WHATSAPP sets mobileValid and savedBene, and SMS sets otpValid
                    // and savedEmail. The dialog call below takes them in that same order, so any
                    // renaming must keep the pairs together. For example, with one EMAIL record
                    // masked as "a***@x", savedMobile becomes "a***@x" and inputValid becomes
                    // true.
                    for (communicationChannelModel in civilIdViewModel.pendingItems) {
                        if (communicationChannelModel.channel != null && communicationChannelModel.channel == "EMAIL") {
                            civilIdViewModel.inputValid = true
                            if (communicationChannelModel.maskedValue != null) {
                                civilIdViewModel.savedMobile = communicationChannelModel.maskedValue!!
                            }
                        }
                        if (communicationChannelModel.channel != null && communicationChannelModel.channel == "WHATSAPP") {
                            civilIdViewModel.mobileValid = true
                            if (communicationChannelModel.maskedValue != null) {
                                civilIdViewModel.savedBene = communicationChannelModel.maskedValue!!
                            }
                        }
                        if (communicationChannelModel.channel != null && communicationChannelModel.channel == "SMS") {
                            civilIdViewModel.otpValid = true
                            if (communicationChannelModel.maskedValue != null) {
                                civilIdViewModel.savedEmail = communicationChannelModel.maskedValue!!
                            }
                        }
                    }
                    // The dialog opens only when at least one channel gave a masked value; a
                    // channel listed without a value still sets its flag but cannot open the
                    // dialog alone.
                    if (TextUtils.isEmpty(civilIdViewModel.savedMobile) && TextUtils.isEmpty(civilIdViewModel.savedEmail) && TextUtils.isEmpty(civilIdViewModel.savedBene)) {
                        AppUtils.showAlertSnackbar(civilIdViewModel.mBaseActivity, civilIdViewModel.mBaseActivity.getString(R.string.email_mobile_whatsapp_not_verified))
                    } else civilIdViewModel.progressDialog.showManyOtpDialog(civilIdViewModel, civilIdViewModel.mobileValid, civilIdViewModel.otpValid, civilIdViewModel.inputValid, civilIdViewModel.savedBene, civilIdViewModel.savedEmail, civilIdViewModel.savedMobile)
                } else if (apiStatus.name == "CUSTOMER_INACTIVE") {
                    AppUtils.showAlertSnackbar(civilIdViewModel.mBaseActivity, civilIdViewModel.mBaseActivity.getString(R.string.password_cannot_reset))
                } else if (apiStatus.name != null && apiStatus.name == "EMAIL_NOT_VERIFIED") {
                    val dialogHelper = Ref.ObjectRef<DialogManager?>()
                    dialogHelper.element = DialogManager(civilIdViewModel.mBaseActivity)
                    dialogHelper.element!!.showLoadingAlertWithButtons(civilIdViewModel.mBaseActivity.getString(R.string.label_verify_email_id),
                            civilIdViewModel.mBaseActivity.resources.getString(R.string.verify_email_id_msg), "OK", "RESEND", ContactEmailOkListener(dialogHelper), ContactEmailResendListener(dialogHelper, civilIdViewModel))
                } else {
                    if (apiStatus.name == "ID_PROOF_EXPIRED") {
                        AppUtils.showAlertSnackbar(civilIdViewModel.mBaseActivity, civilIdViewModel.mBaseActivity.getString(R.string.id_proof_expired_msg))
                    } else if (apiStatus.getmMessageKey() == "CUSTOMER_NOT_ACTIVE_BRANCH") {
                        // civilId is force-unwrapped; this branch throws if the field was never
                        // set.
                        civilIdViewModel.fetchDetails(civilIdViewModel.civilId.get()!!)
                    } else if (apiStatus.getmMessageKey() == "USER_DATA_VERIFICATION_PENDING_REG") {
                        civilIdViewModel.showOneButtonDialog(civilIdViewModel.mBaseActivity.getString(R.string.error_email_verification_pending),
                                civilIdViewModel.mBaseActivity.getString(R.string.btn_ok)) { civilIdViewModel.dialog!!.dismiss() }
                    } else if (apiStatus.name == "CUSTOMER_NOT_REGISTERED_ONLINE") {
                        AppUtils.showAlertSnackbar(civilIdViewModel.mBaseActivity, civilIdViewModel.mBaseActivity.getString(R.string.you_are_not_registered_online))
                    } else {
                        // contains rather than equals is used, so any key holding this text shows
                        // the lock dialog. The key is not null-checked here, unlike above.
                        if (apiStatus.getmMessageKey().contains("USER_LOGIN_ATTEMPT_EXCEEDED")) {
                            val dialogHelper = Ref.ObjectRef<DialogManager?>()
                            dialogHelper.element = DialogManager(civilIdViewModel.mBaseActivity)
                            dialogHelper.element!!.showAccountLockDialog(civilIdViewModel.mBaseActivity.resources.getString(R.string.label_alert), String.format(civilIdViewModel.mBaseActivity.getString(R.string.account_lock_dialog_message),
                                    AppSessionPrefs.initialize(civilIdViewModel.mBaseActivity).getHelplineNumber(), AppSessionPrefs.initialize(civilIdViewModel.mBaseActivity).getHelplineEmail()), AppSessionPrefs.initialize(civilIdViewModel.mBaseActivity).getHelplineNumber(), { v -> dialogHelper.element!!.dismissDialogSafely() }, true)
                        } else if (TextUtils.isEmpty(apiStatus.getmMessage())) {
                            AppUtils.showAlertSnackbar(civilIdViewModel.mBaseActivity, civilIdViewModel.mBaseActivity.getString(R.string.error_general))
                        } else {
                            AppUtils.showAlertSnackbar(civilIdViewModel.mBaseActivity, apiStatus.getmMessage())
                        }
                    }
                }
            }
        }

    }
}
