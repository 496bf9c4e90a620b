/*
 * Handles the buttons of a notification sheet. The positive button does no work. The negative
 * button shows a loader on the presenter's activity, sends an OTP request for the stored civil ID
 * and reports the outcome through a snackbar or a toast on that same activity. Each of the two
 * callbacks dismisses the loader before it reports anything.
 */
package app.login

import android.text.TextUtils
import app.common.AppUtils
import app.common.DialogManager
import com.evvato.amxremit.R
import com.evvato.amxremit.apiclient.ApiClient
import com.evvato.amxremit.apiclient.ApiError
import com.evvato.amxremit.apiclient.ErrorType
import com.evvato.amxremit.apiclient.ResponseData
import com.evvato.amxremit.interfaces.FlashbarButtonClickListener
import org.json.JSONObject
import otp.SendOtpRequest

/**
 * Buttons of the EMAIL_NOT_VERIFIED sheet. OK only closes it; RESEND (the negative button) sends
 * the verification code again for the civil ID of this login.
 */
class ResendEmailListener(
    private val presenter: NotificationPresenter,
    private val civilId: String?
) : FlashbarButtonClickListener {

    override fun onPositiveBtnClicked() {}

    override fun onNegativeBtnClicked() {
        val activity = presenter.baseActivity
        val dialogManager = DialogManager(activity)
        // The loader stays up until one of the callbacks below dismisses it.
        dialogManager.showLoaderDialog(activity.getString(R.string.label_loading))
        SendOtpRequest(civilId).send(object : ApiClient.ResponseListener<JSONObject, ApiError> {
            override fun onError(error: ApiError?) {
                dialogManager.dismissDialogSafely()
                // Errors are reported in this order: the no-connection text first, then the
                // server's own message if it is non-empty, then the general error text.
                if (error!!.errorType == ErrorType.NO_CONNECTION_ERROR) {
                    AppUtils.showAlertSnackbar(activity, activity.getString(R.string.error_no_internet_connection))
                } else if (!TextUtils.isEmpty(error.message)) {
                    AppUtils.showAlertSnackbar(activity, error.message)
                } else {
                    AppUtils.showAlertSnackbar(activity, activity.getString(R.string.error_general))
                }
            }

            override fun onResponse(response: JSONObject?, data: ResponseData?) {
                dialogManager.dismissDialogSafely()
                // The send limit is the only body error reported; other replies need no message.
                if (response != null) {
                    // optString returns an empty string when errorCode is absent, so a reply
                    // without that key shows nothing.
                    if (response.optString("errorCode") == "SEND_OTP_LIMIT_EXCEEDED") {
                        AppUtils.showToast(activity, "Sending Verification Limit(4) has exceeded try again after 24 hours", false)
                    }
                } else if (data != null) {
                    // With no JSON body, the status message from data is shown, or the general
                    // error when it is empty. When both are null, nothing is shown.
                    if (!TextUtils.isEmpty(data.getmMessage())) {
                        AppUtils.showAlertSnackbar(activity, data.getmMessage())
                    } else {
                        AppUtils.showAlertSnackbar(activity, activity.getString(R.string.error_general))
                    }
                }
            }
        })
    }
}
