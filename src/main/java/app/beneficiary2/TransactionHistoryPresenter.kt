/*
 * Backs a data-bound history screen. It fetches remittance transactions first, then FX orders and
 * pending online applications, parses each JSON entry with Gson, wraps entries in numbered item
 * view models, and publishes new adapters and visibility flags in ObservableFields that the layout
 * reads through getters. Tab changes, the two date pickers and refresh decide which list and which
 * range are shown. Item taps open bottom sheets that view or share PDFs cached under filesDir.
 * Online applications can be deleted or paid through a cart request, whose nested callbacks route
 * by service code. A shared DialogManager shows loaders and an ErrorScreenPresenter shows empty
 * and error states.
 */
package app.beneficiary2

import app.adapter2.OrderHistoryAdapter
import app.analytics.AnalyticsTracker
import android.Manifest
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.widget.RadioGroup
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import androidx.fragment.app.DialogFragment
import application.DeleteApplicationRequest
import billing.BillsAdapter
import app.transactions.TransactionHistoryViewModel as BillsDialogViewModel
import bills.BillsItemViewModel
import com.evvato.amxremit.ActivityNavigator
import com.evvato.amxremit.AppController
import com.evvato.amxremit.AppSessionPrefs
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R
import com.evvato.amxremit.apiclient.ApiClient
import com.evvato.amxremit.apiclient.ApiError
import com.evvato.amxremit.apiclient.ErrorType
import com.evvato.amxremit.apiclient.ResponseData
import com.evvato.amxremit.fxOrder.model.OrderHistoryModel
import com.evvato.amxremit.interfaces.BillsClickListener
import com.evvato.amxremit.interfaces.DashboardCallback
import com.evvato.amxremit.interfaces.OnErrorScreenCallback
import com.evvato.amxremit.interfaces.OnRefreshListener
import com.evvato.amxremit.interfaces.OnlineApplicationClickListener
import com.evvato.amxremit.interfaces.OrderClickListener
import com.evvato.amxremit.interfaces.TransactionClickListener
import com.evvato.amxremit.interfaces.TransferHistorySelection
import com.evvato.amxremit.model.EnetTransactionHistoryModel
import com.evvato.amxremit.model.EventModel
import com.evvato.amxremit.model.OnlineApplicationModel
import com.evvato.amxremit.model.TransactionHistoryModel
import com.evvato.amxremit.model.TransitionModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import app.common.AnalyticsEvents
import app.common.AppUtils
import app.common.DateRangePickerDialog
import app.common.DateRangePickerDialogAlt
import app.common.DialogManager
import app.common.EventType
import app.common.ScreenId
import app.databinding.ImageTextBinding3
import app.databinding.SummaryBinding
import app.databinding.ZigzagBinding
import app.databinding.ZigzagCardBinding
import app.adapter.SpacingItemDecoration
import app.payment.PaymentDataFetcher
import app.model.ErrorScreenPresenter
import app.pricing.SummaryModel
import app.pricing.TransactionHistoryAdapter
import app.pricing.TransactionHistoryViewModel
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections
import java.util.Locale
import app.common.LocaleUtils
import org.json.JSONArray
import org.json.JSONObject
import app.remittance.request.CartPayRequest
import pending.OnlineApplicationDetailRequest
import remit.request.TransactionStatusRequest
import remit.request.PendingListRequest
import remit.request.PrintHistoryRequest
import remit.request.TransactionHistoryRequest
import remit.request.TransactionReportPdfRequest
import request.UserPermsRequest
import requests.DocumentReportRequest
import requests.TransactionListRequest
import requests.DownloadHistoryRequest
import requests.PrintHistoryRequest as StatementRequest
import app.viewmodel.OnlineApplicationViewModel
import app.viewmodel.OrderHistoryItemViewModel
import app.viewmodel.OrderItemViewModel
import app.pricing.OnlineApplicationHistoryAdapter
import kotlin.jvm.internal.Ref

/**
 * Implements the click, date-range, tab-selection and error-screen callbacks itself, so item view
 * models, sheets, pickers and the error screen all call back into this one instance. The listener
 * receives onRefreshComplete from the load callbacks when they get a body, and from the order,
 * bill and online callbacks on some failures. The feature string is kept for
 * loadOnlineApplications. When it starts with PB, the online applications tab is the one shown at
 * start.
 */
class TransactionHistoryPresenter(
    baseActivity: BaseActivity,
    listener: OnRefreshListener?,
    feature: String?,
    dashboardCallback: DashboardCallback
) : TransactionClickListener, OrderClickListener, DateRangePickerDialog.DateRangeListener,
    DateRangePickerDialogAlt.DateRangeCallback, TransferHistorySelection, OnErrorScreenCallback,
    OnlineApplicationClickListener, BillsClickListener {

    /**
     * Each show method overwrites its helper and binding pair, so these fields point at the last
     * sheet of that kind that was opened; an earlier sheet that is still open is no longer
     * referenced here.
     */
    private var onlineApplicationBinding: ImageTextBinding3? = null
    private var transactionDetailsDialog: TransactionHistoryViewModel? = null
    private var orderDialogHelper: OrderHistoryItemViewModel? = null
    private var billsDialogHelper: BillsDialogViewModel? = null
    private var billsBinding: SummaryBinding? = null
    private var onlineApplicationDialogHelper: OnlineApplicationViewModel? = null
    /**
     * Locale that was active before a date picker forced en-US. onFromDateClicked and
     * onToDateClicked write it; the two range callbacks pass it to LocaleUtils.setLocale as their
     * last step, and restoreWhenClosed receives it for a picker closed without a pick.
     */
    private var previousLocale: Locale? = null
    /**
     * Set true as each load starts. Only the order and bill callbacks and setLoading set it back
     * to false, so after the history and online application loads alone it stays true.
     */
    private var isLoading: Boolean = false
    private var transactionDetailsBinding: ZigzagCardBinding? = null
    private var orderBinding: ZigzagBinding? = null
    /**
     * Full parsed transaction list, sorted by TransactionComparator after each load. filterByDate,
     * onRefreshClicked, the select-all actions, the tab empty check and the analytics summary all
     * read it. loadOrdersAndHistory clears it before the request, so a failed load leaves it empty
     * rather than stale.
     */
    private val transactions: MutableList<TransactionHistoryModel> = ArrayList()
    /**
     * Filled only by OnlineApplicationsCallback and cleared by loadOnlineApplications.
     * payOnlineApplications sends every entry, so a cart payment covers the whole list, not a
     * selection.
     */
    private val onlineApplications: MutableList<OnlineApplicationModel> = ArrayList()
    /**
     * FX orders sorted by OrderComparator. The orders tab shows its empty state when this list has
     * no entries at the moment the tab is checked.
     */
    private val orders: MutableList<OrderHistoryModel> = ArrayList()
    /**
     * Bill entries parsed by loadEnetTransactions and cleared at the start of each such load; the
     * bill rows are built from it.
     */
    private val enetTransactions: MutableList<EnetTransactionHistoryModel> = ArrayList()
    /**
     * Subset of transactions whose documentDate lies strictly between the bounds of the last
     * filterByDate call; cleared on every call before the scan.
     */
    private val filteredTransactions: ArrayList<TransactionHistoryModel> = ArrayList()
    /**
     * Request-format dates. init and onRefreshClicked fill them through
     * AppUtils.formatDdMmYyyyDash, the second range callback writes them as day-MM-year, and
     * loadTransactions reformats them before sending.
     */
    private val fromDateField: ObservableField<String> = ObservableField()
    private val toDateField: ObservableField<String> = ObservableField()
    /**
     * Dates shown on screen. init fills them through formatDdMmmYy, the first range callback
     * rewrites them, and loadEnetTransactions parses these, not the request fields, to build its
     * range.
     */
    private val fromDateDisplay: ObservableField<String> = ObservableField()
    private val toDateDisplay: ObservableField<String> = ObservableField()
    private val periodField: ObservableField<Any> = ObservableField()
    /**
     * Visibility flags for the history sections. init sets the starting tab and onTabChanged
     * rewrites the whole set on each switch; fxOrdersTabVisible is set false in every branch of
     * onTabChanged.
     */
    private val transactionsTabVisible: ObservableField<Boolean> = ObservableField<Boolean>(true)
    private val transactionsSummaryVisible: ObservableField<Boolean> = ObservableField<Boolean>(true)
    private val dateFilterVisible: ObservableField<Boolean> = ObservableField<Boolean>(true)
    private val ordersTabVisible: ObservableField<Boolean> = ObservableField<Boolean>(false)
    private val billsTabVisible: ObservableField<Boolean> = ObservableField<Boolean>(false)
    private val fxOrdersTabVisible: ObservableField<Boolean> = ObservableField<Boolean>(false)
    private val pbTabVisible: ObservableField<Boolean> = ObservableField<Boolean>(false)
    private val onlineTabVisible: ObservableField<Boolean> = ObservableField<Boolean>(false)
    /**
     * Starts false; init sets it true when the session preference isVideoTutorials is on.
     */
    private val transactionsEmptyVisible: ObservableField<Boolean> = ObservableField<Boolean>(false)
    /**
     * Set in init to the down-caret drawable for the filter control.
     */
    private val filterIcon: ObservableField<Int> = ObservableField()
    /**
     * One list shared by every analytics call in this class. Each caller clears it and then adds a
     * single EventModel before logEvent, so an event never carries entries left over from an
     * earlier one.
     */
    private val downloadEvents: ArrayList<EventModel> = ArrayList()
    /**
     * Holds the RadioGroup listener created in init; the layout gets it through
     * getTabChangeListener and every check is routed to onTabChanged.
     */
    private val tabChangeListener: ObservableField<RadioGroup.OnCheckedChangeListener> = ObservableField()
    /**
     * Each rebuild stores a new adapter instance instead of updating the old one, so views bound
     * to these fields receive the new adapter through the ObservableField change; the
     * notifyDataSetChanged that follows acts on that fresh instance.
     */
    private val transactionsAdapter: ObservableField<TransactionHistoryAdapter> = ObservableField()
    /**
     * Typed as Any; OnlineApplicationsCallback stores an OnlineApplicationHistoryAdapter here and
     * casts back to that type to notify it.
     */
    private val onlineApplicationsAdapter: ObservableField<Any> = ObservableField()
    private val ordersAdapter: ObservableField<OrderHistoryAdapter> = ObservableField()
    private val billsAdapter: ObservableField<BillsAdapter> = ObservableField()
    /**
     * Row view models numbered from 1 in list order. The matching load clears its list before
     * refilling, so numbering always restarts at 1.
     */
    private val transactionItems: ArrayList<SummaryModel> = ArrayList()
    private val onlineApplicationItems: ArrayList<app.pricing.OnlineApplicationViewModel> = ArrayList()
    private val orderItems: ArrayList<OrderItemViewModel> = ArrayList()
    private val billItems: ArrayList<BillsItemViewModel> = ArrayList()
    /**
     * Rows for the filtered range, numbered from 1 within the filter result, not by their position
     * in the full list.
     */
    private val filteredItems: ArrayList<SummaryModel> = ArrayList()
    /**
     * Set true by the order and bill load callbacks; it also starts true.
     */
    private val historyLoaded: ObservableField<Boolean> = ObservableField<Boolean>(true)
    /**
     * Starts false and is set true in init only when the session allows FX orders.
     */
    private val fxOrderVisible: ObservableField<Boolean> = ObservableField<Boolean>(false)
    /**
     * Help icon and its level, chosen once in init: the Arabic drawable with level 1 when
     * AppController.isArabic, otherwise the default drawable with level 0.
     */
    private val helpIcon: ObservableField<Drawable> = ObservableField()
    private val helpIconLevel: ObservableField<Int> = ObservableField()
    private val PAGE_SIZE: Int = 1
    private val refreshingVisible: ObservableField<Boolean> = ObservableField<Boolean>(true)
    // Set from the online applications: false when any of them is paid at a branch, which shows
    // the pay footer of the online list.
    private val pdfVisible: ObservableField<Boolean> = ObservableField<Boolean>(false)
    // Animation the layout plays when the date header or the content changes visibility; none is
    // set, so they change without one.
    private val visibilityAnimation: ObservableField<Animation> = ObservableField()
    private val activity: BaseActivity = baseActivity
    private val dashboardCallbackRef: DashboardCallback = dashboardCallback
    /**
     * Full-screen loading, empty and error states for the lists. Retry taps on it come back
     * through errorScreenCallback with a code.
     */
    private var progressDialog: ErrorScreenPresenter
    /**
     * Loader shared by the PDF downloads, the statement e-mail, the feature permission check, the
     * transfer status request and the statement download. Delete, cart, detail, pending list and
     * statement-send flows create their own DialogManager instead, so dismissing one of those
     * never hides this one.
     */
    private var loadingDialog: DialogManager
    /**
     * Row spacing built in init from the space_8 dimension, with -1.0f for the other three
     * arguments.
     */
    private var itemDecoration: SpacingItemDecoration
    private var refreshListener: OnRefreshListener? = null
    /**
     * Copied from the session preference in init; true also makes fxOrderVisible true.
     */
    private var fxOrderAllowed: Boolean = false
    private var feature: String? = null

    init {
        // The error presenter is created and wired to this class first, because
        // loadOrdersAndHistory below shows it at once and its retry buttons call
        // errorScreenCallback.
        progressDialog = ErrorScreenPresenter(baseActivity)
        progressDialog.viewModel.setCallback(this)
        // The shared loader must exist before any download or request that uses it is started.
        loadingDialog = DialogManager(activity)
        filterIcon.set(R.drawable.ic_caret_arrow_down)
        itemDecoration = SpacingItemDecoration(
            -1.0f,
            -1.0f,
            -1.0f,
            activity.resources.getDimension(R.dimen.space_8)
        )
        // Any soft keyboard left open by the previous screen is hidden when the presenter is
        // built.
        AppUtils.hideKeyboard(activity)
        refreshListener = listener
        if (AppSessionPrefs.initialize(activity).isVideoTutorials) {
            transactionsEmptyVisible.set(true)
        }
        if (AppController.isArabic) {
            helpIcon.set(ContextCompat.getDrawable(activity, R.drawable.ic_help_png_selected_ar))
            helpIconLevel.set(1)
        } else {
            helpIcon.set(ContextCompat.getDrawable(activity, R.drawable.ic_help_png_selected))
            helpIconLevel.set(0)
        }
        // The !! requires isFxOrderAllowed to be set in the session; a null value throws here and
        // the presenter is never built.
        fxOrderAllowed = AppSessionPrefs.initialize(activity).isFxOrderAllowed!!
        if (fxOrderAllowed) {
            fxOrderVisible.set(true)
        }
        // Loading starts before the default dates and feature are assigned. The history request
        // takes no dates, and loadOnlineApplications, which reads feature, runs only from that
        // request's callbacks.
        loadOrdersAndHistory()
        // Default range: to is today and from is six calendar months earlier. Calendar.add clamps
        // the day, so 31 Aug gives 28 Feb, or 29 Feb in a leap year. The display fields are
        // formatted by formatDdMmmYy from the same two instants.
        val calendar = Calendar.getInstance()
        toDateField.set(AppUtils.formatDdMmYyyyDash(calendar.timeInMillis.toString()))
        toDateDisplay.set(AppUtils.formatDdMmmYy(calendar.timeInMillis.toString()))
        calendar.add(Calendar.MONTH, -6)
        fromDateField.set(AppUtils.formatDdMmYyyyDash(calendar.timeInMillis.toString()))
        fromDateDisplay.set(AppUtils.formatDdMmmYy(calendar.timeInMillis.toString()))
        this.feature = feature
        // A feature starting with PB shows the online applications tab alone and hides the
        // transaction list, date filter, orders, bills and summary. Any other value, including
        // null, keeps the transaction tab from the field defaults.
        if (feature != null && feature.startsWith("PB")) {
            transactionsTabVisible.set(false)
            pbTabVisible.set(true)
            dateFilterVisible.set(false)
            ordersTabVisible.set(false)
            billsTabVisible.set(false)
            onlineTabVisible.set(true)
            transactionsSummaryVisible.set(false)
        }
        // The lambda passes this as the layout argument, so onTabChanged always edits this
        // presenter's own fields.
        tabChangeListener.set(RadioGroup.OnCheckedChangeListener { group, checkId ->
            onTabChanged(this, group, checkId)
        })
    }

    /**
     * Download on a transaction row opens the details sheet; the PDF itself is fetched only from
     * that sheet's buttons.
     */
    override fun onDownloadClicked(transactionHistoryModel: TransactionHistoryModel) {
        showTransactionSheet(transactionHistoryModel)
    }

    /**
     * Order rows only show a toast here; the order PDF is fetched from the order sheet instead.
     */
    override fun onDownloadClicked(orderHistoryModel: OrderHistoryModel?) {
        AppUtils.showToast(activity, "download clicked", false)
    }

    /**
     * Share button of the details sheet. The sheet is dismissed before showDocumentFile, which may
     * first download the PDF and then opens a share chooser.
     */
    private fun onViewTransaction(
        currentBottomSheet: BottomSheetDialog,
        layout: TransactionHistoryPresenter,
        history: TransactionHistoryModel,
        view: View
    ) {
        currentBottomSheet.dismiss()
        layout.showDocumentFile(history)
    }

    /**
     * OK in the delete confirmation. It closes the confirmation, then calls openOnlineApplication,
     * which sends the delete request with the transaction id and its hash value; the !! requires a
     * non-null application model.
     */
    private fun onDeleteConfirmed(
        loadingDialog: DialogManager,
        layout: TransactionHistoryPresenter,
        history: OnlineApplicationModel?,
        view: View
    ) {
        loadingDialog.dismissDialogSafely()
        layout.openOnlineApplication(
            history!!.transactionId.toString(),
            history.trnxIdHashValue.toString()
        )
    }

    /**
     * Maps a statement format to the MIME type for the viewer intent. Because the when is used as
     * an expression it must cover every FileFormat value, so a new format will not compile until
     * it gets a branch here.
     */
    private fun getMimeType(
        fileFormat: AppUtils.Companion.FileFormat
    ): String = when (fileFormat) {
        AppUtils.Companion.FileFormat.pdf -> "application/pdf"
        AppUtils.Companion.FileFormat.csv -> "text/csv"
        AppUtils.Companion.FileFormat.xlsx -> "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
    }

    /**
     * Cancel in the delete confirmation only closes it; no request is sent.
     */
    private fun onDeleteCancelled(
        loadingDialog: DialogManager,
        view: View
    ) {
        loadingDialog.dismissDialogSafely()
    }

    /**
     * Download button of the order sheet; downloadOrderPdf uses the cached file when one exists.
     */
    private fun onOrderDownloadClicked(
        layout: TransactionHistoryPresenter,
        dd: OrderHistoryModel,
        view: View
    ) {
        layout.downloadOrderPdf(dd)
    }

    /**
     * Second button of the order sheet. It goes through openFeature, so the FX order screen opens
     * only after the permission request succeeds.
     */
    private fun onOrderFeatureClicked(
        layout: TransactionHistoryPresenter,
        view: View
    ) {
        layout.openFeature(ScreenId.fxorder.name)
    }

    /**
     * Snackbar for a failed statement download. A missing connection wins over any message, a
     * non-empty server message comes next, and the general error covers a null error or an empty
     * message.
     */
    private fun showError(error: ApiError?) {
        if (error?.errorType == ErrorType.NO_CONNECTION_ERROR) {
            AppUtils.showAlertSnackbar(
                activity,
                activity.getString(R.string.error_no_internet_connection)
            )
        } else if (!TextUtils.isEmpty(error?.message)) {
            error?.message?.let { AppUtils.showAlertSnackbar(activity, it) }
        } else {
            AppUtils.showAlertSnackbar(
                activity,
                activity.getString(R.string.error_general)
            )
        }
    }

    /**
     * Only the fxorder screen id is handled. openFeature passes any name through, and other names
     * do nothing after a successful check.
     */
    private fun handleFeature(feature: String) {
        if (feature == ScreenId.fxorder.name) {
            ActivityNavigator.openFxOrderScreen(activity, null)
        }
    }

    /**
     * On API 33 and above it returns true without checking. Below that, a denied
     * WRITE_EXTERNAL_STORAGE triggers a request with the enum ordinal as request code and returns
     * false, so the caller does nothing on this tap and the user must start again after granting.
     */
    private fun checkStoragePermission(): Boolean {
        var hasPermission = true
        if (Build.VERSION.SDK_INT >= 33) return true
        if (ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_DENIED
        ) {
            ActivityCompat.requestPermissions(
                activity,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                EventType.WRITE_EXTERNAL_STORAGE_PERMISSION_REQUEST.ordinal
            )
            hasPermission = false
        }
        return hasPermission
    }

    /**
     * Opens a chat link through ACTION_VIEW, built from the whatsapp_support_number string and a
     * fixed prefilled text.
     */
    private fun openWhatsappSupport() {
        val url =
            "https://wa.me/" + activity.getResources().getString(R.string.whatsapp_support_number) + "?text=Init Beneficiary List"
        val i = Intent(Intent.ACTION_VIEW)
        i.data = Uri.parse(url)
        activity.startActivity(i)
    }

    /**
     * The code K, PB or PK is both the argument of OnlineApplicationDetailRequest and the payCode
     * that SubmitCallback acts on. The loader is local to this call and is dismissed by that
     * callback.
     */
    private fun fetchRemittanceData(transactionIds: String) {
        val loadingDialog = DialogManager(activity)
        loadingDialog.showLoaderDialog(activity.getString(R.string.label_loading))
        OnlineApplicationDetailRequest(transactionIds).execute(
            SubmitCallback(
                loadingDialog,
                transactionIds,
                this
            )
        )
    }

    /**
     * Views or sends the receipt PDF for one transaction. The cached copy under filesDir is used
     * when present; otherwise it is downloaded, written to that cache and then opened.
     */
    private fun downloadTransactionPdf(
        mHistoryItem: TransactionHistoryModel,
        shareIt: Boolean
    ) {
        // Cache name is documentNumber followed by dupl.pdf, so 12345 gives 12345dupl.pdf.
        // showDocumentFile and downloadDocument build the same name, so a file saved by any of
        // them serves the others.
        val fileName = "${mHistoryItem.documentNumber}dupl.pdf"
        var file = File(activity.filesDir, fileName)
        // A request is sent only when no cached file exists; a file left from an earlier download
        // is reused as it is.
        if (!file.exists()) {
            loadingDialog.showLoaderDialog(activity.getString(R.string.label_loading))
            TransactionReportPdfRequest(mHistoryItem).execute(object :
                ApiClient.ResponseListener<ByteArray?, Any?> {
                override fun onError(error: Any?) {
                    handleError(error as ApiError?)
                }

                override fun onResponse(
                    response: ByteArray?,
                    responseData: ResponseData?
                ) {
                    handleResponse(response, responseData)
                }

                // The !! requires the client to pass a non-null ApiError. The message order is no
                // connection, then a non-empty server message, then the general error.
                fun handleError(error: ApiError?) {
                    loadingDialog.dismissDialogSafely()
                    if (error!!.errorType == ErrorType.NO_CONNECTION_ERROR) {
                        AppUtils.showAlertSnackbar(
                            activity,
                            activity.getString(R.string.error_no_internet_connection)
                        )
                    } else if (!TextUtils.isEmpty(error.message)) {
                        AppUtils.showAlertSnackbar(activity, error.message!!)
                    } else {
                        AppUtils.showAlertSnackbar(
                            activity,
                            activity.getString(R.string.error_general)
                        )
                    }
                }

                fun handleResponse(
                    response: ByteArray?,
                    responseData: ResponseData?
                ) {
                    // The loader closes before the write, so it does not stay up when the write
                    // fails and the method returns early.
                    loadingDialog.dismissDialogSafely()
                    // Bytes are written before the existence check.
                    if (!writeDownload(file, response)) {
                        return
                    }
                    if (!file.exists()) {
                        return
                    }
                    // getUriForFile needs an authority that matches a FileProvider declared by the
                    // app, here the package name plus a fixed suffix, and a file inside that
                    // provider's configured paths; otherwise it throws IllegalArgumentException.
                    val uri = FileProvider.getUriForFile(
                        activity,
                        activity.applicationContext.packageName + ".com.evvato.amxremit.provider",
                        file
                    )
                    var intent: Intent? = null

                    // ACTION_SEND hands the file to another app and ACTION_VIEW opens it; the only
                    // caller in this class passes false.
                    if (shareIt) {
                        intent = Intent(Intent.ACTION_SEND)
                    } else {
                        intent = Intent(Intent.ACTION_VIEW)
                    }

                    // Both the data URI and EXTRA_STREAM carry the file, so either intent kind can
                    // reach it, and the read grant lets the receiving app open a file that is
                    // private to this app.
                    intent!!.setDataAndType(uri, "application/pdf");
                    intent.putExtra(Intent.EXTRA_STREAM, uri)
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    try {
                        // The analytics event is logged before startActivity, so it is recorded
                        // even when no app can handle the intent and the catch shows the snackbar
                        // instead.
                        downloadEvents.clear()
                        downloadEvents.add(
                            EventModel(
                                "PDF_DOWNLOADED",
                                AppSessionPrefs.initialize(activity).civilId + " : true"
                            )
                        )
                        AnalyticsEvents.getInstance()
                            .logEvent(AnalyticsEvents.PDF_DOWNLOAD, downloadEvents)
                        activity.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        AppUtils.showAlertSnackbar(
                            activity,
                            "No Application Available to View PDF"
                        )
                    }
                }
            })
        } else {
            // Cached path: the same intent and analytics as after a download, with no request and
            // no loader.
            if (file.exists()) {
                val uri = FileProvider.getUriForFile(
                    activity,
                    activity.applicationContext.packageName + ".com.evvato.amxremit.provider",
                    file
                )
                var intent: Intent? = null

                if (shareIt) {
                    intent = Intent(Intent.ACTION_SEND)
                } else {
                    intent = Intent(Intent.ACTION_VIEW)
                }

                intent!!.setDataAndType(uri, "application/pdf");
                intent.putExtra(Intent.EXTRA_STREAM, uri)
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                try {
                    downloadEvents.clear()
                    downloadEvents.add(
                        EventModel(
                            "PDF_DOWNLOADED",
                            AppSessionPrefs.initialize(activity).civilId + " : true"
                        )
                    )
                    AnalyticsEvents.getInstance()
                        .logEvent(AnalyticsEvents.PDF_DOWNLOAD, downloadEvents)
                    activity.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    AppUtils.showAlertSnackbar(activity, "No Application Available to View PDF")
                }
            }
        }
    }

    // Requests the transaction history statement for the selected period to be sent by e-mail
    private fun loadTransactions() {

        // Uses the shared loader; every branch of the two callbacks below dismisses it first.
        loadingDialog.showLoaderDialog(activity.getString(R.string.label_loading))

        // The locale is forced to en-US while the dates are reformatted and the request is built,
        // then restored before execute, so the request holds strings produced under en-US whatever
        // the user's locale is.
        val currentLocal: Locale? = LocaleUtils.getCurrentLocale()
        val localLocal: Locale = Locale("en", "US")
        LocaleUtils.setLocale(localLocal)
        // The !! requires both date fields to be set; init always fills them, so this holds once
        // the presenter is built.
        val startDate = AppUtils.reformatDateDashToSlash(fromDateField.get()!!)
        val endDate = AppUtils.reformatDateDashToSlash(toDateField.get()!!)
        val request = PrintHistoryRequest(startDate, endDate)
        LocaleUtils.setLocale(currentLocal)
        request.execute(object : ApiClient.ResponseListener<JSONObject?, Any?> {
            override fun onError(error: Any?) {
                handleError(error as ApiError?)
            }

            override fun onResponse(response: JSONObject?, responseData: ResponseData?) {
                handleResponse(response, responseData)
            }


            // The failure is sent to AnalyticsTracker before the snackbar is shown; the !!
            // requires a non-null error.
            fun handleError(error: ApiError?) {
                loadingDialog.dismissDialogSafely()
                AnalyticsTracker.trackTransactionHistoryDownloadError(activity)
                if (error!!.errorType == ErrorType.NO_CONNECTION_ERROR) {
                    AppUtils.showAlertSnackbar(
                        activity,
                        activity.getString(R.string.error_no_internet_connection)
                    )
                } else if (!TextUtils.isEmpty(error.message)) {
                    AppUtils.showAlertSnackbar(activity, error.message!!)
                } else {
                    AppUtils.showAlertSnackbar(activity, activity.getString(R.string.error_general))
                }
            }


            fun handleResponse(response: JSONObject?, responseData: ResponseData?) {

                loadingDialog.dismissDialogSafely()
                // SUCCESS means the statement was sent by e-mail: the message is filled with the
                // profile's address, or with the your_email string when no profile is stored.
                if (responseData?.status != null && responseData.status
                        .equals("SUCCESS")
                ) {
                    progressDialog.hide()
                    val errorDailog = DialogManager(activity)

                    if (AppSessionPrefs.initialize(activity).profile != null) {
                        val message =
                            activity.getString(
                                R.string.error_download_all,
                                AppSessionPrefs.initialize(activity).profile!!.email
                            )
                        errorDailog.showFlashbarAlert(
                            activity.getString(R.string.label_success),
                            message,
                            activity.getString(R.string.btn_ok)
                        ) { view -> errorDailog.dismissDialogSafely() }
                    } else {
                        val message =
                            activity.getString(
                                R.string.error_download_all,
                                activity.getString(R.string.your_email)
                            )
                        errorDailog.showFlashbarAlert(
                            activity.getString(R.string.label_success),
                            message,
                            activity.getString(R.string.btn_ok)
                        ) { view -> errorDailog.dismissDialogSafely() }
                    }
                } else if (responseData != null && !TextUtils.isEmpty(responseData.messageKey) && !responseData.messageKey.equals("null")) {
                    var message = responseData.messageKey
                    progressDialog.hide()
                    // TRANSACTION_HISTORY_NOT_FOUND is replaced by a localized string; any other
                    // key is shown as the raw key text.
                    if (responseData.messageKey.equals("TRANSACTION_HISTORY_NOT_FOUND")) {
                        message =
                            activity.getString(R.string.error_transaction_history_not_found_selected)
                    }

                    val errorDailog = DialogManager(activity)
                    errorDailog.showFlashbarAlert(
                        activity.getString(R.string.label_error),
                        message,
                        activity.getString(R.string.btn_ok)
                    ) { view -> errorDailog.dismissDialogSafely() }
                } else {
                    progressDialog.hide()
                    val errorDailog = DialogManager(activity)
                    errorDailog.showFlashbarAlert(
                        activity.getString(R.string.label_error),
                        activity.getString(R.string.error_general),
                        activity.getString(R.string.btn_ok)
                    ) { view -> errorDailog.dismissDialogSafely() }
                }


            }
        })

    }

    // Shares the transaction receipt, downloading it first when it is not cached
    private fun showDocumentFile(mHistoryItem: TransactionHistoryModel) {
        // Only one URI is ever added, yet ACTION_SEND_MULTIPLE with an ArrayList of streams is
        // used, so the chooser offers apps that accept several files.
        val uris = ArrayList<Uri>()
        val fileName = "${mHistoryItem.documentNumber}dupl.pdf"
        val file = File(activity.filesDir, fileName)
        if (!file.exists()) {
            // The lambda runs only after the bytes were written and the file exists; a failed
            // download shows its own error and never reaches it.
            downloadDocument(mHistoryItem) { downloadedFile ->
                if (downloadedFile.exists()) {
                    val uri = FileProvider.getUriForFile(
                        activity,
                        activity.applicationContext.packageName + ".com.evvato.amxremit.provider",
                        downloadedFile
                    )
                    uris.add(uri)

                    val shareIntent = Intent(Intent.ACTION_SEND_MULTIPLE)
                    shareIntent.type = "application/pdf"
                    shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    try {
                        downloadEvents.clear()
                        downloadEvents.add(
                            EventModel(
                                "PDF_DOWNLOADED",
                                AppSessionPrefs.initialize(activity).civilId + " : true"
                            )
                        )
                        AnalyticsEvents.getInstance()
                            .logEvent(AnalyticsEvents.PDF_DOWNLOAD, downloadEvents)
                        // createChooser shows an app picker titled Share PDFs. As in
                        // downloadTransactionPdf, the event is logged before the activity starts.
                        activity.startActivity(Intent.createChooser(shareIntent, "Share PDFs"))
                    } catch (e: ActivityNotFoundException) {
                        AppUtils.showAlertSnackbar(
                            activity,
                            "No Application Available to View PDF"
                        )
                    }
                }
            }
        } else {
            uris.add(
                FileProvider.getUriForFile(
                    activity,
                    activity.applicationContext.packageName + ".com.evvato.amxremit.provider",
                    file
                )
            )

            val shareIntent = Intent(Intent.ACTION_SEND_MULTIPLE)
            shareIntent.type = "application/pdf"
            shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            try {
                downloadEvents.clear()
                downloadEvents.add(
                    EventModel(
                        "PDF_DOWNLOADED",
                        AppSessionPrefs.initialize(activity).civilId + " : true"
                    )
                )
                AnalyticsEvents.getInstance()
                    .logEvent(AnalyticsEvents.PDF_DOWNLOAD, downloadEvents)
                activity.startActivity(Intent.createChooser(shareIntent, "Share PDFs"))
            } catch (e: ActivityNotFoundException) {
                AppUtils.showAlertSnackbar(activity, "No Application Available to View PDF")
            }
        }
    }

    /**
     * Delivers the receipt through onFileReady rather than a return value. With a cached file it
     * calls back at once; otherwise only after the request succeeds and the write works. On any
     * failure the callback is not called.
     */
    private fun downloadDocument(
        mHistoryItem: TransactionHistoryModel,
        onFileReady: (File) -> Unit
    ) {
        val fileName = "${mHistoryItem.documentNumber}dupl.pdf"
        val file = File(activity.filesDir, fileName)
        if (!file.exists()) {
            try {
                // Any loader already showing is dismissed first, so the shared DialogManager shows
                // a single loader.
                loadingDialog.dismissDialogSafely()
                loadingDialog.showLoaderDialog(activity.getString(R.string.label_loading))
                TransactionReportPdfRequest(mHistoryItem).execute(object :
                    ApiClient.ResponseListener<ByteArray?, Any?> {
                    override fun onError(error: Any?) {
                        handleError(error as ApiError?)
                    }

                    override fun onResponse(
                        response: ByteArray?,
                        responseData: ResponseData?
                    ) {
                        handleResponse(response, responseData)
                    }

                    fun handleError(error: ApiError?) {
                        loadingDialog.dismissDialogSafely()
                        // Here error may be null: the safe calls let a null error fall through
                        // both checks to the general message.
                        if (error?.errorType == ErrorType.NO_CONNECTION_ERROR) {
                            AppUtils.showAlertSnackbar(
                                activity,
                                activity.getString(R.string.error_no_internet_connection)
                            )
                        } else if (!TextUtils.isEmpty(error?.message)) {
                            AppUtils.showAlertSnackbar(activity, error!!.message!!)
                        } else {
                            AppUtils.showAlertSnackbar(
                                activity,
                                activity.getString(R.string.error_general)
                            )
                        }
                    }

                    fun handleResponse(
                        response: ByteArray?,
                        responseData: ResponseData?
                    ) {
                        loadingDialog.dismissDialogSafely()
                        if (!writeDownload(file, response)) {
                            return
                        }
                        if (!file.exists()) {
                            return
                        }
                        onFileReady(file)
                    }
                })
            } catch (e: Exception) {
                // Exceptions thrown while the request is built or executed are printed here and
                // onFileReady is not called.
                e.printStackTrace()
            }
        } else {
            // Cached file: the callback runs synchronously, before this method returns.
            onFileReady(file)
        }
    }

    // Switches the visible list when another history tab is checked
    private fun onTabChanged(layout: TransactionHistoryPresenter, group: RadioGroup, checkId: Int) {
        // Rewrites every visibility flag for the checked tab, then shows the empty state when that
        // tab's list has no entries at this moment; a list filled later does not re-run this
        // check. An id other than the three shown changes nothing.
        when (checkId) {
            R.id.applicationListId -> {
                layout.transactionsTabVisible.set(false)
                layout.fxOrdersTabVisible.set(false)
                layout.dateFilterVisible.set(false)
                layout.ordersTabVisible.set(false)
                layout.onlineTabVisible.set(true)
                layout.transactionsSummaryVisible.set(false)
                layout.billsTabVisible.set(false)
                // Empty online applications show error code 15 with a fixed English message; a
                // non-empty list hides the error screen.
                if (layout.onlineApplications.size == 0) {
                    layout.progressDialog.showErrorCodeWithMessage(
                        15,
                        "You do not have any transactions done"
                    )
                } else {
                    layout.progressDialog.hide()
                }
            }
            R.id.orderListId -> {
                layout.transactionsTabVisible.set(false)
                layout.dateFilterVisible.set(false)
                layout.ordersTabVisible.set(true)
                layout.onlineTabVisible.set(false)
                layout.transactionsSummaryVisible.set(false)
                layout.billsTabVisible.set(false)
                layout.fxOrdersTabVisible.set(false)
                // The order empty text comes from the no_FX_order_present string resource.
                if (layout.orders.size == 0) {
                    layout.progressDialog.showErrorCodeWithMessage(
                        1,
                        layout.activity.getString(R.string.no_FX_order_present)
                    )
                } else {
                    layout.progressDialog.hide()
                }
            }
            R.id.transactionListId -> {
                layout.transactionsTabVisible.set(true)
                layout.fxOrdersTabVisible.set(false)
                layout.dateFilterVisible.set(true)
                layout.ordersTabVisible.set(false)
                layout.onlineTabVisible.set(false)
                layout.transactionsSummaryVisible.set(true)
                layout.billsTabVisible.set(false)
                // The check uses the full transactions list, not filteredItems, so a range filter
                // does not affect whether the error screen is hidden here.
                if (layout.transactions.size == 0) {
                    layout.progressDialog.showErrorCodeWithMessage(1, "Transaction statement for the specified period is not available.")
                } else {
                    layout.progressDialog.hide()
                }
            }
        }
    }

    /**
     * Rows for the bills list, filled by loadEnetTransactions.
     */
    fun getBillItems(): ArrayList<BillsItemViewModel> {
        return billItems
    }

    /**
     * The same ErrorScreenPresenter that the loads and tab switches drive.
     */
    fun getProgressDialog(): ErrorScreenPresenter {
        return progressDialog
    }

    /**
     * Dials the session's callNumber once CALL_PHONE is granted. Without the permission
     * hasCallPermission only requests it, so nothing is dialled on that tap; a null callNumber
     * also does nothing.
     */
    fun onCallClicked(view: View) {
        if (hasCallPermission()) {
            if (AppSessionPrefs.initialize(activity).callNumber != null) callPhoneNumber(
                AppSessionPrefs.initialize(
                    activity
                ).callNumber!!
            )
        }
    }

    fun getActivity(): BaseActivity {
        return activity
    }

    fun onWhatsappClicked(view: View) {
        openWhatsappSupport()
    }

    fun getEnetTransactions(): MutableList<EnetTransactionHistoryModel> {
        return enetTransactions
    }

    /**
     * Opens the help screen; onHelpTapped opens the help center through a different navigator
     * call.
     */
    fun onHelpClicked(view: View) {
        ActivityNavigator.openHelpScreen(activity)
    }

    /**
     * Returns the online applications list, the same one the online tab, the tab empty check and
     * cart payment use.
     */
    fun getBills(): MutableList<OnlineApplicationModel> {
        return onlineApplications
    }

    /**
     * The locale is switched to en-US while a picker is open and restored in the range callback,
     * or when the picker closes without a pick.
     */
    fun onFromDateClicked(view: View) {
        previousLocale = LocaleUtils.getCurrentLocale()
        val localLocal: Locale = Locale("en", "US")
        LocaleUtils.setLocale(localLocal)
        // From uses DateRangePickerDialogAlt and to uses DateRangePickerDialog; both receive this
        // presenter as their listener and are shown under the same datePicker tag.
        val dialog: DialogFragment =
            DateRangePickerDialogAlt.newInstance(this, false)
        dialog.isCancelable = true
        LocaleUtils.restoreWhenClosed(activity.supportFragmentManager, dialog, previousLocale)
        dialog.show(activity.supportFragmentManager, "datePicker")
    }

    /**
     * Writes downloaded bytes to [file]. A failed write removes the file, so a later tap downloads
     * it again, and shows the general error.
     */
    private fun writeDownload(file: File, bytes: ByteArray?): Boolean {
        try {
            // use closes the stream even when write throws. FileOutputStream truncates an existing
            // file, and a null body makes write throw, so it takes the failure path below.
            FileOutputStream(file).use { it.write(bytes) }
            return true
        } catch (e: Exception) {
            file.delete()
            AppUtils.showAlertSnackbar(activity, activity.getString(R.string.error_general))
            return false
        }
    }

    fun getOrders(): MutableList<OrderHistoryModel> {
        return orders
    }

    /**
     * Same locale handling as onFromDateClicked, with the other picker class.
     */
    fun onToDateClicked(view: View) {
        previousLocale = LocaleUtils.getCurrentLocale()
        val localLocal: Locale = Locale("en", "US")
        LocaleUtils.setLocale(localLocal)
        val dialog: DialogFragment =
            DateRangePickerDialog.newInstance(this, false)
        dialog.isCancelable = true
        LocaleUtils.restoreWhenClosed(activity.supportFragmentManager, dialog, previousLocale)
        dialog.show(activity.supportFragmentManager, "datePicker")
    }

    fun getTransactions(): MutableList<TransactionHistoryModel> {
        return transactions
    }

    fun getTabChangeListener(): ObservableField<RadioGroup.OnCheckedChangeListener> {
        return tabChangeListener
    }

    fun onNoOp(view: View) {

    }

    fun getOnlineApplicationsAdapter(): ObservableField<Any> {
        return onlineApplicationsAdapter
    }

    /**
     * Opens the PB screen with the argument PB set to EX.
     */
    fun onPbClicked(view: View) {
        val args = Bundle()
        args.putString("PB", "EX")
        ActivityNavigator.openPbScreen(activity, args)
    }

    fun getOnlineApplicationItems(): ArrayList<app.pricing.OnlineApplicationViewModel> {
        return onlineApplicationItems
    }

    /**
     * Joins every transaction idno with commas, so 11, 12 and 13 give 11,12,13, only for the
     * analytics call. The detail request itself gets the code K, and SubmitCallback then opens the
     * remittance screen.
     */
    fun onSelectAllTransactions(view: View) {
        var transactionIds = ""
        for (trns in transactions) {
            transactionIds = transactionIds + trns.idno + ","
        }
        // The trailing comma is dropped; an empty list leaves an empty string, which is still
        // tracked.
        if (transactionIds.isNotEmpty() && transactionIds.endsWith(",")) {
            transactionIds = transactionIds.substring(0, transactionIds.length - 1)
        }
        AnalyticsTracker.trackPayAtKioskPendinglistMovetoCart(activity, transactionIds)
        fetchRemittanceData("K")
    }

    fun getOrdersAdapter(): ObservableField<OrderHistoryAdapter> {
        return ordersAdapter
    }

    /**
     * Bottom sheet for one online application, bound through setViewModel; the sheet's own actions
     * belong to OnlineApplicationViewModel.
     */
    fun showOnlineApplicationDialog(onlineApplicationModel: OnlineApplicationModel) {
        val dialog = BottomSheetDialog(activity, R.style.TransparentDialog)
        onlineApplicationDialogHelper = OnlineApplicationViewModel(activity, dialog, onlineApplicationModel)
        onlineApplicationBinding = DataBindingUtil.inflate(
            LayoutInflater.from(activity),
            R.layout.bottom_sheet_online_application_dialog,
            null,
            false
        )
        onlineApplicationBinding!!.setViewModel(onlineApplicationDialogHelper)
        dialog.setContentView(onlineApplicationBinding!!.root)
        dialog.show()
    }

    fun getOrderItems(): ArrayList<OrderItemViewModel> {
        return orderItems
    }

    /**
     * Order sheet whose two button lambdas route back to onOrderDownloadClicked and
     * onOrderFeatureClicked with this presenter.
     */
    fun showOrderDialog(orderHistoryModel: OrderHistoryModel) {
        val dialog = BottomSheetDialog(activity, R.style.TransparentDialog)
        orderDialogHelper = OrderHistoryItemViewModel(
            activity,
            orderHistoryModel,
            { view: View -> onOrderDownloadClicked(this, orderHistoryModel, view) },
            { view: View -> onOrderFeatureClicked(this, view) })
        orderBinding = DataBindingUtil.inflate(
            LayoutInflater.from(activity),
            R.layout.bottom_sheet_order_dialog,
            null,
            false
        )
        orderBinding!!.viewModel = orderDialogHelper
        dialog.setContentView(orderBinding!!.root)
        dialog.show()
    }

    /**
     * Checks the user's permission for a feature through UserPermsRequest with the shared loader.
     * SUCCESS passes the name on to handleFeature; any other status shows the server message or
     * the general error.
     */
    fun openFeature(feature: String) {
        UserPermsRequest(feature).call(
            activity,
            loadingDialog,
            object : ApiClient.ResponseListener<JSONArray?, Any?> {
                override fun onError(error: Any?) {
                    handleFeatureError(error as ApiError?)
                }

                override fun onResponse(response: JSONArray?, responseData: ResponseData?) {
                    handleFeatureResponse(response, responseData)
                }

                fun handleFeatureError(error: ApiError?) {
                    // The !! requires a non-null error; only the message, not the error type,
                    // decides the text.
                    if (!TextUtils.isEmpty(error!!.message)) {
                        AppUtils.showAlertSnackbar(activity, error.message!!)
                    } else {
                        AppUtils.showAlertSnackbar(
                            activity,
                            activity.getString(R.string.error_general)
                        )
                    }
                }

                fun handleFeatureResponse(response: JSONArray?, responseData: ResponseData?) {
                    loadingDialog.dismissDialogSafely()
                    val gson = Gson()
                    if (responseData?.status != null && responseData.status
                            .equals("SUCCESS")
                    ) {
                        handleFeature(feature)
                    } else if (responseData != null) {
                        if (TextUtils.isEmpty(responseData.getmMessage())) {
                            AppUtils.showAlertSnackbar(
                                activity,
                                activity.getString(R.string.error_general)
                            )
                        } else {
                            AppUtils.showAlertSnackbar(
                                activity,
                                responseData.getmMessage()!!
                            )
                        }
                    } else {
                        AppUtils.showAlertSnackbar(
                            activity,
                            activity.getString(R.string.error_general)
                        )
                    }
                }
            })
    }

    fun getFromDateField(): ObservableField<String> {
        return fromDateField
    }

    fun getFromDateDisplay(): ObservableField<String> {
        return fromDateDisplay
    }

    /**
     * Same id join as onSelectAllTransactions, for the PB analytics event. The code PB makes
     * SubmitCallback continue to payOnlineApplications with PB as the payment type.
     */
    fun onSelectAllPb(view: View) {
        var transactionIds = ""
        for (trns in transactions) {
            transactionIds = transactionIds + trns.idno + ","
        }
        if (transactionIds.isNotEmpty() && transactionIds.endsWith(",")) {
            transactionIds = transactionIds.substring(0, transactionIds.length - 1)
        }
        AnalyticsTracker.trackPayAtKioskPendinglistPb(activity, transactionIds)
        fetchRemittanceData("PB")
    }

    fun getTransactionsAdapter(): ObservableField<TransactionHistoryAdapter> {
        return transactionsAdapter
    }

    /**
     * PK variant: analytics gets the joined ids, and payOnlineApplications later runs with PK as
     * the payment type.
     */
    fun onSelectAllPk(view: View) {
        var transactionIds = ""
        for (trns in transactions) {
            transactionIds = transactionIds + trns.idno + ","
        }
        if (transactionIds.isNotEmpty() && transactionIds.endsWith(",")) {
            transactionIds = transactionIds.substring(0, transactionIds.length - 1)
        }
        AnalyticsTracker.trackPayAtKioskPendinglistPk(activity, transactionIds)
        fetchRemittanceData("PK")
    }

    fun getTransactionItems(): ArrayList<SummaryModel> {
        return transactionItems
    }

    fun onFilterClicked(view: View) {
        ActivityNavigator.openFilterScreen(activity)
    }

    /**
     * Looks up the status of one transfer and opens a beneficiary form for each result object,
     * each carrying the given bank name under beneficiaryBank.
     */
    fun sendPaymentRequest(transactionId: String, bankName: String) {
        val request = TransactionStatusRequest(transactionId)
        loadingDialog.showLoaderDialog(activity.getResources().getString(R.string.label_loading))

        request.call(
            activity,
            loadingDialog,
            object : ApiClient.ResponseListener<JSONObject?, Any?> {
                override fun onError(error: Any?) {
                    handleBeneError(error as ApiError?)
                }

                override fun onResponse(response: JSONObject?, responseData: ResponseData?) {
                    // response!! requires a body whenever onResponse fires; a null body throws
                    // before the status is checked.
                    handleBeneResponse(response!!, responseData)
                }

                fun handleBeneError(error: ApiError?) {
                    loadingDialog.dismissDialogSafely()
                    if (!TextUtils.isEmpty(error!!.message)) {
                        AppUtils.showAlertSnackbar(activity, error.message!!)
                    } else {
                        AppUtils.showAlertSnackbar(
                            activity,
                            activity.getString(R.string.error_general)
                        )
                    }
                }

                fun handleBeneResponse(
                    response: JSONObject,
                    responseData: ResponseData?
                ) {
                    loadingDialog.dismissDialogSafely()
                    if (responseData?.status != null && responseData.status
                            .equals("SUCCESS")
                    ) {
                        try {
                            // A JSONException from a missing results array or a bad entry is
                            // caught and printed; forms already opened for earlier entries stay
                            // open.
                            val jsonArray = response.getJSONArray("results")
                            val length = jsonArray.length()
                            // With two result objects, two forms are opened one after another, the
                            // second on top.
                            for (i in 0 until length) {
                                val responseObject = jsonArray.getJSONObject(i)
                                val args = Bundle()
                                responseObject.put("beneficiaryBank", bankName)
                                args.putString("data", responseObject.toString())
                                ActivityNavigator.openBeneficiaryForm(activity, args)
                            }
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    } else if (responseData != null) {
                        if (TextUtils.isEmpty(responseData.getmMessage())) {
                            AppUtils.showAlertSnackbar(
                                activity,
                                activity.getString(R.string.error_general)
                            )
                        } else {
                            AppUtils.showAlertSnackbar(
                                activity,
                                responseData.getmMessage()!!
                            )
                        }
                    } else {
                        AppUtils.showAlertSnackbar(
                            activity,
                            activity.getString(R.string.error_general)
                        )
                    }
                }
            })
    }

    fun onHelpTapped(view: View) {
        ActivityNavigator.openHelpCenter(activity, null)
    }

    fun onSupportTapped(v: View) {
        ActivityNavigator.openSupportScreen(activity)
    }

    fun getFxOrdersTabVisible(): ObservableField<Boolean> {
        return fxOrdersTabVisible
    }

    /**
     * Uses the activity's own checkSelfPermission. When the permission is not granted it requests
     * CALL_PHONE with request code 1 and returns false at once, without waiting for the answer.
     */
    fun hasCallPermission(): Boolean {
        if (activity.checkSelfPermission(Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            return true
        }
        ActivityCompat.requestPermissions(
            activity,
            arrayOf(Manifest.permission.CALL_PHONE),
            1
        )
        return false
    }

    /**
     * Undoes a date filter: the request-format dates go back to the six-month default, and rows
     * are rebuilt from the full transactions list with a new adapter. The display dates are not
     * reset, and no request is sent.
     */
    fun onRefreshClicked(view: View?) {
        transactionItems.clear()
        val calendar = Calendar.getInstance()
        toDateField.set(
            AppUtils.formatDdMmYyyyDash(
                calendar.timeInMillis.toString()
            )
        )
        calendar.add(Calendar.MONTH, -6)
        fromDateField.set(
            AppUtils.formatDdMmYyyyDash(
                calendar.timeInMillis.toString()
            )
        )
        // Numbering restarts at 1, matching the rows built by loadOrdersAndHistory.
        var counter = 1
        for (transaction in transactions) {
            val item = SummaryModel(counter, activity, transaction, this)
            transactionItems.add(item)
            counter++
        }
        transactionsAdapter.set(TransactionHistoryAdapter(transactionItems))
        transactionsAdapter.get()!!.notifyDataSetChanged()

    }

    fun getBillsTabVisible(): ObservableField<Boolean> {
        return billsTabVisible
    }

    fun getTransactionsTabVisible(): ObservableField<Boolean> {
        return transactionsTabVisible
    }

    fun getFxOrderVisible(): ObservableField<Boolean> {
        return fxOrderVisible
    }

    fun setLoading(loading: Boolean) {
        isLoading = loading
    }

    fun getOnlineTabVisible(): ObservableField<Boolean> {
        return onlineTabVisible
    }

    /**
     * Called by a picker with day, month and year values; it updates only the display dates and
     * sends nothing. Calendar.MONTH counts from 0, so fromDay 5, fromMonth 2 and fromYear 2024
     * show as 5 Mar 2024.
     */
    override fun onDateRangeSelected(
        fromDay: Int,
        fromMonth: Int,
        fromYear: Int,
        toDay: Int,
        toMonth: Int,
        toYear: Int
    ) {
        val calendar = Calendar.getInstance()
        calendar[Calendar.DATE] = fromDay
        calendar[Calendar.MONTH] = fromMonth
        calendar[Calendar.YEAR] = fromYear

        // Six months before now. Calendar compares by time in milliseconds; both branches here
        // write the same display text.
        val localCalendar = Calendar.getInstance()
        localCalendar.add(Calendar.MONTH, -6)
        if (calendar < localCalendar) {
            fromDateDisplay.set(fromDay.toString() + " " + SimpleDateFormat("MMM").format(calendar.time) + " " + fromYear)
            val toCalendar = Calendar.getInstance()
            toCalendar[Calendar.DATE] = toDay
            toCalendar[Calendar.MONTH] = toMonth
            toCalendar[Calendar.YEAR] = toYear
            toDateDisplay.set(toDay.toString() + " " +SimpleDateFormat("MMM").format(toCalendar.time) + " " + toYear)
        } else {
            fromDateDisplay.set(fromDay.toString() + " " + SimpleDateFormat("MMM").format(calendar.time) + " " + fromYear)
            val toCalendar = Calendar.getInstance()
            toCalendar[Calendar.DATE] = toDay
            toCalendar[Calendar.MONTH] = toMonth
            toCalendar[Calendar.YEAR] = toYear
            toDateDisplay.set(toDay.toString() + " " +SimpleDateFormat("MMM").format(toCalendar.time) + " " + toYear)
        }
        // Restores the locale saved when the picker was opened.
        LocaleUtils.setLocale(previousLocale)
    }

    fun getPbTabVisible(): ObservableField<Boolean> {
        return pbTabVisible
    }

    /**
     * Turns the picked range into request-format dates, day first and not zero-padded, so 5, month
     * 2, 2024 becomes 5-03-2024. The list is filtered only when the start is within the last six
     * months.
     */
    override fun onDateRangeSelected2(
        fromDay: Int,
        fromMonth: Int,
        fromYear: Int,
        toDay: Int,
        toMonth: Int,
        toYear: Int
    ) {
        // Only day, month and year are set, so the start bound keeps the current time of day.
        val calendar = Calendar.getInstance()
        calendar[Calendar.DATE] = fromDay
        calendar[Calendar.MONTH] = fromMonth
        calendar[Calendar.YEAR] = fromYear

        val localCalendar = Calendar.getInstance()
        localCalendar.add(Calendar.MONTH, -6)
        // A start older than six months shows error code 13 and stores the dates, but does not
        // filter, so the rows stay as they were.
        if (calendar < localCalendar) {
            progressDialog.showErrorCodeWithMessage(
                13,
                ""
            )
            fromDateField.set(fromDay.toString() + "-" + SimpleDateFormat("MM").format(calendar.time) + "-" + fromYear)
            val toCalendar = Calendar.getInstance()
            toCalendar[Calendar.DATE] = toDay
            toCalendar[Calendar.MONTH] = toMonth
            toCalendar[Calendar.YEAR] = toYear
            toDateField.set(toDay.toString() + "-" + SimpleDateFormat("MM").format(toCalendar.time) + "-" + toYear)
        } else {
            fromDateField.set(fromDay.toString() + "-" + SimpleDateFormat("MM").format(calendar.time) + "-" + fromYear)
            val toCalendar = Calendar.getInstance()
            toCalendar[Calendar.DATE] = toDay
            toCalendar[Calendar.MONTH] = toMonth
            toCalendar[Calendar.YEAR] = toYear
            toDateField.set(toDay.toString() + "-" + SimpleDateFormat("MM").format(toCalendar.time) + "-" + toYear)
            // The end bound is moved to the start of the following day, so every item on the end
            // day falls inside the range.
            toCalendar[Calendar.HOUR_OF_DAY] = 0
            toCalendar[Calendar.MINUTE] = 0
            toCalendar[Calendar.SECOND] = 0
            toCalendar[Calendar.MILLISECOND] = 0
            toCalendar.add(Calendar.DAY_OF_MONTH, 1)
            // Example: a to date of 10 Mar gives an end bound of 11 Mar 00:00 local time, and
            // filterByDate keeps items strictly before that instant.
            filterByDate(calendar.timeInMillis, toCalendar.timeInMillis)
        }
        LocaleUtils.setLocale(previousLocale)

    }

    fun getOrdersTabVisible(): ObservableField<Boolean> {
        return ordersTabVisible
    }

    fun getRefreshingVisible(): ObservableField<Boolean> {
        return refreshingVisible
    }

    fun getHistoryLoaded(): ObservableField<Boolean> {
        return historyLoaded
    }

    fun getDateFilterVisible(): ObservableField<Boolean> {
        return dateFilterVisible
    }

    fun getTransactionsSummaryVisible(): ObservableField<Boolean> {
        return transactionsSummaryVisible
    }

    fun getPdfVisible(): ObservableField<Boolean> {
        return pdfVisible
    }

    fun getVisibilityAnimation(): ObservableField<Animation> {
        return visibilityAnimation
    }

    /**
     * Retry codes from the error screen: 0 reloads all history and 3 repeats the statement e-mail
     * request; other codes do nothing here.
     */
    override fun errorScreenCallback(v: Int) {
        if (v == 0) {
            loadOrdersAndHistory()
        }

        if (v == 3) {
            loadTransactions()
        }
    }

    fun getTransactionsEmptyVisible(): ObservableField<Boolean> {
        return transactionsEmptyVisible
    }

    /**
     * The name says open, but this sends DeleteApplicationRequest. StatusCallback handles the
     * result, dismisses this local loader and reloads the history on success.
     */
    fun openOnlineApplication(applicationId: String, hashValue: String) {
        // A loader local to this call, so StatusCallback dismisses only this one and not the
        // shared loader.
        val loadingDialog = DialogManager(activity)
        loadingDialog.showLoaderDialog(activity.getString(R.string.label_loading))
        DeleteApplicationRequest(applicationId, hashValue).execute(
            StatusCallback(
                loadingDialog,
                this
            )
        )
    }

    /**
     * Downloads a statement file for the range into the public Downloads folder and opens it with
     * the format's MIME type. Nothing happens when the storage check returns false.
     */
    fun downloadStatement(
        startDate: String,
        endDate: String,
        fileFormat: AppUtils.Companion.FileFormat,
        dialog: Dialog
    ) {
        if (checkStoragePermission()) {
            // An existing file with this name is overwritten when the bytes are written.
            val filename = AppUtils.buildReportFileName(startDate, endDate, fileFormat)
            val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            if (!dir.exists()) {
                dir.mkdirs()
            }
            val file = File(dir, filename)
            loadingDialog.showLoaderDialog(activity.getString(R.string.label_loading))
            // Dates go out with dashes replaced by slashes, and the format goes out as its enum
            // name, such as pdf.
            DownloadHistoryRequest(
                AppUtils.convertDashDateToSlash(startDate),
                AppUtils.convertDashDateToSlash(endDate),
                fileFormat.toString()
            ).load(object : ApiClient.ResponseListener<ByteArray?, Any?> {
                override fun onError(error: Any?) {
                    loadingDialog.dismissDialogSafely()
                    // Both the shared loader and the caller's dialog close on error as well as on
                    // a response.
                    dialog.dismiss()
                    showError(error as ApiError?)
                }

                override fun onResponse(
                    response: ByteArray?,
                    responseData: ResponseData?
                ) {
                    handleStatementBytes(response, responseData)
                }


                fun handleStatementBytes(response: ByteArray?, responseData: ResponseData?) {
                    loadingDialog.dismissDialogSafely()
                    dialog.dismiss()
                    if (!writeDownload(file, response)) {
                        return
                    }
                    if (file.exists()) {
                        val uri = FileProvider.getUriForFile(
                            activity,
                            activity.getPackageName() + ".com.evvato.amxremit.provider",
                            file
                        )
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.setDataAndType(uri, getMimeType(fileFormat))
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        // When no app can open the type, the snackbar says the file is in the
                        // Downloads folder; the file stays there.
                        try {
                            activity.startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            AppUtils.showAlertSnackbar(
                                activity,
                                "File downloaded successfully into download folder."
                            )
                        }
                    }
                }
            })
        }
    }

    /**
     * Fetches bill payments for the stored customer in the displayed range and builds numbered
     * BillsItemViewModel rows from them.
     */
    fun loadEnetTransactions() {
        billItems.clear()
        enetTransactions.clear()
        // The !! requires a stored profile; without one this throws before the loading flag is
        // set.
        val profile = AppSessionPrefs.initialize(activity).profile!!
        val customerId = profile.customerId
        val request = PaymentDataFetcher()
        isLoading = true
        // Dates come from the display fields, parsed with the pattern dd MMM yy and sent as
        // yyyy-MM-dd.
        val startDate = AppUtils.reformatDate(fromDateDisplay.get().toString(), "dd MMM yy", "yyyy-MM-dd")
        val endDate = AppUtils.reformatDate(toDateDisplay.get().toString(), "dd MMM yy", "yyyy-MM-dd")
        request.fetchPaymentData(object : ApiClient.ResponseListener<JSONArray?, Any?> {
            override fun onError(error: Any?) {
                handleError(error as ApiError?)
            }

            override fun onResponse(response: JSONArray?, responseData: ResponseData?) {
                handleEnetArray(response, responseData)
            }

            // On failure the error screen is hidden, the refresh listener is told, and a code is
            // chosen: 6 for no connection, 9 for a server error or an empty message, otherwise the
            // message itself.
            fun handleError(error: ApiError?) {
                historyLoaded.set(true)
                progressDialog.hide()
                if (refreshListener != null) {
                    refreshListener!!.onRefreshComplete()
                }
                setLoading(false)
                if (error!!.errorType == ErrorType.NO_CONNECTION_ERROR) {
                    progressDialog.showErrorCodeWithMessage(6, "")
                } else if (!TextUtils.isEmpty(error.message)) {
                    if (error.errorType == ErrorType.SERVER_ERROR) {
                        progressDialog.showErrorCodeWithMessage(9, "")
                    } else {
                        progressDialog.showError(error.message, true)
                    }
                } else {
                    progressDialog.showErrorCodeWithMessage(9, "")
                }
            }

            fun handleEnetArray(response: JSONArray?, responseData: ResponseData?) {
                setLoading(false)
                val gson = Gson()
                historyLoaded.set(true)
                progressDialog.hide()
                if (responseData != null) {
                    // Logs only the status text of the response under a debug tag.
                    Log.d("ENET:", responseData.status.toString())
                }
                if (null != response) {
                    if (refreshListener != null) {
                        refreshListener!!.onRefreshComplete()
                    }
                    // Status code 200 with any key other than TRANSACTION_HISTORY_NOT_FOUND parses
                    // the array; that key, or a parsed array with no entries, shows code 1 with a
                    // fixed message.
                    if (responseData != null && responseData.statusCode == "200") {
                        if (!responseData.messageKey.equals("TRANSACTION_HISTORY_NOT_FOUND")) {
                            Log.d("ENET1:", response.length().toString())
                            val len = response.length()
                            // len - 1 >= 0 skips an empty array; otherwise the loop covers indices
                            // 0 to len - 1, and each entry is re-serialized and parsed by Gson.
                            if (len - 1 >= 0) {
                                for (index in 0..len - 1) {
                                    val enetModel = gson.fromJson(
                                        response.getJSONObject(index).toString(),
                                        EnetTransactionHistoryModel::class.java
                                    )
                                    enetTransactions.add(enetModel!!)
                                }
                            }
                            var counter = 1
                            for (enetTransaction in enetTransactions) {
                                val item = BillsItemViewModel(activity, enetTransaction, this@TransactionHistoryPresenter, counter)
                                billItems.add(item)
                                counter++
                            }
                            // The adapter is replaced only when entries exist; with none, the
                            // previous adapter stays bound and only the error screen changes.
                            if (enetTransactions.size > 0) {
                                billsAdapter.set(BillsAdapter(billItems))
                                billsAdapter.get()!!.notifyDataSetChanged()
                            } else {
                                progressDialog.showErrorCodeWithMessage(1, "You do not have any transactions done")
                            }
                        } else {
                            progressDialog.showErrorCodeWithMessage(1, "You do not have any transactions done")
                        }
                    } else if (responseData != null) {
                        if (TextUtils.isEmpty(responseData.getmMessage())) {
                            AppUtils.showAlertSnackbar(
                                activity,
                                activity.getString(R.string.error_general)
                            )
                        } else {
                            AppUtils.showAlertSnackbar(
                                activity,
                                responseData.getmMessage()!!
                            )
                        }
                    }
                } else if (responseData != null && responseData.messageKey.equals("TRANSACTION_HISTORY_NOT_FOUND")) {
                    progressDialog.showErrorCodeWithMessage(1, "You do not have any transactions done.")
                }
            }
        }, customerId, startDate, endDate)
    }

    /**
     * Loads FX orders, sorts them with OrderComparator and publishes numbered OrderItemViewModel
     * rows. Its success path does not hide the error screen.
     */
    fun loadOrders() {
        orderItems.clear()
        orders.clear()
        val request = TransactionListRequest()
        isLoading = true
        request.load(object : ApiClient.ResponseListener<JSONArray?, Any?> {
            override fun onError(error: Any?) {
                handleError(error as ApiError?)
            }

            override fun onResponse(response: JSONArray?, responseData: ResponseData?) {
                handleOrderArray(response, responseData)
            }

            // Same error mapping as the bill load: 6 for no connection, 9 for a server error or an
            // empty message, otherwise the message itself.
            fun handleError(error: ApiError?) {
                historyLoaded.set(true)
                progressDialog.hide()
                if (refreshListener != null) {
                    refreshListener!!.onRefreshComplete()
                }
                setLoading(false)
                if (error!!.errorType == ErrorType.NO_CONNECTION_ERROR) {
                    progressDialog.showErrorCodeWithMessage(6, "")
                } else if (!TextUtils.isEmpty(error.message)) {
                    if (error.errorType == ErrorType.SERVER_ERROR) {
                        progressDialog.showErrorCodeWithMessage(9, "")
                    } else {
                        progressDialog.showError(error.message, true)
                    }
                } else {
                    progressDialog.showErrorCodeWithMessage(9, "")
                }
            }

            fun handleOrderArray(response: JSONArray?, responseData: ResponseData?) {
                setLoading(false)
                val gson = Gson()
                historyLoaded.set(true)
                if (null != response) {
                    if (refreshListener != null) {
                        refreshListener!!.onRefreshComplete()
                    }
                    if (responseData != null && responseData.statusCode == "200") {
                        if (!responseData.messageKey.equals("TRANSACTION_HISTORY_NOT_FOUND")) {
                            val len = response.length()
                            if (len - 1 >= 0) {
                                for (index in 0..len - 1) {
                                    val orderHistoryModel = gson.fromJson(
                                        response.getJSONObject(index).toString(),
                                        OrderHistoryModel::class.java
                                    )
                                    orders.add(orderHistoryModel!!)
                                }
                            }
                            // Sorted before numbering, so row numbers follow OrderComparator
                            // order.
                            Collections.sort(orders, OrderHistoryModel.OrderComparator())
                            var counter = 1
                            for (order in orders) {
                                val item = OrderItemViewModel(activity, order, this@TransactionHistoryPresenter, counter)
                                orderItems.add(item)
                                counter++
                            }
                            ordersAdapter.set(OrderHistoryAdapter(orderItems))
                            ordersAdapter.get()!!.notifyDataSetChanged()
                        } else {
                            // Not-found shows the no_FX_order_present string with code 1.
                            progressDialog.showErrorCodeWithMessage(
                                1,
                                activity.getString(R.string.no_FX_order_present)
                            )
                        }
                    } else if (responseData != null) {
                        if (TextUtils.isEmpty(responseData.getmMessage())) {
                            AppUtils.showAlertSnackbar(
                                activity,
                                activity.getString(R.string.error_general)
                            )
                        } else {
                            AppUtils.showAlertSnackbar(
                                activity,
                                responseData.getmMessage()!!
                            )
                        }
                    }
                } else if (responseData != null && responseData.messageKey.equals("TRANSACTION_HISTORY_NOT_FOUND")) {
                    progressDialog.showErrorCodeWithMessage(
                        1,
                        "Transaction statement for the specified period is not available."
                    )
                }
            }
        })
    }

    /**
     * Starts the pending list request. The online list and its rows are cleared first, so the tab
     * shows nothing until the callback refills them.
     */
    fun loadOnlineApplications() {
        onlineApplicationItems.clear()
        onlineApplications.clear()
        isLoading = true
        val loadingDialog = DialogManager(activity)
        val feature = this.feature
        // The loader is only shown when the screen was opened for the PB feature
        if (feature != null && feature.startsWith("PB")) {
            loadingDialog.showLoaderDialog(activity.getResources().getString(R.string.label_loading))
        }
        // The callback gets the local loader whether or not it was shown.
        PendingListRequest().execute(OnlineApplicationsCallback(loadingDialog, this))
    }

    /**
     * The !! requires the adapter to pass a model.
     */
    override fun onApplicationClicked(onlineApplicationModel: OnlineApplicationModel?) {
        showOnlineApplicationDialog(onlineApplicationModel!!)
    }

    override fun onBillsClicked(enetTransactionHistoryModel: EnetTransactionHistoryModel) {
        showBillsSheet(enetTransactionHistoryModel)
    }

    /**
     * Shows an OK/Cancel confirmation with its own DialogManager; the two lambdas capture that
     * manager, so each button closes this confirmation.
     */
    override fun onDeleteApplicationClicked(onlineApplicationModel: OnlineApplicationModel?) {
        val loadingDialog = DialogManager(activity)
        val layout: TransactionHistoryPresenter = this@TransactionHistoryPresenter
        loadingDialog.showAppUpdateDialog(
            activity.resources.getString(R.string.label_alert),
            activity.resources.getString(R.string.delete_remmitance_application),
            activity.resources.getString(R.string.btn_ok),
            activity.resources.getString(R.string.btn_cancel),
            { view -> onDeleteConfirmed(loadingDialog, layout, onlineApplicationModel, view) },
            { view -> onDeleteCancelled(loadingDialog, view) })
    }

    override fun onDownloadBillsClicked(orderHistoryModel: OrderHistoryModel?) {

    }

    override fun onOrderClicked(orderHistoryModel: OrderHistoryModel) {
        showOrderDialog(orderHistoryModel)
    }

    /**
     * Only transactions with a beneficiary bank name trigger the status request; others are
     * ignored without a message.
     */
    override fun onTrackYourTrnxClicked(history: TransactionHistoryModel?) {
        if (history != null) {
            val bankName = history.beneficaryBankName
            if (bankName != null) {
                sendPaymentRequest(history.remitTrnxId, bankName)
            }
        }
    }

    override fun onTransferSelected(transactionHistoryModel: TransactionHistoryModel) {
        showTransactionSheet(transactionHistoryModel)
    }

    /**
     * View and transfer selection both open the same details sheet.
     */
    override fun onViewClicked(transactionHistoryModel: TransactionHistoryModel) {
        onTransferSelected(transactionHistoryModel)
    }

    /**
     * Entry point for all history: clears transactions, shows the error presenter with code 4
     * while loading, and sends the history request. Whether it succeeds or fails, the callback
     * then starts loadOrders and loadOnlineApplications, so those two loads begin only after this
     * one answers.
     */
    fun loadOrdersAndHistory() {
        transactionItems.clear()
        transactions.clear()
        val history = TransactionHistoryRequest()
        // hide comes before the code-4 screen, so any earlier error screen is cleared first.
        progressDialog.hide()
        progressDialog.showErrorCodeWithMessage(4, "")
        isLoading = true
        history.execute(object : ApiClient.ResponseListener<JSONArray?, Any?> {
            override fun onError(error: Any?) {
                handleError(error as ApiError?)
            }

            override fun onResponse(response: JSONArray?, responseData: ResponseData?) {
                handleTransactionsArray(response, responseData)
            }

            // Failure maps to code 6 for no connection, 9 for a server error or an empty message,
            // otherwise the message. The refresh listener is not told on this path, but the
            // chained loads call it.
            fun handleError(error: ApiError?) {
                if (error!!.errorType == ErrorType.NO_CONNECTION_ERROR) {
                    progressDialog.showErrorCodeWithMessage(6, "")
                } else if (!TextUtils.isEmpty(error.message)) {
                    if (error.errorType == ErrorType.SERVER_ERROR) {
                        progressDialog.showErrorCodeWithMessage(9, "")
                    } else {
                        progressDialog.showError(error.message, true)
                    }
                } else {
                    progressDialog.showErrorCodeWithMessage(9, "")
                }
                loadOrders()
                loadOnlineApplications()
            }

            // On a body with status code 200 and a key other than TRANSACTION_HISTORY_NOT_FOUND,
            // entries are parsed, sorted and numbered, the adapter is replaced, analytics run and
            // the error screen hides.
            fun handleTransactionsArray(response: JSONArray?, responseData: ResponseData?) {
                val gson = Gson()
                if (null != response) {
                    if (refreshListener != null) {
                        refreshListener!!.onRefreshComplete()
                    }
                    if (responseData != null && responseData.statusCode == "200") {
                        if (!responseData.messageKey.equals("TRANSACTION_HISTORY_NOT_FOUND")) {
                            val len = response.length()
                            if (len - 1 >= 0) {
                                for (index in 0..len - 1) {

                                    val transactionModel = gson.fromJson(
                                        response.getJSONObject(index).toString(),
                                        TransactionHistoryModel::class.java
                                    )
                                    transactions.add(transactionModel!!)
                                }
                            }

                            // Sorted before numbering, so row numbers follow TransactionComparator
                            // order.
                            Collections.sort(
                                transactions,
                                TransactionHistoryModel.TransactionComparator()
                            )
                            var counter = 1
                            for (transaction in transactions) {
                                val item = SummaryModel(counter, activity, transaction, this@TransactionHistoryPresenter)
                                transactionItems.add(item)
                                counter++
                            }
                            transactionsAdapter.set(TransactionHistoryAdapter(transactionItems))
                            transactionsAdapter.get()!!.notifyDataSetChanged()
                            // updateTransactionsSummary sends analytics only when the list has
                            // entries.
                            updateTransactionsSummary()
                            progressDialog.hide()
                        } else {
                            progressDialog.showErrorCodeWithMessage(
                                1,
                                "Transaction statement for the specified period is not available."
                            )
                        }
                    } else if (responseData != null) {
                        if (TextUtils.isEmpty(responseData.getmMessage())) {
                            AppUtils.showAlertSnackbar(
                                activity,
                                activity.getString(R.string.error_general)
                            )
                        } else {
                            AppUtils.showAlertSnackbar(
                                activity,
                                responseData.getmMessage()!!
                            )
                        }
                    }
                } else if (responseData != null && responseData.messageKey.equals("TRANSACTION_HISTORY_NOT_FOUND")) {
                    progressDialog.showErrorCodeWithMessage(
                        1,
                        "Transaction statement for the specified period is not available."
                    )
                }
                // Both follow-up loads start on every path of this callback.
                loadOrders()
                loadOnlineApplications()
            }
        })
    }

    /**
     * Builds one JSON object per online application with applicationId and the payment type, sums
     * their amounts and sends a cart payment. Two applications of 10.5 and 4.5 give 15.0 as both
     * total arguments, with 0 between them.
     */
    fun payOnlineApplications(paymentType: String) {
        val loadingDialog = DialogManager(activity)
        loadingDialog.showLoaderDialog(activity.getString(R.string.label_loading))
        val applications = JSONArray()
        var totalAmount = 0.0
        for (application in onlineApplications) {
            try {
                totalAmount += application.amount
                val applicationObject = JSONObject()
                applicationObject.put("applicationId", application.transactionId)
                applicationObject.put("paymentType", paymentType)
                applications.put(applicationObject)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        CartPayRequest(applications, totalAmount, "0", totalAmount).execute(CartPayCallback(loadingDialog, this))
    }

    /**
     * E-mails the statement for a dash-formatted range; StatementCallback closes both the local
     * loader and the given dialog.
     */
    fun sendStatement(startDate: String, endDate: String, dialogData: Dialog) {
        val loadingDialog = DialogManager(activity)
        loadingDialog.showLoaderDialog(activity.getString(R.string.label_loading))
        StatementRequest(
            AppUtils.convertDashDateToSlash(startDate),
            AppUtils.convertDashDateToSlash(endDate)
        ).execute(StatementCallback(loadingDialog, dialogData, this))
    }

    /**
     * Sends the transaction count and the comma-joined idno values to analytics; three
     * transactions with idno 7, 8 and 9 give 7,8,9 and 3. Nothing is sent for an empty list.
     */
    fun updateTransactionsSummary() {
        if (transactions.isNotEmpty()) {
            val count = transactions.size.toString()
            var idNo = ""
            for (trn in transactions) {
                idNo = idNo + trn.idno + ","
            }
            if (idNo.isNotEmpty()) {
                idNo = idNo.removeSuffix(",")
            }
            AnalyticsTracker.trackMyTransaction(activity, idNo, count)
        }
    }

    /**
     * Bottom sheet for one bill, built with the imported alias BillsDialogViewModel. Its first
     * button closes the sheet and its second goes through the FX order permission check.
     */
    fun showBillsSheet(enetTransactionHistoryModel: EnetTransactionHistoryModel) {
        val dialog = BottomSheetDialog(activity, R.style.TransparentDialog)
        billsDialogHelper = BillsDialogViewModel(
            activity,
            enetTransactionHistoryModel,
            { view: View -> dismissSheet(dialog, view) },
            { view: View -> openFxOrdersFeature(this, view) })
        billsBinding = DataBindingUtil.inflate(
            LayoutInflater.from(activity),
            R.layout.bottom_sheet_bills_dialog,
            null,
            false
        )
        billsBinding!!.viewModel = billsDialogHelper
        dialog.setContentView(billsBinding!!.root)
        dialog.show()
    }

    private fun dismissSheet(container: BottomSheetDialog, view: View?) {
        container.dismiss()
    }

    private fun openFxOrdersFeature(layout: TransactionHistoryPresenter, view: View) {
        layout.openFeature(ScreenId.fxorder.name)
    }

    /**
     * Rebuilds the filtered rows from the full list and, when any match, replaces the bound
     * adapter. documentDate is parsed with toLong, so it must be a numeric millisecond string; a
     * non-numeric value throws NumberFormatException.
     */
    fun filterByDate(startTime: Long, endTime: Long) {
        filteredTransactions.clear()
        filteredItems.clear()
        var counter = 1
        for (transaction in transactions) {
            // Both bounds are exclusive: an item exactly at startTime or endTime is left out.
            if (transaction.documentDate.toLong() > startTime && transaction.documentDate.toLong() < endTime) {
                filteredTransactions.add(transaction)
                val item = SummaryModel(counter, activity, transaction, this)
                filteredItems.add(item)
                counter++
            }
        }
        if (filteredItems.size > 0) {
            progressDialog.hide()
            transactionsAdapter.set(TransactionHistoryAdapter(filteredItems))
            transactionsAdapter.get()!!.notifyDataSetChanged()
        } else {
            // With no match the previous adapter stays bound and only the error screen changes.
            progressDialog.showErrorCodeWithMessage(1, "Transaction statement for the specified period is not available.")
        }
    }

    fun getPeriodField(): ObservableField<Any> {
        return periodField
    }

    fun getToDateField(): ObservableField<String> {
        return toDateField
    }

    /**
     * Details sheet for one transaction, with remit-again, download and share actions bound
     * through TransactionHistoryViewModel.
     */
    fun showTransactionSheet(transactionHistoryModel: TransactionHistoryModel) {
        val dialog = BottomSheetDialog(activity, R.style.TransparentDialog)
        var remitAgainListener: View.OnClickListener? = null
        // Remit again is offered only for an active beneficiary with an empty
        // beneficiaryErrorStatus list; otherwise a null listener is passed.
        if (transactionHistoryModel.isBeneIsActive && transactionHistoryModel.beneficiaryErrorStatus.size <= 0) {
            remitAgainListener = View.OnClickListener {
                onRemitAgainOrDownload(dialog, this, transactionHistoryModel, it)
            }
        }

        val downloadListener = View.OnClickListener {
            onDownloadTransactionClick(
                dialog,
                this,
                transactionHistoryModel, it
            )
        }
        val shareListener = View.OnClickListener {
            onViewTransaction(
                dialog,
                this,
                transactionHistoryModel, it
            )
        }
        // Labels and values are passed in pairs, with the date formatted by formatDdMmmYy; the
        // three listeners come last, before the model.
        transactionDetailsDialog = TransactionHistoryViewModel(
            activity, false,
            false,
            activity.getString(R.string.transaction_details),
            activity.getString(R.string.label_date),
            AppUtils.formatDdMmmYy(transactionHistoryModel.documentDate),
            activity.getString(R.string.label_branch),
            transactionHistoryModel.beneficaryBranchName, activity.getString(R.string.label_bene_name),
            transactionHistoryModel.beneficaryName, activity.getString(R.string.label_account_number),
            transactionHistoryModel.beneficaryAccountNumber,
            activity.getString(R.string.label_bene_bank),
            transactionHistoryModel.beneficaryBankName,
            activity.getString(R.string.transaction_id),
            transactionHistoryModel.trnxIdNumber, activity.getString(R.string.transaction_status),
            transactionHistoryModel.transactionStatusDesc, "",
            "", remitAgainListener, downloadListener, shareListener,
            transactionHistoryModel
        )
        transactionDetailsBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(activity),
                R.layout.bottom_sheet_dialog,
                null,
                false
            )
        transactionDetailsBinding!!.setProfile(transactionDetailsDialog)
        dialog.setContentView(transactionDetailsBinding!!.root)
        dialog.show()
    }

    /**
     * Remit again: closes the sheet, passes the transaction idno and beneId in a TransitionModel,
     * logs the redirection event and opens the remittance screen.
     */
    private fun onRemitAgainOrDownload(
        currentBottomSheet: BottomSheetDialog,
        layout: TransactionHistoryPresenter,
        history: TransactionHistoryModel,
        view: View
    ) {
        currentBottomSheet.dismiss()
        val transition = TransitionModel()
        transition.setmTransactionId(history.idno)
        transition.beneId = history.beneId
        layout.downloadEvents.clear()
        layout.downloadEvents.add(
            EventModel(
                "TRANSACTION_TO_REMIT_REDIRECTION",
                AppSessionPrefs.initialize(layout.activity).civilId + " : true"
            )
        )
        AnalyticsEvents.getInstance()
            .logEvent(AnalyticsEvents.BENE_TO_REMIITTACE_REDIRECTION, layout.downloadEvents)
        ActivityNavigator.openRemitFromTransfer(layout.activity, transition)
    }

    /**
     * Download button: closes the sheet and opens the receipt for viewing, not sharing.
     */
    private fun onDownloadTransactionClick(
        currentBottomSheet: BottomSheetDialog,
        layout: TransactionHistoryPresenter,
        history: TransactionHistoryModel,
        view: View
    ) {
        currentBottomSheet.dismiss()
        layout.downloadTransactionPdf(history, false)
    }

    fun getToDateDisplay(): ObservableField<String> {
        return toDateDisplay
    }

    fun getBillsAdapter(): ObservableField<BillsAdapter> {
        return billsAdapter
    }

    /**
     * Dials with ACTION_CALL, which needs CALL_PHONE; without the permission the method returns
     * without dialling.
     */
    private fun callPhoneNumber(targetPhoneNumber: String) {

        var numberToCall = targetPhoneNumber

        // Only the first number is dialled when several are separated by "/"
        if (targetPhoneNumber.contains("/")) {
            val numbers = targetPhoneNumber.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            // With 111/222 as the stored number, 111 is dialled.
            numberToCall = numbers[0]
        }

        val i = Intent(Intent.ACTION_CALL)
        i.setData(Uri.parse("tel:$numberToCall"))
        if (ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.CALL_PHONE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        activity.startActivity(i)
    }

    /**
     * Receipt for an FX order, cached under filesDir and opened with ACTION_VIEW.
     */
    private fun downloadOrderPdf(mHistoryItem: OrderHistoryModel) {
        // The name joins the first two slash-separated parts of transactionReferenceNo, so
        // AB/123/9 gives AB123.pdf; a reference without a slash throws IndexOutOfBoundsException
        // here.
        val fileName =
            "${mHistoryItem.transactionReferenceNo.split("/".toRegex()).get(0)}${
                mHistoryItem.transactionReferenceNo.split(
                    "/".toRegex()
                ).get(1)
            }.pdf"
        var file = File(activity.filesDir, fileName)
        if (!file.exists()) {
            loadingDialog.showLoaderDialog(activity.getString(R.string.label_loading))
            // Both values are passed as strings built from templates, so a null value becomes the
            // text null.
            DocumentReportRequest(
                "${mHistoryItem.collectionDocumentNo}",
                "${mHistoryItem.collectionDocumentFinYear}"
            ).load(object : ApiClient.ResponseListener<ByteArray?, Any?> {
                override fun onError(error: Any?) {
                    handleOrderError(error as ApiError?)
                }

                override fun onResponse(
                    response: ByteArray?,
                    responseData: ResponseData?
                ) {
                    handleOrderBytes(response, responseData)
                }

                fun handleOrderError(error: ApiError?) {
                    loadingDialog.dismissDialogSafely()
                    // The !! requires a non-null error.
                    if (error!!.errorType == ErrorType.NO_CONNECTION_ERROR) {
                        AppUtils.showAlertSnackbar(
                            activity,
                            activity.getString(R.string.error_no_internet_connection)
                        )
                    } else if (!TextUtils.isEmpty(error.message)) {
                        AppUtils.showAlertSnackbar(activity, error.message!!)
                    } else {
                        AppUtils.showAlertSnackbar(
                            activity,
                            activity.getString(R.string.error_general)
                        )
                    }
                }

                fun handleOrderBytes(
                    response: ByteArray?,
                    responseData: ResponseData?
                ) {
                    loadingDialog.dismissDialogSafely()
                    // Same write, check and open order as downloadTransactionPdf, always with
                    // ACTION_VIEW.
                    if (!writeDownload(file, response)) {
                        return
                    }
                    if (!file.exists()) {
                        return
                    }
                    val uri = FileProvider.getUriForFile(
                        activity,
                        activity.applicationContext.packageName + ".com.evvato.amxremit.provider",
                        file
                    )
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.setDataAndType(uri, "application/pdf")
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    try {
                        downloadEvents.clear()
                        downloadEvents.add(
                            EventModel(
                                "PDF_DOWNLOADED",
                                AppSessionPrefs.initialize(activity).civilId + " : true"
                            )
                        )
                        AnalyticsEvents.getInstance()
                            .logEvent(AnalyticsEvents.PDF_DOWNLOAD, downloadEvents)
                        activity.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        AppUtils.showAlertSnackbar(
                            activity,
                            "No Application Available to View PDF"
                        )
                    }
                }
            })
        } else {
            if (file.exists()) {
                val uri = FileProvider.getUriForFile(
                    activity,
                    activity.applicationContext.packageName + ".com.evvato.amxremit.provider",
                    file
                )
                val intent = Intent(Intent.ACTION_VIEW)
                intent.setDataAndType(uri, "application/pdf")
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                try {
                    downloadEvents.clear()
                    downloadEvents.add(
                        EventModel(
                            "PDF_DOWNLOADED",
                            AppSessionPrefs.initialize(activity).civilId + " : true"
                        )
                    )
                    AnalyticsEvents.getInstance()
                        .logEvent(AnalyticsEvents.PDF_DOWNLOAD, downloadEvents)
                    activity.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    AppUtils.showAlertSnackbar(activity, "No Application Available to View PDF")
                }
            }
        }
    }

    /**
     * Result of the statement e-mail request. Dismisses both the progress dialog and the owning
     * dialog on a response, but only the progress dialog on error.
     */
    class StatementCallback(
        private val dialogManager: DialogManager,
        private val dialog: Dialog,
        private val presenter: TransactionHistoryPresenter,
    ) : ApiClient.ResponseListener<JSONArray, ApiError> {
        /**
         * Nested, not inner, so it reads presenter.activity, a private field, through the passed
         * instance. The loader and the caller's dialog close first, then the result is reported.
         */
        override fun onResponse(data: JSONArray?, response: ResponseData?) {
            dialogManager.dismissDialogSafely()
            dialog.dismiss()
            if (response != null && response.name == "SUCCESS") {
                // A message equal to the literal text null shows a fixed success line; otherwise
                // the server message is shown.
                if (response.getmMessage() == "null") {
                    AppUtils.showAlertSnackbar(presenter.activity, "Email sent successfully")
                } else {
                    AppUtils.showAlertSnackbar(presenter.activity, response.getmMessage()!!)
                }
            } else if (response != null) {
                val text = response.getmMessage()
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
         * Only the loader closes on error, so the caller's dialog stays open. The !! requires a
         * non-null error.
         */
        override fun onError(error: ApiError?) {
            dialogManager.dismissDialogSafely()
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
     * Result of the cart payment of the online applications. Routes to a payment screen by
     * serviceCode: PB and WT open payment details, PK opens kiosk payment. Any other code does
     * nothing.
     */
    class CartPayCallback(
        private val dialogManager: DialogManager,
        private val presenter: TransactionHistoryPresenter,
    ) : ApiClient.ResponseListener<JSONObject, ApiError> {
        /**
         * Nested, not inner; it reaches the presenter's private activity through the passed
         * instance.
         */
        override fun onResponse(data: JSONObject?, response: ResponseData?) {
            dialogManager.dismissDialogSafely()
            // Routing needs a body, a response and the SUCCESS name; any other response shows its
            // message or the general error.
            if (data != null && response != null && response.name == "SUCCESS") {
                dialogManager.dismissDialogSafely()
                try {
                    // getString throws JSONException for a missing key, so a body without
                    // serviceCode or amount, or without both payId and trackId, lands in the catch
                    // and nothing opens.
                    if (data.getString("serviceCode") != null &&
                        data.getString("serviceCode").equals("PB", ignoreCase = true)
                    ) {
                        val intent = Bundle()
                        intent.putString("pgCode", data.getString("serviceCode"))
                        intent.putString("netPayableAmount", data.getString("amount"))
                        // Without a payId the track id stands in for it.
                        if (data.has("payId")) {
                            intent.putString("remittanceAppId", data.getString("payId"))
                        } else {
                            intent.putString("remittanceAppId", data.getString("trackId"))
                        }
                        intent.putString("documentNumber", "NA")
                        intent.putString("financeYear", "NA")
                        intent.putBoolean("isCart", true)
                        ActivityNavigator.navigator.openPaymentDetails(
                            presenter.activity,
                            intent,
                        )
                        // Each route finishes this activity after opening the next screen.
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
                            intent.putString("remittanceAppId", data.getString("trackId"))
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
                        // WT uses trackId as remittanceAppId in both branches.
                        if (data.has("trackId")) {
                            intent.putString("remittanceAppId", data.getString("trackId"))
                        } else {
                            intent.putString("remittanceAppId", data.getString("trackId"))
                        }
                        // bankName is added only when wireTransferStatus exists and holds a
                        // bankName; optString returns the null fallback for a missing key.
                        if (data.has("wireTransferStatus") &&
                            data.getJSONObject("wireTransferStatus") != null &&
                            data.getJSONObject("wireTransferStatus").optString("bankName", null) !=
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
                val text = response.getmMessage()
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
         * An error only closes the loader; no message is shown.
         */
        override fun onError(error: ApiError?) {
            dialogManager.dismissDialogSafely()
        }
    }

    /**
     * Fills the online applications list from the pending list request. The loader may be null.
     */
    class OnlineApplicationsCallback(
        private val dialogManager: DialogManager?,
        private val presenter: TransactionHistoryPresenter,
    ) : ApiClient.ResponseListener<JSONArray, ApiError> {
        /**
         * Parses the pending list into onlineApplications, sets pdfVisible from the payment types
         * and publishes the rows.
         */
        override fun onResponse(data: JSONArray?, response: ResponseData?) {
            var onlineApplicationViewModel: app.pricing.OnlineApplicationViewModel
            // The safe call allows a null loader.
            dialogManager?.dismissDialogSafely()
            val gson = Gson()
            if (data != null) {
                if (presenter.refreshListener != null) {
                    presenter.refreshListener!!.onRefreshComplete()
                }
                // This callback reads response.id and response.detail, where the other loads read
                // statusCode and messageKey.
                if (response != null && response.id == "200") {
                    if (response.detail != "TRANSACTION_HISTORY_NOT_FOUND") {
                        // For an empty array the range 0..-1 is empty and nothing is added.
                        for (i in 0..data.length() - 1) {
                            val onlineTransactionHistory =
                                gson.fromJson(
                                    data.getJSONObject(i).toString(),
                                    OnlineApplicationModel::class.java,
                                )
                            presenter.onlineApplications.add(onlineTransactionHistory!!)
                        }
                        // pdfVisible starts true and flips to false as soon as one row's
                        // paymentTypeText contains Pay At Branch; later rows cannot set it back.
                        presenter.pdfVisible.set(true)
                        for (onlineTransactionHistory in presenter.onlineApplications) {
                            onlineApplicationViewModel =
                                app.pricing.OnlineApplicationViewModel(
                                    presenter.activity,
                                    onlineTransactionHistory,
                                    presenter,
                                )
                            // The !! requires the row view model to have set paymentTypeText.
                            if (onlineApplicationViewModel.paymentTypeText.get()!!.contains(
                                    "Pay At Branch"
                                )
                            ) {
                                presenter.pdfVisible.set(false)
                            }
                            presenter.onlineApplicationItems.add(onlineApplicationViewModel)
                        }
                        // A new adapter is built on every load; the empty state shows only when
                        // the online applications tab is shown.
                        if (presenter.onlineApplicationItems.isNotEmpty()) {
                            presenter.onlineApplicationsAdapter.set(
                                OnlineApplicationHistoryAdapter(presenter.onlineApplicationItems))
                            (presenter.onlineApplicationsAdapter.get() as OnlineApplicationHistoryAdapter)
                                .notifyDataSetChanged()
                        } else if (presenter.onlineTabVisible.get() == true) {
                            presenter.progressDialog.showErrorCode(15)
                        }
                    }
                } else if (response != null) {
                    val text = response.getmMessage()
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

        /**
         * Same mapping as the other loads: 6 for no connection, 9 for an empty message or a server
         * error, otherwise the message. The refresh listener is not told on this path.
         */
        override fun onError(error: ApiError?) {
            dialogManager?.dismissDialogSafely()
            val text = error!!.message
            if (error.errorType == ErrorType.NO_CONNECTION_ERROR) {
                presenter.progressDialog.showErrorCodeWithMessage(6, "")
            } else if (text.isNullOrEmpty()) {
                presenter.progressDialog.showErrorCodeWithMessage(9, "")
            } else if (error.errorType == ErrorType.SERVER_ERROR) {
                presenter.progressDialog.showErrorCodeWithMessage(9, "")
            } else {
                presenter.progressDialog.showError(text, true)
            }
        }
    }

    /**
     * Click handler that rebuilds the transaction rows and then closes the dialog held in the Ref.
     * The Ref lets the dialog be assigned after the handler is built; element must be set before
     * the click, or !! throws.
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

    /**
     * Same steps as DismissClickHandler: refresh the rows, then close the referenced dialog.
     */
    class RetryClickHandler(
        private val presenter: TransactionHistoryPresenter,
        private val dialog: Ref.ObjectRef<DialogManager?>,
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            presenter.onRefreshClicked(null)
            dialog.element!!.dismissDialogSafely()
        }
    }

    /**
     * Same steps again: refresh the rows, then close the referenced dialog.
     */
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
     * Result of the delete request. On SUCCESS the whole history reloads through
     * loadOrdersAndHistory, which also refills the online list; a failure shows the server message
     * or the general error.
     */
    class StatusCallback(
        private val dialogManager: DialogManager,
        private val presenter: TransactionHistoryPresenter,
    ) : ApiClient.ResponseListener<JSONArray, ApiError> {
        override fun onResponse(data: JSONArray?, response: ResponseData?) {
            dialogManager.dismissDialogSafely()
            if (response != null && response.name == "SUCCESS") {
                dialogManager.dismissDialogSafely()
                presenter.loadOrdersAndHistory()
            } else if (response != null) {
                val text = response.getmMessage()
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
         * Errors only close the loader.
         */
        override fun onError(error: ApiError?) {
            dialogManager.dismissDialogSafely()
        }
    }

    /**
     * The code "K" opens the remittance screen and finishes this one; any other code goes on
     * to submit the bill payment.
     */
    class SubmitCallback(
        private val dialogManager: DialogManager,
        private val payCode: String,
        private val presenter: TransactionHistoryPresenter,
    ) : ApiClient.ResponseListener<JSONObject, ApiError> {
        /**
         * A body, a response and id 200 are all needed to continue.
         */
        override fun onResponse(data: JSONObject?, response: ResponseData?) {
            dialogManager.dismissDialogSafely()
            if (data != null && response != null && response.id == "200") {
                if (payCode == "K") {
                    val intent = Bundle()
                    intent.putString("fromActivity", "REMITTANCE")
                    ActivityNavigator.navigator.openRemittance(presenter.activity, intent)
                    presenter.activity.finish()
                } else {
                    presenter.payOnlineApplications(payCode)
                }
            } else if (response != null) {
                val text = response.getmMessage()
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
         * Shows the server message when there is one, otherwise the general error.
         */
        override fun onError(error: ApiError?) {
            dialogManager.dismissDialogSafely()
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
