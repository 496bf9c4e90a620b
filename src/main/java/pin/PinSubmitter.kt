package pin

import android.os.Bundle
import android.text.TextUtils
import com.evvato.amxremit.ActivityNavigator
import com.evvato.amxremit.AppSessionPrefs
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R
import com.evvato.amxremit.apiclient.ApiClient
import com.evvato.amxremit.apiclient.ApiError
import com.evvato.amxremit.apiclient.ResponseData
import app.common.AppUtils
import app.common.DialogManager
import org.json.JSONObject
import request.ResetMkeyFkeyRequest

/**
 * Handles storing a PIN after it has been set or reset. This class requests the user's keys
 * from the backend, stores the entered PIN encrypted with them and navigates depending on
 * the result.
 *
 * @param baseActivity The [BaseActivity] from which this submission is initiated.
 * @param fromReset Indicates whether this submission flow originated from a reset flow.
 */
class PinSubmitter(private val baseActivity: BaseActivity, private var fromReset: Boolean) {
    /**
     * A reference to the current activity. This is used for UI operations and navigation.
     */
    private var currentActivity: BaseActivity = baseActivity

    /**
     * A getter for the current activity. This allows other classes or methods to access
     * the [BaseActivity] associated with this [PinSubmitter].
     */
    val activity: BaseActivity
        get() = currentActivity

    /**
     * Indicates whether this submission is part of the reset PIN flow.
     */
    val isFromReset: Boolean
        get() = fromReset

    /**
     * Requests the user's keys from the backend and stores the PIN encrypted with them.
     * Depending on the response, it may:
     * 1. Finish the activity if from reset.
     * 2. Open the next screen with an "isFromReset" flag and finish the activity if not from reset.
     * 3. Show an error message or lock the user out if certain error conditions occur.
     *
     * @param pin The user-entered PIN.
     */
    fun submitPin(pin: String) {
        val dialogHelper = DialogManager(currentActivity)
        dialogHelper.showLoaderDialog(currentActivity.resources.getString(R.string.label_loading))
        ResetMkeyFkeyRequest(true, false).send(
            dialogHelper,
            currentActivity,
            object : ApiClient.ResponseListener<JSONObject, ApiError> {

                override fun onResponse(response: JSONObject?, apiStatus: ResponseData) {
                    dialogHelper.dismissDialogSafely()

                    // The status name check ignores case here, while the error branches below
                    // compare names case-sensitively.
                    if (response != null && apiStatus.name.equals("SUCCESS", true)) {
                        // Retrieve secure keys from the response
                        var merchantKey = if (response.has("mKey")) {
                            // With no "mKey" in the response, an empty key is passed on to the
                            // encryption below.
                            response.optString("mKey")
                        } else {
                            ""
                        }

                        // The "fKey" value is read but its result is dropped, so it has no effect
                        // on what is stored.
                        if (response.has("fKey")) {
                            response.optString("fKey")
                        }

                        // Encrypt and store the PIN
                        var encryptedPin = AppUtils.encryptWithPrefix(merchantKey, pin)
                        // When encryption yields null, no PIN is saved, yet navigation below still
                        // runs as on success.
                        if (encryptedPin != null) {
                            AppSessionPrefs.initialize(currentActivity).setMPin(encryptedPin)
                        }

                        // If coming from reset, simply finish
                        if (isFromReset) {
                            activity.finish()
                        } else {
                            val bundle = Bundle()
                            bundle.putBoolean("isFromReset", true)
                            ActivityNavigator.openWithBundle(activity, bundle)
                            activity.finish()
                        }
                    } else {
                        // Handle different error scenarios
                        if (apiStatus.name.equals("SEND_OTP_LIMIT_EXCEEDED") || apiStatus.name.equals("OTP_ATTEMPT_EXCEEDED")) {
                            // Show account lock dialog
                            val dialogHelper = DialogManager(activity)
                            dialogHelper.showAccountLockDialog(
                                activity.resources.getString(R.string.label_alert),
                                String.format(
                                    activity.getString(R.string.account_lock_dialog_message),
                                    AppSessionPrefs.initialize(activity).helplineNumber,
                                    AppSessionPrefs.initialize(activity).helplineEmail
                                ),
                                AppSessionPrefs.initialize(activity).helplineNumber,
                                {
                                    dialogHelper.dismissDialogSafely()
                                    ActivityNavigator.openLogin(activity)
                                },
                                true
                            )
                        } else if (apiStatus.name.equals("SEND_OTP_LIMIT_WAIT")) {
                            // Tell the user how many seconds to wait
                            var message = apiStatus.getmMessageKey()
                            // The wait time is taken from the text after the first ':' in the
                            // message key, so "SEND_OTP_LIMIT_WAIT:30" shows "Please try after 30
                            // seconds"; a key without ':' throws IndexOutOfBoundsException.
                            var waitTime = message.split(":")[1]
                            AppUtils.showAlertSnackbar(activity, "Please try after $waitTime seconds")
                        } else if (TextUtils.isEmpty(apiStatus.getmMessageKey()) && apiStatus.getmMessageKey() !== "null" && apiStatus.getmMessage() !== "null") {
                            // General error message
                            AppUtils.showAlertSnackbar(activity, apiStatus.getmMessage())
                            dialogHelper.dismissDialogSafely()
                        } else if (apiStatus.getmMessage() != null && apiStatus.getmMessageKey() != null &&
                            (apiStatus.getmMessageKey() == "INVALID_OTP" || apiStatus.getmMessage() == "INVALID_OTP")
                        ) {
                            AppUtils.showAlertSnackbar(
                                activity, activity.getString(R.string.error_incorrect_otp)
                            )
                        } else if (apiStatus.getmMessage() != null) {
                            AppUtils.showAlertSnackbar(activity, apiStatus.getmMessage())
                        } else {
                            AppUtils.showAlertSnackbar(activity, activity.getString(R.string.error_general))
                        }
                    }
                }

                override fun onError(error: ApiError?) {
                    dialogHelper.dismissDialogSafely()
                    // isEmpty treats a null message as empty, so a null error or null message
                    // falls through to the general error text.
                    if (!TextUtils.isEmpty(error?.message)) {
                        error?.message?.let { AppUtils.showAlertSnackbar(activity, it) }
                    } else {
                        AppUtils.showAlertSnackbar(activity, activity.getString(R.string.error_general))
                    }
                }
            })
    }
}
