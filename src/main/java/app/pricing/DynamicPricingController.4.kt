package app.pricing

import android.app.Dialog
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.CompoundButton
import androidx.databinding.ObservableField
import com.evvato.amxremit.AppSessionPrefs
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.apiclient.ApiClient
import com.evvato.amxremit.apiclient.ApiError
import com.evvato.amxremit.apiclient.ErrorType
import com.evvato.amxremit.apiclient.ResponseData
import com.evvato.amxremit.dashboard.RemittanceActivity
import com.evvato.amxremit.interfaces.DialogObject
import com.evvato.amxremit.interfaces.DynamicPricingItemSelectedListener
import com.evvato.amxremit.interfaces.ItemSelectionListener
import com.evvato.amxremit.interfaces.OnErrorScreenCallback
import com.evvato.amxremit.interfaces.PreFlexAmountListener
import com.evvato.amxremit.interfaces.TimeCompletionListener
import com.evvato.amxremit.model.DefaultRemitModel
import com.evvato.amxremit.model.Dto
import com.evvato.amxremit.model.DynamicPricingModel
import com.evvato.amxremit.model.ExchangeRateResponse
import com.evvato.amxremit.model.SourceIncomeModel
import com.evvato.amxremit.model.TransactionHistoryModel
import com.evvato.amxremit.model.purposerOfTransactionModel.PurposeOfTransactionModel
import com.google.gson.Gson
import app.common.AppUtils
import app.common.DialogManager as DialogHelper
import app.dialog.SpinnerDialog
import app.model.ErrorScreenPresenter
import app.remittance.request.IncomeSourcesRequest
import kotlin.jvm.internal.Ref
import org.json.JSONArray
import org.json.JSONObject

// Source-of-income fetching, the purpose and source-of-fund pickers, the form reset
// and the dialog click handlers of DynamicPricingController.
// Members used here but declared elsewhere in the class:
//   fun updateTradeVisibility()
//   fun fetchRemitDetails(code: String, showLoader: Boolean)
//   fun requestExchangeRate(showLoader: Boolean, mode: String)
//   fun activity(): BaseActivity
//   fun setSelectedList(list: List<Any?>)
//   fun getPageSize(): Int
//   val currencyCode: String
//   val sourceIncomes: List<Any?>
//   fun getInputAmount(): ObservableField<String>
//   val surveyData: ErrorScreenPresenter
class DynamicPricingController : OnErrorScreenCallback,
    ItemSelectionListener, DynamicPricingItemSelectedListener, TimeCompletionListener,
    PreFlexAmountListener {

    private var purposeModel: PurposeOfTransactionModel? = null
    private var responseText: String? = null
    private var flexFieldArray: JSONArray? = null
    private var timerDialog: DialogHelper? = null
    private var isInitialized: Boolean = false
    private var defaultRemitModel: DefaultRemitModel? = null
    private var dtoModel: Dto? = null
    private var mExchangeResponse: ExchangeRateResponse? = null
    private var amountValue: String? = null
    private var quoteId: String? = null
    private var amountChanged: Boolean = false
    private var quoteReference: String? = null
    private var chargesValue: String? = null
    private var rateValue: String? = null
    private var remarks: String? = null
    private var selectedPosition: Int = 0
    private var referenceNumber: String? = null
    private var retryCount: Int = 0
    private var pageIndex: Int = 0
    private var selectedCode: String? = null
    private var selectedLabel: String? = null
    private var quoteObject: JSONObject? = null
    private var termsAccepted: Boolean = false
    private var couponApplied: Boolean = false
    private var couponValidated: Boolean = false
    private var couponRemoved: Boolean = false
    private var syncCheckState: Boolean = false
    private var couponEdited: Boolean = false
    private var progressDialog: Dialog? = null
    private lateinit var pricingItems: ArrayList<Any?>
    private var checkboxChecked: Boolean = false
    private var promoCode: String? = null
    private var selectedCountryCode: String? = null
    private var isLoading: Boolean = false
    private var promoApplied: Boolean = false
    private var transactionHistoryModel: TransactionHistoryModel? = null
    private var quoteRequested: Boolean = false
    private var refreshRequired: Boolean = false
    private var quoteReceived: Boolean = false
    private var viewVisible: Boolean = false
    private var quoteExpired: Boolean = false
    private var isSubmitting: Boolean = false
    private var sourceOfFundDialog: SpinnerDialog? = null
    private var purposeDialog: SpinnerDialog? = null
    private var isFirstLoad: Boolean = false
    private var sourceIncomeModel: SourceIncomeModel? = null
    private lateinit var remittanceActivity: RemittanceActivity
    private lateinit var sourceOfFundText: ObservableField<String>
    private lateinit var purposeText: ObservableField<String>
    private lateinit var localAmount: ObservableField<String>
    private lateinit var foreignAmount: ObservableField<String>
    private lateinit var beneficiaryText: ObservableField<String>
    private lateinit var titleText: ObservableField<Any?>
    private lateinit var subtitleText: ObservableField<Any?>
    private lateinit var hintText: ObservableField<Any?>
    private lateinit var bankText: ObservableField<String>
    private lateinit var accountText: ObservableField<String>
    private lateinit var branchText: ObservableField<String>
    private lateinit var rateText: ObservableField<String>
    private lateinit var chargesText: ObservableField<String>
    private lateinit var totalText: ObservableField<String>
    private lateinit var deliveryTimeText: ObservableField<String>
    private lateinit var remarksText: ObservableField<String>
    private lateinit var minAmountText: ObservableField<Any?>
    private lateinit var maxAmountText: ObservableField<Any?>
    private lateinit var errorText: ObservableField<Any?>
    private lateinit var infoText: ObservableField<Any?>
    private lateinit var couponText: ObservableField<String>
    private lateinit var promoText: ObservableField<String>
    private lateinit var currencyText: ObservableField<Any?>
    private lateinit var flagImage: ObservableField<Any?>
    private lateinit var couponVisible: ObservableField<Boolean>
    private lateinit var beneficiaryVisible: ObservableField<Boolean>
    private lateinit var submitEnabled: ObservableField<Boolean>
    private lateinit var loaderVisible: ObservableField<Boolean>
    private lateinit var rateVisible: ObservableField<Boolean>
    private lateinit var chargesVisible: ObservableField<Boolean>
    private lateinit var promotionVisible: ObservableField<Boolean>
    private lateinit var timerVisible: ObservableField<Boolean>
    private lateinit var bonusVisible: ObservableField<Boolean>
    private lateinit var detailsVisible: ObservableField<Boolean>
    private lateinit var bannerText: ObservableField<Any?>
    private lateinit var couponErrorVisible: ObservableField<Boolean>
    private lateinit var couponSuccessVisible: ObservableField<Boolean>
    private lateinit var serviceText: ObservableField<Any?>
    private lateinit var checkedChangeListener: ObservableField<CompoundButton.OnCheckedChangeListener>
    private var isEditing: Boolean = false
    private var currentPage: Int = 0
    private lateinit var checkedState: ObservableField<Boolean>
    private lateinit var quoteVisible: ObservableField<Boolean>
    private lateinit var providerText: ObservableField<Any?>
    private lateinit var statusText: ObservableField<Any?>
    private lateinit var messageText: ObservableField<Any?>
    private var showLoader: Boolean = false
    private val bucketItems: ArrayList<Any?> = ArrayList()
    private val couponList: ArrayList<Any?> = ArrayList()
    private lateinit var selectedItems: ArrayList<Any?>
    private var selectedIndex: Int = 0
    private var promoList: ArrayList<Any?>? = null
    private var promoDescription: String? = null
    private val couponPool: ArrayList<Any?> = ArrayList()
    private lateinit var timerText: ObservableField<Any?>
    private lateinit var countdownText: ObservableField<Any?>
    private lateinit var activity2: BaseActivity
    private lateinit var loader: ErrorScreenPresenter
    private var promotionEnabled: Boolean = false
    private var deliveryOptions: ArrayList<Any?>? = null
    private var serviceOptions: ArrayList<Any?>? = null
    private var deliveryText: String? = null

    /**
     * Shows screen 4 from loader, then loads income sources. On success it preselects the first
     * entry and goes on to fetchRemitDetails.
     */
    private fun fetchSourceIncome() {
        try {
            val request = IncomeSourcesRequest()
            loader.showScreen(4)
            request.fetch(object : ApiClient.ApiCallback {
                fun onFailure(error: ApiError?) {
                    // A null error makes the !! throw before any screen is shown. A connection
                    // error shows screen 6. A non-empty message goes to a snackbar. Anything else
                    // shows screen 9.
                    if (error!!.getErrorType() == ErrorType.NO_CONNECTION_ERROR) {
                        surveyData.showScreen(6)
                    } else if (!TextUtils.isEmpty(error.getMessage())) {
                        AppUtils.showSnack(activity(), error.getMessage())
                    } else {
                        surveyData.showScreen(9)
                    }
                    // Remit details are still requested after a failure when a currency code is
                    // set or getPageSize() is non-zero. This lets the rest of the form load even
                    // without income sources.
                    if (!TextUtils.isEmpty(currencyCode) || getPageSize() != 0) {
                        fetchRemitDetails(currencyCode, false)
                    }
                }

                fun onSuccess(array: JSONArray?, response: ResponseData?) {
                    // The status code is compared as the string "200", so a numeric code would
                    // never match. A null array or null response skips this branch.
                    if (array != null && response != null && response.getStatusCode() == "200") {
                        val incomes = Gson().fromJson(array.toString(), Array<SourceIncomeModel>::class.java)
                        setSelectedList(incomes.toList())
                        if (sourceIncomes.size > 0) {
                            // Preselect the first source of income
                            if ((sourceIncomes[0] as SourceIncomeModel).get_local_name() != null) {
                                // getInputAmount() gets the first entry's local name when present,
                                // otherwise its description title-cased. sourceIncomeModel is set
                                // to that same entry.
                                getInputAmount().set((sourceIncomes[0] as SourceIncomeModel).get_local_name())
                            } else {
                                getInputAmount().set(AppUtils.toTitleCase((sourceIncomes[0] as SourceIncomeModel).getDescription()))
                            }
                            sourceIncomeModel = sourceIncomes[0] as SourceIncomeModel
                        }
                        // The source-of-fund dialog is rebuilt on every successful fetch, even
                        // when the list is empty.
                        initSourceOfFundDialog()
                        fetchRemitDetails(currencyCode, false)
                        // The screen is hidden only after remit details are requested, and only on
                        // this 200 path.
                        surveyData.hideScreen()
                    } else if (response != null) {
                        if (TextUtils.isEmpty(response.getmMessage())) {
                            AppUtils.showSnack(activity(), activity().getString(com.evvato.amxremit.R.string.error_general))
                        } else {
                            AppUtils.showSnack(activity(), response.getmMessage())
                        }
                    }
                }

                override fun onError(error: Any?) {
                    // The casts assume the client passes an ApiError and a JSONArray. Any other
                    // type throws ClassCastException here.
                    onFailure(error as ApiError?)
                }

                override fun onResponse(result: Any?, response: ResponseData?) {
                    onSuccess(result as JSONArray?, response)
                }
            })
        } catch (e: Exception) {
            // Only progressDialog is dismissed here; the screen shown by loader.showScreen(4) is
            // left as it is.
            if (progressDialog != null) {
                progressDialog!!.dismiss()
            }
        }
    }

    /**
     * Same parsing and preselection as fetchSourceIncome, but it shows no screen and never calls
     * fetchRemitDetails. Non-200 responses and thrown exceptions are dropped.
     */
    private fun fetchSourceIncomeSilently() {
        try {
            IncomeSourcesRequest().fetch(object : ApiClient.ApiCallback {
                // Errors are ignored on this refresh
                fun onFailure(error: ApiError?) {}

                fun onSuccess(array: JSONArray?, response: ResponseData?) {
                    if (array != null && response != null && response.getStatusCode() == "200") {
                        val incomes = Gson().fromJson(array.toString(), Array<SourceIncomeModel>::class.java)
                        setSelectedList(incomes.toList())
                        if (sourceIncomes.size > 0) {
                            if ((sourceIncomes[0] as SourceIncomeModel).get_local_name() != null) {
                                getInputAmount().set((sourceIncomes[0] as SourceIncomeModel).get_local_name())
                            } else {
                                getInputAmount().set(AppUtils.toTitleCase((sourceIncomes[0] as SourceIncomeModel).getDescription()))
                            }
                            sourceIncomeModel = sourceIncomes[0] as SourceIncomeModel
                        }
                        initSourceOfFundDialog()
                    }
                }

                override fun onError(error: Any?) {
                    onFailure(error as ApiError?)
                }

                override fun onResponse(result: Any?, response: ResponseData?) {
                    onSuccess(result as JSONArray?, response)
                }
            })
        } catch (e: Exception) {
        }
    }

    /**
     * The field is cleared after dismiss, so a later click while it is null throws at
     * timerDialog!!. The rate is then re-requested with the loader shown and mode "MIN_TIME".
     */
    private fun onTimerDialogRefreshClick(view: View?) {
        timerDialog!!.dismiss()
        timerDialog = null
        requestExchangeRate(true, "MIN_TIME")
    }

    /**
     * The DialogHelper is boxed in a Ref.ObjectRef so a click lambda can reach it. element must be
     * assigned before the click arrives.
     */
    private fun onDialogHelperClose(dialogHelper: Ref.ObjectRef<DialogHelper>, view: View?) {
        dialogHelper.element.dismiss()
    }

    /**
     * Builds a new purpose dialog each call, replacing any earlier one. Picks go to
     * onPurposeSelected.
     */
    private fun initPurposeDialog() {
        purposeDialog = SpinnerDialog(activity2,
            activity2.resources.getString(com.evvato.amxremit.R.string.label_purpose_of_transaction),
            activity2.resources.getString(com.evvato.amxremit.R.string.btn_close))
        purposeDialog!!.setCancelable(true)
        // The source-of-fund dialog, when one exists, is marked as not open while the purpose
        // dialog is built.
        if (sourceOfFundDialog != null) {
            sourceOfFundDialog!!.setOpen(false)
        }
        purposeDialog!!.setOnItemSelectedListener { item, position, text -> onPurposeSelected(item, position, text) }
    }

    private fun onDialogHelperCancel(dialogHelper: Ref.ObjectRef<DialogHelper>, view: View?) {
        dialogHelper.element.dismiss()
    }

    private fun onPurposeSelected(item: DialogObject?, position: Int, text: String?) {
        // Any DialogObject that is not a PurposeOfTransactionModel throws ClassCastException here.
        val model = item as PurposeOfTransactionModel
        purposeModel = model
        // The local name is preferred. Otherwise the value's description is shown title-cased.
        if (model.localName != null) {
            purposeText.set(purposeModel!!.localName)
            Log.d("FIELD11:", purposeModel!!.localName)
        } else {
            Log.d("FIELD12:", purposeModel!!.value.description)
            purposeText.set(AppUtils.toTitleCase(purposeModel!!.value.description))
        }
        // Runs after purposeModel and purposeText are updated, so it sees the new selection.
        updateTradeVisibility()
        AppUtils.hideKeyboard(activity2)
    }

    private fun onServiceInfoDialogClose(serviceInfoDialog: Ref.ObjectRef<DialogHelper>, view: View?) {
        serviceInfoDialog.element.dismiss()
    }

    // Returns the last pricing entry that carries a service provider
    private fun findServiceProviderPricing(list: ArrayList<DynamicPricingModel>): DynamicPricingModel {
        // Every entry is scanned, so the last entry with a serviceProviderDto wins. For entries
        // [no provider, provider A, provider B], B is returned.
        var model: DynamicPricingModel? = null
        for (i in 0..list.size - 1) {
            if (list[i].serviceProviderDto != null) {
                model = list[i]
            }
        }
        // An empty list, or one where no entry has a provider, makes this !! throw.
        return model!!
    }

    private fun onProductDescriptionDialogClose(productDesDialog: Ref.ObjectRef<DialogHelper>, view: View?) {
        productDesDialog.element.dismiss()
    }

    /**
     * Same steps as onTimerDialogRefreshClick: dismiss, clear the field, re-request the rate in
     * "MIN_TIME" mode.
     */
    private fun onTimerDialogRetryClick(view: View?) {
        timerDialog!!.dismiss()
        timerDialog = null
        requestExchangeRate(true, "MIN_TIME")
    }

    /**
     * Reads the promotion flag from session prefs; a null flag makes the !! throw. Then it clears
     * quote, coupon, promo, amount and detail state and disables submit.
     */
    private fun resetForm() {
        if (AppSessionPrefs.getInstance(activity2) != null) {
            val enabled = AppSessionPrefs.getInstance(activity2).isPromotionEnabled()
            if (enabled!!) {
                val value = AppSessionPrefs.getInstance(activity2).isPromotionEnabled()
                promotionEnabled = value!!
            } else {
                val value = AppSessionPrefs.getInstance(activity2).isPromotionEnabled()
                promotionEnabled = value!!
            }
        }
        promotionVisible.set(promotionEnabled)
        quoteExpired = false
        quoteRequested = false
        quoteReceived = false
        quoteId = null
        quoteReference = null
        quoteObject = null
        quoteVisible.set(false)
        promoApplied = false
        promoDescription = null
        couponApplied = false
        couponValidated = false
        couponEdited = false
        couponRemoved = false
        couponErrorVisible.set(false)
        couponSuccessVisible.set(false)
        promoCode = null
        // promoList is nullable, so it must be assigned before a reset or this !! throws.
        promoList!!.clear()
        couponVisible.set(false)
        sourceOfFundText.set("")
        purposeText.set("")
        foreignAmount.set("")
        beneficiaryText.set("")
        amountValue = ""
        chargesValue = ""
        rateValue = ""
        bankText.set("")
        accountText.set("")
        branchText.set("")
        rateText.set("")
        chargesText.set("")
        totalText.set("")
        deliveryTimeText.set("")
        remarksText.set("")
        foreignAmount.set("")
        localAmount.set("")
        couponText.set("")
        purposeText.set("")
        promoText.set("")
        defaultRemitModel = null
        dtoModel = null
        mExchangeResponse = null
        remarks = null
        referenceNumber = null
        transactionHistoryModel = null
        // -1 marks no selected entry, while selectedPosition goes back to 0.
        selectedIndex = -1
        amountChanged = false
        isEditing = false
        isSubmitting = false
        rateVisible.set(false)
        detailsVisible.set(false)
        bonusVisible.set(false)
        beneficiaryVisible.set(false)
        chargesVisible.set(false)
        selectedItems.clear()
        bucketItems.clear()
        couponList.clear()
        selectedPosition = 0
        retryCount = 0
        pageIndex = 0
        timerVisible.set(false)
        // checkedState is cleared before the listener is set again on the next line.
        checkedState.set(false)
        purposeModel = null
        termsAccepted = false
        // The listener is stored as a new instance that forwards to onCheckedChanged.
        checkedChangeListener.set(CompoundButton.OnCheckedChangeListener { button, isChecked -> onCheckedChanged(button, isChecked) })
        loaderVisible.set(true)
        loaderVisible.set(false)
        // Submit stays disabled until other code enables it again.
        submitEnabled.set(false)
    }

    /**
     * Replaces any earlier source-of-fund dialog with a new one marked not open. Picks go to
     * onSourceOfFundSelected.
     */
    private fun initSourceOfFundDialog() {
        sourceOfFundDialog = SpinnerDialog(activity2,
            activity2.resources.getString(com.evvato.amxremit.R.string.label_source_of_fund),
            activity2.resources.getString(com.evvato.amxremit.R.string.btn_close))
        sourceOfFundDialog!!.setCancelable(true)
        sourceOfFundDialog!!.setOpen(false)
        sourceOfFundDialog!!.setOnItemSelectedListener { item, position, text -> onSourceOfFundSelected(item, position, text) }
    }

    /**
     * The checkbox state is always stored. It is copied into checkedState only while
     * syncCheckState is true.
     */
    private fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        checkboxChecked = isChecked
        if (syncCheckState) {
            checkedState.set(isChecked)
        }
        // Re-request the rate once both amounts are filled in
        if (!TextUtils.isEmpty(localAmount.get()) && !TextUtils.isEmpty(foreignAmount.get())) {
            refreshRequired = true
            amountChanged = true
            // The current showLoader flag decides whether a loader shows. If either amount is
            // empty, only the stored state changes.
            requestExchangeRate(showLoader, "MIN_TIME")
        }
    }

    private fun onSourceOfFundSelected(item: DialogObject?, position: Int, text: String?) {
        // The cast accepts null, but a null item then throws at the !! below. A
        // non-SourceIncomeModel item throws ClassCastException.
        sourceIncomeModel = item as SourceIncomeModel?
        if (sourceIncomeModel!!.get_local_name() != null) {
            sourceOfFundText.set(sourceIncomeModel!!.get_local_name())
        } else {
            sourceOfFundText.set(AppUtils.toTitleCase(sourceIncomeModel!!.getDescription()))
        }
        AppUtils.hideKeyboard(activity2)
    }
}
