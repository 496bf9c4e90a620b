/*
 * Ends the fingerprint-key revoke request. The loader is closed on both paths. Error texts are
 * chosen in order: no connection, then the server message, then the general error. Only a response
 * whose status id is exactly "200" clears the helper's saved status, date and token and turns
 * fingerprintEnabled off on the presenter. Any other response shows nothing and leaves fingerprint
 * login as it was.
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
import org.json.JSONObject

/**
 * Result of revoking the saved fingerprint key after a failed fingerprint login. On id "200" the
 * helper forgets the key and fingerprint login is switched off; the wrong-attempt notice is shown
 * only when [showFPError] is set (a sensor lockout).
 */
class RequestTokenCallback(
    private val dialogManager: DialogManager,
    private val presenter: NotificationPresenter,
    private val showFPError: Boolean
) : ApiClient.ResponseListener<JSONObject, ApiError> {

    override fun onError(error: ApiError?) {
        dialogManager.dismissDialogSafely()
        val activity = presenter.baseActivity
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
        if (data != null && data.id == "200") {
            // With a null helper the stored key is not cleared, but the presenter flag below is
            // still switched off.
            presenter.fingerprintHelper?.let {
                it.setFingerprintStatus(false)
                it.setFingerprintDate(0)
                it.setFingerprintToken(null)
            }
            presenter.fingerprintEnabled = false
            if (showFPError) {
                val activity = presenter.baseActivity
                AppUtils.showFlashBottomSheet(
                    activity,
                    activity.resources.getString(R.string.label_alert),
                    activity.getString(R.string.error_wrong_attmept),
                    activity.getString(R.string.btn_ok),
                    null,
                    EmptyFlashbarClickListener()
                )
            }
        }
    }
}
