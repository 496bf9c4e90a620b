/*
 * Handles the reply to a beneficiary request made from the dashboard. Both callbacks first dismiss
 * the loading dialog. A reply named SUCCESS passes the stored action, flags, beneficiary and
 * source unchanged to the dashboard's navigateBeneficiaryFlow. Any other reply, a null reply or an
 * error shows an alert snackbar on the dashboard's activity, using the server's message when there
 * is one and the general error string otherwise.
 */
package com.evvato.amxremit.dashboard

import android.text.TextUtils
import com.evvato.amxremit.R
import com.evvato.amxremit.apiclient.ApiClient
import com.evvato.amxremit.apiclient.ApiError
import com.evvato.amxremit.apiclient.ResponseData
import com.evvato.amxremit.model.BeneficiaryModel
import app.common.AppUtils
import app.common.DialogManager
import org.json.JSONArray

class BeneficiaryResponseListener internal constructor(
    private val dialogManager: DialogManager, private val dashboard: DashboardController,
    private val action: String, private val isNew: Boolean,
    private val beneficiary: BeneficiaryModel, private val isOwn: Boolean, private val isAssisted: Boolean,
    private val source: String) : ApiClient.ResponseListener<JSONArray, ApiError> {

    /**
     * onError dismisses the loading dialog, like onResponse.
     */
    override fun onError(apiError: ApiError?) {
        dialogManager.dismissDialogSafely()

        // A null error or an empty message takes the else branch, which shows the generic error
        // text.
        if (!TextUtils.isEmpty(apiError?.message)) {
            val message = apiError?.message
            if (message != null) {
                AppUtils.showAlertSnackbar(dashboard.activity,
                        message)
            }
        } else {
            AppUtils.showAlertSnackbar(dashboard.activity,
                    dashboard.activity.getString(R.string.error_general))
        }
    }

    override fun onResponse(jsonArray: JSONArray?, response: ResponseData?) {
        dialogManager.dismissDialogSafely()

        // Success depends only on the response name; the JSON array passed in is not read.
        if (response != null && response.getName() == "SUCCESS") {
            dashboard.navigateBeneficiaryFlow(action, isNew, beneficiary, isOwn, isAssisted,
                    source)
        } else if (response != null) {
            // A non-success reply that has no message falls back to the generic error text.
            if (TextUtils.isEmpty(response.getmMessage())) {
                AppUtils.showAlertSnackbar(dashboard.activity,
                        dashboard.activity.getString(R.string.error_general))
            } else {
                AppUtils.showAlertSnackbar(dashboard.activity,
                        response.getmMessage())
            }
        } else {
            // A null response is treated as a failure.
            AppUtils.showAlertSnackbar(dashboard.activity,
                    dashboard.activity.getString(R.string.error_general))
        }
    }
}
