/*
 * Drives the pay-at-kiosk screen through data-binding fields and click handlers on a BaseActivity.
 * Construction fills the two note fields from string resources, with the app name formatted into
 * each. requestKiosks shows a loader, sends the scanned token to ValidateQrTokenApi and hands the
 * reply to TokenRequestCallback. That callback dismisses the loader first in both of its methods,
 * then opens the post-scan dashboard or shows an error snackbar. The click handlers open the
 * transaction list, the kiosk locator or the system app-settings page, and report the list and
 * locator clicks to AnalyticsTracker.
 */
package app.remittance.transaction

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import androidx.databinding.ObservableField
import app.analytics.AnalyticsTracker
import app.api3.ValidateQrTokenApi
import app.common.AppUtils
import app.common.DialogManager
import app.common.PermissionChecker
import com.evvato.amxremit.ActivityNavigator
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R
import com.evvato.amxremit.apiclient.ApiClient
import com.evvato.amxremit.apiclient.ApiError
import com.evvato.amxremit.apiclient.ResponseData
import com.evvato.amxremit.transaction.KioskTransactionActivity
import org.json.JSONObject

/**
 * All strings, dialogs and navigation go through the given activity, and TokenRequestCallback
 * reaches that activity through this object.
 */
class KioskTransactionViewModel(private val activity: BaseActivity) {
    val headerText = ObservableField("")
    val kioskNote = ObservableField("")
    val transactionNote = ObservableField("")
    /** Amount handed in by the starting screen (extra "netPayableAmount"); empty when absent. */
    private val netPayable = ObservableField("")

    fun netPayableAmount(): ObservableField<String> = netPayable

    init {
        // The notes are formatted once, at construction, by putting the app name into each
        // resource template.
        val note = String.format(activity.getString(R.string.kiosk_note_2), activity.getString(R.string.app_name));
        kioskNote.set(note);
        val trnxNote = String.format(activity.getString(R.string.note_kiosk_trnx),activity.getString(R.string.app_name))
        transactionNote.set(trnxNote)
    }

    /**
     * Each call makes its own DialogManager and passes it into the callback, which is the only
     * place that loader is dismissed. The token is sent as given, with no check for empty text.
     */
    fun requestKiosks(token: String) {
        val dialogManager = DialogManager(activity)
        dialogManager.showLoaderDialog(activity.getString(R.string.label_loading))
        val validateQrTokenApi = ValidateQrTokenApi(token)
        validateQrTokenApi.send(TokenRequestCallback(dialogManager, this))
    }

    fun onBackClick(view: View) {
        activity.onBackPressed()
    }

    /**
     * The activity is finished after the list opens, so Back from the list does not return here.
     */
    fun onNextClick(view: View) {
        AnalyticsTracker.trackPayAtKioskPendinglistClicked(activity)
        val args = Bundle()
        args.putString("PB", "PB")
        ActivityNavigator.navigator.openTransactionList(activity,args)
        activity.finish()
    }

    fun onKioskClick(view: View) {
        AnalyticsTracker.trackPayAtKioskLocateKioskClicked(activity)
        // The cast needs the host to be a KioskTransactionActivity; any other BaseActivity throws
        // ClassCastException here.
        if ((activity as KioskTransactionActivity).checkLocationPermissions())
        {
            val args = Bundle()
            ActivityNavigator.navigator.openKioskLocator(activity,args)
        }
        else{
            // If checkLocationPermissions returns false while fine location is already granted,
            // nothing is shown. The dialog appears only when that permission is missing.
            if (!PermissionChecker.hasPermission(activity,
                    Manifest.permission.ACCESS_FINE_LOCATION)) {
                val dialogBuilder = AlertDialog.Builder(activity)
                dialogBuilder.setMessage("Please enable location permission to view kiosks.")
                dialogBuilder.setCancelable(false)
                // The positive button opens this app's system details page through a package URI.
                // Cancel only closes the dialog, and setCancelable(false) stops Back or an outside
                // tap from closing it.
                dialogBuilder.setPositiveButton("Enable Permission") { dialog, id ->
                    dialog.dismiss()
                    val intent = Intent()
                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    val uri: Uri = Uri.fromParts("package", activity.packageName, null)
                    intent.data = uri
                    activity.startActivity(intent)
                }.setNegativeButton("Cancel", null)
                dialogBuilder.show()

            }


        }
    }


    /**
     * This is a nested class, not an inner one, so it reaches the activity through the view model
     * it is given.
     */
    class TokenRequestCallback(private val dialogManager: DialogManager,
                               private val viewModel: KioskTransactionViewModel) :
        ApiClient.ResponseListener<JSONObject, ApiError> {
        override fun onResponse(response: JSONObject?, data: ResponseData?) {
            dialogManager.dismissDialogSafely()
            var message = ""
            // Only a ResponseData named "SUCCESS" counts as success. A null data goes to the
            // failure branch without a snackbar and is tracked with an empty message.
            if (data != null && data.name.equals("SUCCESS")) {
                AnalyticsTracker.trackPayAtKioskScanSuccess(viewModel.activity)
                ActivityNavigator.navigator.openDashboardAfterQrScan(viewModel.activity)
            } else {
                if (data != null) {
                    if (TextUtils.isEmpty(data.getmMessage())) {
                        message = viewModel.activity.getString(R.string.error_general)
                        AppUtils.showAlertSnackbar(viewModel.activity,
                            viewModel.activity.getString(R.string.error_general))

                    } else {
                        message = data.getmMessage()
                        AppUtils.showAlertSnackbar(viewModel.activity, message)
                    }
                }
                // The failure event is sent for every non-success reply. It carries the server
                // message, the general error text, or "" when data was null.
                AnalyticsTracker.trackPayAtKioskScanFailed(viewModel.activity, message)
            }
        }

        override fun onError(error: ApiError?) {
            dialogManager.dismissDialogSafely()
            var message = ""
            // An error whose message is null or empty shows the general error text instead. The
            // same text is reported to analytics in both cases.
            if (!TextUtils.isEmpty(error?.message)) {
                message = error?.message!!
                AppUtils.showAlertSnackbar(viewModel.activity,
                    error.message)
            } else {
                message = viewModel.activity.getString(R.string.error_general)
                AppUtils.showAlertSnackbar(viewModel.activity,
                    viewModel.activity.getString(R.string.error_general))
            }

            AnalyticsTracker.trackPayAtKioskScanFailed(viewModel.activity, message)
        }
    }
}
