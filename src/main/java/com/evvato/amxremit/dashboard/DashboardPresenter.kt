/*
 * Backs a data-bound history screen with three tabs: past transactions, orders and online
 * applications. Each list is fetched by its own request, parsed from a JSONArray with Gson,
 * wrapped in numbered row view models and published as a fresh adapter through an ObservableField.
 * Construction starts loadTransactions, and both of its callbacks then start
 * loadOnlineApplications and loadOrders, so every reload refetches all three lists. Row and sheet
 * callbacks come back through the implemented listener interfaces to open bottom sheets, download
 * or share PDFs, email the history, delete applications or open a permission-checked feature. The
 * error screen, the filter panel and the tab flags are shared ObservableFields that several of
 * these flows set in turn.
 */
package com.evvato.amxremit.dashboard

import android.content.ActivityNotFoundException
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.RadioGroup

import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField

import app.adapter.SpacingItemDecoration
import app.adapter2.OrderHistoryAdapter
import app.analytics.AnalyticsTracker
import app.common.AnalyticsEvents
import app.common.AppUtils
import app.common.DateRangePickerDialog
import app.common.DialogManager
import app.common.ScreenId
import app.databinding.ImageTextBinding3
import app.databinding.ZigzagBinding
import app.databinding.ZigzagCardBinding
import app.model.ErrorScreenPresenter
import app.pricing.OnlineApplicationHistoryAdapter
import app.pricing.OnlineApplicationViewModel as OnlineApplicationItemViewModel
import app.pricing.SummaryModel
import app.pricing.TransactionHistoryAdapter
import app.pricing.TransactionHistoryViewModel
import app.viewmodel.OnlineApplicationViewModel
import app.viewmodel.OrderHistoryItemViewModel
import app.viewmodel.OrderItemViewModel
import app.common.LocaleUtils

import com.evvato.amxremit.ActivityNavigator
import com.evvato.amxremit.AppSessionPrefs
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R
import com.evvato.amxremit.apiclient.ApiClient
import com.evvato.amxremit.apiclient.ApiError
import com.evvato.amxremit.apiclient.ErrorType
import com.evvato.amxremit.apiclient.ResponseData
import com.evvato.amxremit.fxOrder.model.OrderHistoryModel
import com.evvato.amxremit.interfaces.DashboardCallback
import com.evvato.amxremit.interfaces.OnErrorScreenCallback
import com.evvato.amxremit.interfaces.OnRefreshListener
import com.evvato.amxremit.interfaces.OnlineApplicationClickListener
import com.evvato.amxremit.interfaces.OrderClickListener
import com.evvato.amxremit.interfaces.TransactionClickListener
import com.evvato.amxremit.interfaces.TransferHistorySelection
import com.evvato.amxremit.model.EventModel
import com.evvato.amxremit.model.OnlineApplicationModel
import com.evvato.amxremit.model.TransactionHistoryModel
import com.evvato.amxremit.model.TransitionModel

import remit.request.PendingListRequest
import remit.request.PrintHistoryRequest
import remit.request.TransactionHistoryRequest
import remit.request.TransactionReportPdfRequest
import request.UserPermsRequest
import application.DeleteApplicationRequest as ApplicationDetailsRequest
import requests.DocumentReportRequest as CollectionPdfRequest
import requests.TransactionListRequest as OrdersRequest

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson

import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections
import java.util.Locale

import org.json.JSONArray
import org.json.JSONObject

/**
 * Implements six listener interfaces so that row view models, bottom sheets, the date picker and
 * the error screen can all call back into one object. Construction has side effects: it hides the
 * keyboard, reads session prefs and starts network loading at once. feature, when it starts with
 * "PB", switches the screen to the application tab only.
 */
class DashboardPresenter(
    baseActivity: BaseActivity,
    private val dashboardCallback: DashboardCallback,
    listener: OnRefreshListener?,
    private val feature: String?
) : TransactionClickListener,
    OrderClickListener,
    DateRangePickerDialog.DateRangeListener,
    TransferHistorySelection,
    OnErrorScreenCallback,
    OnlineApplicationClickListener {

    /**
     * Context for every dialog, string lookup, file path, intent and FragmentManager call in this
     * class.
     */
    val activity: BaseActivity = baseActivity
    /**
     * Drives the error, empty and loading overlay through showErrorCode, showError and hide; init
     * registers this presenter so the overlay's actions reach errorScreenCallback.
     */
    val paginationHelper: ErrorScreenPresenter = ErrorScreenPresenter(baseActivity)
    /**
     * Shared loader used by the PDF downloads, the history email and callFeature; the other flows
     * create their own DialogManager.
     */
    private val progressDialog: DialogManager = DialogManager(baseActivity)
    private val itemDecoration: SpacingItemDecoration = SpacingItemDecoration(-1f, -1f, -1f, baseActivity.resources.getDimension(
        R.dimen.space_8))
    /**
     * Nullable; onRefreshComplete is sent when a load receives a non-null array, and also on error
     * in loadOnlineApplications.
     */
    private var refreshListener: OnRefreshListener? = listener
    /**
     * Full, unfiltered lists. Each load clears its list before the request and refills it on
     * success; the tab listener checks their sizes to decide whether to show the empty state.
     */
    var transactions: MutableList<TransactionHistoryModel> = ArrayList()
    var onlineApplications: MutableList<OnlineApplicationModel> = ArrayList()
    var orders: MutableList<OrderHistoryModel> = ArrayList()
    /**
     * Filled by filterTransactionsByDate alongside filteredItems; only filteredItems reaches an
     * adapter.
     */
    private var filteredTransactions: ArrayList<TransactionHistoryModel> = arrayListOf()
    /**
     * Reused for every analytics event: each caller clears it and adds one EventModel before
     * logging, so each logged list holds exactly one entry.
     */
    private val eventList: ArrayList<EventModel> = arrayListOf()
    /**
     * Row view models numbered from 1 in list order; they are rebuilt together with the matching
     * model list.
     */
    var transactionItems: ArrayList<SummaryModel> = arrayListOf()
    private var filteredItems: ArrayList<SummaryModel> = arrayListOf()
    var onlineApplicationItems: ArrayList<OnlineApplicationItemViewModel> = arrayListOf()
    var orderItems: ArrayList<OrderItemViewModel> = arrayListOf()
    /**
     * Set by showDatePicker and read at the end of onDateRangeSelected2, so the picker result must
     * not arrive before showDatePicker has run or the lateinit read throws.
     */
    private lateinit var selectedLocale: Locale

    /**
     * Copied from session prefs in init; when true it turns on fxOrderVisible.
     */
    private var fxOrderEnabled: Boolean = false
    /**
     * Bindings and view models of the most recently opened bottom sheet; each show method replaces
     * them.
     */
    private lateinit var zigzagCardBinding: ZigzagCardBinding
    private lateinit var zigzagBinding: ZigzagBinding
    private lateinit var imageTextBinding: ImageTextBinding3
    private lateinit var transactionViewModel: TransactionHistoryViewModel
    private lateinit var orderViewModel: OrderHistoryItemViewModel
    private lateinit var onlineApplicationViewModel: OnlineApplicationViewModel

    /**
     * Display strings for the range. They take either AppUtils.formatDdMmmYy output or the
     * picker's day/MMM/year form, and emailTransactionHistory parses them back with
     * parseDdMmmYyToSlash.
     */
    var fromDate: ObservableField<String> = ObservableField()
    var toDate: ObservableField<String> = ObservableField()
    /**
     * Set true when a load starts; only loadOnlineApplications clears it, through setLoading.
     */
    private var loading = false
    /**
     * Animation handed to the layout whenever the filter panel expands or collapses.
     */
    var searchField: ObservableField<Animation> = ObservableField()
    var filterExpanded: ObservableField<Boolean> = ObservableField(false)
    var filterIcon: ObservableField<Int> = ObservableField()
    /**
     * Tab state flags. The tab listener and the "PB" branch of init set them as a group, so a new
     * tab must update all of them consistently.
     */
    var transactionTabVisible: ObservableField<Boolean> = ObservableField(true)
    var transactionTabSelected: ObservableField<Boolean> = ObservableField(true)
    var orderTabSelected: ObservableField<Boolean> = ObservableField(false)
    var applicationTabSelected: ObservableField<Boolean> = ObservableField(false)
    var applicationTabVisible: ObservableField<Boolean> = ObservableField(false)
    var tabGroupListener: ObservableField<RadioGroup.OnCheckedChangeListener> = ObservableField()
    /**
     * Set true in both callbacks of loadOnlineApplications and not cleared anywhere in this class.
     */
    var noDataVisible: ObservableField<Boolean> = ObservableField()
    var fxOrderVisible: ObservableField<Boolean> = ObservableField(false)
    /**
     * Each successful load or filter sets a new adapter instance instead of mutating the old one,
     * so the binding sees a changed field.
     */
    var transactionAdapterData: ObservableField<TransactionHistoryAdapter> = ObservableField()
    var onlineApplicationAdapterData: ObservableField<OnlineApplicationHistoryAdapter> = ObservableField()
    var orderAdapterData: ObservableField<OrderHistoryAdapter> = ObservableField()

    init {
        // Without this registration the retry and email actions of the error screen would not
        // reach errorScreenCallback.
        paginationHelper.viewModel.setCallback(this)
        filterIcon.set(R.drawable.ic_caret_arrow_down)
        AppUtils.hideKeyboard(baseActivity)
        this.refreshListener = listener

       // The !! makes a missing isFxOrderAllowed value throw during construction; when the value
       // is false, fxOrderVisible keeps its false default.
       fxOrderEnabled = AppSessionPrefs.initialize(activity).isFxOrderAllowed!!
        if (fxOrderEnabled) {
            fxOrderVisible.set(true)
        }
        // Starts the transaction request; the order and application requests follow from its
        // callbacks.
        loadTransactions()
        // Default range runs from six months ago to today. Calendar.add clamps the day, so from
        // the 31st of August it lands on the last day of February. The millisecond value is passed
        // to formatDdMmmYy as a string.
        val todayCal = Calendar.getInstance()
        val today = todayCal.timeInMillis
        toDate.set(AppUtils.formatDdMmmYy(today.toString()))
        todayCal.add(Calendar.MONTH, -6)
        val sixMonthsAgo = todayCal.timeInMillis
        fromDate.set(AppUtils.formatDdMmmYy(sixMonthsAgo.toString()))

        // A feature string starting with "PB" hides the transaction tab and selects the
        // application tab from the start.
        feature?.let {
            if (it.startsWith("PB")) {
                transactionTabVisible.set(false)
                transactionTabSelected.set(false)
                orderTabSelected.set(false)
                applicationTabSelected.set(true)
                applicationTabVisible.set(true)
            }
        }

        // Each branch switches the tab flags, then shows error code 1 if that tab's full model
        // list is empty, or hides the overlay otherwise. The transaction branch checks
        // transactions, not the date-filtered list.
        tabGroupListener.set(RadioGroup.OnCheckedChangeListener { group, checkedId ->
            when (checkedId) {

                R.id.transactionListId -> {

                    transactionTabSelected.set(true)
                    orderTabSelected.set(false)
                    applicationTabVisible.set(false)
                    transactionTabVisible.set(true)
                    if (transactions.size == 0) {
                        paginationHelper.showErrorCode(1)
                    } else {
                        paginationHelper.hide()
                    }
                }

                // This branch sets both visibility flags false and marks the tab only through
                // orderTabSelected.
                R.id.orderListId -> {
                    transactionTabSelected.set(false)
                    orderTabSelected.set(true)
                    applicationTabVisible.set(false)
                    transactionTabVisible.set(false)
                    if (orders.size == 0) {
                        paginationHelper.showErrorCode(1)
                    } else {
                        paginationHelper.hide()
                    }
                }


                R.id.applicationListId -> {
                    transactionTabSelected.set(false)
                    orderTabSelected.set(false)
                    applicationTabVisible.set(true)
                    transactionTabVisible.set(false)
                    if (onlineApplications.size == 0) {
                        paginationHelper.showErrorCode(1)
                    } else {
                        paginationHelper.hide()
                    }
                }
            }
        })

    }

    /**
     * A download tap on a transaction row opens the details sheet; the actual download starts from
     * that sheet's buttons.
     */
    override fun onDownloadClicked(transactionHistoryModel: TransactionHistoryModel) {
        showTransactionDetails(transactionHistoryModel)
    }

    /**
     * The order-row variant only shows a fixed toast; order PDFs are downloaded from
     * showOrderDialog instead.
     */
    override fun onDownloadClicked(model: OrderHistoryModel?) {    activity.let { AppUtils.showToast(it,"download clicked",false) } }

    /**
     * Caches the PDF in filesDir as documentNumber + "dupl.pdf", so document 4711 becomes
     * "4711dupl.pdf". An existing file is opened with no network call, and a missing one is
     * fetched, written and then opened. isEmail picks ACTION_SEND, otherwise ACTION_VIEW.
     */
    private fun downloadTransactionPdf(model: TransactionHistoryModel, isEmail: Boolean) {

        val filename = model.documentNumber + "dupl.pdf"
        val path = File(activity.filesDir, filename)
        if (!path.exists()) {
            progressDialog.showLoaderDialog(activity.getString(R.string.label_loading))
            // The request returns the raw PDF bytes; the loader shown above is dismissed in both
            // callbacks.
            TransactionReportPdfRequest(model).execute(object : ApiClient.ResponseListener<ByteArray, ApiError> {
                override fun onError(error: ApiError?) {
                    progressDialog.dismissDialogSafely()
                    when {

                        // error is dereferenced with !!, so the client must pass a non-null
                        // ApiError. A missing connection gets a fixed message, a non-empty error
                        // message is shown as it is, and anything else gets the general error.
                        error!!.errorType == ErrorType.NO_CONNECTION_ERROR -> {
                            AppUtils.showAlertSnackbar(activity, activity.getString(R.string.error_no_internet_connection))
                        }

                        !TextUtils.isEmpty(error.message) -> {
                            AppUtils.showAlertSnackbar(activity, error.message)
                        }

                        else -> {
                            AppUtils.showAlertSnackbar(activity, activity.getString(R.string.error_general))
                        }

                    }
                }

                override fun onResponse(bytes: ByteArray?, response: ResponseData?) {
                    progressDialog.dismissDialogSafely()
                    // Overwrites any partial file at the cache path. The !! means a null body
                    // throws here, after the loader has already been dismissed.
                    val fos = FileOutputStream(path)
                    fos.write(bytes!!)
                    fos.close()
                    if (path.exists()) {
                        // The authority must match the provider declared for the app: package name
                        // plus ".com.evvato.amxremit.provider". Any other value makes getUriForFile
                        // throw.
                        val contentUri = FileProvider.getUriForFile(activity,
                            activity.applicationContext.packageName + ".com.evvato.amxremit.provider", path)
                        // ACTION_SEND lets the user pick a mail or share target, while ACTION_VIEW
                        // opens a PDF viewer.
                        val share: Intent
                        if (isEmail) {
                            share = Intent(Intent.ACTION_SEND)
                        } else {
                            share = Intent(Intent.ACTION_VIEW)
                        }
                        // The URI is set both as data and as EXTRA_STREAM so that either intent
                        // type carries it. The read grant lets the receiving app open the content
                        // URI without its own storage permission.
                        share.setDataAndType(contentUri, "application/pdf")
                        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        share.putExtra(Intent.EXTRA_STREAM, contentUri)
                        try {
                            // The analytics event is logged before startActivity, so it is
                            // recorded even when no app can handle the intent and the catch below
                            // runs.
                            eventList.clear()
                            val pdfEmail =
                                EventModel("PDF_DOWNLOADED", AppSessionPrefs.initialize(activity).civilId + " : true")
                            eventList.add(pdfEmail)
                            AnalyticsEvents.getInstance().logEvent(AnalyticsEvents.PDF_DOWNLOAD, eventList)
                            activity.startActivity(share)
                        } catch (anfe: ActivityNotFoundException) {
                            AppUtils.showAlertSnackbar(activity, "No Application Available to View PDF")
                        }

                    }
                }
            })
        } else {
            // Cache hit: the same intent is built without downloading again, so a stale file stays
            // in use until it is deleted.
            if (path.exists()) {

                val contentUri = FileProvider.getUriForFile(activity,
                    activity.applicationContext.packageName + ".com.evvato.amxremit.provider", path)
                val share: Intent
                if (isEmail) {
                    share = Intent(Intent.ACTION_SEND)
                } else {
                    share = Intent(Intent.ACTION_VIEW)
                }
                share.setDataAndType(contentUri, "application/pdf")
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                share.putExtra(Intent.EXTRA_STREAM, contentUri)
                try {
                    eventList.clear()
                    val pdfEmail =
                        EventModel("PDF_DOWNLOADED", AppSessionPrefs.initialize(activity).civilId + " : true")
                    eventList.add(pdfEmail)
                    AnalyticsEvents.getInstance().logEvent(AnalyticsEvents.PDF_DOWNLOAD, eventList)
                    activity.startActivity(share)
                } catch (anfe: ActivityNotFoundException) {
                    AppUtils.showAlertSnackbar(activity, "No Application Available to View PDF")
                }
            }
        }
    }

     /**
      * Asks the server to email the history for the current range; errorScreenCallback calls it
      * with type 3. en-US is forced only while the display strings are parsed and the request is
      * built, and the previous locale is restored before the request executes.
      */
     private fun emailTransactionHistory() {
         progressDialog.showLoaderDialog(activity.getString(R.string.label_loading))
         val locale = LocaleUtils.getCurrentLocale()
         LocaleUtils.setLocale(Locale("en", "US"))
         // These locals hold the parsed, slash-form dates; the right-hand sides still read the
         // ObservableFields, since get() is called on them. The !! needs both fields set, which
         // init does.
         val fromDate = AppUtils.parseDdMmmYyToSlash(fromDate.get()!!)
         val toDate = AppUtils.parseDdMmmYyToSlash(toDate.get()!!)
         val printHistoryRequest = PrintHistoryRequest(fromDate, toDate)
         LocaleUtils.setLocale(locale)
         printHistoryRequest.execute(object : ApiClient.ResponseListener<JSONObject, ApiError> {

             override fun onError(error: ApiError?) {
                 // Error tracking runs first, then the loader is dismissed and the same three-way
                 // message choice as the PDF download applies.
                 AnalyticsTracker.trackTransactionHistoryDownloadError(activity)

                 progressDialog.dismissDialogSafely()
                 when {

                     error!!.errorType == ErrorType.NO_CONNECTION_ERROR -> {
                         AppUtils.showAlertSnackbar(activity, activity.getString(R.string.error_no_internet_connection))
                     }

                     !TextUtils.isEmpty(error.message) -> {
                         AppUtils.showAlertSnackbar(activity, error.message)
                     }

                     else -> {
                         AppUtils.showAlertSnackbar(activity, activity.getString(R.string.error_general))
                     }
                 }
             }

             override fun onResponse(data: JSONObject?, response: ResponseData?) {
                 progressDialog.dismissDialogSafely()
                 // Three outcomes: SUCCESS shows a success alert naming the profile email, a
                 // usable detail shows an error alert, and anything else shows the general error.
                 // Every OK button resets the transaction filter to the default six months.
                 if (response != null && response.name == "SUCCESS") {
                     paginationHelper.hide()
                     val dialog = DialogManager(activity)
                     dialog.showFlashbarAlert(
                         activity.getString(R.string.label_success),
                         AppSessionPrefs.initialize(activity).profile?.let {
                             activity.getString(
                                 R.string.error_download_all,
                                 it.email
                             )
                         }
                             ?: activity.getString(R.string.error_download_all,
                                 activity.getString(R.string.your_email)),
                         activity.getString(R.string.btn_ok),
                         View.OnClickListener { v ->
                             resetTransactionFilter(null)
                             dialog.dismissDialogSafely()
                         })
                 } else if (response != null && (!TextUtils.isEmpty(response.detail) && response.detail != "null")) {

                     var message = response.detail
                     paginationHelper.hide()
                     // This detail code is swapped for a localized message; any other detail is
                     // shown raw.
                     if (response.detail == "TRANSACTION_HISTORY_NOT_FOUND") {
                         message = activity.getString(R.string.error_transaction_history_not_found_selected)
                     }
                     val dialog = DialogManager(activity)
                     dialog.showFlashbarAlert(
                         activity.getString(R.string.label_error),
                         message,
                         activity.getString(R.string.btn_ok),
                         View.OnClickListener { v ->
                             resetTransactionFilter(null)
                             dialog.dismissDialogSafely()
                         })
                 } else {
                     paginationHelper.hide()
                     val dialog = DialogManager(activity)
                     dialog.showFlashbarAlert(
                         activity.getString(R.string.label_error),
                         activity.getString(R.string.error_general),
                         activity.getString(R.string.btn_ok),
                         View.OnClickListener { v ->
                             resetTransactionFilter(null)
                             dialog.dismissDialogSafely()
                         })
                 }
             }
         })
     }

    /**
     * Names the cached file from the first two "/"-separated parts of transactionReferenceNo, so
     * "AB/77" gives "AB77.pdf". A reference without "/" makes split[1] throw. The download itself
     * is keyed by collection document number and financial year, not by the reference.
     */
    private fun downloadOrderPdf(model: OrderHistoryModel) {

        val split = model.transactionReferenceNo.split("/")
        var fileName = split[0] + split[1] + ".pdf"

        val path = File(activity.filesDir, fileName)
        if (!path.exists()) {
            progressDialog.showLoaderDialog(activity.getString(R.string.label_loading))
           // This request uses load rather than execute; its callbacks use the same loader and
           // error messages as the transaction PDF.
           CollectionPdfRequest(model.collectionDocumentNo.toString() , model.collectionDocumentFinYear.toString()).load(object : ApiClient.ResponseListener<ByteArray, ApiError> {
                override fun onError(error: ApiError?) {
                    progressDialog.dismissDialogSafely()
                    when {

                        error!!.errorType == ErrorType.NO_CONNECTION_ERROR -> {
                            AppUtils.showAlertSnackbar(activity, activity.getString(R.string.error_no_internet_connection))
                        }

                        !TextUtils.isEmpty(error.message) -> {
                            AppUtils.showAlertSnackbar(activity, error.message)
                        }

                        else -> {
                            AppUtils.showAlertSnackbar(activity, activity.getString(R.string.error_general))
                        }
                    }
                }

                override fun onResponse(bytes: ByteArray?, response: ResponseData?) {
                    progressDialog.dismissDialogSafely()
                    val fos = FileOutputStream(path)
                    fos.write(bytes!!)
                    fos.close()
                    if (path.exists()) {
                        val contentUri = FileProvider.getUriForFile(activity,
                            activity.applicationContext.packageName + ".com.evvato.amxremit.provider", path)
                        // Order PDFs are only viewed: there is no send option and no EXTRA_STREAM,
                        // just the data URI and the read grant.
                        val share = Intent(Intent.ACTION_VIEW)
                        share.setDataAndType(contentUri, "application/pdf")
                        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

                        try {
                            eventList.clear()
                            val pdfEmail =
                                EventModel("PDF_DOWNLOADED", AppSessionPrefs.initialize(activity).civilId + " : true")
                            eventList.add(pdfEmail)
                            AnalyticsEvents.getInstance().logEvent(AnalyticsEvents.PDF_DOWNLOAD, eventList)

                            activity.startActivity(share)
                        } catch (anfe: ActivityNotFoundException) {
                            AppUtils.showAlertSnackbar(activity, "No Application Available to View PDF")
                        }

                    }
                }
            })
        } else {
            // Cache hit: the stored file is opened and the event logged without a request.
            if (path.exists()) {

                val contentUri = FileProvider.getUriForFile(activity,
                    activity.applicationContext.packageName + ".com.evvato.amxremit.provider", path)
                val share = Intent(Intent.ACTION_VIEW)
                share.setDataAndType(contentUri, "application/pdf")
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                try {
                    eventList.clear()
                    val pdfEmail =
                        EventModel("PDF_DOWNLOADED", AppSessionPrefs.initialize(activity).civilId + " : true")
                    eventList.add(pdfEmail)
                    AnalyticsEvents.getInstance().logEvent(AnalyticsEvents.PDF_DOWNLOAD, eventList)
                    activity.startActivity(share)
                } catch (anfe: ActivityNotFoundException) {
                    AppUtils.showAlertSnackbar(activity, "No Application Available to View PDF")
                }
            }
        }
    }

    /**
     * Builds and shows the transaction details sheet. The remit listener exists only when the
     * beneficiary is active and has no beneficiaryErrorStatus entries; otherwise the view model
     * gets null for it. Download and email both reuse downloadTransactionPdf.
     */
    fun showTransactionDetails(transactionHistoryModel: TransactionHistoryModel) {
        val bottomSheetDialog = BottomSheetDialog(activity, R.style.TransparentDialog)
        val onClickListener: View.OnClickListener?
        if (transactionHistoryModel.isBeneIsActive && transactionHistoryModel.beneficiaryErrorStatus.size <= 0) {
            // Dismisses the sheet, carries the transaction id and beneId in a TransitionModel,
            // logs the redirect event and asks the callback to move from the transaction history
            // feature to the remit feature.
            onClickListener = View.OnClickListener { v ->
                bottomSheetDialog.dismiss()
                val transitionModel = TransitionModel()
                transitionModel.setmTransactionId(transactionHistoryModel.idno)
                transitionModel.beneId = transactionHistoryModel.beneId
                eventList.clear()
                val beneToRemitRedirection =
                    EventModel("TRANSACTION_TO_REMIT_REDIRECTION",
                        AppSessionPrefs.initialize(activity).civilId + " : true")
                eventList.add(beneToRemitRedirection)
                AnalyticsEvents.getInstance().logEvent(AnalyticsEvents.BENE_TO_REMIITTACE_REDIRECTION, eventList)
                dashboardCallback.onNavigationSet(DashboardActivity.transactionHistoryFeature,
                    DashboardActivity.remitFeature, transitionModel, null, null)
            }
        } else {
            onClickListener = null
        }
        // Both buttons dismiss the sheet before the download, so the loader or an error snackbar
        // appears without the sheet on top.
        val downloadClickListener = View.OnClickListener { view ->
            bottomSheetDialog.dismiss()
            downloadTransactionPdf(transactionHistoryModel, false)
        }
        val emailClickListener = View.OnClickListener { view ->
            bottomSheetDialog.dismiss()
            downloadTransactionPdf(transactionHistoryModel, true)
        }

        // Arguments go in as label/value pairs: date, branch, beneficiary name, account number,
        // bank, transaction id and status. The two empty strings fill a final pair, and
        // documentDate goes through formatDdMmmYy.
        transactionViewModel =
            TransactionHistoryViewModel(activity, false, false,
                activity.getString(R.string.transaction_details), activity.getString(R.string.label_date),
                AppUtils.formatDdMmmYy(transactionHistoryModel.documentDate),
                activity.getString(R.string.label_branch),
                transactionHistoryModel.beneficaryBranchName, activity.getString(R.string.label_bene_name),
                transactionHistoryModel.beneficaryName, activity.getString(R.string.label_account_number),
                transactionHistoryModel.beneficaryAccountNumber, activity.getString(R.string.label_bene_bank),
                transactionHistoryModel.beneficaryBankName, activity.getString(R.string.transaction_id),
                transactionHistoryModel.trnxIdNumber, activity.getString(R.string.transaction_status),
                transactionHistoryModel.transactionStatusDesc, "", "", onClickListener, downloadClickListener,
                emailClickListener, transactionHistoryModel)
        // Inflated without a parent, and the root becomes the sheet content; each call replaces
        // the previous binding.
        zigzagCardBinding = DataBindingUtil.inflate(LayoutInflater.from(activity),
            R.layout.bottom_sheet_dialog, null, false)
        zigzagCardBinding.profile = transactionViewModel
        val view = zigzagCardBinding.root
        bottomSheetDialog.setContentView(view)
        bottomSheetDialog.show()
    }

    fun showDatePicker(view: View) {
        // The current locale is saved and en-US is forced so the picker shows English months. It
        // is restored at the end of onDateRangeSelected2, and again when the picker closes.
        this.selectedLocale = LocaleUtils.getCurrentLocale()
        LocaleUtils.setLocale(Locale("en", "US"))
        // Passing this as listener is what routes the chosen range into onDateRangeSelected2.
        val dateRangePickerDialog = DateRangePickerDialog.newInstance(this, false)
        dateRangePickerDialog.isCancelable = true
        LocaleUtils.restoreWhenClosed(activity.supportFragmentManager, dateRangePickerDialog, selectedLocale)
        dateRangePickerDialog.show(activity.supportFragmentManager, "datePicker")
    }

    override fun onDateRangeSelected2(
        startDay: Int,
        startMonth: Int,
        startYear: Int,
        endDay: Int,
        endMonth: Int,
        endYear: Int
    ) {
        // Only day, month and year are set, so the time of day stays at the moment of selection.
        // The start bound is therefore not midnight.
        val startCalendar = Calendar.getInstance()
        startCalendar.set(Calendar.DAY_OF_MONTH, startDay)
        startCalendar.set(Calendar.MONTH, startMonth)
        startCalendar.set(Calendar.YEAR, startYear)
        // The earliest allowed start is now minus six months, including the current time of day.
        // An earlier start shows error code 13 and only updates the displayed dates; the list is
        // not filtered and keeps its previous content.
        val earliestStart = Calendar.getInstance()
        earliestStart.add(Calendar.MONTH, -6)
        if (startCalendar.compareTo(earliestStart) < 0) {
            paginationHelper.showErrorCode(13)
            // Day unpadded, abbreviated month name, full year: day 5 with month index 2 (Calendar
            // months start at 0) shows as "5/Mar/" followed by the year.
            this.fromDate.set(startDay.toString() + "/" + SimpleDateFormat("MMM").format(startCalendar.time) + "/" + startYear)
            val endCalendar = Calendar.getInstance()
            endCalendar.set(Calendar.DAY_OF_MONTH, endDay)
            endCalendar.set(Calendar.MONTH, endMonth)
            endCalendar.set(Calendar.YEAR, endYear)
            this.toDate.set(endDay.toString() + "/" + SimpleDateFormat("MMM").format(endCalendar.time) + "/" + endYear)
        } else {
            this.fromDate.set(startDay.toString() + "/" + SimpleDateFormat("MMM").format(startCalendar.time) + "/" + startYear)
            val endCalendar = Calendar.getInstance()
            endCalendar.set(Calendar.DAY_OF_MONTH, endDay)
            endCalendar.set(Calendar.MONTH, endMonth)
            endCalendar.set(Calendar.YEAR, endYear)
            this.toDate.set(endDay.toString() + "/" + SimpleDateFormat("MMM").format(endCalendar.time) + "/" + endYear)
            // The end bound is moved to the start of the following day, so every item on the end
            // day falls inside the range.
            endCalendar.set(Calendar.HOUR_OF_DAY, 0)
            endCalendar.set(Calendar.MINUTE, 0)
            endCalendar.set(Calendar.SECOND, 0)
            endCalendar.set(Calendar.MILLISECOND, 0)
            endCalendar.add(Calendar.DAY_OF_MONTH, 1)
            // Filtering works on epoch milliseconds, while fromDate and toDate stay display
            // strings.
            filterTransactionsByDate(startCalendar.timeInMillis, endCalendar.timeInMillis)
        }
        LocaleUtils.setLocale(this.selectedLocale)
    }

    /**
     * The view model receives the sheet itself, so it can dismiss it from its own actions.
     */
    fun showOnlineApplicationDialog(onlineApplicationModel: OnlineApplicationModel) {
        val bottomSheetDialog = BottomSheetDialog(activity, R.style.TransparentDialog)
        onlineApplicationViewModel = OnlineApplicationViewModel(
            activity, bottomSheetDialog,
            onlineApplicationModel)


        imageTextBinding = DataBindingUtil.inflate(
            LayoutInflater.from(activity),
            R.layout.bottom_sheet_online_application_dialog, null, false
        )
        imageTextBinding.viewModel = onlineApplicationViewModel

        bottomSheetDialog.setContentView(imageTextBinding.root)
        bottomSheetDialog.show()
    }

    /**
     * The sheet offers two actions: download the order PDF, or callFeature for the fxorder screen,
     * which checks the user's permission before navigating.
     */
    fun showOrderDialog(orderHistoryModel: OrderHistoryModel) {
        val bottomSheetDialog = BottomSheetDialog(activity, R.style.TransparentDialog)
        orderViewModel = OrderHistoryItemViewModel(
            activity, orderHistoryModel,
            View.OnClickListener {
                downloadOrderPdf(orderHistoryModel)
            },
            View.OnClickListener {
                callFeature(ScreenId.fxorder.name)
            })
        zigzagBinding = DataBindingUtil.inflate(LayoutInflater.from(activity),
            R.layout.bottom_sheet_order_dialog, null, false)
        zigzagBinding.viewModel = orderViewModel
        bottomSheetDialog.setContentView(zigzagBinding.root)
        bottomSheetDialog.show()
    }

    override fun onApplicationClicked(onlineApplicationModel: OnlineApplicationModel?) {
         // The !! requires the adapter to pass a non-null model; a null one throws here.
         showOnlineApplicationDialog(onlineApplicationModel!!)
    }

    /**
     * Asks for confirmation first. OK passes transactionId and trnxIdHashValue as strings to
     * fetchApplicationDetails, whose request type is the import alias of DeleteApplicationRequest;
     * Cancel only closes the dialog.
     */
    override fun onDeleteApplicationClicked(onlineApplicationModel: OnlineApplicationModel?) {
        val dialog = DialogManager(activity)
        dialog.showLoadingAlertWithButtons(
            activity.resources.getString(R.string.label_alert),
            activity.resources.getString(R.string.delete_remmitance_application),
            activity.resources.getString(R.string.btn_ok),
            activity.resources.getString(R.string.btn_cancel),
            View.OnClickListener { v ->
                dialog.dismissDialogSafely()
                fetchApplicationDetails(
                    onlineApplicationModel!!.transactionId.toString(),
                    onlineApplicationModel.trnxIdHashValue.toString()
                )
            },
            View.OnClickListener { v ->
                dialog.dismissDialogSafely()
            })
    }

    /**
     * Type 0 restarts the whole three-request load and type 3 emails the history; any other type
     * is ignored.
     */
    override fun errorScreenCallback(type: Int) {
         if (type == 0) {
             loadTransactions()
         }
        if (type == 3) {
            emailTransactionHistory()
        }
    }

    override fun onOrderClicked(orderHistoryModel: OrderHistoryModel) {
        showOrderDialog(orderHistoryModel)
    }

    /**
     * Intentionally a no-op for this screen.
     */
    override fun onTrackYourTrnxClicked(model: TransactionHistoryModel?) {
    }

    override fun onTransferSelected(transactionHistoryModel: TransactionHistoryModel) {
        showTransactionDetails(transactionHistoryModel)

    }

    /**
     * Viewing a row and selecting a transfer both end in showTransactionDetails.
     */
    override fun onViewClicked(transactionHistoryModel: TransactionHistoryModel) {
        onTransferSelected(transactionHistoryModel)
    }

    /**
     * Sets the displayed range back to the default six months and rebuilds the adapter from the
     * full transactions list, numbered from 1. The new range is not applied as a filter, and the
     * overlay is left as it is.
     */
    fun resetTransactionFilter(view: View?) {
        transactionItems.clear()
        val todayCal = Calendar.getInstance()
        val today = todayCal.timeInMillis
        toDate.set(AppUtils.formatDdMmmYy(today.toString()))
        todayCal.add(Calendar.MONTH, -6)
        val sixMonthsAgo = todayCal.timeInMillis
        fromDate.set(AppUtils.formatDdMmmYy(sixMonthsAgo.toString()))

        var id = 1
        for (item in transactions) {
            val orderItem = SummaryModel(id, activity, item, this)
            transactionItems.add(orderItem)
            id++
        }

        transactionAdapterData.set(TransactionHistoryAdapter(transactionItems))
        transactionAdapterData.get()!!.notifyDataSetChanged()
    }

    /**
     * Clears or sets the loading flag; the loadOnlineApplications callbacks call it with false.
     */
    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    /**
     * Acts only while collapsed: it swaps to the up caret, sets the slide-in animation for the
     * layout and marks the panel expanded.
     */
    fun expandFilter() {

        if (filterExpanded.get()!! === false) {
            filterIcon.set(R.drawable.ic_caret_arrow_up)
            val slideUpAnimation = AnimationUtils.loadAnimation(activity, R.anim.slide_in_up)
            searchField.set(slideUpAnimation)
            filterExpanded.set(true)
        }
    }

    /**
     * Ignored while the order tab is selected; otherwise it expands or collapses the panel based
     * on filterExpanded.
     */
    fun toggleFilter(view: View) {
       if (orderTabSelected.get()!! === false) {
           if (filterExpanded.get()!! === false) expandFilter() else collapseFilter()
       }
    }

    /**
     * documentDate is read as epoch milliseconds through toLong, so non-numeric text throws. Both
     * bounds are exclusive: with 1000 and 2000, an item at 1000 is left out and one at 1999 is
     * kept. Matches are renumbered from 1.
     */
    fun filterTransactionsByDate(fromTime: Long, toTime: Long) {
        filteredTransactions.clear()
        filteredItems.clear()
        var i: Int = 1
        for (model in transactions) {
            if (model.documentDate.toLong() > fromTime && model.documentDate.toLong() < toTime) {
                filteredTransactions.add(model)
                filteredItems.add(SummaryModel(i, this.activity, model, this))
                i++
            }
        }

        // With no matches the overlay shows code 1 and the previous adapter stays bound beneath
        // it.
        if (filteredItems.size > 0) {
            paginationHelper.hide()
             transactionAdapterData.set(TransactionHistoryAdapter(filteredItems))
            transactionAdapterData.get()!!.notifyDataSetChanged()
        } else {
            paginationHelper.showErrorCode(1)
        }
    }

    /**
     * Checks permission for a feature through UserPermsRequest, which receives the shared
     * progressDialog. Only a SUCCESS response opens the feature; other responses show their
     * message, or the general error when it is empty.
     */
    fun callFeature(feature:String) {
        UserPermsRequest(feature).call(activity,progressDialog,object : ApiClient.ResponseListener<JSONArray, ApiError> {
            override fun onError(error: ApiError?) {
                when {
                    !TextUtils.isEmpty(error!!.message) -> {
                        AppUtils.showAlertSnackbar(activity, error.message)
                    }
                    else -> {
                        AppUtils.showAlertSnackbar(activity, activity.getString(R.string.error_general))
                    }
                }
            }

            override fun onResponse(array: JSONArray?, response: ResponseData?) {
                progressDialog.dismissDialogSafely()
                val gson = Gson()

                if (response != null && response.name == "SUCCESS") {

                    openFeature(feature)

                } else if (response != null) {
                    when {
                        TextUtils.isEmpty(response.getmMessage()) -> {
                            AppUtils.showAlertSnackbar(activity, activity.getString(R.string.error_general))
                        }
                        else -> {
                            AppUtils.showAlertSnackbar(activity, response.getmMessage())
                        }
                    }
                } else {
                    AppUtils.showAlertSnackbar(activity, activity.getString(R.string.error_general))
                }
            }
        })
    }

    /**
     * Only the fxorder screen id leads anywhere; any other feature string does nothing.
     */
    private fun openFeature(featureType: String) {
        if (featureType == ScreenId.fxorder.name) ActivityNavigator.navigator.openFxOrder(activity, null)
     }

    /**
     * Mirror of expandFilter: it acts only while expanded, restoring the down caret and playing
     * slide_out_up.
     */
    fun collapseFilter() {
        if (filterExpanded.get()!! === true) {
            filterIcon.set(R.drawable.ic_caret_arrow_down)
            val slideUpAnimation = AnimationUtils.loadAnimation(activity, R.anim.slide_out_up)
            searchField.set(slideUpAnimation)
            filterExpanded.set(false)
        }
    }

    /**
     * Sends the request imported under this alias with the id and hash. On SUCCESS it reloads all
     * three lists through loadTransactions, a non-SUCCESS response shows its message or the
     * general error, and onError only closes the loader.
     */
    fun fetchApplicationDetails(applicationId: String, hashValue: String) {
        val dialogManager = DialogManager(activity)
        dialogManager.showLoaderDialog(activity.getString(R.string.label_loading))
        val applicationDetailsRequest = ApplicationDetailsRequest(applicationId, hashValue)
        applicationDetailsRequest.execute(object : ApiClient.ResponseListener<JSONArray, ApiError> {
            override fun onError(error: ApiError?) {
                dialogManager.dismissDialogSafely()
            }

            override fun onResponse(array: JSONArray?, response: ResponseData?) {
                dialogManager.dismissDialogSafely()
                if (response != null && response.name == "SUCCESS") {
                    dialogManager.dismissDialogSafely()
                    loadTransactions()
                } else if (response != null) {
                    when {
                        TextUtils.isEmpty(response.getmMessage()) -> {
                            AppUtils.showAlertSnackbar(activity, activity.getString(R.string.error_general))
                        }
                        else -> {
                            AppUtils.showAlertSnackbar(activity, response.getmMessage())
                        }
                    }
                }
            }
        })
    }
    /**
     * Clears and refills orders and orderItems from the OrdersRequest alias. Errors map to overlay
     * codes by type: no connection gives 6, a server error with a message gives 9, any other
     * message is shown as text, and no message gives 9.
     */
    fun loadOnlineApplications() {
        orderItems.clear()
        orders.clear()
        val ordersRequest = OrdersRequest()
        loading = true
        ordersRequest.load(object : ApiClient.ResponseListener<JSONArray, ApiError> {
            override fun onError(error: ApiError?) {
                // Unlike the other two loads, the error path also completes the refresh and clears
                // the loading flag.
                noDataVisible.set(true)
                paginationHelper.hide()
                refreshListener?.onRefreshComplete()
                setLoading(false)
                when {
                    error!!.errorType == ErrorType.NO_CONNECTION_ERROR -> {
                        paginationHelper.showErrorCode(6)
                    }
                    !TextUtils.isEmpty(error.message) -> {
                        if (error.errorType == ErrorType.SERVER_ERROR) {
                            paginationHelper.showErrorCode(9)
                        } else {
                            paginationHelper.showError(error.message, true)
                        }

                    }
                    else -> {
                        paginationHelper.showErrorCode(9)
                    }
                }
            }

            override fun onResponse(array: JSONArray?, response: ResponseData?) {
                setLoading(false)
                val gson = Gson()
                // Runs on every response and hides whatever the overlay currently shows, including
                // any code loadTransactions set, since this request starts only after that one has
                // been handled.
                noDataVisible.set(true)
                paginationHelper.hide()
                if (array != null) {
                    refreshListener?.onRefreshComplete()
                    // Items are used only when id is the string "200" and detail is not the
                    // not-found code; a not-found detail shows code 1 instead.
                    if (response != null && response.id == "200") {
                        if (!response.detail.equals("TRANSACTION_HISTORY_NOT_FOUND")) {
                            for (i in 0..array.length() - 1) {
                                val historyModel = gson.fromJson(array.getJSONObject(i).toString(),
                                    OrderHistoryModel::class.java)
                                orders.add(historyModel!!)
                            }
                            // Sorted before numbering, so line numbers follow the comparator's
                            // order and not the server's.
                            Collections.sort(orders, OrderHistoryModel.OrderComparator())
                            var line = 1
                            for (order in orders) {
                                val orderItem = OrderItemViewModel(activity, order, this@DashboardPresenter,line)
                                orderItems.add(orderItem)
                                line++
                            }
                            orderAdapterData.set(OrderHistoryAdapter(orderItems))
                            orderAdapterData.get()!!.notifyDataSetChanged()

                        } else {
                            paginationHelper.showErrorCode(1)
                        }

                    } else if (response != null) {
                        when {
                            TextUtils.isEmpty(response.getmMessage()) -> {
                                AppUtils.showAlertSnackbar(activity, activity.getString(R.string.error_general))
                            }
                            else -> {
                                AppUtils.showAlertSnackbar(activity, response.getmMessage())
                            }
                        }
                    }
                } else {
                    // With a null array, only the not-found detail reaches the overlay; any other
                    // detail is dropped silently.
                    when (response?.detail) {
                        "TRANSACTION_HISTORY_NOT_FOUND" -> {
                            paginationHelper.showErrorCode(1)
                        }
                    }
                }
            }
        })
    }

    /**
     * Clears and refills onlineApplications and their row view models from PendingListRequest. The
     * loader appears only in "PB" mode, where this tab is shown first, and the result is kept in
     * server order without sorting.
     */
    fun loadOrders() {
        onlineApplicationItems.clear()
        onlineApplications.clear()
        loading = true
        val dialog = DialogManager(activity)
        if (feature?.startsWith("PB") == true) {
            dialog.showLoaderDialog(activity.resources.getString(R.string.label_loading))
        }
        val transactionHistoryRequest = PendingListRequest()
        transactionHistoryRequest.execute(object : ApiClient.ResponseListener<JSONArray, ApiError> {
            // Uses the same error-to-code mapping as the other loads, but it neither completes the
            // refresh nor resets the loading flag.
            override fun onError(error: ApiError?) {
                dialog.dismissDialogSafely()
                when {
                    error!!.errorType == ErrorType.NO_CONNECTION_ERROR -> {
                        paginationHelper.showErrorCode(6)
                    }
                    !TextUtils.isEmpty(error.message) -> {
                        if (error.errorType == ErrorType.SERVER_ERROR) {
                            paginationHelper.showErrorCode(9)
                        } else {
                            paginationHelper.showError(error.message, true)
                        }
                    }
                    else -> {
                        paginationHelper.showErrorCode(9)
                    }
                }
            }

            override fun onResponse(array: JSONArray?, response: ResponseData?) {
                dialog.dismissDialogSafely()
                val gson = Gson()

                if (array != null) {
                    refreshListener?.onRefreshComplete()
                    if (response != null && response.id == "200") {
                        // A not-found detail leaves the list empty, with no overlay code, unlike
                        // the other two loads.
                        if (!response.detail.equals("TRANSACTION_HISTORY_NOT_FOUND")) {
                            for (i in 0..array.length() - 1) {
                                val historyModel = gson.fromJson(
                                    array.getJSONObject(i).toString(),
                                    OnlineApplicationModel::class.java
                                )
                                onlineApplications.add(historyModel!!)
                            }
                           for (application in onlineApplications) {
                                val orderItem =
                                    OnlineApplicationItemViewModel(activity, application, this@DashboardPresenter)
                                onlineApplicationItems.add(orderItem)
                            }

                            onlineApplicationAdapterData.set(OnlineApplicationHistoryAdapter(onlineApplicationItems))
                            onlineApplicationAdapterData.get()!!.notifyDataSetChanged()

                        }

                    } else if (response != null) {
                        when {
                            TextUtils.isEmpty(response.getmMessage()) -> {
                                AppUtils.showAlertSnackbar(
                                    activity,
                                    activity.getString(R.string.error_general)
                                )
                            }
                            else -> {
                                AppUtils.showAlertSnackbar(activity, response.getmMessage())
                            }
                        }
                    }
                } else {
                    when (response?.detail) {
                        "TRANSACTION_HISTORY_NOT_FOUND" -> {
                        }
                    }
                }
            }
        })
    }

    /**
     * Clears both transaction lists, then shows overlay code 4 until a callback replaces it.
     * Either callback then starts loadOnlineApplications and loadOrders, so those lists are always
     * fetched after the transaction outcome is handled.
     */
    fun loadTransactions() {
        transactionItems.clear()
        transactions.clear()
        paginationHelper.hide()
        paginationHelper.showErrorCode(4)
        loading = true
        val transactionHistoryRequest = TransactionHistoryRequest()
        transactionHistoryRequest.execute(object : ApiClient.ResponseListener<JSONArray, ApiError> {
            override fun onError(error: ApiError?) {
                // Same error-to-code mapping as the other loads; refreshListener is not notified
                // on this path.
                when {
                    error!!.errorType == ErrorType.NO_CONNECTION_ERROR -> {
                        paginationHelper.showErrorCode(6)
                    }
                    !TextUtils.isEmpty(error.message) -> {
                        if (error.errorType == ErrorType.SERVER_ERROR) {
                            paginationHelper.showErrorCode(9)
                        } else {
                            paginationHelper.showError(error.message, true)
                        }
                    }
                    else -> {
                        paginationHelper.showErrorCode(9)
                    }
                }
                loadOnlineApplications()
                loadOrders()
            }

            override fun onResponse(array: JSONArray?, response: ResponseData?) {
                val gson = Gson()
                if (array != null) {
                    refreshListener?.onRefreshComplete()
                    // id is compared as a string; a response with a different id shows its message
                    // as a snackbar and leaves the list empty.
                    if (response != null && response.id == "200") {
                        if (!response.detail.equals("TRANSACTION_HISTORY_NOT_FOUND")) {
                            for (i in 0..array.length() - 1) {
                                val historyModel = gson.fromJson(
                                    array.getJSONObject(i).toString(),
                                    TransactionHistoryModel::class.java
                                )
                                transactions.add(historyModel!!)
                            }
                            // Sorted with TransactionComparator before the 1-based numbering, so
                            // SummaryModel lines follow that order.
                            Collections.sort(transactions, TransactionHistoryModel.TransactionComparator())
                            var line = 1
                            for (item in transactions) {
                                val orderItem = SummaryModel(line, activity, item, this@DashboardPresenter)
                                transactionItems.add(orderItem)
                                line++
                            }
                            transactionAdapterData.set(TransactionHistoryAdapter(transactionItems))
                            transactionAdapterData.get()!!.notifyDataSetChanged()

                        } else {
                            paginationHelper.showErrorCode(1)
                        }
                    } else if (response != null) {
                        when {
                            TextUtils.isEmpty(response.getmMessage()) -> {
                                AppUtils.showAlertSnackbar(
                                    activity,
                                    activity.getString(R.string.error_general)
                                )
                            }
                            else -> {
                                AppUtils.showAlertSnackbar(activity, response.getmMessage())
                            }
                        }
                    }
                } else {
                    when (response?.detail) {
                        "TRANSACTION_HISTORY_NOT_FOUND" -> {
                            paginationHelper.showErrorCode(1)
                        }
                    }
                }
                // Runs after any response, including failures, so the other two tabs refresh even
                // when transactions could not be loaded.
                loadOnlineApplications()
                loadOrders()
            }
        })
    }
}
