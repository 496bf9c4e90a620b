/*
 * Backs the transaction result screen: the constructor picks a start path, and the chosen status
 * request fills the bound ObservableFields from the server's JSON. A pgCode extra selects
 * setupPbView or setupWtView; otherwise isReceiptByNumber, then isBeneFlow, then the default picks
 * the FX order, application or transaction loader, and errorScreenCallback repeats that flag order
 * on retry. Each loader maps the response category to SUCCESS, PENDING or FAILED and sets labels,
 * colours and visibility; on success it also starts loadPromotions and analytics. Receipt buttons
 * keep PDFs in filesDir and open or send them through FileProvider, with isShared choosing which.
 */
package app.remittance.transaction

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.databinding.ObservableField
import app.pricing.TransactionStatusUtils
import com.evvato.amxremit.ActivityNavigator
import com.evvato.amxremit.AppController
import com.evvato.amxremit.AppSessionPrefs
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R
import com.evvato.amxremit.apiclient.ApiClient
import com.evvato.amxremit.apiclient.ApiError
import com.evvato.amxremit.apiclient.ErrorType
import com.evvato.amxremit.apiclient.KeywordsConfigRequest
import com.evvato.amxremit.apiclient.ResponseData
import com.evvato.amxremit.interfaces.OnErrorScreenCallback
import com.evvato.amxremit.model.BeneListShareModel
import com.evvato.amxremit.model.EventModel
import com.evvato.amxremit.model.TransactionHistoryDTOModel
import com.google.gson.Gson
import requests.DocumentReportRequest as FxOrderReceiptRequest
import requests.TransactionStatusRequest as FxOrderStatusRequest
import java.io.File
import java.io.FileOutputStream
import java.util.Locale
import app.remittance.request.CartStatusRequest
import app.remittance.request.TranxStatusRequest as TransactionStatusRequest
import remit.request.IndividualDetailsRequest
import remit.request.IndividualReportPdfRequest
import remit.request.TransactionReportPdfRequest
import org.json.JSONObject
import app.analytics.AnalyticsTracker
import app.common.AnalyticsEvents
import app.common.AppUtils
import app.common.DialogManager
import app.common.LocaleUtils
import app.model.ErrorScreenPresenter
import kotlin.jvm.internal.Ref
import org.json.JSONException
import com.evvato.amxremit.apiclient.ApiRequestBase

/**
 * Every constructor argument except bundle is nullable but is asserted non-null in init, so a null
 * transactionId, customerId or flag throws at construction. The two interfaces let the error
 * screen's retry and BeneShareDialog's selection call back into this object.
 */
class TransactionViewModel(
    baseActivity: BaseActivity,
    transactionId: String?,
    customerId: String?,
    isReceiptByNumber: Boolean?,
    isBeneFlow: Boolean?,
    bundle: Bundle
) : OnErrorScreenCallback, BeneShareDialog.OnShareListener {
    /**
     * Filled from the response's transactionHistroyDTO by the status loaders. onDownloadClick and
     * onShareClick dereference it with !! outside the FX path, so a status reply that carried the
     * DTO must have arrived first.
     */
    var transactionModel: TransactionHistoryDTOModel? = null
    /**
     * Rebuilt by BeneListCallback on every reply: it is cleared, then filled from results. It is
     * then passed on as the list to share directly or to choose from in BeneShareDialog.
     */
    private val itemList: ArrayList<BeneListShareModel> = ArrayList()
    /**
     * Set only from promotionDto in a SUCCESS reply. While it is null, loadPromotions returns
     * without changing anything; otherwise it becomes the key segment for the promotion config
     * lookups.
     */
    var prize: String? = null
    var prizeMessage: String? = null
    /**
     * Assigned from receiptNo only by loadFxOrderStatus and read by downloadReceiptFromNo. Because
     * it is lateinit, a read before that reply throws UninitializedPropertyAccessException.
     */
    private lateinit var mReceiptNo: String
    /**
     * A reused event buffer: each use clears it before adding, so it never holds more than one
     * EventModel.
     */
    private val eventList: ArrayList<EventModel> = ArrayList()

    /**
     * Makes the next opened receipt use ACTION_SEND instead of ACTION_VIEW. Only onShareClick on
     * the FX path sets it, and each receipt launch resets it to false once the file exists, so
     * later download clicks view again.
     */
    private var isShared = false
    /**
     * These fields are bound to the layout and written by the status loaders and the setup views.
     * Fields created without an initial value read null until something sets them.
     */
    var amountText = ObservableField<String>()
    var messageField = ObservableField<String>()
    var statusText = ObservableField<String>()
    var statusMessage = ObservableField<String>()
    /**
     * Filled from responseCodeDetail by the status loaders. The bene flow stores "NA" when the
     * value is absent, and both tracking methods report the value as text.
     */
    var pgReferenceId = ObservableField<String>()
    var pgTransId = ObservableField<String>()
    var phoneText = ObservableField<String>()
    var receiptNumber = ObservableField<String>()
    /**
     * Holds a colour resource id, not a visibility value: colorPrimary for success or new
     * applications, ocher for pending and red for failed.
     */
    var receiptAvailable = ObservableField<Int>()
    /**
     * Colour resource id for the status text, matched to the outcome in the same way as
     * receiptAvailable.
     */
    var textColor = ObservableField<Int>()
    var confirmVisible = ObservableField<Boolean>()
    var highValueVisible = ObservableField<Boolean>(false)
    /**
     * Starts true; loadPromotions sets it false when the config's mobile promotion flag reads
     * "true".
     */
    var mobilePromoVisible = ObservableField<Boolean>(true)
    /**
     * Set true as soon as a SUCCESS reply arrives. The new-application path and both setup views
     * set it back to false.
     */
    var responseReceived = ObservableField<Boolean>(false)
    var successVisible = ObservableField<Boolean>(false)
    var applicationVisible = ObservableField<Boolean>(false)
    var applicationIdVisible = ObservableField<Boolean>(false)
    var detailsVisible = ObservableField<Boolean>(false)
    var closeVisible = ObservableField<Boolean>(true)
    /**
     * Starts true. It is cleared when no receipt number is known (bene-flow FAILED replies without
     * one, and every FX FAILED reply), and both setup views end by setting it true.
     */
    var receiptAvailableFlag = ObservableField<Boolean>(true)
    var outcomeVisible = ObservableField<Boolean>(false)
    var additionalVisible = ObservableField<Boolean>(false)
    var promoVisible = ObservableField<Boolean>()
    var promoMessage = ObservableField<String>()
    var westernUnionMessage = ObservableField<String>()
    var additionalMessages = ObservableField<String>()
    var deliveryMessage = ObservableField<String>()
    var promoImageUrl = ObservableField<String>()
    /**
     * Drawable id of the green, yellow or red status icon, following the same outcome mapping as
     * the colours.
     */
    var iconRes = ObservableField<Int>()
    var statusDetail = ObservableField<String>()
    /**
     * Label above the receipt number. It holds the transaction reference label by default, and
     * both setup views switch it to the application id label.
     */
    var referenceLabel = ObservableField<String>()
    var highValueMessage = ObservableField<String>()

    private var activity: BaseActivity
    private var arguments: Bundle
    private var transactionId: String
    private var customerId: String
    private var isReceiptByNumber: Boolean
    private var isBeneFlow: Boolean
    /**
     * Shared loader for receipt downloads, downloadDuplicate and loadPromotions.
     * downloadCollectionDocument creates its own DialogManager instead.
     */
    private var progressDialog: DialogManager
    /**
     * Drives the full-screen waiting and error states around the three status requests. It is
     * created in init before any request starts.
     */
    val errorPresenter: ErrorScreenPresenter

    /**
     * The order matters here: progressDialog and errorPresenter have to exist before any loader
     * below runs, because each loader uses them at once.
     */
    init {
        activity = baseActivity
        arguments = bundle
        this.transactionId = transactionId!!
        this.customerId = customerId!!
        this.isReceiptByNumber = isReceiptByNumber!!
        this.isBeneFlow = isBeneFlow!!
        progressDialog = DialogManager(activity)
        errorPresenter = ErrorScreenPresenter(activity)
        // Registers this object as the presenter's callback, so a retry on the error screen comes
        // back to errorScreenCallback.
        errorPresenter.viewModel.setCallback(this)
        referenceLabel.set(activity.resources.getString(R.string.label_trans_ref_no))
        // The helpline number is shown with a phone glyph in front only when one is stored;
        // otherwise phoneText stays null.
        if (AppSessionPrefs.initialize(activity).helplineNumber != null) {
            phoneText.set("✆ " + AppSessionPrefs.initialize(activity).helplineNumber)
        }

        // The intent must carry extras, or the !! throws. A pgCode with any other value leaves the
        // screen at its initial values: neither a setup view nor a status request runs.
        if (activity.intent.extras!!.containsKey("pgCode")) {
            if (activity.intent.extras!!.getString("pgCode").equals("PB")) {
                setupPbView()
            } else if (activity.intent.extras!!.getString("pgCode").equals("WT")) {
                setupWtView()
            }
        } else {
            // Without pgCode, the flags decide in a fixed order: isReceiptByNumber wins over
            // isBeneFlow, and the plain transaction status is the fallback. errorScreenCallback
            // uses the same order.
            if (this.isReceiptByNumber) {
                loadFxOrderStatus()
            } else {
                if (this.isBeneFlow) {
                    loadApplicationStatus()
                } else {
                    loadTransactionStatus()
                }
            }
        }
    }

    /**
     * Loads the bene-flow status with transactionId and customerId. The error presenter is put
     * into code 4 while the request runs, and both callbacks call hide() first so that state does
     * not stay behind the result.
     */
    private fun loadApplicationStatus() {
        val request = CartStatusRequest(transactionId, customerId)
        errorPresenter.showErrorCode(4)
        request.execute(object : ApiClient.ResponseListener<JSONObject, ApiError> {
            // A null error throws at the !!. No-connection errors get code 6. Server errors and
            // errors without a message get code 9. Any other error shows its own message through
            // showError.
            override fun onError(error: ApiError?) {
                errorPresenter.hide()
                if (error!!.errorType.equals(ErrorType.NO_CONNECTION_ERROR)) {
                    errorPresenter.showErrorCode(6)
                } else if (!TextUtils.isEmpty(error.message)) {
                    if (error.errorType === ErrorType.SERVER_ERROR) {
                        errorPresenter.showErrorCode(9)
                    } else {
                        errorPresenter.showError(error.message, true)
                    }
                } else {
                    errorPresenter.showErrorCode(9)
                }
            }

            override fun onResponse(response: JSONObject?, responseData: ResponseData?) {
                errorPresenter.hide()
                // Anything thrown below, including a JSONException for a missing key, reaches the
                // outer catch. That catch shows an error toast and opens the dashboard.
                try {
                    val gson = Gson()
                    // Only a ResponseData named SUCCESS is parsed. The else branch shows the
                    // general snackbar only when responseData exists and its message is empty; a
                    // null responseData, or one with a message, shows nothing.
                    if (responseData != null && responseData.name.equals("SUCCESS")) {
                        responseReceived.set(true)
                        var transactionStatus = ""
                        var errorCode = ""
                        var errorMessage = ""
                        // This inner try stops a bad responseCodeDetail from ending the handler.
                        // On failure the three values stay "", no status branch below matches, and
                        // only responseReceived has changed. On success, TransactionStatusUtils
                        // maps the category to the status and error message, and the error code is
                        // read from the same detail object.
                        try {
                            if (response!!.getJSONObject("responseCodeDetail") != null && response.getJSONObject("responseCodeDetail").getString("category") != null) {
                                val statusCategory = response.getJSONObject("responseCodeDetail").getString("category")
                                transactionStatus = TransactionStatusUtils.getTransactionStatus(statusCategory)
                                errorCode = response.getJSONObject("responseCodeDetail").getString("almullaErrorCode")
                                errorMessage = TransactionStatusUtils.getTransactionErrorMessage(statusCategory)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        // NEW_APPLICATION_SUCCESS is checked before the category and ends the
                        // handler, so no status branch, promotion load or analytics runs for it.
                        // It resets responseReceived and shows the application layout with the
                        // amount and the receiptNumber field.
                        if (response!!.optString("status").equals("NEW_APPLICATION_SUCCESS")) {
                            responseReceived.set(false)
                            applicationIdVisible.set(true)
                            confirmVisible.set(false)
                            closeVisible.set(false)
                            successVisible.set(false)
                            applicationVisible.set(true)
                            highValueVisible.set(false)
                            detailsVisible.set(true)
                            amountText.set("${activity.getString(R.string.dom_cur)} ${response.getString("netAmount")}")
                            receiptNumber.set(response.getString("receiptNumber"))
                            statusText.set(activity.getString(R.string.transaction_request_success))
                            textColor.set(R.color.colorPrimary)
                            iconRes.set(R.drawable.ic_status_green)
                            try {
                                // If the DTO parse fails, the error is only logged and
                                // transactionModel keeps its previous value; the receipt colour is
                                // still set.
                                transactionModel = gson.fromJson(response.getJSONObject("transactionHistroyDTO").toString(), TransactionHistoryDTOModel::class.java)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            receiptAvailable.set(R.color.colorPrimary)
                            return
                        }

                        // A status other than the three handled values leaves the screen as it was
                        // set so far.
                        when (transactionStatus) {
                            "SUCCESS" -> {
                                // prize and prizeMessage are captured before loadPromotions, whose
                                // callback reads prize to build its config keys. A missing or null
                                // promotionDto leaves both as they were.
                                if (response.has("promotionDto") && !response.isNull("promotionDto")) {
                                    val promoDto = response.getJSONObject("promotionDto")
                                    if (promoDto.has("prize") && !promoDto.isNull("prize")) {
                                        prize = promoDto.getString("prize")
                                    }
                                    if (promoDto.has("prizeMessage") && !promoDto.isNull("prizeMessage")) {
                                        prizeMessage = promoDto.getString("prizeMessage")
                                    }
                                }
                                loadPromotions()

                                // A JSON null read through getString comes back as the text
                                // "null", which is why that literal is compared; in that case the
                                // field gets "NA". The same pattern follows for pgTransId and in
                                // the PENDING and FAILED branches.
                                if (response.getJSONObject("responseCodeDetail") != null) {
                                    if (response.getJSONObject("responseCodeDetail").getString("pgReferenceId") != null &&
                                        response.getJSONObject("responseCodeDetail").getString("pgReferenceId") != "null"
                                    ) {
                                        pgReferenceId.set(response.getJSONObject("responseCodeDetail").getString("pgReferenceId"))
                                    } else {
                                        pgReferenceId.set("NA")
                                    }
                                }
                                if (response.getJSONObject("responseCodeDetail") != null) {
                                    if (response.getJSONObject("responseCodeDetail").getString("pgTransId") != null &&
                                        response.getJSONObject("responseCodeDetail").getString("pgTransId") != "null"
                                    ) {
                                        pgTransId.set(response.getJSONObject("responseCodeDetail").getString("pgTransId"))
                                    } else {
                                        pgTransId.set("NA")
                                    }
                                }

                                // The rating counter goes up once for every SUCCESS reply handled
                                // here, so a retry that returns SUCCESS again counts again.
                                AppSessionPrefs.initialize(activity).incrementRating()
                                amountText.set("${activity.getString(R.string.dom_cur)} ${response.getString("netAmount")}")

                                // receiptNumber keeps its previous value when the DTO has no
                                // trnxIdNumber.
                                if (response.getJSONObject("transactionHistroyDTO").has("trnxIdNumber")) {
                                    response.getJSONObject("transactionHistroyDTO").has("trnxIdNumber")
                                    receiptNumber.set(response.getJSONObject("transactionHistroyDTO").getString("trnxIdNumber"))
                                }

                                statusText.set(activity.getString(R.string.transaction_success_msg))
                                textColor.set(R.color.colorPrimary)
                                iconRes.set(R.drawable.ic_status_green)

                                try {
                                    transactionModel = gson.fromJson(response.getJSONObject("transactionHistroyDTO").toString(), TransactionHistoryDTOModel::class.java)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }

                                // This whole block is optional. When the boolean flag key is true
                                // and the DTO holds a non-null mtcnNumber, that number is
                                // formatted into R.string.wu_trans_msg. Any exception is only
                                // logged.
                                try {
                                    if (response.has("booWesternUnion") && response.getBoolean("booWesternUnion") &&
                                        response.getJSONObject("transactionHistroyDTO").has("mtcnNumber") &&
                                        response.getJSONObject("transactionHistroyDTO").getString("mtcnNumber") != null &&
                                        response.getJSONObject("transactionHistroyDTO").getString("mtcnNumber") != "null"
                                    ) {
                                        val wuMessage = activity.resources.getString(R.string.wu_trans_msg)
                                        westernUnionMessage.set(wuMessage.format(response.getJSONObject("transactionHistroyDTO").getString("mtcnNumber")))
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }

                                // Each entry's description is appended followed by a line break,
                                // so two entries give two lines, each ending in a break. An absent
                                // or empty array leaves the text empty, and a malformed entry
                                // stops the loop, with the error only logged.
                                try {
                                    var messageStringBuilder = StringBuilder()
                                    if (response.has("additionalMessage") && response.getJSONArray("additionalMessage").length() != 0) {
                                        for (i in 0..response.getJSONArray("additionalMessage").length() - 1) {
                                            if (response.getJSONArray("additionalMessage").getJSONObject(0).getString("key") != "TRNX_SUCCESS" &&
                                                response.getJSONArray("additionalMessage").getJSONObject(0).getString("key") != "TRNX_PAID") {
                                                additionalVisible.set(true)
                                            }
                                            messageStringBuilder.append(response.getJSONArray("additionalMessage").getJSONObject(i).getString("description") + "\n")
                                        }
                                    }
                                    var additionalMessagesValue = messageStringBuilder.toString()
                                    additionalMessages.set(additionalMessagesValue)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }

                                // confirmVisible is true only in SUCCESS branches; PENDING and
                                // FAILED set it false.
                                receiptAvailable.set(R.color.colorPrimary)
                                confirmVisible.set(true)

                                // isNull is true both for a missing key and for a JSON null. So
                                // the high-value message shows only when the key holds real text
                                // other than "null".
                                if ((!response.isNull("highValueTrnxMessage")) && response.getString("highValueTrnxMessage") != null &&
                                    (response.getString("highValueTrnxMessage") != "null")
                                ) {
                                    highValueVisible.set(true)
                                    highValueMessage.set(response.getString("highValueTrnxMessage"))
                                }
                                // Called last because trackRemittance reads receiptNumber,
                                // pgReferenceId and pgTransId, which are all set above.
                                trackRemittance()
                            }
                            "PENDING" -> {
                                // PENDING sets the amount only when netAmount is present and
                                // non-empty. The receipt comes from the DTO's receiptNumber, or
                                // "NA" when it is empty. A missing DTO throws into the outer
                                // catch.
                                outcomeVisible.set(true)
                                if (response.has("netAmount") &&
                                    !TextUtils.isEmpty(response.getString("netAmount"))) {
                                    amountText.set("${activity.getString(R.string.dom_cur)} ${response.getString("netAmount")}")
                                }
                                if (!TextUtils.isEmpty(response.getJSONObject("transactionHistroyDTO").getString("receiptNumber"))) {
                                    receiptNumber.set(response.getJSONObject("transactionHistroyDTO").getString("receiptNumber"))
                                } else {
                                    receiptNumber.set("NA")
                                }

                                if (response.getJSONObject("responseCodeDetail") != null) {
                                    if (response.getJSONObject("responseCodeDetail").getString("pgReferenceId") != null &&
                                        response.getJSONObject("responseCodeDetail").getString("pgReferenceId") != "null"
                                    ) {
                                        pgReferenceId.set(response.getJSONObject("responseCodeDetail").getString("pgReferenceId"))
                                    } else {
                                        pgReferenceId.set("NA")
                                    }
                                }
                                if (response.getJSONObject("responseCodeDetail") != null) {
                                    if (response.getJSONObject("responseCodeDetail").getString("pgTransId") != null &&
                                        response.getJSONObject("responseCodeDetail").getString("pgTransId") != "null"
                                    ) {
                                        pgTransId.set(response.getJSONObject("responseCodeDetail").getString("pgTransId"))
                                    } else {
                                        pgTransId.set("NA")
                                    }
                                }

                                // optJSONObject returns null for a missing or non-object value, so
                                // the model is parsed only when the DTO is an object.
                                if (response.optJSONObject("transactionHistroyDTO") != null) {
                                    transactionModel = gson.fromJson(response.getJSONObject("transactionHistroyDTO").toString(), TransactionHistoryDTOModel::class.java)
                                }

                                // Joins the code and the message: code "123" with message "Timed
                                // out" gives "123 : Timed out". With no category, both are "" and
                                // the text is " : ".
                                statusDetail.set("$errorCode : $errorMessage")
                                statusMessage.set("Transaction in process")
                                statusText.set(activity.getString(R.string.transaction_process_msg))
                                textColor.set(R.color.ocher)
                                iconRes.set(R.drawable.ic_status_yellow)
                                receiptAvailable.set(R.color.ocher)
                                confirmVisible.set(false)
                            }
                            "FAILED" -> {
                                // In FAILED, a missing DTO and an empty receiptNumber both give
                                // "NA" and clear receiptAvailableFlag.
                                outcomeVisible.set(true)
                                if (response.has("netAmount") &&
                                    !TextUtils.isEmpty(response.getString("netAmount"))) {
                                    amountText.set("${activity.getString(R.string.dom_cur)} ${response.getString("netAmount")}")
                                }
                                if (!response.isNull("transactionHistroyDTO")) {
                                    if (!TextUtils.isEmpty(response.getJSONObject("transactionHistroyDTO").getString("receiptNumber"))) {
                                        receiptNumber.set(response.getJSONObject("transactionHistroyDTO").getString("receiptNumber"))
                                    } else {
                                        receiptNumber.set("NA")
                                        receiptAvailableFlag.set(false)
                                    }
                                } else {
                                    receiptNumber.set("NA")
                                    receiptAvailableFlag.set(false)
                                }

                                if (response.getJSONObject("responseCodeDetail") != null) {
                                    if (response.getJSONObject("responseCodeDetail").getString("pgReferenceId") != null &&
                                        response.getJSONObject("responseCodeDetail").getString("pgReferenceId") != "null"
                                    ) {
                                        pgReferenceId.set(response.getJSONObject("responseCodeDetail").getString("pgReferenceId"))
                                    } else {
                                        pgReferenceId.set("NA")
                                    }
                                }
                                if (response.getJSONObject("responseCodeDetail") != null) {
                                    if (response.getJSONObject("responseCodeDetail").getString("pgTransId") != null &&
                                        response.getJSONObject("responseCodeDetail").getString("pgTransId") != "null"
                                    ) {
                                        pgTransId.set(response.getJSONObject("responseCodeDetail").getString("pgTransId"))
                                    } else {
                                        pgTransId.set("NA")
                                    }
                                }
                                statusMessage.set(activity.resources.getString(R.string.label_could_not_paid))
                                statusDetail.set("$errorCode : $errorMessage")

                                // receiptNumber was set just above, at least to "NA", so the
                                // failure event always carries a receipt value.
                                receiptNumber.get()?.let {
                                    AnalyticsTracker.trackTransactionFailure(activity, "$errorCode : $errorMessage", it)
                                }

                                statusText.set(activity.getString(R.string.transaction_failed_msg))
                                textColor.set(R.color.red)
                                iconRes.set(R.drawable.ic_status_red)
                                receiptAvailable.set(R.color.red)
                                confirmVisible.set(false)
                            }
                        }
                    } else {
                        if (responseData != null && TextUtils.isEmpty(responseData.message)) {
                            AppUtils.showAlertSnackbar(activity, activity.getString(R.string.error_general))
                        }
                    }
                } catch (e: Exception) {
                    AppUtils.showToast(activity, activity.getString(R.string.error_transaction), false)
                    ActivityNavigator.openDashboard(activity)
                    return
                }
            }
        })
    }

    /**
     * Fetches or reuses the receipt PDF for a transaction. The file is named after idno, so idno
     * 12345 gives 12345.pdf in filesDir. If that file exists, no request is sent and the stored
     * copy is opened, so a file from an earlier call is always reused.
     */
    private fun downloadReceipt(transactionModel: TransactionHistoryDTOModel) {
        val fileName = transactionModel.idno + ".pdf"
        val filePath = File(activity.filesDir, fileName)

        if (!filePath.exists()) {
            val receiptRequest = TransactionReportPdfRequest(transactionModel)
            // The loader is shown only for a real download. The stored-file branch calls the safe
            // dismiss in case a loader is still up.
            progressDialog.showLoaderDialog(activity.getString(R.string.label_loading))
            receiptRequest.execute(object : ApiClient.ResponseListener<ByteArray, ApiError> {
                override fun onError(error: ApiError?) {
                    progressDialog.dismissDialogSafely()
                    // A null error throws at the !!. Otherwise the snackbar shows, in this order
                    // of choice, the no-connection text, the server's message, or the general
                    // error text.
                    if (error!!.errorType.equals(ErrorType.NO_CONNECTION_ERROR)) {
                        AppUtils.showAlertSnackbar(activity, activity.getString(R.string.error_no_internet_connection))
                    } else {
                        if (!TextUtils.isEmpty(error.message)) {
                            AppUtils.showAlertSnackbar(activity, error.message)
                        } else {
                            AppUtils.showAlertSnackbar(activity, activity.getString(R.string.error_general))
                        }
                    }
                }

                override fun onResponse(responseBody: ByteArray?, responseData: ResponseData?) {
                    progressDialog.dismissDialogSafely()
                    // The body is written to the final path before the existence check, so this
                    // file becomes the stored copy that later calls reuse.
                    val os = FileOutputStream(filePath)
                    os.write(responseBody)
                    os.close()
                    if (filePath.exists()) {
                        // The authority is the package name plus a fixed suffix. It has to match a
                        // FileProvider declared for this app, or getUriForFile throws
                        // IllegalArgumentException.
                        val uri: Uri = FileProvider.getUriForFile(activity, activity.applicationContext.packageName + ".com.evvato.amxremit.provider", filePath)
                        // isShared picks sending over viewing. The URI goes into both the data and
                        // EXTRA_STREAM so either action finds it, and the read grant lets the
                        // receiving app open a file from private storage.
                        val intent = if (isShared) Intent(Intent.ACTION_SEND) else Intent(Intent.ACTION_VIEW)
                        intent.setDataAndType(uri, "application/pdf")
                        intent.putExtra(Intent.EXTRA_STREAM, uri)
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        try {
                            activity.startActivity(intent)
                        } catch (ex: ActivityNotFoundException) {
                            AppUtils.showAlertSnackbar(activity, "No Application Available to View PDF")
                        }
                        // Reset after every launch, so a later download click views the file
                        // instead of sharing it.
                        isShared = false
                    }
                }
            })
        } else {
            progressDialog.dismissDialogSafely()
            if (filePath.exists()) {
                val uri: Uri = FileProvider.getUriForFile(activity, activity.applicationContext.packageName + ".com.evvato.amxremit.provider", filePath)
                val intent = if (isShared) Intent(Intent.ACTION_SEND) else Intent(Intent.ACTION_VIEW)
                intent.setDataAndType(uri, "application/pdf")
                intent.putExtra(Intent.EXTRA_STREAM, uri)
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                try {
                    activity.startActivity(intent)
                } catch (ex: ActivityNotFoundException) {
                    AppUtils.showAlertSnackbar(activity, "No Application Available to View PDF")
                }
                isShared = false
            }
        }
    }

    /**
     * The FX counterpart of downloadReceipt. It needs mReceiptNo from loadFxOrderStatus, stores
     * the file under the document code plus the id, and sends FxOrderReceiptRequest with the id
     * first and the code second, through load rather than execute. Opening, sharing and error
     * handling match downloadReceipt.
     */
    private fun downloadReceiptFromNo() {
        // The receipt number has the form "<docCode>/<id>"
        val noDocCode = Regex("/").split(mReceiptNo, 0)[0]
        // For example, "AB/77" gives code "AB", id "77" and the file AB77.pdf. A value without "/"
        // has no second part and throws IndexOutOfBoundsException.
        val noId = Regex("/").split(mReceiptNo, 0)[1]
        val fileName = noDocCode + noId + ".pdf"
        val filePath = File(activity.filesDir, fileName)

        if (!filePath.exists()) {
            val receiptRequest = FxOrderReceiptRequest(noId, noDocCode)
            progressDialog.showLoaderDialog(activity.getString(R.string.label_loading))
            receiptRequest.load(object : ApiClient.ResponseListener<ByteArray, ApiError> {
                override fun onError(error: ApiError?) {
                    progressDialog.dismissDialogSafely()
                    if (error!!.errorType.equals(ErrorType.NO_CONNECTION_ERROR)) {
                        AppUtils.showAlertSnackbar(activity, activity.getString(R.string.error_no_internet_connection))
                    } else {
                        if (!TextUtils.isEmpty(error.message)) {
                            AppUtils.showAlertSnackbar(activity, error.message)
                        } else {
                            AppUtils.showAlertSnackbar(activity, activity.getString(R.string.error_general))
                        }
                    }
                }

                override fun onResponse(responseBody: ByteArray?, responseData: ResponseData?) {
                    progressDialog.dismissDialogSafely()
                    val os = FileOutputStream(filePath)
                    os.write(responseBody)
                    os.close()
                    if (filePath.exists()) {
                        val uri: Uri = FileProvider.getUriForFile(activity, activity.applicationContext.packageName + ".com.evvato.amxremit.provider", filePath)
                        val intent = if (isShared) Intent(Intent.ACTION_SEND) else Intent(Intent.ACTION_VIEW)
                        intent.setDataAndType(uri, "application/pdf")
                        intent.putExtra(Intent.EXTRA_STREAM, uri)
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        try {
                            activity.startActivity(intent)
                        } catch (ex: ActivityNotFoundException) {
                            AppUtils.showAlertSnackbar(activity, "No Application Available to View PDF")
                        }
                        isShared = false
                    }
                }
            })
        } else {
            progressDialog.dismissDialogSafely()
            if (filePath.exists()) {
                val uri: Uri = FileProvider.getUriForFile(activity, activity.applicationContext.packageName + ".com.evvato.amxremit.provider", filePath)
                val intent = if (isShared) Intent(Intent.ACTION_SEND) else Intent(Intent.ACTION_VIEW)
                intent.setDataAndType(uri, "application/pdf")
                intent.putExtra(Intent.EXTRA_STREAM, uri)
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                try {
                    activity.startActivity(intent)
                } catch (ex: ActivityNotFoundException) {
                    AppUtils.showAlertSnackbar(activity, "No Application Available to View PDF")
                }
                isShared = false
            }
        }
    }

    /**
     * Loads the FX order status by transactionId alone. Unlike the other loaders, it reads
     * responseCodeDetail without an inner try, so a reply missing that object goes to the outer
     * catch (toast and dashboard) instead of leaving a screen with no status.
     */
    private fun loadFxOrderStatus() {
        val request = FxOrderStatusRequest(transactionId)
        errorPresenter.showErrorCode(4)
        request.execute(object : ApiClient.ResponseListener<JSONObject, ApiError> {
            override fun onError(error: ApiError?) {
                errorPresenter.hide()

                // The same error mapping as the other loaders: code 6 for no connection, code 9
                // for server errors or an empty message, and otherwise the message itself.
                if (error!!.errorType.equals(ErrorType.NO_CONNECTION_ERROR)) {
                    errorPresenter.showErrorCode(6)
                } else if (!TextUtils.isEmpty(error.message)) {
                    if (error.errorType === ErrorType.SERVER_ERROR) {
                        errorPresenter.showErrorCode(9)
                    } else {
                        errorPresenter.showError(error.message, true)
                    }
                } else {
                    errorPresenter.showErrorCode(9)
                }
            }

            override fun onResponse(response: JSONObject?, responseData: ResponseData?) {
                errorPresenter.hide()
                try {
                    val gson = Gson()
                    if (responseData != null && responseData.name.equals("SUCCESS")) {
                        // mReceiptNo is stored before any status branch, so any SUCCESS reply with
                        // a receiptNo enables downloadReceiptFromNo, whatever its status. A
                        // missing receiptNo throws into the outer catch.
                        mReceiptNo = response!!.getString("receiptNo")
                        responseReceived.set(true)
                        var transactionStatus = ""
                        var errorCode = ""
                        var errorMessage = ""
                        if (response.getJSONObject("responseCodeDetail") != null && response.getJSONObject("responseCodeDetail").getString("category") != null) {
                            val statusCategory = response.getJSONObject("responseCodeDetail").getString("category")
                            transactionStatus = TransactionStatusUtils.getTransactionStatus(statusCategory)
                            errorCode = response.getJSONObject("responseCodeDetail").getString("almullaErrorCode")
                            errorMessage = TransactionStatusUtils.getTransactionErrorMessage(statusCategory)
                        }

                        when (transactionStatus) {
                            "SUCCESS" -> {
                                if (response.has("promotionDto") && !response.isNull("promotionDto")) {
                                    val promoDto = response.getJSONObject("promotionDto")
                                    if (promoDto.has("prize") && !promoDto.isNull("prize")) {
                                        prize = promoDto.getString("prize")
                                    }
                                    if (promoDto.has("prizeMessage") && !promoDto.isNull("prizeMessage")) {
                                        prizeMessage = promoDto.getString("prizeMessage")
                                    }
                                }
                                loadPromotions()

                                // Only the first entry of fxOrderTrnxHistroyDTO is read; an empty
                                // or missing array throws into the outer catch.
                                val fxDate: String = response.getJSONArray("fxOrderTrnxHistroyDTO").getJSONObject(0).getString("deliveryDate")
                                // Only the text before the first space is kept, so a date with a
                                // time part keeps just its date part.
                                val deliveryDate = Regex(" ").split(fxDate, 0)[0]
                                val deliveryTime = response.getJSONArray("fxOrderTrnxHistroyDTO").getJSONObject(0).getString("deliveryTime")
                                val currencyQuoteName = response.getJSONArray("fxOrderTrnxHistroyDTO").getJSONObject(0).getString("currencyQuoteName")
                                val localTrnxAmount = response.getJSONArray("fxOrderTrnxHistroyDTO").getJSONObject(0).getString("localTrnxAmount")

                                // The delivery message puts the trimmed date and the separate
                                // deliveryTime into the R.string.delivery_msg template.
                                deliveryMessage.set(java.lang.String.format(activity.resources.getString(R.string.delivery_msg), deliveryDate, deliveryTime))

                                if (response.getString("receiptNo") != null) {
                                    receiptNumber.set(response.getString("receiptNo"))
                                } else {
                                    receiptNumber.set("NA")
                                }

                                if (response.getJSONObject("responseCodeDetail") != null && response.getJSONObject("responseCodeDetail").getString("pgReferenceId") != null) {
                                    pgReferenceId.set(response.getJSONObject("responseCodeDetail").getString("pgReferenceId"))
                                }
                                if (response.getJSONObject("responseCodeDetail") != null && response.getJSONObject("responseCodeDetail").getString("pgTransId") != null) {
                                    pgTransId.set(response.getJSONObject("responseCodeDetail").getString("pgTransId"))
                                }

                                // All three FX branches set successVisible true and closeVisible
                                // false, unlike the other loaders.
                                successVisible.set(true)
                                closeVisible.set(false)

                                AppSessionPrefs.initialize(activity).incrementRating()
                                amountText.set("${activity.getString(R.string.dom_cur)} ${response.getString("netAmount")}")
                                statusMessage.set(activity.resources.getString(R.string.succ_fx_trx))
                                statusText.set(activity.getString(R.string.transaction_success_msg))
                                textColor.set(R.color.colorPrimary)
                                iconRes.set(R.drawable.ic_status_green)
                                receiptAvailable.set(R.color.colorPrimary)
                                confirmVisible.set(true)
                                highValueVisible.set(false)

                                // The FX amount and currency are passed as fallbacks for bundle
                                // keys that are absent.
                                trackRemittanceWith(localTrnxAmount, currencyQuoteName)
                            }
                            "PENDING" -> {
                                outcomeVisible.set(true)
                                if (response.has("netAmount") &&
                                    !TextUtils.isEmpty(response.getString("netAmount"))) {
                                    amountText.set("${activity.getString(R.string.dom_cur)} ${response.getString("netAmount")}")
                                }

                                // FX PENDING and FAILED show transactionReference as the receipt;
                                // only SUCCESS shows receiptNo.
                                if (response.getString("transactionReference") != null) {
                                    receiptNumber.set(response.getString("transactionReference"))
                                } else {
                                    receiptNumber.set("NA")
                                }

                                if (response.getJSONObject("responseCodeDetail") != null && response.getJSONObject("responseCodeDetail").getString("pgReferenceId") != null) {
                                    pgReferenceId.set(response.getJSONObject("responseCodeDetail").getString("pgReferenceId"))
                                }
                                if (response.getJSONObject("responseCodeDetail") != null && response.getJSONObject("responseCodeDetail").getString("pgTransId") != null) {
                                    pgTransId.set(response.getJSONObject("responseCodeDetail").getString("pgTransId"))
                                }
                                statusDetail.set("$errorCode : $errorMessage")
                                successVisible.set(true)
                                closeVisible.set(false)
                                statusMessage.set(activity.resources.getString(R.string.fx_trx_pending))
                                iconRes.set(R.drawable.ic_status_yellow)
                                statusText.set(activity.getString(R.string.transaction_process_msg))
                                textColor.set(R.color.ocher)
                                receiptAvailable.set(R.color.ocher)
                                confirmVisible.set(false)
                            }
                            "FAILED" -> {
                                outcomeVisible.set(true)
                                // Every FX FAILED reply clears receiptAvailableFlag, whether or
                                // not a reference exists.
                                receiptAvailableFlag.set(false)
                                if (response.has("netAmount") &&
                                    !TextUtils.isEmpty(response.getString("netAmount"))) {
                                    amountText.set("${activity.getString(R.string.dom_cur)} ${response.getString("netAmount")}")
                                }
                                receiptNumber.set(response.getString("transactionReference"))

                                if (response.getJSONObject("responseCodeDetail") != null && response.getJSONObject("responseCodeDetail").getString("pgReferenceId") != null) {
                                    pgReferenceId.set(response.getJSONObject("responseCodeDetail").getString("pgReferenceId"))
                                }
                                if (response.getJSONObject("responseCodeDetail") != null && response.getJSONObject("responseCodeDetail").getString("pgTransId") != null) {
                                    pgTransId.set(response.getJSONObject("responseCodeDetail").getString("pgTransId"))
                                }
                                statusDetail.set("$errorCode : $errorMessage")

                                receiptNumber.get()?.let {
                                    AnalyticsTracker.trackTransactionFailure(activity, "$errorCode : $errorMessage", it)
                                }

                                statusText.set(activity.getString(R.string.transaction_failed_msg))
                                textColor.set(R.color.red)
                                successVisible.set(true)
                                closeVisible.set(false)
                                statusMessage.set(activity.resources.getString(R.string.fail_fx_trx))
                                // Only this FX branch puts the app name into messageField.
                                messageField.set(activity.resources.getString(R.string.app_name))
                                iconRes.set(R.drawable.ic_status_red)
                                receiptAvailable.set(R.color.red)
                                confirmVisible.set(false)
                            }
                        }
                    } else {
                        if (responseData != null && TextUtils.isEmpty(responseData.message)) {
                            AppUtils.showAlertSnackbar(activity, activity.getString(R.string.error_general))
                        }
                    }
                } catch (e: Exception) {
                    // Same fallback as the other loaders: any exception during parsing gives an
                    // error toast and opens the dashboard.
                    AppUtils.showToast(activity, activity.getString(R.string.error_transaction), false)
                    ActivityNavigator.openDashboard(activity)
                }
            }
        })
    }

    /**
     * Dials only the part before the first "/", so "111/222" dials 111, and a null number throws
     * at the !!. Without CALL_PHONE granted, the method returns without doing anything, because
     * ACTION_CALL needs that permission.
     */
    private fun dialPhone(phoneNumber: String?) {
        var updatedPhone: String = phoneNumber!!
        if (phoneNumber.contains("/")) {
            updatedPhone = updatedPhone.split("/")[0]
        }
        val intent = Intent(Intent.ACTION_CALL)
        intent.data = Uri.parse("tel:$updatedPhone")
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return
        }
        activity.startActivity(intent)
    }

    /**
     * Shows the shared loader and fetches the keywords config; both callbacks dismiss it. The
     * prize name, lowercased with spaces removed, forms the key segment: prize "Gold Box" reads
     * remittance.promotion.goldbox.message.en and remittance.promotion.goldbox.imgUrl. Nothing
     * changes unless the config has remittance.promotion.enabled.
     */
    private fun loadPromotions() {
        progressDialog.showLoaderDialog(activity.getString(R.string.label_loading))
        KeywordsConfigRequest().fetchKeywords(object : ApiClient.ResponseListener<JSONObject, ApiError> {
            override fun onError(error: ApiError?) {
                progressDialog.dismissDialogSafely()
            }

            override fun onResponse(response: JSONObject?, responseData: ResponseData?) {
                progressDialog.dismissDialogSafely()
                // With no config or no prize from the status reply, the method ends here, after
                // the loader has already been dismissed.
                if (response == null || prize == null) {
                    return
                }
                var name = prize!!.lowercase()
                name = name.replace(" ", "")

                if (response.has("remittance.promotion.enabled")) {
                    val promoEnabled: Boolean = response.getString("remittance.promotion.enabled") == "true"
                    // This uses optString, so a config that has the general flag but lacks the
                    // mobile key treats mobile promotions as disabled.
                    val mobPromoEnabled: Boolean = response.optString("remittance.promotion.mobile.enabled") == "true"
                    if (promoEnabled) {
                        // The language segment is "ar" only for the ar-KW locale and "en" for
                        // every other locale.
                        var languageCode = "en"

                        if (LocaleUtils.getCurrentLocale() == Locale("en", "US")) {
                            languageCode = "en"
                        } else {
                            if (LocaleUtils.getCurrentLocale() == Locale("ar", "KW"))
                                languageCode = "ar"
                        }

                        if (response.has("remittance.promotion.$name.message.$languageCode")) {
                            promoMessage.set(response.getString("remittance.promotion.$name.message.$languageCode"))
                        } else {
                            promoMessage.set("")
                        }

                        if (response.has("remittance.promotion.$name.imgUrl")) {
                            // The image URL joins the server host, the fixed dist path and the
                            // configured relative path exactly as they are.
                            promoImageUrl.set(ApiRequestBase.SERVER_HOST_NAME + "/onlinewebapp/dist/" + response.getString("remittance.promotion.$name.imgUrl"))
                        }
                        // In the general branch, the promotion is shown only when both the message
                        // and the image URL are non-empty.
                        if (!TextUtils.isEmpty(promoMessage.get()) && !TextUtils.isEmpty(promoImageUrl.get())) {
                            promoVisible.set(true)
                        }
                        if (response.has("remittance.promotion.mobile.enabled") && response.getString("remittance.promotion.mobile.enabled") == "true") {
                            mobilePromoVisible.set(false)
                        }
                    }
                    // The mobile branch runs whenever its own flag is "true", even with the
                    // general flag off. It overwrites promoMessage and shows the promotion without
                    // needing an image URL.
                    if (mobPromoEnabled) {
                        var languageCode = "en"
                        if (LocaleUtils.getCurrentLocale() == Locale("en", "US")) {
                            languageCode = "en"
                        } else {
                            if (LocaleUtils.getCurrentLocale() == Locale("ar", "KW"))
                                languageCode = "ar"
                        }

                        if (response.has("remittance.promotion.$name.message.$languageCode")) {
                            promoMessage.set(response.getString("remittance.promotion.$name.message.$languageCode"))
                        } else {
                            promoMessage.set("")
                        }

                        promoVisible.set(true)

                        if (response.has("remittance.promotion.mobile.enabled") && response.getString("remittance.promotion.mobile.enabled") == "true") {
                            mobilePromoVisible.set(false)
                        }
                    }
                }
            }
        })
    }

    /**
     * Fetches or reuses one recipient's duplicate receipt, named documentNumber followed by
     * dupl.pdf, and passes the file to callback. On a request error, callback is never called, so
     * a waiting downloadAndShare never reaches its count and opens no chooser.
     */
    private fun downloadDuplicate(model: BeneListShareModel, callback: (File) -> Unit) {
        val fileName = model.documentNumber + "dupl.pdf"
        val filePath = File(activity.filesDir, fileName)
        if (!filePath.exists()) {
            try {
                // Any loader still shown is dismissed before a new one appears, because
                // downloadAndShare can start several downloads in a row.
                progressDialog.dismissDialogSafely()
                progressDialog.showLoaderDialog(activity.getString(R.string.label_loading))
                val receiptRequest = IndividualReportPdfRequest(model)
                receiptRequest.execute(object : ApiClient.ResponseListener<ByteArray, ApiError> {
                    override fun onResponse(responseBody: ByteArray?, responseData: ResponseData?) {
                        progressDialog.dismissDialogSafely()
                        val os = FileOutputStream(filePath)
                        os.write(responseBody)
                        os.close()
                        if (filePath.exists()) {
                            callback(filePath)
                        }
                    }

                    override fun onError(error: ApiError?) {
                        progressDialog.dismissDialogSafely()
                        if (error?.errorType == ErrorType.NO_CONNECTION_ERROR) {
                            AppUtils.showAlertSnackbar(activity, activity.getString(R.string.error_no_internet_connection))
                        } else {
                            if (!TextUtils.isEmpty(error?.message)) {
                                AppUtils.showAlertSnackbar(activity, error!!.message)
                            } else {
                                AppUtils.showAlertSnackbar(activity, activity.getString(R.string.error_general))
                            }
                        }
                    }
                })
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        } else {
            callback(filePath)
        }
    }

    /**
     * Loads the plain transaction status, with the same waiting state and error mapping as
     * loadApplicationStatus. NEW_APPLICATION_SUCCESS, PENDING, FAILED, unknown statuses and
     * non-success replies all return. Only a SUCCESS reply that parses fully reaches the tracking
     * block after the try.
     */
    private fun loadTransactionStatus() {
        val request = TransactionStatusRequest(transactionId, customerId)
        errorPresenter.showErrorCode(4)
        request.fetchStatus(object : ApiClient.ResponseListener<JSONObject, ApiError> {
            override fun onError(error: ApiError?) {
                errorPresenter.hide()
                if (error!!.errorType.equals(ErrorType.NO_CONNECTION_ERROR)) {
                    errorPresenter.showErrorCode(6)
                } else if (!TextUtils.isEmpty(error.message)) {
                    if (error.errorType === ErrorType.SERVER_ERROR) {
                        errorPresenter.showErrorCode(9)
                    } else {
                        errorPresenter.showError(error.message, true)
                    }
                } else {
                    errorPresenter.showErrorCode(9)
                }
            }

            override fun onResponse(response: JSONObject?, responseData: ResponseData?) {
                errorPresenter.hide()
                try {
                    val gson = Gson()
                    if (responseData != null && responseData.name.equals("SUCCESS")) {
                        responseReceived.set(true)
                        var transactionStatus = ""
                        var errorCode = ""
                        var errorMessage = ""
                        try {
                            if (response!!.getJSONObject("responseCodeDetail") != null && response.getJSONObject("responseCodeDetail").getString("category") != null) {
                                val statusCategory = response.getJSONObject("responseCodeDetail").getString("category")
                                transactionStatus = TransactionStatusUtils.getTransactionStatus(statusCategory)
                                errorCode = response.getJSONObject("responseCodeDetail").getString("almullaErrorCode")
                                errorMessage = TransactionStatusUtils.getTransactionErrorMessage(statusCategory)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        // NEW_APPLICATION_SUCCESS ends the handler with the application layout.
                        // The receipt comes from transactionReference and the recipient name from
                        // beneName.
                        when (response!!.optString("status")) {
                            "NEW_APPLICATION_SUCCESS" -> {
                                responseReceived.set(false)
                                applicationIdVisible.set(true)
                                confirmVisible.set(false)
                                closeVisible.set(false)
                                successVisible.set(false)
                                applicationVisible.set(true)
                                highValueVisible.set(false)
                                detailsVisible.set(true)
                                amountText.set("${activity.getString(R.string.dom_cur)} ${response.getString("netAmount")}")
                                receiptNumber.set(response.getString("transactionReference"))
                                statusMessage.set("Paid To")
                                statusText.set(activity.getString(R.string.transaction_request_success))
                                textColor.set(R.color.colorPrimary)
                                iconRes.set(R.drawable.ic_status_green)
                                try {
                                    transactionModel = gson.fromJson(response.getJSONObject("transactionHistroyDTO").toString(), TransactionHistoryDTOModel::class.java)
                                } catch (ex: Exception) {
                                    ex.printStackTrace()
                                }
                                messageField.set(response.getString("beneName"))
                                receiptAvailable.set(R.color.colorPrimary)
                                return
                            }
                        }
                        // If the category lookup failed, transactionStatus stays "" and matches
                        // else, which returns with only responseReceived changed.
                        when (transactionStatus) {
                            "SUCCESS" -> {
                                if (response.has("promotionDto") && !response.isNull("promotionDto")) {
                                    val promoDto = response.getJSONObject("promotionDto")
                                    if (promoDto.has("prize") && !promoDto.isNull("prize")) {
                                        prize = promoDto.getString("prize")
                                    }
                                    if (promoDto.has("prizeMessage") && !promoDto.isNull("prizeMessage")) {
                                        prizeMessage = promoDto.getString("prizeMessage")
                                    }
                                }
                                loadPromotions()

                                if (response.getJSONObject("responseCodeDetail") != null && response.getJSONObject("responseCodeDetail").getString("pgReferenceId") != null) {
                                    pgReferenceId.set(response.getJSONObject("responseCodeDetail").getString("pgReferenceId"))
                                }

                                if (response.getJSONObject("responseCodeDetail") != null && response.getJSONObject("responseCodeDetail").getString("pgTransId") != null) {
                                    pgTransId.set(response.getJSONObject("responseCodeDetail").getString("pgTransId"))
                                }

                                AppSessionPrefs.initialize(activity).incrementRating()
                                amountText.set("${activity.getString(R.string.dom_cur)} ${response.getString("netAmount")}")
                                // transactionReference must be present here, because getString
                                // throws for a missing key, and that sends the reply to the outer
                                // catch.
                                receiptNumber.set(response.getString("transactionReference"))
                                statusMessage.set("Paid To")
                                statusText.set(activity.getString(R.string.transaction_success_msg))
                                textColor.set(R.color.colorPrimary)
                                iconRes.set(R.drawable.ic_status_green)
                                // The DTO is parsed here without a guard. A SUCCESS reply without
                                // it fails into the outer catch even though the fields above are
                                // already set.
                                transactionModel = gson.fromJson(response.getJSONObject("transactionHistroyDTO").toString(), TransactionHistoryDTOModel::class.java)
                                messageField.set(response.getJSONObject("transactionHistroyDTO").getString("beneficaryName"))
                                receiptAvailable.set(R.color.colorPrimary)
                                confirmVisible.set(true)
                                if ((!response.isNull("highValueTrnxMessage")) && response.getString("highValueTrnxMessage") != null &&
                                    (response.getString("highValueTrnxMessage") != "null")
                                ) {
                                    highValueVisible.set(true)
                                    highValueMessage.set(response.getString("highValueTrnxMessage"))
                                }
                            }
                            "PENDING" -> {
                                outcomeVisible.set(true)
                                if (response.has("netAmount") &&
                                    !TextUtils.isEmpty(response.getString("netAmount"))) {
                                    amountText.set("${activity.getString(R.string.dom_cur)} ${response.getString("netAmount")}")
                                }
                                // getString throws for a missing transactionReference, so only an
                                // empty value falls back to "NA".
                                if (!TextUtils.isEmpty(response.getString("transactionReference"))) {
                                    receiptNumber.set(response.getString("transactionReference"))
                                } else {
                                    receiptNumber.set("NA")
                                }

                                if (response.getJSONObject("responseCodeDetail") != null && response.getJSONObject("responseCodeDetail").getString("pgReferenceId") != null) {
                                    pgReferenceId.set(response.getJSONObject("responseCodeDetail").getString("pgReferenceId"))
                                }
                                if (response.getJSONObject("responseCodeDetail") != null && response.getJSONObject("responseCodeDetail").getString("pgTransId") != null) {
                                    pgTransId.set(response.getJSONObject("responseCodeDetail").getString("pgTransId"))
                                }

                                if (response.optJSONObject("transactionHistroyDTO") != null) {
                                    transactionModel = gson.fromJson(response.getJSONObject("transactionHistroyDTO").toString(), TransactionHistoryDTOModel::class.java)
                                }

                                statusDetail.set("$errorCode : $errorMessage")
                                statusMessage.set("Transaction in process")
                                statusText.set(activity.getString(R.string.transaction_process_msg))
                                textColor.set(R.color.ocher)
                                iconRes.set(R.drawable.ic_status_yellow)
                                // The recipient name falls back to "Beneficiary" when the DTO is
                                // absent or its beneficaryName is empty.
                                if (response.has("transactionHistroyDTO") && response.optJSONObject("transactionHistroyDTO") != null) {
                                    if (!TextUtils.isEmpty(response.getJSONObject("transactionHistroyDTO").getString("beneficaryName"))) {
                                        messageField.set(response.optJSONObject("transactionHistroyDTO")!!.getString("beneficaryName"))
                                    } else {
                                        messageField.set("Beneficiary")
                                    }
                                } else {
                                    messageField.set("Beneficiary")
                                }
                                receiptAvailable.set(R.color.ocher)
                                confirmVisible.set(false)
                                return
                            }
                            "FAILED" -> {
                                outcomeVisible.set(true)
                                if (response.has("netAmount") &&
                                    !TextUtils.isEmpty(response.getString("netAmount"))) {
                                    amountText.set("${activity.getString(R.string.dom_cur)} ${response.getString("netAmount")}")
                                }
                                if (!TextUtils.isEmpty(response.getString("transactionReference"))) {
                                    receiptNumber.set(response.getString("transactionReference"))
                                } else {
                                    receiptNumber.set("NA")
                                }
                                if (response.getJSONObject("responseCodeDetail") != null && response.getJSONObject("responseCodeDetail").getString("pgReferenceId") != null) {
                                    pgReferenceId.set(response.getJSONObject("responseCodeDetail").getString("pgReferenceId"))
                                }
                                if (response.getJSONObject("responseCodeDetail") != null && response.getJSONObject("responseCodeDetail").getString("pgTransId") != null) {
                                    pgTransId.set(response.getJSONObject("responseCodeDetail").getString("pgTransId"))
                                }
                                statusMessage.set(activity.resources.getString(R.string.label_could_not_paid))
                                statusDetail.set(errorCode + " : " + errorMessage)

                                receiptNumber.get()?.let {
                                    AnalyticsTracker.trackTransactionFailure(activity, "$errorCode : $errorMessage", it)
                                }

                                statusText.set(activity.getString(R.string.transaction_failed_msg))
                                textColor.set(R.color.red)
                                iconRes.set(R.drawable.ic_status_red)
                                if (response.has("transactionHistroyDTO") && response.optJSONObject("transactionHistroyDTO") != null) {
                                    if (!TextUtils.isEmpty(response.getJSONObject("transactionHistroyDTO").getString("beneficaryName"))) {
                                        messageField.set(response.optJSONObject("transactionHistroyDTO")!!.getString("beneficaryName"))
                                    } else {
                                        messageField.set("Beneficiary")
                                    }
                                } else {
                                    messageField.set("Beneficiary")
                                }
                                receiptAvailable.set(R.color.red)
                                confirmVisible.set(false)
                                return
                            }
                            else -> return
                        }
                    } else {
                        if (responseData != null && TextUtils.isEmpty(responseData.message)) {
                            AppUtils.showAlertSnackbar(activity, activity.getString(R.string.error_general))
                        }
                        return
                    }
                } catch (e: Exception) {
                    AppUtils.showToast(activity, activity.getString(R.string.error_transaction), false)
                    ActivityNavigator.openDashboard(activity)
                    return
                }
                // Reached only after a SUCCESS branch. It builds an event from civilId, netAmount
                // and the DTO's idno, then calls trackRemittance. Any exception here is swallowed
                // and skips tracking without touching the screen.
                try {
                    eventList.clear()
                    eventList.add(EventModel("PAYMENT_SUCCESS", AppSessionPrefs.initialize(activity).civilId + " : true Amount:${response!!.optString("netAmount")} TransactionID${response.optJSONObject("transactionHistroyDTO")!!.optString("idno")}"));
                    trackRemittance()
                } catch (e: Exception) {
                }
            }
        })
    }

    /**
     * Lists the collection documents for the model's collectionDocumentCode, collectionDocumentNo
     * and collectionDocumentFinYear. BeneListCallback handles the reply with this method's own
     * DialogManager, so this loader is separate from progressDialog.
     */
    private fun downloadCollectionDocument(transactionModel: TransactionHistoryDTOModel) {
        val progressDialog = DialogManager(activity)
        progressDialog.showLoaderDialog(activity.getString(R.string.label_loading))
        val request = IndividualDetailsRequest(
            transactionModel.collectionDocumentCode,
            transactionModel.collectionDocumentNo,
            transactionModel.collectionDocumentFinYear,
        )
        request.execute(BeneListCallback(progressDialog, this))
    }

    /**
     * Gathers one content URI per selected document and opens a multi-send chooser once the count
     * equals the selection size. Stored files add their URI at once, others after
     * downloadDuplicate finishes, so with three selected and two stored the chooser opens when the
     * third download completes. An empty list opens nothing, and a failed download leaves the
     * count short, so no chooser opens.
     */
    private fun downloadAndShare(selectedList: List<BeneListShareModel>) {
        val pdfUris = ArrayList<Uri>()

        for (model in selectedList) {
            val fileName = model.documentNumber + "dupl.pdf"
            val filePath = File(activity.filesDir, fileName)

            if (!filePath.exists()) {
                downloadDuplicate(model) { downloadedFile ->
                    if (downloadedFile.exists()) {
                        val uri = FileProvider.getUriForFile(
                            activity,
                            "${activity.applicationContext.packageName}.com.evvato.amxremit.provider",
                            downloadedFile
                        )
                        pdfUris.add(uri)

                        // The check runs after every addition, and only the addition that
                        // completes the set opens the chooser.
                        if (pdfUris.size == selectedList.size) {
                            val intent = Intent(Intent.ACTION_SEND_MULTIPLE)
                            intent.type = "application/pdf"
                            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, pdfUris)
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

                            try {
                                eventList.clear()
                                // The PDF_DOWNLOADED event is logged just before the chooser
                                // starts, inside the same try.
                                eventList.add(EventModel("PDF_DOWNLOADED", AppSessionPrefs.initialize(activity).civilId + " : true"))
                                AnalyticsEvents.instance.logEvent(AnalyticsEvents.PDF_DOWNLOAD, eventList)
                                activity.startActivity(Intent.createChooser(intent, "Share PDFs"))
                            } catch (ex: ActivityNotFoundException) {
                                AppUtils.showAlertSnackbar(activity, "No Application Available to View PDF")
                            }
                        }
                    }
                }
            } else {
                val uri = FileProvider.getUriForFile(
                    activity,
                    "${activity.applicationContext.packageName}.com.evvato.amxremit.provider",
                    filePath
                )
                pdfUris.add(uri)

                if (pdfUris.size == selectedList.size) {
                    val intent = Intent(Intent.ACTION_SEND_MULTIPLE)
                    intent.type = "application/pdf"
                    intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, pdfUris)
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

                    try {
                        eventList.clear()
                        eventList.add(EventModel("PDF_DOWNLOADED", AppSessionPrefs.initialize(activity).civilId + " : true"))
                        AnalyticsEvents.instance.logEvent(AnalyticsEvents.PDF_DOWNLOAD, eventList)
                        activity.startActivity(Intent.createChooser(intent, "Share PDFs"))
                    } catch (ex: ActivityNotFoundException) {
                        AppUtils.showAlertSnackbar(activity, "No Application Available to View PDF")
                    }
                }
            }
        }
    }

    /**
     * The recipients picked in BeneShareDialog: their receipts are downloaded and shared.
     */
    override fun onShare(selectedItems: List<BeneListShareModel>) {
        downloadAndShare(selectedItems)
    }

    /**
     * A retry from the error screen reloads the FX order, bene-flow or transaction status, in the
     * same order of precedence as the first load.
     */
    override fun errorScreenCallback(callbackCode: Int) {
        if (isReceiptByNumber) {
            loadFxOrderStatus()
        } else if (isBeneFlow) {
            loadApplicationStatus()
        } else {
            loadTransactionStatus()
        }
    }

    /**
     * Returns true only when CALL_PHONE is already granted. Otherwise it asks for it with request
     * code 1 and returns false, so the click that triggered the request does not dial.
     */
    fun requestCallPermission(): Boolean {
        return if (activity.checkSelfPermission(Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            true
        } else {
            ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.CALL_PHONE), 1)
            false
        }
    }

    /**
     * Opens the details screen with an empty bundle, so nothing from this screen is passed along.
     */
    fun onDetailsClick(view: View) {
        val bundle = Bundle()
        ActivityNavigator.openTransactionDetails(activity, bundle)
    }

    fun onNavigateClick(view: View) {
        ActivityNavigator.openRemittance(activity, null)
    }

    fun onFinishClick(view: View) {
        ActivityNavigator.openDashboard(activity)
    }

 /**
  * Outside the FX path this needs transactionModel, or the !! throws. isShared is left as it is,
  * which is false after any completed launch, so the PDF opens for viewing.
  */
 fun onDownloadClick(view: View){
 if(isReceiptByNumber){
 downloadReceiptFromNo()
 }else{
 downloadReceipt(transactionModel!!)
 }
 }
    /**
     * The helpline number with spaces removed, so "+1 234" becomes "+1234", fills the support line
     * of the confirm dialog. A missing number throws at the !!, and the catch only logs, so no
     * dialog appears. Confirming sets AppController.firstLaunch to false and calls logoutUser with
     * false.
     */
    fun onLogoutClick(view: View) {
        try {
            var number: String = AppSessionPrefs.initialize(activity).helplineNumber!!

            if(number.contains(" "))
                number = number.replace(" ", "")

            var mDialogManager: DialogManager? = DialogManager(activity)
            mDialogManager!!.showLoadingAlertWithCancel(activity.resources.getString(R.string.logout),
                    activity.resources.getString(R.string.message_logout),
                    String.format(activity.resources.getString(R.string.label_customer_support_contact), number),
                    activity.resources.getString(R.string.btn_yes),
                    {
                        mDialogManager!!.dismissDialogSafely()
                        AppController.firstLaunch = false
                        AppSessionPrefs.initialize(activity).logoutUser(false)
                    },
                    { mDialogManager!!.dismissDialogSafely() })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun onSupportClick(view: View) {
        ActivityNavigator.openSupport(activity, null)
    }

    /**
     * The FX path shares its own receipt PDF by setting isShared before the download. Other paths
     * share collection documents through downloadCollectionDocument and need transactionModel to
     * be set.
     */
    fun onShareClick(view: View) {
        if (isReceiptByNumber) {
            isShared = true
            downloadReceiptFromNo()
        } else {
            downloadCollectionDocument(transactionModel!!)
        }
    }

    fun onCallClick(view: View) {
        if (requestCallPermission()) {
            dialPhone(AppSessionPrefs.initialize(activity).helplineNumber)
        }
    }

    /**
     * Opens payments with the "PB" argument and finishes this screen, so Back does not return to
     * it.
     */
    fun onDoneClick(view: View) {
        val bundle = Bundle()
        bundle.putString("PB", "PB")
        ActivityNavigator.openPayments(activity, bundle)
        activity.finish()
    }

    /**
     * Sends success analytics built from the arguments bundle, using "" for any absent key,
     * together with the screen's receipt and reference fields. An unset ObservableField turns into
     * the text "null" through toString. Every exception is swallowed, so tracking cannot disturb
     * the screen.
     */
    fun trackRemittance() {
        try {
            // Receipt-number screens send the FX event and all others the remittance event; the
            // details event follows in both cases.
            if (isReceiptByNumber) {
                AnalyticsTracker.trackFxOrderSuccess(
                    activity,
                    arguments.getString("LocalAmount", ""),
                    arguments.getString("ForeignCurrency", ""),
                    receiptNumber.get().toString()
                )
            } else {
                AnalyticsTracker.trackRemittanceSuccess(
                    activity,
                    arguments.getString("LocalAmount", ""),
                    arguments.getString("ForeignCurrency", ""),
                    receiptNumber.get().toString(),
                    arguments.getString("TotalPromotionDiscount", ""),
                    arguments.getString("TotalRebateComm", ""),
                    arguments.getString("BeneId", ""),
                    arguments.getBoolean("isUPIBene", false)
                )
            }
            AnalyticsTracker.trackRemittanceDetails(
                activity,
                arguments.getString("CivilID", ""),
                pgReferenceId.get().toString(),
                pgTransId.get().toString(),
                receiptNumber.get().toString(),
                arguments.getString("CustomerName", ""),
                arguments.getString("MobileNumber", ""),
                arguments.getString("TotalAmountTobePaid", ""),
                arguments.getString("TotalTransactionFees", ""),
                arguments.getString("TotalPromotionDiscount", ""),
                arguments.getString("TotalOtherCharges", ""),
                arguments.getString("TotalNetTranxFee", ""),
                arguments.getString("TotalRebateComm", ""),
                arguments.getString("TotalAmount", ""),
                arguments.getString("Application Id", ""),
                arguments.getString("LocalCurrency", ""),
                arguments.getString("ForeignCurrency", ""),
                arguments.getString("LocalAmount", ""),
                arguments.getString("ForeignAmount", ""),
                arguments.getString("BeneId", ""),
                arguments.getString("BankName", ""),
                arguments.getString("AccountNumber", ""),
                arguments.getString("PurposeOfTransaction", ""),
                arguments.getString("YouSend", ""),
                arguments.getString("TransactionFees", ""),
                arguments.getString("PromotionDiscount", ""),
                arguments.getString("MessageCharge", ""),
                arguments.getString("NetTransactionFees", ""),
                arguments.getString("FinalYouPay", ""),
                arguments.getString("ReceiveAmount", "")
            )
        } catch (ex: Exception) {

        }
    }

    /**
     * Works like trackRemittance, except that the FX event falls back to the given amount and
     * currency. A bundle without LocalAmount and amount "50" reports "50". The remittance and
     * details events still default to "".
     */
    fun trackRemittanceWith(amount: String, foreignCurrency: String) {
        try {
            if (isReceiptByNumber) {
                AnalyticsTracker.trackFxOrderSuccess(
                    activity,
                    arguments.getString("LocalAmount", amount),
                    arguments.getString("ForeignCurrency", foreignCurrency),
                    receiptNumber.get().toString()
                )
            } else {
                AnalyticsTracker.trackRemittanceSuccess(
                    activity,
                    arguments.getString("LocalAmount", ""),
                    arguments.getString("ForeignCurrency", ""),
                    receiptNumber.get().toString(),
                    arguments.getString("TotalPromotionDiscount", ""),
                    arguments.getString("TotalRebateComm", ""),
                    arguments.getString("BeneId", ""),
                    arguments.getBoolean("isUPIBene", false)
                )
            }
            AnalyticsTracker.trackRemittanceDetails(
                activity,
                arguments.getString("CivilID", ""),
                pgReferenceId.get().toString(),
                pgTransId.get().toString(),
                receiptNumber.get().toString(),
                arguments.getString("CustomerName", ""),
                arguments.getString("MobileNumber", ""),
                arguments.getString("TotalAmountTobePaid", ""),
                arguments.getString("TotalTransactionFees", ""),
                arguments.getString("TotalPromotionDiscount", ""),
                arguments.getString("TotalOtherCharges", ""),
                arguments.getString("TotalNetTranxFee", ""),
                arguments.getString("TotalRebateComm", ""),
                arguments.getString("TotalAmount", ""),
                arguments.getString("Application Id", ""),
                arguments.getString("LocalCurrency", ""),
                arguments.getString("ForeignCurrency", ""),
                arguments.getString("LocalAmount", ""),
                arguments.getString("ForeignAmount", ""),
                arguments.getString("BeneId", ""),
                arguments.getString("BankName", ""),
                arguments.getString("AccountNumber", ""),
                arguments.getString("PurposeOfTransaction", ""),
                arguments.getString("YouSend", ""),
                arguments.getString("TransactionFees", ""),
                arguments.getString("PromotionDiscount", ""),
                arguments.getString("MessageCharge", ""),
                arguments.getString("NetTransactionFees", ""),
                arguments.getString("FinalYouPay", ""),
                arguments.getString("ReceiveAmount", "")
            )
        } catch (ex: Exception) {

        }
    }

    /**
     * Fills the screen from intent extras without any request: the amount from netPayableAmount
     * and the receipt line from remittanceAppId; the extras must exist or the !! throws.
     * receiptAvailableFlag is cleared first and set true at the end, so its final value is true.
     */
    fun setupPbView() {
        referenceLabel.set(activity.resources.getString(R.string.label_application_id))

        receiptAvailableFlag.set(false)
        responseReceived.set(false)
        applicationIdVisible.set(true)
        confirmVisible.set(false)
        closeVisible.set(false)
        successVisible.set(false)
        applicationVisible.set(true)
        highValueVisible.set(false)
        detailsVisible.set(true)
        amountText.set("${activity.getString(R.string.dom_cur)} ${activity.intent.extras!!.getString("netPayableAmount")}")
        statusText.set(activity.getString(R.string.transaction_request_success))
        textColor.set(R.color.warm_grey_three)
        iconRes.set(R.drawable.ic_status_green)
        receiptAvailable.set(R.color.colorPrimary)
        receiptNumber.set(activity.intent.extras!!.getString("remittanceAppId"))
        receiptAvailableFlag.set(true)
        // The delivery message depends on the app_country resource; only the value OMAN selects
        // the alternative text.
        if (activity.resources.getString(R.string.app_country) == "OMAN") {
            deliveryMessage.set(activity.resources.getString(R.string.pay_at_near_branch_omn))
        } else {
            deliveryMessage.set(activity.resources.getString(R.string.pay_at_near_branch))
        }
    }

    /**
     * Same as setupPbView, except that the application id row is hidden and the delivery message
     * is built from the remittanceAppId and bankName extras.
     */
    fun setupWtView() {
        referenceLabel.set(activity.resources.getString(R.string.label_application_id))
        receiptAvailableFlag.set(false)
        responseReceived.set(false)
        applicationIdVisible.set(false)
        confirmVisible.set(false)
        closeVisible.set(false)
        successVisible.set(false)
        applicationVisible.set(true)
        highValueVisible.set(false)
        detailsVisible.set(true)
        amountText.set("${activity.getString(R.string.dom_cur)} ${activity.intent.extras!!.getString("netPayableAmount")}")
        statusText.set(activity.getString(R.string.transaction_request_success))
        textColor.set(R.color.warm_grey_three)
        iconRes.set(R.drawable.ic_status_green)
        receiptAvailable.set(R.color.colorPrimary)
        receiptNumber.set(activity.intent.extras!!.getString("remittanceAppId"))
        receiptAvailableFlag.set(true)
        deliveryMessage.set("Please mention Application ID ${activity.intent.extras!!.getString("remittanceAppId")} " +
                "in your transaction Description / Remarks field while making payment from your bank account to " +
                "Contoso Account of ${activity.intent.extras!!.getString("bankName")}")
    }


    /**
     * Handles the collection document list. It dismisses the loader and clears itemList first,
     * then parses each results entry with Gson. Exactly one entry is shared at once; zero or
     * several open BeneShareDialog with the view model as listener. A reply without results
     * changes nothing more.
     */
    class BeneListCallback(private val dialogManager: DialogManager,
                           private val viewModel: TransactionViewModel) : ApiClient.ResponseListener<JSONObject, ApiError> {
        override fun onResponse(response: JSONObject?, data: ResponseData?) {
            dialogManager.dismissDialogSafely()
            viewModel.itemList.clear()
            if (data?.name != null && data.name == "SUCCESS") {
                if (response != null) {
                    val gson = Gson()
                    if (response.has("results")) {
                        val arrayObjects = response.getJSONArray("results")

                        for (i in 0 until arrayObjects.length()) {
                            try {
                                // A JSONException skips only that entry, and the remaining entries
                                // are still added.
                                val beneTrnxModel = gson.fromJson(
                                    arrayObjects.getJSONObject(i).toString(),
                                    BeneListShareModel::class.java)
                                viewModel.itemList.add(beneTrnxModel)
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }

                        }

                        if (viewModel.itemList.size == 1) {
                            viewModel.downloadAndShare(viewModel.itemList)
                        } else {
                            val dialog = BeneShareDialog(viewModel.activity, viewModel.itemList, viewModel)
                            dialog.show()
                        }
                    }
                }
            } else {
                // A non-success reply shows the server message, or the general text when data or
                // its message is null.
                val message = data?.getmMessage()
                if (message != null) {
                    AppUtils.showAlertSnackbar(viewModel.activity, message)
                } else {
                    AppUtils.showAlertSnackbar(viewModel.activity,
                        viewModel.activity.getString(R.string.error_general))
                }
            }
        }

        /**
         * Errors only dismiss the loader; no message is shown.
         */
        override fun onError(error: ApiError?) {
            dialogManager.dismissDialogSafely()
        }
    }

    /**
     * Dismisses whichever DialogManager the ref holds at click time, so the ref can be filled
     * after this listener is created.
     */
    class DismissOnClickListener(private val dialogRef: Ref.ObjectRef<DialogManager>) : View.OnClickListener {
        override fun onClick(view: View?) {
            dialogRef.element.dismissDialogSafely()
        }

    }
}
