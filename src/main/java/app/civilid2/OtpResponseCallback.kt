/*
 * Turns the server's reply to a civil ID one-time-password request into view model state, dialogs,
 * snackbars or navigation, handling either a send step or a verify step as chosen by isVerify.
 * onResponse and onError cast their arguments and pass them to handleResponse and handleError,
 * which first close the dialog held in dialogHelperRef and hide the keyboard. handleResponse picks
 * a path from the status id, name and message key, and sets observable fields on the
 * CivilIdViewModel that drive the OTP input screen. Some paths start a 30 second timer that
 * disables the next action. On a verify success, the OTP held in otpRef is stored in session
 * preferences before the flow moves to the security question step.
 */
package app.civilid2

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import app.analytics.AnalyticsTracker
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
import com.evvato.amxremit.model.CommunicationChannelModel
import com.evvato.amxremit.model.UserModel
import com.evvato.amxremit.registeration.SecurityQuestionActivity
import com.google.gson.Gson
import kotlin.jvm.internal.Ref
import org.json.JSONObject

/**
 * Both holders are read only when a reply arrives, so the dialog and OTP placed in them after this
 * callback is built are the ones used. An empty dialog holder makes either handler throw at the !!
 * dereference. isVerify is fixed for each request and selects the send rules or the verify rules
 * for 200 replies.
 */
class OtpResponseCallback(
        private val dialogHelperRef: Ref.ObjectRef<DialogManager>,
        private val viewModel: CivilIdViewModel,
        private val isVerify: Boolean,
        private val otpRef: Ref.ObjectRef<String>
) : ApiClient.ResponseListener<Any?, Any?> {

    /**
     * The argument must be an ApiError or null. Any other type fails the cast, and null passes the
     * cast but then throws in handleError at error!!.
     */
    override fun onError(error: Any?) {
        handleError(error as ApiError?)
    }

    /**
     * The body must be a JSONObject or null. A null body skips the 200 branches and goes to the
     * status checks.
     */
    override fun onResponse(response: Any?, status: ResponseData) {
        handleResponse(response as JSONObject?, status)
    }

    /**
     * Shows one snackbar: the no-internet text for a connection error, otherwise the server
     * message if it is not empty, otherwise the general error text. Unlike handleResponse, it does
     * not dismiss viewModel.progressDialog.
     */
    private fun handleError(error: ApiError?) {
        dialogHelperRef.element!!.dismissDialogSafely()
        AppUtils.hideKeyboard(viewModel.mBaseActivity)
        if (error!!.errorType.equals(ErrorType.NO_CONNECTION_ERROR))
            AppUtils.showAlertSnackbar(viewModel.mBaseActivity, viewModel.mBaseActivity.getString(R.string.error_no_internet_connection))
        else if (!TextUtils.isEmpty(error.message))
            AppUtils.showAlertSnackbar(viewModel.mBaseActivity, error.message)
        else
            AppUtils.showAlertSnackbar(viewModel.mBaseActivity, viewModel.mBaseActivity.getString(R.string.error_general))
    }

    /**
     * Checks run top to bottom and the first match wins, so when a status matches both a name
     * check and a message key check, the earlier check decides. For example, in the non-200 path a
     * message key of CUSTOMER_NOT_REGISTERED_BRANCH is handled before any name is checked.
     */
    private fun handleResponse(responseData: JSONObject?, apiStatus: ResponseData) {
        dialogHelperRef.element!!.dismissDialogSafely()
        AppUtils.hideKeyboard(viewModel.mBaseActivity)
        // Closed on every reply before any branch runs, including replies that then open a new
        // dialog through progressDialog.showOtpChannelDialog further down.
        viewModel.progressDialog.dismissDialogSafely()

        // Tracking depends only on the status name, so it fires for a SUCCESS name whatever the id
        // or body, before and apart from the branching below.
        if (apiStatus.name.equals("SUCCESS")) {
            AnalyticsTracker.trackForgotPasswordSuccess(viewModel.mBaseActivity)
        }

        // Only a body that is not null with a status (id) of "200" takes the send or verify
        // branches. Every other response, including a null body, goes to the status checks below.
        // Some of those checks read responseData with !! and throw if it is null.
        if (responseData != null && apiStatus.id.equals("200")) {
            // Send step. A 200 reply whose status matches none of these checks leaves the screen
            // unchanged, apart from the dialogs already closed above.
            if (!isVerify) {
                if (apiStatus.name.equals(AuthStatus.OTP_SENT.name)) {
                    // The branch is gated on an otp key but reads only the two prefix keys.
                    // getString throws a JSONException if mOtpPrefix or eOtpPrefix is absent.
                    if (responseData.has("otp")) {
                        // Each input field is set to a space and then to empty. This makes it pass
                        // through a different value even when it already held an empty string,
                        // before it ends up empty.
                        viewModel.smsNumber.set(" ")
                        viewModel.otpField.set(" ")
                        viewModel.smsNumber.set("")
                        viewModel.otpField.set("")
                        // Each prefix becomes a label with a dash appended; for example, a prefix
                        // of AB gives "AB - ".
                        viewModel.header.set(responseData.getString("mOtpPrefix") + " - ")
                        viewModel.subHeader.set(responseData.getString("eOtpPrefix") + " - ")
                        viewModel.nextEnabled.set(true)
                        viewModel.editable.set(true)
                        viewModel.buttonVisible.set(true)
                        viewModel.resetVisible.set(false)
                        // Handler() binds to the looper of the calling thread, so this reply must
                        // arrive on a thread that has one. After 30000 ms (30 seconds),
                        // nextEnabled turns false. Each such reply posts its own timer and none is
                        // cancelled, so a timer from an earlier reply can disable the button less
                        // than 30 seconds after a later reply.
                        Handler().postDelayed({
                            viewModel.nextEnabled.set(false)
                        }, 30000)
                    }
                } else if (apiStatus.getmMessageKey().equals("USER_DATA_VERIFICATION_PENDING_REG")) {
                    // Matched on the message key rather than the name, and checked after OTP_SENT,
                    // so an OTP_SENT reply never reaches it.
                    viewModel.showOneButtonDialog(
                            viewModel.mBaseActivity.getString(R.string.error_email_verification_pending),
                            viewModel.mBaseActivity.getString(R.string.btn_ok)
                    ) { viewModel.dialog!!.dismiss() }
                } else if (apiStatus.name != null && apiStatus.name.equals("EMAIL_NOT_VERIFIED")) {
                    // A new DialogManager is built for each reply, and the holder lets both button
                    // lambdas reach that same instance to dismiss it. RESEND closes the dialog and
                    // calls viewModel.retryLookup().
                    val dialogHelper = Ref.ObjectRef<DialogManager>()
                    dialogHelper.element = DialogManager(viewModel.mBaseActivity)
                    dialogHelper.element!!.showLoadingAlertWithButtons(
                            viewModel.mBaseActivity.getString(R.string.label_verify_email_id),
                            viewModel.mBaseActivity.resources.getString(R.string.verify_email_id_msg),
                            "OK", "RESEND",
                            { dialogHelper.element!!.dismissDialogSafely() },
                            {
                                dialogHelper.element!!.dismissDialogSafely()
                                viewModel.retryLookup()
                            }
                    )
                } else if (apiStatus.name.equals(AuthStatus.ALREADY_ACTIVE.name)) {
                    // OK closes the dialog and returns to login with the back stack cleared, which
                    // ends this flow.
                    viewModel.showOneButtonDialog(
                            viewModel.mBaseActivity.getString(R.string.error_already_active),
                            viewModel.mBaseActivity.getString(R.string.btn_ok)
                    ) {
                        viewModel.dialog!!.dismiss()
                        ActivityNavigator.openLoginClearTop(viewModel.mBaseActivity)
                    }
                } else if (apiStatus.name.equals(AuthStatus.INVALID_ID.name)) {
                    // Within INVALID_ID, the message key picks the dialog: a lock dialog with
                    // helpline details for USER_LOGIN_ATTEMPT_EXCEEDED, a one-button dialog that
                    // returns to login for AUTH_BLOCKED_TEMP, and otherwise a wrong-identity
                    // message.
                    if (apiStatus.getmMessageKey().equals(AuthStatus.USER_LOGIN_ATTEMPT_EXCEEDED.name)) {
                        val dialogHelper = Ref.ObjectRef<DialogManager>()
                        dialogHelper.element = DialogManager(viewModel.mBaseActivity)
                        // account_lock_dialog_message is formatted with the helpline number first
                        // and the helpline email second, so its placeholders must follow that
                        // order. The number is also passed on its own as a separate argument.
                        dialogHelper.element!!.showAccountLockDialog(
                                viewModel.mBaseActivity.resources.getString(R.string.label_alert),
                                String.format(
                                        viewModel.mBaseActivity.getString(R.string.account_lock_dialog_message),
                                        AppSessionPrefs.initialize(viewModel.mBaseActivity).helplineNumber,
                                        AppSessionPrefs.initialize(viewModel.mBaseActivity).helplineEmail
                                ),
                                AppSessionPrefs.initialize(viewModel.mBaseActivity).helplineNumber,
                                { view -> dialogHelper.element!!.dismissDialogSafely() },
                                true
                        )
                    } else if (apiStatus.getmMessageKey().equals(AuthStatus.AUTH_BLOCKED_TEMP.name)) {
                        viewModel.showOneButtonDialog(
                                String.format(viewModel.mBaseActivity.getString(R.string.account_lock_dialog_message), AppSessionPrefs.initialize(viewModel.mBaseActivity).helplineNumber, AppSessionPrefs.initialize(viewModel.mBaseActivity).helplineEmail),
                                viewModel.mBaseActivity.getString(R.string.btn_ok)
                        ) {
                            viewModel.dialog!!.dismiss()
                            ActivityNavigator.openLoginClearTop(viewModel.mBaseActivity)
                        }
                    } else {
                        // The message is built from the identity label, the wrong password text
                        // and the identity label again, joined by single spaces.
                        viewModel.showOneButtonDialog(viewModel.mBaseActivity.getString(R.string.identity_label) + " " + viewModel.mBaseActivity.getString(R.string.error_wrong_password) + " " + viewModel.mBaseActivity.getString(R.string.identity_label), viewModel.mBaseActivity.getString(R.string.btn_ok)) {
                            viewModel.dialog!!.dismiss()
                        }
                    }
                } else if (apiStatus.name.equals(AuthStatus.ACTIVE_SESSION.name)) {
                    // Opened without extras, unlike the verify success path below, which adds
                    // reset information.
                    viewModel.mBaseActivity.startActivity(Intent(viewModel.mBaseActivity, SecurityQuestionActivity::class.java))
                }

            } else {
                // Verify step. The keyboard is hidden again here, and the Gson instance is used
                // only in the VERIFY_SUCCESS path.
                AppUtils.hideKeyboard(viewModel.mBaseActivity)
                val gson = Gson()

                if (apiStatus.name.equals(AuthStatus.VERIFY_SUCCESS.name)) {
                    // The same entered OTP is stored as both motp and eotp.
                    // AppSessionPrefs.initialize is called again for each access.
                    AppSessionPrefs.initialize(viewModel.mBaseActivity).motp = otpRef.element
                    AppSessionPrefs.initialize(viewModel.mBaseActivity).eotp = otpRef.element
                    // When isResendAllowed is set, the whole reply body is parsed into a UserModel
                    // and passed as the User parcelable with navKey set to reset. When it is not
                    // set, SecurityQuestionActivity opens with a boolean reset extra of true and
                    // no user data.
                    if (viewModel.isResendAllowed) {
                        val user = gson.fromJson(responseData.toString(), UserModel::class.java)
                        val bundle = Bundle()
                        bundle.putParcelable("User", user)
                        bundle.putString("navKey", "reset")
                        ActivityNavigator.openSecurityQuestionVerification(viewModel.mBaseActivity, bundle)
                    } else {
                        val securityQuestionIntent = Intent(viewModel.mBaseActivity, SecurityQuestionActivity::class.java)
                        val securityBundle = Bundle()
                        securityBundle.putBoolean("reset", true)
                        securityQuestionIntent.putExtras(securityBundle)
                        viewModel.mBaseActivity.startActivity(securityQuestionIntent)
                    }
                } else if (apiStatus.name.equals("SUCCESS")) {
                    // Opens password confirmation with no bundle. A reply with this name also
                    // fired the analytics event above.
                    ActivityNavigator.openConfirmPassword(viewModel.mBaseActivity, null)
                } else if (apiStatus.getmMessageKey().equals("CUSTOMER_NOT_REGISTERED_BRANCH")) {
                    // Shows the same message as the non-200 branch below, but with
                    // CivilIdSubmitDialogListener and DismissDialogListener on its buttons.
                    // setCancelable(false) keeps the dialog open until a button is pressed.
                    val alertDialogBuilder = AlertDialog.Builder(viewModel.mBaseActivity)
                    alertDialogBuilder
                            .setMessage(viewModel.mBaseActivity.getString(R.string.error_customer_branch_registration))
                            .setCancelable(false)
                            .setPositiveButton(viewModel.mBaseActivity.getString(R.string.btn_signup_with_space), CivilIdSubmitDialogListener(viewModel))
                            .setNegativeButton(viewModel.mBaseActivity.getString(R.string.btn_cancel), DismissDialogListener())
                    val alertDialog = alertDialogBuilder.create()
                    alertDialog.show()
                } else if (apiStatus.name != null && apiStatus.name.equals("EMAIL_NOT_VERIFIED")) {
                    // Same verify-email dialog as in the send branch; RESEND again calls
                    // viewModel.retryLookup().
                    val dialogHelper = Ref.ObjectRef<DialogManager>()
                    dialogHelper.element = DialogManager(viewModel.mBaseActivity)

                    dialogHelper.element!!.showLoadingAlertWithButtons(
                            viewModel.mBaseActivity.getString(R.string.label_verify_email_id),
                            viewModel.mBaseActivity.resources.getString(R.string.verify_email_id_msg),
                            "OK", "RESEND",
                            { dialogHelper.element!!.dismissDialogSafely() },
                            {
                                dialogHelper.element!!.dismissDialogSafely()
                                viewModel.retryLookup()
                            }
                    )
                } else if (apiStatus.name.equals(AuthStatus.VERIFY_FAILED.name)) {
                    // Inside VERIFY_FAILED the message key decides. A verify reply whose name
                    // matches none of the checks in this branch shows nothing.
                    if (apiStatus.getmMessageKey().equals(AuthStatus.INVALID_OTP.name)) {
                        viewModel.showOneButtonDialog(
                                viewModel.mBaseActivity.getString(R.string.alert_error_otp),
                                viewModel.mBaseActivity.getString(R.string.btn_ok)) { viewModel.dialog!!.dismiss() }
                    } else if (apiStatus.getmMessageKey().equals(AuthStatus.USER_LOGIN_ATTEMPT_EXCEEDED.name)) {
                        val dialogHelper = Ref.ObjectRef<DialogManager>()
                        dialogHelper.element = DialogManager(viewModel.mBaseActivity)
                        dialogHelper.element!!.showAccountLockDialog(
                                viewModel.mBaseActivity.resources.getString(R.string.label_alert),
                                String.format(viewModel.mBaseActivity.getString(R.string.account_lock_dialog_message),
                                        AppSessionPrefs.initialize(viewModel.mBaseActivity).helplineNumber,
                                        AppSessionPrefs.initialize(viewModel.mBaseActivity).helplineEmail),
                                AppSessionPrefs.initialize(viewModel.mBaseActivity).helplineNumber,
                                { view -> dialogHelper.element!!.dismissDialogSafely() },
                                true
                        )
                    } else if (!TextUtils.isEmpty(apiStatus.getmMessageKey()) && !apiStatus.getmMessageKey().equals("null")) {
                        // The server message is shown only when the key is neither empty nor the
                        // literal text null. Otherwise the general error text appears.
                        AppUtils.showAlertSnackbar(viewModel.mBaseActivity, apiStatus.getmMessage())
                    } else {
                        AppUtils.showAlertSnackbar(viewModel.mBaseActivity, viewModel.mBaseActivity.getString(R.string.error_general))
                    }
                }
            }
        } else {
            // Non-200 or null-body path. Every check here reads apiStatus, and the OTP-required
            // and contact-type branches also read responseData with !!.
            if (apiStatus.getmMessageKey().equals("CUSTOMER_NOT_REGISTERED_BRANCH")) {
                val alertDialogBuilder = AlertDialog.Builder(viewModel.mBaseActivity)
                alertDialogBuilder
                        .setMessage(viewModel.mBaseActivity.getString(R.string.error_customer_branch_registration))
                        .setCancelable(false)
                        .setPositiveButton(viewModel.mBaseActivity.getString(R.string.btn_signup_with_space), SubmitDialogListener(viewModel))
                        .setNegativeButton(viewModel.mBaseActivity.getString(R.string.btn_cancel), DialogCancelListener())
                val alertDialog = alertDialogBuilder.create()
                alertDialog.show()
            } else if (apiStatus.name.equals("SEND_OTP_LIMIT_WAIT")) {
                // The message key must contain a colon with the wait time after it. For a key of
                // WAIT:45 the snackbar reads "Please try after 45 seconds". With no colon, index 1
                // does not exist and the call throws.
                AppUtils.showAlertSnackbar(viewModel.mBaseActivity, "Please try after " + apiStatus.getmMessageKey().split(":")[1] + " seconds")
            } else if (apiStatus.name.equals("SEND_OTP_LIMIT_EXCEEDED") || apiStatus.name.equals("OTP_ATTEMPT_EXCEEDED")) {
                val dialogHelper = Ref.ObjectRef<DialogManager>()
                dialogHelper.element = DialogManager(viewModel.mBaseActivity)
                // Unlike the attempt-exceeded lock dialogs elsewhere, closing this one also sends
                // the user back to login with the back stack cleared.
                dialogHelper.element!!.showAccountLockDialog(
                        viewModel.mBaseActivity.resources.getString(R.string.label_alert),
                        String.format(
                                viewModel.mBaseActivity.getString(R.string.account_lock_dialog_message),
                                AppSessionPrefs.initialize(viewModel.mBaseActivity).helplineNumber,
                                AppSessionPrefs.initialize(viewModel.mBaseActivity).helplineEmail
                        ),
                        AppSessionPrefs.initialize(viewModel.mBaseActivity).helplineNumber,
                        { view ->
                            dialogHelper.element!!.dismissDialogSafely()
                            ActivityNavigator.openLoginClearTop(viewModel.mBaseActivity)
                        },
                        true
                )
            } else if (apiStatus.name.equals("EOTP_REQUIRED")) {
                // The three OTP-required branches differ only in which meta prefix becomes the
                // header: eOtpPrefix, mOtpPrefix or wOtpPrefix. The prefix is read from the nested
                // meta object, not the top level, and unlike the send branch, subHeader is left
                // unchanged.
                viewModel.smsNumber.set(" ")
                viewModel.otpField.set(" ")
                viewModel.smsNumber.set("")
                viewModel.otpField.set("")
                viewModel.header.set(responseData!!.getJSONObject("meta").getString("eOtpPrefix") + " - ")
                viewModel.nextEnabled.set(true)
                viewModel.editable.set(true)
                viewModel.buttonVisible.set(true)
                viewModel.resetVisible.set(false)
                // Same 30 second timer as in the send branch; a later reply does not cancel an
                // earlier timer.
                Handler().postDelayed({
                    viewModel.nextEnabled.set(false)
                }, 30000)
            } else if (apiStatus.name.equals("MOTP_REQUIRED")) {
                viewModel.smsNumber.set(" ")
                viewModel.otpField.set(" ")
                viewModel.smsNumber.set("")
                viewModel.otpField.set("")
                viewModel.header.set(responseData!!.getJSONObject("meta").getString("mOtpPrefix") + " - ")
                viewModel.nextEnabled.set(true)
                viewModel.editable.set(true)
                viewModel.buttonVisible.set(true)
                viewModel.resetVisible.set(false)
                Handler().postDelayed({
                    viewModel.nextEnabled.set(false)
                }, 30000)
            } else if (apiStatus.name.equals("WOTP_REQUIRED")) {
                viewModel.smsNumber.set(" ")
                viewModel.otpField.set(" ")
                viewModel.smsNumber.set("")
                viewModel.otpField.set("")
                viewModel.header.set(responseData!!.getJSONObject("meta").getString("wOtpPrefix") + " - ")
                viewModel.nextEnabled.set(true)
                viewModel.editable.set(true)
                viewModel.buttonVisible.set(true)
                viewModel.resetVisible.set(false)
                Handler().postDelayed({
                    viewModel.nextEnabled.set(false)
                }, 30000)
            } else if (apiStatus.name.equals("CONTACT_TYPE_REQUIRED")) {
                // Here meta is read as an array of channel objects, and each one is parsed with
                // Gson into a CommunicationChannelModel.
                val gson = Gson()
                val arr = responseData!!.getJSONArray("meta")
                var i = 0
                // length holds the last index. An empty array gives -1 and the loop is skipped;
                // with three entries it is 2, and i runs 0, 1, 2 before the break.
                val length = arr.length() - 1
                if (length >= 0) {
                    while (true) {
                        val channelJson = arr.getJSONObject(i)
                        val item = gson.fromJson(channelJson.toString(), CommunicationChannelModel::class.java)
                        // Items are appended without clearing pendingItems, and the loop below
                        // walks the whole list, so entries from earlier replies on this view model
                        // are scanned as well.
                        viewModel.pendingItems.add(item)
                        if (i == length) break
                        i++
                    }
                }
                // Each channel sets one flag and one saved value. EMAIL sets inputValid and
                // savedMobile, WHATSAPP sets mobileValid and savedBene, and SMS sets otpValid and
                // savedEmail. Flags are only set to true here and never reset, and a null masked
                // value leaves the saved value as it was.
                for (model in viewModel.pendingItems) {
                    if (model.channel != null && model.channel.equals("EMAIL")) {
                        viewModel.inputValid = true
                        if (model.maskedValue != null) {
                            viewModel.savedMobile = (model.maskedValue)
                        }
                    }
                    if (model.channel != null && model.channel.equals("WHATSAPP")) {
                        viewModel.mobileValid = true
                        if (model.maskedValue != null) {
                            viewModel.savedBene = (model.maskedValue)
                        }
                    }
                    if (model.channel != null && model.channel .equals("SMS")) {
                        viewModel.otpValid = true
                        if (model.maskedValue != null) {
                            viewModel.savedEmail = (model.maskedValue)
                        }
                    }
                }
                // The snackbar appears only when all three saved values are empty or null. One
                // non-empty value is enough to open the channel dialog, which receives all three
                // flags and all three values.
                if (TextUtils.isEmpty(viewModel.savedMobile) && TextUtils.isEmpty(viewModel.savedEmail)
                        && TextUtils.isEmpty(viewModel.savedBene)) {
                    AppUtils.showAlertSnackbar(viewModel.mBaseActivity, viewModel.mBaseActivity.getString(R.string.email_mobile_whatsapp_not_verified))
                } else {
                    // The channel dialog is shown through viewModel.progressDialog, the same
                    // manager dismissed at the start of handleResponse.
                    viewModel.progressDialog.showOtpChannelDialog(
                            viewModel,
                            viewModel.mobileValid,
                            viewModel.otpValid,
                            viewModel.inputValid,
                            viewModel.savedBene,
                            viewModel.savedEmail,
                            viewModel.savedMobile
                    )
                }

            } else if (apiStatus.name.equals("CUSTOMER_INACTIVE")) {
                AppUtils.showAlertSnackbar(viewModel.mBaseActivity, viewModel.mBaseActivity.getString(R.string.password_cannot_reset))
            } else if (apiStatus.name != null && apiStatus.name.equals("EMAIL_NOT_VERIFIED")) {
                // Reached only when no earlier check in this chain matched. It shows the same
                // verify-email dialog, with RESEND calling retryLookup.
                val dialogHelper = Ref.ObjectRef<DialogManager>()
                dialogHelper.element = DialogManager(viewModel.mBaseActivity)
                dialogHelper.element!!.showLoadingAlertWithButtons(
                        viewModel.mBaseActivity.getString(R.string.label_verify_email_id),
                        viewModel.mBaseActivity.resources.getString(R.string.verify_email_id_msg),
                        "OK", "RESEND",
                        { dialogHelper.element!!.dismissDialogSafely() },
                        {
                            dialogHelper.element!!.dismissDialogSafely()
                            viewModel.retryLookup()
                        }
                )
            } else if (apiStatus.name.equals("ID_PROOF_EXPIRED")) {
                AppUtils.showAlertSnackbar(viewModel.mBaseActivity, viewModel.mBaseActivity.getString(R.string.id_proof_expired_msg))
            } else if (apiStatus.getmMessageKey().equals("CUSTOMER_NOT_ACTIVE_BRANCH")) {
                // This key triggers a new details request for the current civil ID instead of
                // showing a message. civilId must hold a value, or !! throws.
                viewModel.fetchDetails(viewModel.civilId.get()!!)
            } else if (apiStatus.name.equals("CUSTOMER_NOT_REGISTERED_ONLINE")) {
                AppUtils.showAlertSnackbar(viewModel.mBaseActivity,
                        viewModel.mBaseActivity.getString(R.string.you_are_not_registered_online))
            } else if (apiStatus.getmMessageKey().contains("USER_LOGIN_ATTEMPT_EXCEEDED")) {
                // Uses contains rather than equals, so any key that includes
                // USER_LOGIN_ATTEMPT_EXCEEDED, such as one with a prefix or suffix, shows this
                // lock dialog. Closing it only dismisses it.
                val dialogHelper = Ref.ObjectRef<DialogManager>()
                dialogHelper.element = DialogManager(viewModel.mBaseActivity)
                dialogHelper.element!!.showAccountLockDialog(
                        viewModel.mBaseActivity.resources.getString(R.string.label_alert),
                        String.format(
                                viewModel.mBaseActivity.getString(R.string.account_lock_dialog_message),
                                AppSessionPrefs.initialize(viewModel.mBaseActivity).helplineNumber,
                                AppSessionPrefs.initialize(viewModel.mBaseActivity).helplineEmail
                        ),
                        AppSessionPrefs.initialize(viewModel.mBaseActivity).helplineNumber,
                        { view -> dialogHelper.element!!.dismissDialogSafely() },
                        true
                )
            } else if (TextUtils.isEmpty(apiStatus.getmMessage())) {
                // Final fallback: the general error text when the server message is empty or null,
                // otherwise the server message as it is.
                AppUtils.showAlertSnackbar(viewModel.mBaseActivity, viewModel.mBaseActivity.getString(R.string.error_general))
            } else {
                AppUtils.showAlertSnackbar(viewModel.mBaseActivity, apiStatus.getmMessage())
            }
        }
    }


}
