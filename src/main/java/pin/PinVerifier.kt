package pin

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
import request.SetMkeyFkeyRequest

/**
 * Stores the PIN entered by the user. This class calls the SetMkeyFkeyRequest API
 * to retrieve the user's secure keys and stores the PIN encrypted with them.
 *
 * @param baseActivity The activity from which the request is triggered.
 */
class PinVerifier(private val baseActivity: BaseActivity) {
    /**
     * A reference to the current activity. Provides an easy way to reference
     * and use the activity within this class.
     */
    private var currentActivity: BaseActivity = baseActivity

    /**
     * A getter for the current activity. This allows external code to reference
     * the associated [BaseActivity].
     */
    val activity: BaseActivity
        get() = currentActivity

    /**
     * A loading dialog instance used to indicate that a network operation is in progress.
     */
    private var loadingDialog: DialogManager? = DialogManager(baseActivity)

    /**
     * Requests the user's keys from the backend and stores the entered PIN encrypted with them.
     * If successful, it navigates to the home screen and finishes the current activity.
     * Otherwise, shows a relevant error message.
     *
     * @param pin The user-provided PIN.
     */
    fun verifyPin(pin: String) {
        SetMkeyFkeyRequest().call(
            currentActivity, loadingDialog,
            object : ApiClient.ResponseListener<JSONObject, ApiError> {
                override fun onResponse(response: JSONObject?, statusTO: ResponseData?) {
                    // The !! relies on loadingDialog never being set to null; it is only ever
                    // assigned at construction.
                    loadingDialog!!.dismissDialogSafely()

                    // Unlike PinSubmitter, success here requires only the status; a null response
                    // still counts, and the PIN is then encrypted with an empty key.
                    if (statusTO != null && statusTO.name != null && statusTO.name == "SUCCESS") {
                        var merchantKey = if (response != null && response.has("mKey")) {
                            response.optString("mKey")
                        } else {
                            ""
                        }

                        // The "fKey" value is read and dropped, having no effect.
                        if (response != null && response.has("fKey")) {
                            response.optString("fKey")
                        }

                        var encryptedPin = AppUtils.encryptWithPrefix(merchantKey, pin)
                        // When encryption returns null nothing is stored, but the user is still
                        // sent home.
                        if (encryptedPin != null) {
                            AppSessionPrefs.initialize(activity).setMPin(encryptedPin)
                        }

                        ActivityNavigator.openHome(activity) // Navigate to home
                        activity.finish() // Close the current activity
                    } else {
                        // A null status and an empty message both fall back to the general error
                        // text.
                        if (statusTO != null) {
                            if (TextUtils.isEmpty(statusTO.getmMessage())) {
                                AppUtils.showAlertSnackbar(
                                    activity, activity.getString(R.string.error_general)
                                )
                            } else {
                                AppUtils.showAlertSnackbar(activity, statusTO.getmMessage())
                            }
                        } else {
                            AppUtils.showAlertSnackbar(
                                activity, activity.getString(R.string.error_general)
                            )
                        }
                    }
                }

                override fun onError(error: ApiError?) {
                    // The error is assumed non-null; a null here throws NullPointerException.
                    // As in onResponse, the loading dialog is dismissed first.
                    loadingDialog!!.dismissDialogSafely()
                    if (!TextUtils.isEmpty(error!!.message)) {
                        error.message?.let { AppUtils.showAlertSnackbar(activity, it) }
                    } else {
                        AppUtils.showAlertSnackbar(activity, activity.getString(R.string.error_general))
                    }
                }
            })
    }
}
