package app.beneficiary2

import android.app.Dialog
import android.os.Bundle
import android.view.View
import com.evvato.amxremit.ActivityNavigator
import com.evvato.amxremit.R
import com.evvato.amxremit.apiclient.ApiClient
import com.evvato.amxremit.apiclient.ApiError
import com.evvato.amxremit.apiclient.ErrorType
import com.evvato.amxremit.apiclient.ResponseData
import com.evvato.amxremit.model.OnlineApplicationModel
import app.common.AppUtils
import app.common.DialogManager
import app.pricing.OnlineApplicationHistoryAdapter
import app.pricing.OnlineApplicationViewModel
import com.google.gson.Gson
import kotlin.jvm.internal.Ref
import org.json.JSONArray
import org.json.JSONObject

class TransactionHistoryPresenter {
    /**
     * Dismisses both the progress dialog and the owning dialog on a response, but only the
     * progress dialog on error.
     */
    class EmailCallback(
        private val dialogManager: DialogManager,
        private val dialog: Dialog,
        private val presenter: TransactionHistoryPresenter,
    ) : ApiClient.ResponseListener<JSONArray, ApiError> {
        override fun onResponse(data: JSONArray?, response: ResponseData?) {
            dialogManager.dismissDialogSafely()
            dialog.dismiss()
            if (response != null && response.name == "SUCCESS") {
                // The server may send the literal text "null" as the message; that case shows a
                // fixed success text instead.
                if (response.mMessage == "null") {
                    AppUtils.showAlertSnackbar(presenter.activity, "Email sent successfully")
                } else {
                    AppUtils.showAlertSnackbar(presenter.activity, response.mMessage!!)
                }
            } else if (response != null) {
                val text = response.mMessage
                if (text.isNullOrEmpty()) {
                    AppUtils.showAlertSnackbar(
                        presenter.activity,
                        presenter.activity.getString(R.string.error_general),
                    )
                } else {
                    AppUtils.showAlertSnackbar(presenter.activity, text)
                }
            }
        }

        override fun onError(error: ApiError?) {
            dialogManager.dismissDialogSafely()
            // error is assumed non-null here; a null error throws before any snackbar is shown.
            if (!error!!.message.isNullOrEmpty()) {
                AppUtils.showAlertSnackbar(presenter.activity, error.message)
            } else {
                AppUtils.showAlertSnackbar(
                    presenter.activity,
                    presenter.activity.getString(R.string.error_general),
                )
            }
        }
    }

    /**
     * Routes to a payment screen by serviceCode: PB and WT open payment details, PK opens kiosk
     * payment. Any other code does nothing.
     */
    class GatewayCallback(
        private val dialogManager: DialogManager,
        private val presenter: TransactionHistoryPresenter,
    ) : ApiClient.ResponseListener<JSONObject, ApiError> {
        override fun onResponse(data: JSONObject?, response: ResponseData?) {
            dialogManager.dismissDialogSafely()
            // The progress dialog is dismissed above on every response; this second dismissal
            // relies on dismissDialogSafely tolerating an already closed dialog.
            if (data != null && response != null && response.name == "SUCCESS") {
                dialogManager.dismissDialogSafely()
                // A missing key makes JSONObject.getString throw JSONException, which the catch
                // below only prints, so no screen opens.
                try {
                    if (data.getString("serviceCode") != null &&
                        data.getString("serviceCode").equals("PB", ignoreCase = true)
                    ) {
                        val intent = Bundle()
                        intent.putString("pgCode", data.getString("serviceCode"))
                        intent.putString("netPayableAmount", data.getString("amount"))
                        // Both branches read payId, so a missing payId throws and ends up in the
                        // catch.
                        if (data.has("payId")) {
                            intent.putString("remittanceAppId", data.getString("payId"))
                        } else {
                            intent.putString("remittanceAppId", data.getString("payId"))
                        }
                        intent.putString("documentNumber", "NA")
                        intent.putString("financeYear", "NA")
                        intent.putBoolean("isCart", true)
                        ActivityNavigator.navigator.openPaymentDetails(
                            presenter.activity,
                            intent,
                        )
                        // The activity is finished right after starting the next screen, so back
                        // navigation skips this history screen.
                        presenter.activity.finish()
                    } else if (
                        data.getString("serviceCode") != null &&
                        data.getString("serviceCode").equals("PK", ignoreCase = true)
                    ) {
                        val intent = Bundle()
                        intent.putString("pgCode", data.getString("serviceCode"))
                        intent.putString("netPayableAmount", data.getString("amount"))
                        if (data.has("payId")) {
                            intent.putString("remittanceAppId", data.getString("payId"))
                        } else {
                            intent.putString("remittanceAppId", data.getString("payId"))
                        }
                        intent.putString("documentNumber", "NA")
                        intent.putString("financeYear", "NA")
                        intent.putBoolean("isCart", true)
                        ActivityNavigator.navigator.openKioskPayment(
                            presenter.activity,
                            intent,
                        )
                        presenter.activity.finish()
                    } else if (
                        data.getString("serviceCode") != null &&
                        data.getString("serviceCode").equals("WT", ignoreCase = true)
                    ) {
                        val intent = Bundle()
                        intent.putString("pgCode", data.getString("serviceCode"))
                        intent.putString("netPayableAmount", data.getString("amount"))
                        // Both branches read trackId, so a missing trackId throws and ends up in
                        // the catch.
                        if (data.has("trackId")) {
                            intent.putString("remittanceAppId", data.getString("trackId"))
                        } else {
                            intent.putString("remittanceAppId", data.getString("trackId"))
                        }
                        // bankName is only added when wireTransferStatus is present; getJSONObject
                        // throws if it holds a non-object value.
                        if (data.has("wireTransferStatus") &&
                            data.getJSONObject("wireTransferStatus") != null &&
                            data.getJSONObject("wireTransferStatus").getString("bankName") !=
                            null
                        ) {
                            intent.putString(
                                "bankName",
                                data.getJSONObject("wireTransferStatus").getString("bankName"),
                            )
                        }
                        intent.putString("documentNumber", "NA")
                        intent.putString("financeYear", "NA")
                        intent.putBoolean("isCart", true)
                        ActivityNavigator.navigator.openPaymentDetails(
                            presenter.activity,
                            intent,
                        )
                        presenter.activity.finish()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (response != null) {
                val text = response.mMessage
                if (text.isNullOrEmpty()) {
                    AppUtils.showAlertSnackbar(
                        presenter.activity,
                        presenter.activity.getString(R.string.error_general),
                    )
                } else {
                    AppUtils.showAlertSnackbar(presenter.activity, text)
                }
            }
        }

        /**
         * Errors only dismiss the progress dialog; no message is shown to the user.
         */
        override fun onError(error: ApiError?) {
            dialogManager.dismissDialogSafely()
        }
    }

    /**
     * The dialog is held through a shared ObjectRef so it can be assigned after this callback is
     * created; it may still be null when a response arrives.
     */
    class HistoryCallback(
        private val dialogRef: Ref.ObjectRef<DialogManager?>,
        private val presenter: TransactionHistoryPresenter,
    ) : ApiClient.ResponseListener<JSONArray, ApiError> {
        override fun onResponse(data: JSONArray?, response: ResponseData?) {
            var onlineApplicationViewModel: OnlineApplicationViewModel
            if (dialogRef.element != null) {
                dialogRef.element!!.dismissDialogSafely()
            }
            val gson = Gson()
            if (data != null) {
                // The refresh indicator is stopped only when data is non-null.
                if (presenter.refreshListener != null) {
                    presenter.refreshListener!!.onRefreshComplete()
                }
                // A detail of TRANSACTION_HISTORY_NOT_FOUND with id 200 adds nothing and shows no
                // message or empty state.
                if (response != null && response.id == "200") {
                    if (response.detail != "TRANSACTION_HISTORY_NOT_FOUND") {
                        // Parsed entries are appended to bills without clearing it, so a repeated
                        // load keeps earlier entries and maps them again below.
                        for (i in 0..data.length() - 1) {
                            val onlineTransactionHistory =
                                gson.fromJson(
                                    data.getJSONObject(i).toString(),
                                    OnlineApplicationModel::class.java,
                                )
                            presenter.bills.add(onlineTransactionHistory!!)
                        }
                        // The PDF option starts visible and is hidden if any entry's payment type
                        // text contains "Pay At Branch".
                        presenter.pdfVisible.value = true
                        for (onlineTransactionHistory in presenter.bills) {
                            onlineApplicationViewModel =
                                OnlineApplicationViewModel(
                                    presenter.activity,
                                    onlineTransactionHistory,
                                    presenter,
                                )
                            // paymentTypeText must already hold a value after construction, or
                            // this throws.
                            if (onlineApplicationViewModel.paymentTypeText.value!!.contains(
                                    "Pay At Branch"
                                )
                            ) {
                                presenter.pdfVisible.value = false
                            }
                            presenter.filteredItems.add(onlineApplicationViewModel)
                        }
                        // A new adapter is built on every load; the empty state shows only when
                        // selectVisible is true.
                        if (presenter.filteredItems.isNotEmpty()) {
                            presenter.onlineFieldVisible.value =
                                OnlineApplicationHistoryAdapter(presenter.filteredItems)
                            (presenter.onlineFieldVisible.value as OnlineApplicationHistoryAdapter)
                                .notifyDataSetChanged()
                        } else if (presenter.selectVisible.value == true) {
                            presenter.progressDialog.showEmpty(15)
                        }
                    }
                } else if (response != null) {
                    val text = response.mMessage
                    AppUtils.showAlertSnackbar(
                        presenter.activity,
                        if (text.isNullOrEmpty()) {
                            presenter.activity.getString(R.string.error_general)
                        } else {
                            text
                        },
                    )
                }
            } else if (response != null) {
                // The comparison result is not used.
                response.detail.equals("TRANSACTION_HISTORY_NOT_FOUND")
            }
        }

        override fun onError(error: ApiError?) {
            if (dialogRef.element != null) {
                dialogRef.element!!.dismissDialogSafely()
            }
            // error is assumed non-null. The connection check comes first, so a connection error
            // with a message still shows code 6 rather than the text.
            val text = error!!.message
            if (error.errorType == ErrorType.NO_CONNECTION_ERROR) {
                presenter.progressDialog.showError(6, "")
            } else if (text.isNullOrEmpty()) {
                presenter.progressDialog.showError(9, "")
            } else if (error.errorType == ErrorType.SERVER_ERROR) {
                presenter.progressDialog.showError(9, "")
            } else {
                presenter.progressDialog.showMessage(text, true)
            }
        }
    }

    /**
     * The three click handlers below all trigger a refresh and then dismiss the dialog; the dialog
     * reference must be set before any click, or it throws.
     */
    class DismissClickHandler(
        private val presenter: TransactionHistoryPresenter,
        private val dialog: Ref.ObjectRef<DialogManager?>,
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            presenter.onRefreshClicked(null)
            dialog.element!!.dismissDialogSafely()
        }
    }

    class RetryClickHandler(
        private val presenter: TransactionHistoryPresenter,
        private val dialog: Ref.ObjectRef<DialogManager?>,
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            presenter.onRefreshClicked(null)
            dialog.element!!.dismissDialogSafely()
        }
    }

    class ResetClickHandler(
        private val presenter: TransactionHistoryPresenter,
        private val dialog: Ref.ObjectRef<DialogManager?>,
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            presenter.onRefreshClicked(null)
            dialog.element!!.dismissDialogSafely()
        }
    }

    /**
     * A successful status update reloads the history; failures show the server message or a
     * general error.
     */
    class StatusCallback(
        private val dialogManager: DialogManager,
        private val presenter: TransactionHistoryPresenter,
    ) : ApiClient.ResponseListener<JSONArray, ApiError> {
        override fun onResponse(data: JSONArray?, response: ResponseData?) {
            dialogManager.dismissDialogSafely()
            if (response != null && response.name == "SUCCESS") {
                dialogManager.dismissDialogSafely()
                presenter.loadHistory()
            } else if (response != null) {
                val text = response.mMessage
                if (text.isNullOrEmpty()) {
                    AppUtils.showAlertSnackbar(
                        presenter.activity,
                        presenter.activity.getString(R.string.error_general),
                    )
                } else {
                    AppUtils.showAlertSnackbar(presenter.activity, text)
                }
            }
        }

        override fun onError(error: ApiError?) {
            dialogManager.dismissDialogSafely()
        }
    }

    /**
     * Codes containing "K" open the remittance screen and finish this one; any other code goes on
     * to submit the bill payment.
     */
    class SubmitCallback(
        private val dialogManager: DialogManager,
        private val payCode: String,
        private val presenter: TransactionHistoryPresenter,
    ) : ApiClient.ResponseListener<JSONObject, ApiError> {
        override fun onResponse(data: JSONObject?, response: ResponseData?) {
            dialogManager.dismissDialogSafely()
            // Success here is judged by id "200" and non-null data, unlike the other callbacks,
            // which compare name to "SUCCESS".
            if (data != null && response != null && response.id == "200") {
                if (payCode.contains("K")) {
                    val intent = Bundle()
                    intent.putString("fromActivity", "REMITTANCE")
                    ActivityNavigator.navigator.openRemittance(presenter.activity, intent)
                    presenter.activity.finish()
                } else {
                    presenter.submitBillPayment(payCode)
                }
            } else if (response != null) {
                val text = response.mMessage
                if (text.isNullOrEmpty()) {
                    AppUtils.showAlertSnackbar(
                        presenter.activity,
                        presenter.activity.getString(R.string.error_general),
                    )
                } else {
                    AppUtils.showAlertSnackbar(presenter.activity, text)
                }
            }
        }

        override fun onError(error: ApiError?) {
            dialogManager.dismissDialogSafely()
            // Uses safe calls, so unlike EmailCallback a null error shows the general error text
            // instead of throwing.
            if (!error?.message.isNullOrEmpty()) {
                error?.message?.let { AppUtils.showAlertSnackbar(presenter.activity, it) }
            } else {
                AppUtils.showAlertSnackbar(
                    presenter.activity,
                    presenter.activity.getString(R.string.error_general),
                )
            }
        }
    }
}
