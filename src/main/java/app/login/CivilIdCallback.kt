/*
 * Ends the civil-ID customer fetch. Both outcomes first close the loader, then either store the
 * record in the session holder or show a snackbar on the presenter's screen. Error texts are
 * chosen in order: no connection gets its own text, then the server message, then the general
 * error. A successful response shows nothing and stores the whole JSON object as the session data,
 * replacing what was there.
 */
package app.login

import android.text.TextUtils
import app.common.AppUtils
import app.common.DialogManager
import app.session.AppSessionHolder
import com.evvato.amxremit.R
import com.evvato.amxremit.apiclient.ApiClient
import com.evvato.amxremit.apiclient.ApiError
import com.evvato.amxremit.apiclient.ErrorType
import com.evvato.amxremit.apiclient.ResponseData
import org.json.JSONObject

/**
 * Result of the customer-details fetch for a civil ID. The record is kept in [AppSessionHolder],
 * where the onboarding screens read the stored addresses and personal details.
 */
class CivilIdCallback(
    private val dialogManager: DialogManager,
    private val presenter: NotificationPresenter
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
        if (response != null) {
            AppSessionHolder.getInstance().sessionData = response
        } else if (data != null && !TextUtils.isEmpty(data.getmMessage())) {
            AppUtils.showAlertSnackbar(presenter.baseActivity, data.getmMessage())
        } else {
            AppUtils.showAlertSnackbar(presenter.baseActivity, presenter.baseActivity.getString(R.string.error_general))
        }
    }
}
