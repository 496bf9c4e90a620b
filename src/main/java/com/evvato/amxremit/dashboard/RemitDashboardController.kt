/*
 * Runs the dashboard send-money form from beneficiary lookup to cart submission. An entry point
 * (updateExchangeRate, updateForeignRate or applyTransition) stores which amount drives the quote
 * and calls fetchRemitDetails, whose answer goes to applyDefaultRemit, which may start the
 * pre-flex request and calls requestExchangeRate when an amount is present. PricingResponseHandler
 * parses the quote into itemViews, chooses pricingModel and calls updatePricingViews; coupon,
 * loyalty and option changes reprice with a reason code that decides whether the chosen position
 * is kept. Submission runs onSubmitClicked, checkGoodsAndProceed and proceedWithRemittance in that
 * order. The nested callbacks hold the controller and write its public fields directly, so those
 * fields are shared state.
 */
package com.evvato.amxremit.dashboard

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import android.widget.CompoundButton
import android.widget.TextView
import androidx.databinding.ObservableField
import app.adapter.DynamicPricingAdapter
import app.analytics.AnalyticsTracker
import app.common.AppUtils
import app.common.DialogManager
import app.dialog.SpinnerDialog
import app.model.ErrorScreenPresenter
import app.pricing.CouponAppliedDialog
import app.remittance.request.CouponCodeDataRequest
import app.remittance.request.DualGoodsValidateRequest
import app.remittance.request.FlexFieldRequest
import app.remittance.request.IncomeSourcesRequest
import app.remittance.request.PackagesRequest
import app.remittance.request.RemittDefaultRequest
import app.remittance.request.XrateRequest
import com.evvato.amxremit.AppSessionPrefs
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R
import com.evvato.amxremit.apiclient.ApiClient
import com.evvato.amxremit.apiclient.ApiError
import com.evvato.amxremit.apiclient.AuthStatus
import com.evvato.amxremit.apiclient.ErrorType
import com.evvato.amxremit.apiclient.ResponseData
import com.evvato.amxremit.beneficiaryManagement.activity.AdditionalRemmitanceActivity
import com.evvato.amxremit.couponCode.CouponCodeListModel
import com.evvato.amxremit.dashboard.flexfields.FlexActivity
import com.evvato.amxremit.interfaces.DynamicPricingItemSelectedListener
import com.evvato.amxremit.interfaces.FlashbarButtonClickListener
import com.evvato.amxremit.interfaces.ItemSelectionListener
import com.evvato.amxremit.interfaces.OnErrorScreenCallback
import com.evvato.amxremit.interfaces.PreFlexAmountListener
import com.evvato.amxremit.interfaces.TimeCompletionListener
import com.evvato.amxremit.model.DefaultRemitModel
import com.evvato.amxremit.model.DynamicPricingModel
import com.evvato.amxremit.model.MetaModel
import com.evvato.amxremit.model.SourceIncomeModel
import com.evvato.amxremit.model.TransitionModel
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dynamicpricing.DynamicPricingViewModel
import java.util.UUID
import kotlin.jvm.internal.Ref
import org.json.JSONArray
import org.json.JSONObject
import ui.dialogs.VpnBottomSheet
import kotlin.jvm.internal.Ref.ObjectRef

/**
 * The send-money form embedded in the dashboard's remittance tab (RemittanceFragment). It is the
 * dashboard twin of DynamicPricingController: it loads the beneficiary's default remittance,
 * asks for exchange-rate quotes (PricingResponseHandler), coupons (CouponCodeCallback) and the
 * pre-flex fields (FlexFieldsCallback), lets the user pick a rate option and submits the
 * remittance to the cart. State is exposed to the form's binding as observable fields.
 */
open class RemitDashboardController(
    val activity: BaseActivity,
    private val dashboardActivity: DashboardActivity,
    private val fragment: RemittanceFragment
) : OnErrorScreenCallback, ItemSelectionListener, DynamicPricingItemSelectedListener, TimeCompletionListener,
    PreFlexAmountListener {

    /** The loading and error screen of the form. */
    val errorScreen = ErrorScreenPresenter(activity)

    /** The dialog of the running rate request, when one is shown. */
    var loadingDialog: DialogManager? = null
    /**
     * Cleared together with loadingDialog's dismissal in every callback that finds loadingDialog
     * set.
     */
    var ratesEditable = false

    /** Shows the pre-flex and flex field forms. */
    var flexFormDialog: DialogManager? = DialogManager(activity)

    // ---- form fields read by the binding ----
    /** The amount to send, in the domestic currency. */
    val localAmount = ObservableField<String>("")
    /** The amount the beneficiary receives, in the foreign currency. */
    val feeAmount = ObservableField<String>("")
    /**
     * Name, bank, account number and branch joined with ", "; the same text goes into the
     * additional-details bundle on submit.
     */
    val beneficiaryText = ObservableField<String>("")
    val beneficiaryVisible = ObservableField<Boolean>(false)
    val sourceOfIncomeText = ObservableField<String>("")
    /**
     * Quote names of the domestic and foreign currencies, copied from exchangeCode and
     * exchangeLabel by applyDefaultRemit.
     */
    val domCurrencyText = ObservableField<String>("")
    val forCurrencyText = ObservableField<String>("")
    /**
     * "-" is the placeholder before any quote, after resetForm and when the domestic amount is
     * over the cap.
     */
    val netAmountText = ObservableField<String>("-")
    val receiveAmountText = ObservableField<String>("-")
    /**
     * The chosen option's domestic rate, rounded to two decimals.
     */
    val exchangeRateText = ObservableField<String>("")
    /**
     * Always prefixed with "+"; updatePricingViews decides whether it shows the server's fee text
     * or the loyalty-reduced value.
     */
    val txnFeeText = ObservableField<String>("")
    val bonusAmountText = ObservableField<String>("")
    val amountWithBonusText = ObservableField<String>("")
    /**
     * True when the chosen option has bonusAmountDetails; together with the loyalty box it sets
     * isFcBonusApplied on submit.
     */
    val bonusAvailable = ObservableField<Boolean>(false)
    /**
     * Written only by onLocalAmountEntered: true above maxDomAmount, false for any other positive
     * or non-positive amount.
     */
    val amountError = ObservableField<Boolean>(false)
    /**
     * Built once in init from maxDomAmount, after the profile limit has replaced the default.
     */
    val amountErrorText = ObservableField<String>("")
    val breakupVisible = ObservableField<Boolean>(false)
    /**
     * Replaced by rebuildOptions; left as it was when the quote has no options.
     */
    val pricingAdapter = ObservableField<DynamicPricingAdapter>()
    val productDescription = ObservableField<String>()
    /**
     * Set back to true by toggleLoyaltyInput after a loyalty validation failure.
     */
    val loyaltyEnabled = ObservableField<Boolean>(true)
    /** The goods description asked for trade purposes. */
    val goodsDescription = ObservableField<String>("")
    /** True while a quote is being fetched. */
    val recipientField = ObservableField<Boolean>(false)
    /** False until the breakdown's slide-in animation has been loaded. */
    val pricingModelFlag = ObservableField<Boolean>(false)
    /**
     * Holds the slide-in animation for the first breakdown, and slide-out when a quote is refused
     * for transaction count or loyalty validation.
     */
    val totalFee = ObservableField<Animation?>()
    /** The loyalty points box is checked. */
    val paymentRefFlag = ObservableField<Boolean>(false)
    /** The loyalty points of the quote. */
    val serviceFeeVisible = ObservableField<String>("")
    /** Pre-flex fields are asked before the quote. */
    val promoLabel = ObservableField<Boolean>(true)
    /** A package description can be shown. */
    val loyaltyPointsField = ObservableField<Boolean>(false)
    /** The flex fields of the beneficiary's route are loaded. */
    val purposeText = ObservableField<Boolean>(false)
    /**
     * Set from each coupon result and then recomputed as "pricingItems is not empty".
     */
    val couponEnabled = ObservableField<Boolean>(false)
    /**
     * The couponFreeTextDisplay flag of the last coupon result read.
     */
    val confirmEnabled = ObservableField<Boolean>(false)
    /** The coupon section is open. */
    val termsChecked = ObservableField<Boolean>(false)
    /** No coupon can be used. */
    val isRateLocked = ObservableField<Boolean>(false)
    /** The chosen coupon (CouponCodeListModel). */
    val txnFeeVisible = ObservableField<Any?>()
    /**
     * True from applyCoupon until onCouponRemove, an amount change, a change of option or
     * resetForm clears it.
     */
    val couponApplied = ObservableField<Boolean>(false)
    /**
     * Set when a quote's options have been parsed; cleared by fetchRemitDetails and resetForm.
     */
    val tDashboardFlag = ObservableField<Boolean>(false)
    /**
     * True when the last quote returned three or more options, false otherwise.
     */
    val infoVisible = ObservableField<Boolean>(false)
    /**
     * Set together with rebateFieldVisible when the last quote returned more than one option.
     */
    val amountVisible = ObservableField<Boolean>(false)
    val rebateFieldVisible = ObservableField<Boolean>(false)
    /**
     * Tracks whether the last quote returned any option at all.
     */
    val promoVisible2 = ObservableField<Boolean>(false)
    /**
     * Set with promoDiscountText when the chosen option's service provider carries partner payout
     * info.
     */
    val netDomAmountField = ObservableField<Boolean>(false)
    val promoDiscountText = ObservableField<String>("")
    /**
     * Set to the pay-now label when the chosen option has a service provider.
     */
    val bonusErrorText = ObservableField<String>("")
    /**
     * Hidden when the chosen option reports LOYALTY_POINT_NOT_AVAILABLE.
     */
    val bonusVisible = ObservableField<Boolean>(true)
    /** Options list is shown compact (two options). */
    val compactMode = ObservableField<Boolean>(true)

    // ---- state shared with the callbacks ----
    var exchangeLabel: String = ""
    /**
     * Domestic currency quote name, with exchangeLabel as the foreign one; both are suffixed to
     * amounts, passed to every option view and sent to analytics.
     */
    var exchangeCode: String = ""
    /**
     * The beneficiary relationship seq id; the routing-error analytics in PricingResponseHandler
     * read it with !!.
     */
    var paymentRef: String? = null
    /** The beneficiary id of the form. */
    var lastInput: String? = null
    /**
     * The raw dynamicRoutingPricingList of the last quote, handed to the submit request and, as
     * text, to the details screen.
     */
    var offerArray: JSONArray? = null
    /**
     * Cleared before each quote and again by the handler; selectionList.size is added into
     * retryCount.
     */
    val couponList = ArrayList<Any?>()
    val selectionList = ArrayList<Any?>()
    /** The rate options of the last quote (DynamicPricingModel), in display order. */
    val itemViews = ArrayList<Any?>()
    /**
     * Tested when the first entry of each bucket is read in PricingResponseHandler.
     */
    var rateLocked = false
    /** The fastest delivery duration among the options. */
    var pricingBreakup: String? = null
    /** The option carrying the service provider offer, kept to tell when its offer expires. */
    var dynamicPricing: DynamicPricingModel? = null
    /** The best domestic rate among the options. */
    var pricingSummary: String? = null
    /**
     * With mixedBucketOrder, chooses the option order when the quote's defaultType is the text
     * "null".
     */
    var noBeneDeductFirst = false
    var mixedBucketOrder = false
    /**
     * Counts of the last quote set by PricingResponseHandler; retryCount is passed to every option
     * view model.
     */
    var retryCount = 0
    var selectedIndex2 = 0
    var selectedPosition = 0
    /**
     * reviewed turns true once a quote returns options; printable is true when a NO_BENE_DEDUCT
     * option exists and false when only BENE_DEDUCT ones do.
     */
    var reviewed = false
    var printable = false
    /** 1-based position of the chosen option. */
    var selectionCount = 1
    /**
     * Copies isBeneDeduct of the chosen option.
     */
    var bonusDisabled = false
    /**
     * The chosen option; null until a quote with options arrives and after resetForm. Coupons, the
     * breakdown and submit all need it.
     */
    var pricingModel: DynamicPricingModel? = null
    /**
     * Follows selectionCount when an option is chosen, and is 1 when the handler falls back to the
     * first option.
     */
    var stepIndex = 0
    /**
     * Passed as couponEnabled to updatePricingViews, where true subtracts the usable loyalty
     * amount from the fee.
     */
    var isCouponEnabled = false
    /** Pre-flex fields are not asked while set. */
    var isBonusApplied = false
    /**
     * Flex-field answers sent with every quote, the pre-flex request and submit; resetForm clears
     * it.
     */
    var requestJson: JSONObject? = null
    /**
     * Passed as the state argument when the pre-flex dialog opens from a quote's bucket options.
     */
    var beneficiaryData: String? = null
    var autoApply = false
    /**
     * Set with wholeAmountEntered after a quote whose chosen option has a better rate; see the end
     * of PricingResponseHandler.
     */
    var betterRateApplied = false
    var wholeAmountEntered = false
    /** An error dialog of the chosen option is deferred while set. */
    var isVerified = false
    /**
     * True while the chosen option carries an errorMessage, so onRetainOriginalRateSelected can
     * show its dialog again.
     */
    var awaitingRateConfirm = false
    /**
     * The MetaModel fields the pre-flex dialog shows; replaced by each flex-field answer or
     * bucket-options list.
     */
    var recipientList: ArrayList<MetaModel?> = ArrayList()
    var confirmState: String? = null
    /**
     * Coupons from each fetch are appended here; couponEnabled follows whether it holds any.
     */
    val pricingItems: ArrayList<CouponCodeListModel>? = ArrayList()

    /** The number of rate options of the last quote. */
    val selectedIndex: Int
        get() = itemViews.size

    /** True while the form holds a quote for an entered amount, i.e. a remittance is under way. */
    val isAmountLocked: Boolean
        get() = pricingModel != null && !TextUtils.isEmpty(localAmount.get())

    /**
     * Supplies each currency's decimalNumber used when the non-driving amount is rounded.
     */
    private var defaultRemitModel: DefaultRemitModel? = null
    /**
     * Set only from the default remittance; requestExchangeRate, fetchCoupons and onSubmitClicked
     * all stop without it.
     */
    private var beneRelationSeqId: String? = null
    private var beneAccountSeqId: String? = null
    private var beneMasterSeqId: String? = null
    /**
     * Set by applyTransition and passed to every later default-remittance load, including retries.
     */
    private var transactionId: String? = null
    /**
     * The chosen source wins over sourceOfIncomeId in requests; with both null the text "null" is
     * sent, since toString of a null Int? gives "null".
     */
    private var sourceIncomeModel: SourceIncomeModel? = null
    private var sourceOfIncomeId: Int? = null
    private val sourceIncomes = ArrayList<SourceIncomeModel>()
    private var sourceDialog: SpinnerDialog? = null
    /**
     * 0 until the default remittance carries an order; sent as text, so "0" before that.
     */
    private var placeOrderId = 0
    /**
     * True when the domestic amount drives the quote and the foreign one is computed, false for
     * the reverse.
     */
    private var useLocalAmount = true
    private var fromCache = false
    private var customerChoice: String? = null
    /**
     * Sent with every quote, coupon and submit request.
     */
    private var availLoyaltyPoints = false
    private var packageDescription: String? = null
    /**
     * With impsDialog, non-null only while shown; each show method returns early while its dialog
     * is up, so repeated triggers never stack two.
     */
    private var rateChangedDialog: DialogManager? = null
    private var impsDialog: DialogManager? = null
    /**
     * Set by Yes on the error dialog; onSubmitClicked shows the dialog again while the option has
     * an errorMessage and this is false.
     */
    private var confirmed = false
    /**
     * Kept as text and parsed on each comparison; replaced by the profile's maxDomAmountLimit when
     * present.
     */
    private var maxDomAmount = "20000"
    /**
     * Shared by both watchers; removeCallbacksAndMessages(null) drops every pending reprice, so
     * typing in one field also cancels a pending reprice from the other.
     */
    private val handler = Handler(Looper.getMainLooper())

    init {
        // Retry taps on the error screen arrive in errorScreenCallback.
        errorScreen.viewModel.setCallback(this)
        val profile = AppSessionPrefs.getInstance(activity).profile
        if (profile != null && profile.config != null && profile.config.maxDomAmountLimit != null) {
            maxDomAmount = profile.config.maxDomAmountLimit
        }
        // With a limit of "500" the text reads error_dom_cur, "500", dom_cur joined by spaces.
        amountErrorText.set(activity.getString(R.string.error_dom_cur) + " " + maxDomAmount + " " + activity.getString(R.string.dom_cur))
        sourceDialog = SpinnerDialog(activity, activity.getString(R.string.label_source_of_fund), activity.getString(R.string.btn_close))
        sourceDialog!!.setCancelable(true)
        // A pick from the list goes through onItemSelected, the same path as the automatic
        // preselection in loadSourceOfIncome.
        sourceDialog!!.setListener { item, _, _ -> onItemSelected(item, null) }
    }

    /** IME GO on the domestic amount. */
    val localAmountAction = TextView.OnEditorActionListener { v, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_GO) {
            AppUtils.hideKeyboard(activity)
            // GO returns true even with empty text, so the key is consumed without repricing.
            if (!TextUtils.isEmpty(v.text)) onLocalAmountEntered(v.text.toString())
            true
        } else false
    }

    /** IME GO on the foreign amount. */
    val foreignAmountAction = TextView.OnEditorActionListener { v, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_GO) {
            AppUtils.hideKeyboard(activity)
            if (!TextUtils.isEmpty(v.text)) onForeignAmountEntered(v.text.toString())
            true
        } else false
    }

    /** Reprices 3 s after the domestic amount stops changing. */
    val localAmountWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            val text = s?.toString() ?: ""
            // Text equal to the field's current value, as when the model fills the field,
            // schedules nothing.
            if (text == localAmount.get()) return
            handler.removeCallbacksAndMessages(null)
            // Each keystroke restarts the 3000 ms wait: typing "1", "5", "0" within a second
            // reprices once with "150", 3 s after the last key. A lone "." is skipped.
            if (text.isNotEmpty() && text != ".") handler.postDelayed({ onLocalAmountEntered(text) }, 3000)
        }
    }

    /** Reprices 3 s after the foreign amount stops changing. */
    val foreignAmountWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            val text = s?.toString() ?: ""
            if (text == feeAmount.get()) return
            handler.removeCallbacksAndMessages(null)
            // The delayed call goes to onForeignAmountEntered, which, unlike the domestic side,
            // checks no upper limit.
            if (text.isNotEmpty() && text != ".") handler.postDelayed({ onForeignAmountEntered(text) }, 3000)
        }
    }

    // ---- entry points of RemittanceFragment ----

    /**
     * Opens the form for [beneIdValue]. With an amount the quote is requested on the domestic
     * side (or the foreign one when [selectLocal] is false); otherwise the beneficiary's default
     * remittance is loaded. [checkBeneUpdate] shows the update alert for a beneficiary that needs
     * it, naming [beneDetail].
     */
    fun updateExchangeRate(beneIdValue: Int, domCurrency: String, selectLocal: Boolean, checkBeneUpdate: Boolean, beneDetail: String?) {
        // The alert appears only while no default remittance has supplied a relation id yet.
        if (checkBeneUpdate && beneRelationSeqId == null && beneDetail != null) {
            val message = String.format(activity.getString(R.string.err_bene_update_msg), beneDetail)
            AppUtils.showFlashBottomSheet(activity, activity.getString(R.string.label_alert), message,
                activity.getString(R.string.btn_ok), null, EmptyFlashbarListener())
        }
        // beneIdValue 0 gives null, and fetchRemitDetails then receives "" and loads the default
        // beneficiary.
        lastInput = if (beneIdValue != 0) beneIdValue.toString() else null
        // selectLocal false with domCurrency "" still drives from the domestic side; selectLocal
        // true with "250" drives domestically and also checks the loyalty box.
        useLocalAmount = selectLocal || TextUtils.isEmpty(domCurrency)
        availLoyaltyPoints = selectLocal && !TextUtils.isEmpty(domCurrency)
        paymentRefFlag.set(availLoyaltyPoints)
        if (!TextUtils.isEmpty(domCurrency)) {
            localAmount.set(domCurrency)
        }
        // Passes the transactionId kept from an earlier applyTransition, if any.
        fetchRemitDetails(lastInput ?: "", transactionId, null, null)
    }

    /** Opens the form for [beneIdValue] with the foreign amount [forCurrency] (a repeated transaction). */
    fun updateForeignRate(beneIdValue: Int, forCurrency: String, selectLocal: Boolean, checkBeneUpdate: Boolean, beneDetail: String?) {
        // A missing id or amount leaves the form untouched.
        if (beneIdValue != 0 && !TextUtils.isEmpty(forCurrency)) {
            lastInput = beneIdValue.toString()
            feeAmount.set(forCurrency)
            useLocalAmount = selectLocal
            // With selectLocal false the foreign side drives, so applyDefaultRemit quotes from
            // feeAmount.
            fetchRemitDetails(lastInput!!, transactionId, null, null)
        }
    }

    /** The source of income of a repeated transaction. */
    fun setSelectedIndex(position: Int) {
        // Preferred over the default remittance's own id in applyDefaultRemit and matched by id in
        // loadSourceOfIncome.
        sourceOfIncomeId = position
    }

    /** The amounts come from a cached (repeated) transaction. */
    fun setProcessing(processing: Boolean) {
        fromCache = processing
    }

    fun setPaymentType(type: String?) {
        customerChoice = type
    }

    /**
     * Opens the form from another tab: the transition's beneficiary and transaction (a repeat
     * from the history) or the beneficiary and currency chosen on the exchange-rate tab.
     */
    fun applyTransition(dashboardTransition: TransitionModel?, beneId: String?, currencyId: String?) {
        // A null transition clears any earlier transactionId.
        transactionId = dashboardTransition?.getmTransactionId()
        val bene = dashboardTransition?.beneId ?: beneId
        // A domestic amount wins when the transition carries both.
        if (!TextUtils.isEmpty(dashboardTransition?.getmDomCurrency())) {
            localAmount.set(dashboardTransition!!.getmDomCurrency())
            useLocalAmount = true
        } else if (!TextUtils.isEmpty(dashboardTransition?.getmForCurrency())) {
            feeAmount.set(dashboardTransition!!.getmForCurrency())
            useLocalAmount = false
        }
        lastInput = bene
        // Uses "" when neither id is given; currencyId reaches the request only through this path.
        fetchRemitDetails(bene ?: "", transactionId, null, currencyId)
    }

    // ---- requests ----

    /**
     * Loads the default remittance of [beneId] (the default beneficiary when empty): currencies,
     * beneficiary details and source of income. A quote follows when an amount is present.
     */
    fun fetchRemitDetails(beneId: String, transactionId: String?, countryId: String?, currencyId: String?) {
        // The option list and breakdown are hidden while loading; error-screen state 4 stays up
        // until a response or error replaces it.
        errorScreen.showErrorCode(4)
        itemViews.clear()
        tDashboardFlag.set(false)
        breakupVisible.set(false)
        // placeOrderId goes as "0" before any order is known.
        RemittDefaultRequest(beneId, transactionId, placeOrderId.toString(), countryId, currencyId)
            .execute(object : ApiClient.ResponseListener<Any?, Any?> {
                override fun onResponse(response: Any?, status: ResponseData?) {
                    errorScreen.hide()
                    val json = response as JSONObject?
                    if (json == null || status == null || status.id != "200") {
                        // An empty body or a non-200 status shows the server message or the
                        // general error; the form keeps its previous values.
                        val message = status?.message
                        AppUtils.showAlertSnackbar(activity, if (TextUtils.isEmpty(message)) activity.getString(R.string.error_general) else message!!)
                        return
                    }
                    applyDefaultRemit(Gson().fromJson(json.toString(), DefaultRemitModel::class.java))
                }

                override fun onError(error: Any?) {
                    // No connection shows state 6, an error with a message hides the screen and
                    // shows the message, anything else shows state 9.
                    val apiError = error as ApiError?
                    if (apiError != null && apiError.errorType == ErrorType.NO_CONNECTION_ERROR) {
                        errorScreen.showErrorCode(6)
                    } else if (apiError != null && !TextUtils.isEmpty(apiError.message)) {
                        errorScreen.hide()
                        AppUtils.showAlertSnackbar(activity, apiError.message)
                    } else {
                        errorScreen.showErrorCode(9)
                    }
                }
            })
    }

    /** Fills the form from the default remittance and asks for a quote when an amount is set. */
    fun applyDefaultRemit(model: DefaultRemitModel?) {
        defaultRemitModel = model
        // With either currency missing the model is kept but nothing else is filled and no quote
        // is asked.
        if (model?.forCurrencyModel == null || model.domCurrencyModel == null) return
        exchangeLabel = model.forCurrencyModel.quoteName ?: ""
        exchangeCode = model.domCurrencyModel.quoteName ?: ""
        forCurrencyText.set(exchangeLabel)
        domCurrencyText.set(exchangeCode)
        val bene = model.beneficiaryDTOModel
        if (bene != null) {
            // lastInput becomes the beneficiary's own idNo, which later reloads and submit use.
            lastInput = bene.idNo
            beneRelationSeqId = bene.beneficiaryRelationShipSeqId
            beneAccountSeqId = bene.beneficiaryAccountSeqId
            beneMasterSeqId = bene.beneficaryMasterSeqId
            paymentRef = bene.beneficiaryRelationShipSeqId
            // Name, bank, account number and branch, each only when present.
            val details = listOf(bene.benificaryName, bene.bankName, bene.bankAccountNumber, bene.bankBranchName)
                .filter { !TextUtils.isEmpty(it) && it != "null" }
            // The filter also drops the literal text "null": name "A", bank null, account "123",
            // branch "null" gives "A, 123".
            beneficiaryText.set(details.joinToString(", "))
            beneficiaryVisible.set(true)
        }
        if (model.placeOrderModel != null) {
            model.placeOrderModel.placeOrderId?.let { placeOrderId = it }
            // An order's payAmount overrides the entered amount and switches the quote to the
            // domestic side.
            model.placeOrderModel.payAmount?.let { localAmount.set(it.toString()); useLocalAmount = true }
        }
        // An id from setSelectedIndex wins; 0 in the model means none.
        if (sourceOfIncomeId == null && model.sourceOfIncomeId != 0) {
            sourceOfIncomeId = model.sourceOfIncomeId
        }
        // Runs asynchronously; the quote below does not wait for it.
        loadSourceOfIncome()
        // The route's pre-flex fields are asked first; an fcAmount in their answer requests the
        // quote itself.
        if (promoLabel.get() == true) {
            // When an amount is also present, both the pre-flex request and the quote request go
            // out here.
            requestPreFlexFields(false)
        }
        // Checks the side chosen by useLocalAmount: foreign side with an empty feeAmount sends
        // nothing even if localAmount is set.
        if (!TextUtils.isEmpty(if (useLocalAmount) localAmount.get() else feeAmount.get())) {
            requestExchangeRate(useLocalAmount, "MIN_TIME")
        }
    }

    /** Loads the sources of income and preselects the remembered (or first) one. */
    private fun loadSourceOfIncome() {
        IncomeSourcesRequest().execute(object : ApiClient.ResponseListener<Any?, Any?> {
            override fun onResponse(response: Any?, status: ResponseData?) {
                // Non-array answers and errors leave the list as it was.
                val array = response as? JSONArray ?: return
                val incomes = Gson().fromJson(array.toString(), Array<SourceIncomeModel>::class.java)
                sourceIncomes.clear()
                sourceIncomes.addAll(incomes)
                // Falls back to the first source when the remembered id is absent or not listed,
                // and selecting it overwrites sourceOfIncomeId.
                val chosen = sourceIncomes.firstOrNull { it.sourceofIncomeId == sourceOfIncomeId } ?: sourceIncomes.firstOrNull()
                if (chosen != null) onItemSelected(chosen, null)
            }

            override fun onError(error: Any?) {
            }
        })
    }

    /** Opens the source-of-income list. */
    fun onSourceOfIncomeClicked(view: View?) {
        // Nothing opens until the list has loaded.
        if (sourceIncomes.isNotEmpty()) sourceDialog!!.showSpinner(ArrayList<Any?>(sourceIncomes))
    }

    /**
     * Asks for a quote driven by the domestic amount ([useLocal]) or the foreign one. [changeType]
     * is the server's reason: MIN_TIME, MAX_RATE, AMOUNT_CHANGE, BUCKET_CHANGE, COUPON_APPLY or
     * COUPON_REMOVE. Nothing is sent without a beneficiary and an amount on the chosen side.
     */
    fun requestExchangeRate(useLocal: Boolean, changeType: String) {
        val amountText = if (useLocal) localAmount.get() else feeAmount.get()
        // Returns without a loader when the default remittance has not supplied a relation id or
        // the driving amount is empty.
        if (beneRelationSeqId == null || TextUtils.isEmpty(amountText)) return
        // Stored so later coupon, loyalty and rate-changed reprices reuse this side.
        useLocalAmount = useLocal
        couponList.clear()
        selectionList.clear()
        try {
            // Non-numeric text throws here, and the catch clears recipientField and hides the
            // error screen.
            val amount = amountText!!.toDouble()
            // Holders for the handler: the amount for analytics, one Gson for parsing and the
            // loader it must dismiss.
            val amountRef = Ref.ObjectRef<Double?>()
            amountRef.element = amount
            val gsonRef = Ref.ObjectRef<Gson>()
            gsonRef.element = Gson()
            val dialogRef = Ref.ObjectRef<DialogManager>()
            dialogRef.element = DialogManager(activity)
            dialogRef.element.showLoaderDialog(activity.getString(R.string.label_loading))
            recipientField.set(true)
            // "" when no coupon is chosen.
            val coupon = (txnFeeVisible.get() as CouponCodeListModel?)?.couponCode ?: ""
            // Every repricing reason other than MAX_RATE is asked as MIN_TIME.
            val selection = if (changeType == "MAX_RATE") changeType else "MIN_TIME"
            // Only the driving side carries the amount: local 100 sends foreign 0.0 and domestic
            // 100.0. The handler gets the original changeType, and forceUpdate = !useLocal makes
            // it refill the domestic amount when the foreign one drove.
            XrateRequest(availLoyaltyPoints, beneRelationSeqId!!.toLong(), if (useLocal) 0.0 else amount, true,
                if (useLocal) amount else 0.0, selection, requestJson, coupon)
                .execute(PricingResponseHandler(dialogRef, this, amountRef, gsonRef, changeType, !useLocal))
        } catch (e: Exception) {
            e.printStackTrace()
            recipientField.set(false)
            errorScreen.hide()
        }
    }

    /** Same as [requestExchangeRate]; the callbacks name it after the focus state they leave. */
    fun updateFocusState(useLocal: Boolean, changeType: String) {
        requestExchangeRate(useLocal, changeType)
    }

    fun onLocalAmountEntered(amount: String) {
        // Non-numeric input is ignored.
        val value = amount.toDoubleOrNull() ?: return
        // Zero or a negative amount clears the foreign amount and the error without asking a
        // quote.
        if (value <= 0.0) {
            amountError.set(false)
            feeAmount.set("")
            return
        }
        // The domestic amount is capped by the profile's maxDomAmountLimit.
        if (value > maxDomAmount.toDouble()) {
            // With a limit of "1000", entering 1500 flags the error, blanks both totals and sends
            // nothing; 1000 itself passes.
            amountError.set(true)
            netAmountText.set("-")
            receiveAmountText.set("-")
            return
        }
        amountError.set(false)
        // Stored before the request so the watcher's equality check ignores this text and
        // requestExchangeRate reads it.
        localAmount.set(amount)
        dropCouponAndReprice(true)
    }

    fun onForeignAmountEntered(amount: String) {
        val value = amount.toDoubleOrNull() ?: return
        // Zero or a negative amount is ignored without clearing anything.
        if (value <= 0.0) return
        feeAmount.set(amount)
        dropCouponAndReprice(false)
    }

    /** An amount change drops an applied coupon before repricing. */
    private fun dropCouponAndReprice(useLocal: Boolean) {
        // AMOUNT_CHANGE keeps the user's option position in the handler; MIN_TIME falls back to
        // the first option.
        if (couponApplied.get() == true) {
            couponApplied.set(false)
            txnFeeVisible.set(null)
            requestExchangeRate(useLocal, "AMOUNT_CHANGE")
        } else {
            requestExchangeRate(useLocal, "MIN_TIME")
        }
    }

    /** The loyalty box: a quote is asked again when both amounts are present. */
    fun onLoyaltyToggled(button: CompoundButton?, checked: Boolean) {
        availLoyaltyPoints = checked
        paymentRefFlag.set(checked)
        // With only one amount entered the new flag is just stored and used by the next quote.
        if (!TextUtils.isEmpty(localAmount.get()) && !TextUtils.isEmpty(feeAmount.get())) {
            requestExchangeRate(useLocalAmount, "MIN_TIME")
        }
    }

    /** Insufficient loyalty points: the box is unchecked and can be used again. */
    fun toggleLoyaltyInput(enabled: Boolean) {
        // Called with true after a loyalty validation failure; enabling also clears the availed
        // flag, so the next quote goes without points.
        loyaltyEnabled.set(enabled)
        if (enabled) {
            availLoyaltyPoints = false
        }
    }

    fun setRateLoading(bonusApplied: Boolean, verified: Boolean) {
        // The quote handler calls this with (false, false) after each quote, so its bucket-options
        // dialog and the error dialog can show again.
        isBonusApplied = bonusApplied
        isVerified = verified
    }

    fun setProductDescription(description: String?) {
        packageDescription = description
        productDescription.set(description)
    }

    fun onProductDescriptionClicked(view: View?) {
        // Does nothing until a description arrives from a pre-flex answer.
        if (packageDescription != null) {
            val dialog = DialogManager(activity)
            dialog.showProductDialog(packageDescription, { dialog.dismissDynamicPriceDialog() }, true)
        }
    }

    // ---- coupons ----

    /** Opens or closes the coupon section; the coupons are loaded on first open. */
    fun onCouponToggleClicked(view: View?) {
        // Each tap clears isRateLocked, even when the next line returns.
        isRateLocked.set(false)
        if (couponApplied.get() == true) return
        // An open section closes without a request; a closed one fetches, and CouponCodeCallback
        // then toggles it open.
        if (termsChecked.get() == true) {
            termsChecked.set(false)
        } else {
            fetchCoupons()
        }
    }

    private fun fetchCoupons() {
        // Needs the chosen option for its routing ids and the relation id; otherwise the tap does
        // nothing.
        val model = pricingModel ?: return
        val relationSeqId = beneRelationSeqId ?: return
        try {
            val dialogRef = Ref.ObjectRef<DialogManager>()
            dialogRef.element = DialogManager(activity)
            dialogRef.element.showLoaderDialog(activity.getString(R.string.label_loading))
            // Unparsable amounts are sent as 0.0.
            val foreign = feeAmount.get()?.toDoubleOrNull() ?: 0.0
            val local = localAmount.get()?.toDoubleOrNull() ?: 0.0
            val source = sourceIncomeModel?.sourceofIncomeId?.toString() ?: sourceOfIncomeId.toString()
            CouponCodeDataRequest(availLoyaltyPoints, relationSeqId.toLong(), foreign, true, local, source,
                model.trnxRoutingPaths.routingBankId, model.trnxRoutingPaths.serviceMasterId,
                model.trnxRoutingPaths.remittanceModeId, model.trnxRoutingPaths.deliveryModeId)
                .execute(CouponCodeCallback(dialogRef, this))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun applyCoupon(couponCode: CouponCodeListModel) {
        couponApplied.set(true)
        txnFeeVisible.set(couponCode)
        // COUPON_APPLY keeps the option position and makes the handler show the coupon dialog.
        requestExchangeRate(useLocalAmount, "COUPON_APPLY")
    }

    fun onCouponRemove(view: View?) {
        couponApplied.set(false)
        txnFeeVisible.set(null)
        // Also called by PricingResponseHandler when the server rejects the coupon.
        requestExchangeRate(useLocalAmount, "COUPON_REMOVE")
    }

    // ---- rate options ----

    /** The fastest delivery duration of [list] (the earliest completion time wins). */
    fun buildBreakup(list: ArrayList<DynamicPricingModel>): String? {
        // An empty list throws at list[0]. The strict < keeps the earlier option on ties:
        // completionTT 30, 20, 20 returns the second option's duration.
        var duration = list[0].trnxRoutingPaths.estimatedDeliveryDetails.deliveryDuration
        var minTime = list[0].trnxRoutingPaths.estimatedDeliveryDetails.completionTT
        for (model in list) {
            if (model.trnxRoutingPaths.estimatedDeliveryDetails.completionTT < minTime) {
                minTime = model.trnxRoutingPaths.estimatedDeliveryDetails.completionTT
                duration = model.trnxRoutingPaths.estimatedDeliveryDetails.deliveryDuration
            }
        }
        return duration
    }

    /** The last option of [list] that carries a service provider offer; throws when there is none. */
    fun computeDynamicPricing(list: ArrayList<DynamicPricingModel>): DynamicPricingModel {
        var model: DynamicPricingModel? = null
        for (item in list) {
            if (item.serviceProviderDto != null) model = item
        }
        // PricingResponseHandler catches the throw, so dynamicPricing then keeps its value from an
        // earlier quote.
        return model!!
    }

    /** The best domestic rate of [list]. */
    fun buildSummary(list: ArrayList<DynamicPricingModel>): String? {
        // Returns the highest domXRate as text; an empty list throws at list[0].
        var max = list[0].exRateBreakup.domXRate
        for (item in list) {
            if (item.exRateBreakup.domXRate >= max) max = item.exRateBreakup.domXRate
        }
        return max.toString()
    }

    /**
     * Fills the breakdown from the chosen option and rebuilds the option list. [forceUpdate]
     * tells that the foreign amount drove the quote (so the domestic side is filled from it), and
     * [couponEnabled] that the loyalty points are applied to the fee.
     */
    fun updatePricingViews(forceUpdate: Boolean, couponEnabled: Boolean) {
        // Without a chosen option nothing is updated.
        val model = pricingModel ?: return
        val remit = defaultRemitModel
        errorScreen.hide()
        // The slide-in plays only when pricingModelFlag is false, that is on the first breakdown
        // and after a refusal reset the flag.
        if (pricingModelFlag.get() != true) {
            totalFee.set(AnimationUtils.loadAnimation(activity, R.anim.slide_in_up))
            pricingModelFlag.set(true)
        }
        val breakup = model.exRateBreakup
        // The side the user did not type is rewritten from the breakdown: forceUpdate true means
        // the foreign amount drove, so domAmount refills localAmount.
        if (forceUpdate) {
            localAmount.set(roundFor(remit?.domCurrencyModel?.decimalNumber ?: 0, breakup.domAmount))
        } else {
            feeAmount.set(roundFor(remit?.forCurrencyModel?.decimalNumber ?: 0, breakup.forAmount))
        }
        netAmountText.set(AppUtils.formatGrouped(breakup.netAmount) + " " + exchangeCode)
        receiveAmountText.set(AppUtils.formatGrouped(breakup.forAmount) + " " + exchangeLabel)
        exchangeRateText.set(AppUtils.roundToScale(2, breakup.domXRate))
        // With couponEnabled, txnFee 2.0 and loyality amount 0.5 give roundToScale(3, 1.5);
        // otherwise the server's txnFeeStr is shown as sent.
        txnFeeText.set("+" + if (couponEnabled) AppUtils.roundToScale(3, model.txnFee - model.loyalityAmountAvailableForTxn) else model.txnFeeStr)
        serviceFeeVisible.set(AppUtils.formatGrouped(model.totalLoyalityPoints))
        if (model.bonusAmountDetails != null) {
            bonusAvailable.set(true)
            bonusAmountText.set(breakup.forBonusAmountStr + " " + exchangeLabel)
            amountWithBonusText.set(breakup.forAmountWithBonusStr + " " + exchangeLabel)
        } else {
            bonusAvailable.set(false)
        }
        breakupVisible.set(true)
        rebuildOptions(forceUpdate)
    }

    /**
     * decimalNumber 0 keeps the double's own text, so 12.5 stays "12.5".
     */
    private fun roundFor(decimals: Int, value: Double): String =
        if (decimals > 0) AppUtils.roundToScale(decimals, value) else value.toString()

    /** Rebuilds the option items; compact mode shows the first two. */
    private fun rebuildOptions(forceUpdate: Boolean) {
        val items = ArrayList<Any?>()
        // Positions are 1-based; the one equal to selectionCount is created as selected.
        for ((index, option) in itemViews.withIndex()) {
            val position = index + 1
            items.add(DynamicPricingViewModel(activity, true, position, position == selectionCount, this,
                option as DynamicPricingModel, exchangeCode, exchangeLabel, forceUpdate, this, pricingSummary,
                pricingBreakup, 0, retryCount, 0, false))
        }
        // An empty option list leaves the previous adapter in place.
        if (items.isEmpty()) return
        // Compact mode with five options shows positions 1 and 2; a single option is shown alone
        // either way.
        pricingAdapter.set(DynamicPricingAdapter(if (compactMode.get() == true && items.size >= 2) items.subList(0, 2) else items))
    }

    /** "View all" / "view less" of the option list. */
    fun onOptionsToggleClicked(view: View?) {
        compactMode.set(compactMode.get() != true)
        // Passes !useLocalAmount so the views match how the last quote was asked.
        rebuildOptions(!useLocalAmount)
        if (compactMode.get() == true) fragment.clickFirstItem()
    }

    /** Shows the error message of [model]; confirming accepts the option. */
    fun showImpsDialog(model: DynamicPricingModel) {
        // One dialog at a time; both buttons record the choice in confirmed and clear the
        // reference so it can open again.
        if (impsDialog != null) return
        impsDialog = DialogManager(activity)
        impsDialog!!.showConfirmDialog(
            activity.getString(R.string.label_alert), model.errorMessage,
            activity.getString(R.string.btn_yes), activity.getString(R.string.btn_no),
            { _ -> confirmed = true; impsDialog?.dismissDialogSafely(); impsDialog = null },
            { _ -> confirmed = false; impsDialog?.dismissDialogSafely(); impsDialog = null })
    }

    private fun showRateChangedAlert() {
        // Ignored while the alert is already up.
        if (rateChangedDialog != null) return
        rateChangedDialog = DialogManager(activity)
        rateChangedDialog!!.showAlert(activity.getString(R.string.label_info),
            activity.getString(R.string.exchange_rate_changed_error_msg), activity.getString(R.string.btn_ok)) {
            rateChangedDialog?.dismissDialogSafely()
            rateChangedDialog = null
            // OK reprices with MIN_TIME, so the first option becomes the chosen one.
            requestExchangeRate(useLocalAmount, "MIN_TIME")
        }
    }

    override fun onDynamicPriceSelected(autoSelected: Boolean, pos: Int, item: DynamicPricingModel, isPreFlex: Boolean, isDynamicPricing: Boolean, newTotal: String) {
        // newTotal is stored as customerChoice.
        customerChoice = newTotal
        autoApply = autoSelected
        // A better-rate option marks the error dialog as verified, so it is deferred below.
        if (item.isBetterRateAvailable) {
            isVerified = true
        }
        // Reset on every selection and set again only when the new item has an errorMessage.
        awaitingRateConfirm = false
        if (item.errorMessage != null) {
            if (!isVerified) showImpsDialog(item)
            awaitingRateConfirm = true
        }
        // A dynamic-pricing selection only raises the rate-changed alert; the chosen option stays
        // as it was.
        if (isDynamicPricing) {
            showRateChangedAlert()
        } else if (pricingModel != item) {
            selectionCount = pos
            stepIndex = pos
            pricingModel = item
            bonusDisabled = item.isBeneDeduct
            // isPreFlex is passed as forceUpdate.
            updatePricingViews(isPreFlex, isCouponEnabled)
            // A coupon does not survive a change of option; BUCKET_CHANGE reprices and keeps the
            // new position, since selectionCount was set above.
            if (couponApplied.get() == true) {
                couponApplied.set(false)
                txnFeeVisible.set(null)
                requestExchangeRate(useLocalAmount, "BUCKET_CHANGE")
            }
        }
    }

    override fun onAddBetterRateSelected(item: DynamicPricingModel) {
        feeAmount.set(item.betterRateAmountSlab.toString())
        customerChoice = "B"
        // MAX_RATE is the only reason sent to the server as itself; the handler then chooses the
        // first option, since MAX_RATE is not among the reasons that keep the position.
        requestExchangeRate(false, "MAX_RATE")
    }

    override fun onDynamicPricingInfoClicked(isAVB: Boolean) {
        val dialog = DialogManager(activity)
        dialog.showInfoDialog(activity.getString(if (isAVB) R.string.bene_msg else R.string.no_bene_msg)) { dialog.dismissDialogSafely() }
    }

    override fun onRetainOriginalRateSelected(item: DynamicPricingModel) {
        // Clears the deferral and shows the pending error dialog once, when one was held back.
        isVerified = false
        if (awaitingRateConfirm) {
            awaitingRateConfirm = false
            showImpsDialog(item)
        }
    }

    /** The offer of the chosen option has run out: the quote must be asked again. */
    override fun onTimeOver() {
        // Needs both the offer snapshot and a chosen option.
        val snapshot = dynamicPricing ?: return
        val chosen = pricingModel ?: return
        // The alert shows only when the chosen option's offer has the same starting date as the
        // snapshot's offer.
        if (snapshot.serviceProviderDto != null && chosen.serviceProviderDto != null &&
            snapshot.serviceProviderDto.offerStartingDate == chosen.serviceProviderDto.offerStartingDate) {
            showRateChangedAlert()
        }
    }

    /**
     * The pre-flex form's answer: [isPreFlex] tells that it failed, [isDynamic] that a message is
     * to be shown (the coupon dialog with [derailId], unless it is "null"); [amount] is the
     * coupon value and [rate] the package description.
     */
    override fun onPreFlexAmountRecieved(amount: String?, rate: String?, jsonObject: JSONObject, isPreFlex: Boolean, isDynamic: Boolean, derailId: String) {
        if (isDynamic) {
            flexFormDialog?.dismiss()
            if (derailId != "null") {
                CouponAppliedDialog(derailId).show(activity.supportFragmentManager, "coupon_applied_dialog")
            }
        }
        // A failed pre-flex answer resets the whole form and skips the rest.
        if (isPreFlex) {
            resetForm()
            return
        }
        // Kept for every later quote and the submit request.
        requestJson = jsonObject
        setProductDescription(rate)
        // A zero coupon value needs no new quote.
        if (amount == null || amount.toIntOrNull() != 0) {
            // "0" asks no quote; null, "250" or "12.5" (toIntOrNull gives null) ask a foreign-side
            // MIN_TIME quote.
            requestExchangeRate(false, "MIN_TIME")
        }
    }

    override fun onIntermediateFlexAmountRecieved(responseJson: JSONObject?, requestJson: JSONObject?, isAmountEdittextEnabled: Boolean) {
        flexFormDialog?.dismiss()
        // When the amount field stays editable the dialog just closes.
        if (isAmountEdittextEnabled) return
        if (responseJson != null && responseJson.has("flexFields")) {
            // requestJson is replaced by an object holding only the flexFields.
            this.requestJson = JSONObject().put("flexFields", responseJson.getJSONObject("flexFields"))
            requestExchangeRate(useLocalAmount, "MIN_TIME")
        }
    }

    override fun onCloseClicked(isAmountEditTex: Boolean, isDynamic: Boolean) {
        // A dynamic dialog's close also clears the quote and amounts.
        if (isDynamic) resetForm()
        flexFormDialog?.dismissDialogSafely()
    }

    override fun onItemSelected(`object`: Any?, type: String?) {
        // Any other object is ignored.
        if (`object` is SourceIncomeModel) {
            sourceIncomeModel = `object`
            sourceOfIncomeId = `object`.sourceofIncomeId
            // The local name is preferred; otherwise the description is shown with capitalized
            // words.
            sourceOfIncomeText.set(`object`._local_name ?: AppUtils.capitalizeWords(`object`.description))
            AppUtils.hideKeyboard(activity)
        }
    }

    /** Retry on the error screen loads the form again. */
    override fun errorScreenCallback(callbackType: Int) {
        // Both retry and locality change reload with the current lastInput and transactionId.
        if (callbackType == OnErrorScreenCallback.TYPE_RETRY || callbackType == OnErrorScreenCallback.TYPE_CHANGE_LOCALITY) {
            fetchRemitDetails(lastInput ?: "", transactionId, null, null)
        }
    }

    /** Clears the quote and the entered amounts. */
    fun resetForm() {
        // Beneficiary, currencies and source of income stay; only the quote, amounts and coupon
        // are cleared.
        localAmount.set("")
        feeAmount.set("")
        netAmountText.set("-")
        receiveAmountText.set("-")
        itemViews.clear()
        pricingModel = null
        requestJson = null
        breakupVisible.set(false)
        tDashboardFlag.set(false)
        couponApplied.set(false)
        txnFeeVisible.set(null)
    }

    // ---- submit ----

    /** A trade purpose needs the goods description checked before the remittance goes on. */
    private fun isTradeGoodsCheckNeeded(): Boolean =
        activity.getString(R.string.app_country).equals("OMAN", ignoreCase = true) && !TextUtils.isEmpty(goodsDescription.get())

    /**
     * Checks the form and sends it on: the amount, the beneficiary and the chosen option are
     * required, an option with an unconfirmed error message shows it again, and a delivery slower
     * than the fastest option asks for confirmation.
     */
    fun onSubmitClicked(view: View?) {
        val model = pricingModel
        // Checks run in order and the first failing one stops the submit.
        if (lastInput == null || beneRelationSeqId == null) {
            AppUtils.showAlertSnackbar(activity, activity.getString(R.string.error_bene_details))
            return
        }
        if (TextUtils.isEmpty(localAmount.get()) || TextUtils.isEmpty(feeAmount.get()) || model == null) {
            AppUtils.showAlertSnackbar(activity, activity.getString(R.string.error_domestic))
            return
        }
        // confirmed turns true only through Yes on the error dialog.
        if (model.errorMessage != null && !confirmed) {
            showImpsDialog(model)
            return
        }
        // A connected VPN stops the submit with the bottom sheet.
        if (AppUtils.isVpnConnected(activity)) {
            VpnBottomSheet(activity).show(activity.supportFragmentManager, "VPNBottomSheetDialog")
            return
        }
        val duration = model.trnxRoutingPaths.estimatedDeliveryDetails.deliveryDuration
        // With fastest duration "A" and the chosen option's "B", the sheet names "B"; Proceed
        // continues, Cancel does nothing. No prompt when pricingBreakup is null.
        if (pricingBreakup != null && pricingBreakup != duration) {
            AppUtils.showFlashBottomSheet(activity, activity.getString(R.string.label_alert),
                String.format(activity.getString(R.string.remittance_proceed_msg), duration),
                activity.getString(R.string.btn_proceed), activity.getString(R.string.btn_cancel),
                object : FlashbarButtonClickListener {
                    override fun onPositiveBtnClicked() {
                        checkGoodsAndProceed()
                    }

                    override fun onNegativeBtnClicked() {
                    }
                })
        } else {
            checkGoodsAndProceed()
        }
    }

    private fun checkGoodsAndProceed() {
        val model = pricingModel ?: return
        // Without the goods check the remittance goes straight on.
        if (!isTradeGoodsCheckNeeded()) {
            proceedWithRemittance()
            return
        }
        val dialog = DialogManager(activity)
        dialog.showLoaderDialog(activity.getString(R.string.label_loading))
        // The net amount is sent as text; MatchCheckCallback dismisses the loader and decides
        // whether to continue.
        DualGoodsValidateRequest(null, beneRelationSeqId, beneAccountSeqId, sourceIncomeModel?.sourceofIncomeId?.toString(),
            model.exRateBreakup.netAmount.toString(), goodsDescription.get(), lastInput)
            .execute(dialog, activity, MatchCheckCallback(dialog, this))
    }

    /**
     * Adds the remittance to the cart. On success the additional details screen opens with the
     * amounts; when the route asks for more fields the flex screen opens instead.
     */
    fun proceedWithRemittance() {
        val model = pricingModel ?: return
        // The bonus is flagged on the model only when a bonus exists and the loyalty box is
        // checked.
        model.isFcBonusApplied = bonusAvailable.get() == true && paymentRefFlag.get() == true
        val dialog = DialogManager(activity)
        dialog.showLoading(activity.getString(R.string.label_loading))
        val source = sourceIncomeModel?.sourceofIncomeId?.toString() ?: sourceOfIncomeId.toString()
        val coupon = (txnFeeVisible.get() as CouponCodeListModel?)?.couponCode ?: ""
        FlexFieldRequest(null, availLoyaltyPoints, lastInput, feeAmount.get(), localAmount.get(), source, null, model,
            placeOrderId, useLocalAmount, null, requestJson, activity, offerArray, coupon, goodsDescription.get())
            .submit(dialog, activity, object : ApiClient.ResponseListener<Any?, Any?> {
                override fun onResponse(response: Any?, status: ResponseData?) {
                    dialog.dismissDialogSafely()
                    // A null status closes the loader without any message.
                    if (status == null) return
                    // SUCCESS opens the details screen with the current amounts and the chosen
                    // model.
                    if (status.name == "SUCCESS") {
                        openAdditionalDetails(model)
                    } else if (status.detail == ErrorType.ADDTIONAL_FLEX_FIELD_REQUIRED.name || status.name == ErrorType.ADDTIONAL_FLEX_FIELD_REQUIRED.name) {
                        // Extra fields are detected from either the status detail or its name.
                        openFlexScreen(model)
                    } else if (status.detail == ErrorType.EXCHANGE_RATE_CHANGED.name) {
                        // A rate change reprices with MIN_TIME, which chooses the first option
                        // again.
                        AppUtils.showAlertSnackbar(activity, status.message ?: "")
                        requestExchangeRate(useLocalAmount, "MIN_TIME")
                    } else {
                        // The literal text "null" counts as an empty message and shows the general
                        // error.
                        val message = status.message
                        AppUtils.showAlertSnackbar(activity,
                            if (TextUtils.isEmpty(message) || message == "null") activity.getString(R.string.error_general) else message!!)
                    }
                }

                override fun onError(error: Any?) {
                    dialog.dismissDialogSafely()
                    AppUtils.showAlertSnackbar(activity, activity.getString(R.string.error_general))
                }
            })
    }

    private fun openAdditionalDetails(model: DynamicPricingModel) {
        val bundle = Bundle()
        bundle.putString("beneDetails", beneficiaryText.get())
        bundle.putString("beneAccountId", beneAccountSeqId)
        bundle.putString("beneRelationseqId", beneRelationSeqId)
        bundle.putString("beneficaryMasterSeqId", beneMasterSeqId)
        bundle.putString("localAmount", localAmount.get())
        bundle.putString("foreignAmount", feeAmount.get())
        bundle.putString("youPay", netAmountText.get())
        bundle.putString("youPayCurrency", exchangeCode)
        bundle.putString("recieve", receiveAmountText.get())
        bundle.putString("recieveCurrency", exchangeLabel)
        bundle.putString("sourceSelected", sourceOfIncomeText.get())
        bundle.putString("transactionFee", txnFeeText.get())
        bundle.putBoolean("isBonusApplicable", bonusAvailable.get() == true)
        bundle.putBoolean("isTransactionDone", true)
        val intent = Intent(activity, AdditionalRemmitanceActivity::class.java)
        intent.putExtra("screenDetailBundle", bundle)
        intent.putExtra("meta", "null")
        intent.putExtra("isLoyaltyChecked", availLoyaltyPoints)
        intent.putExtra("beneId", lastInput)
        intent.putExtra("exchangeRateResponse", model)
        intent.putExtra("foreignCurrency", feeAmount.get())
        intent.putExtra("domesticCurrency", localAmount.get())
        intent.putExtra("sourceofIncomeId", sourceIncomeModel?.sourceofIncomeId?.toString() ?: sourceOfIncomeId.toString())
        intent.putExtra("placeOrderId", placeOrderId)
        // A null requestJson or offerArray becomes the text "null", since Kotlin's toString on a
        // nullable gives that.
        intent.putExtra("flexFields", requestJson.toString())
        intent.putExtra("dynamicPricingModelJsonArray", offerArray.toString())
        dashboardActivity.startActivity(intent)
    }

    private fun openFlexScreen(model: DynamicPricingModel) {
        val intent = Intent(activity, FlexActivity::class.java)
        intent.putExtra("meta", "null")
        intent.putExtra("isLoyaltyChecked", availLoyaltyPoints)
        intent.putExtra("beneId", lastInput)
        intent.putExtra("foreignCurrency", feeAmount.get())
        intent.putExtra("domesticCurrency", localAmount.get())
        intent.putExtra("sourceofIncomeId", sourceIncomeModel?.sourceofIncomeId?.toString() ?: sourceOfIncomeId.toString())
        intent.putExtra("exchangeRateResponse", model)
        intent.putExtra("domesticCurrencyName", exchangeCode)
        intent.putExtra("foreignCurrencyName", exchangeLabel)
        intent.putExtra("placeOrderId", placeOrderId)
        intent.putExtra("flexFields", requestJson.toString())
        (txnFeeVisible.get() as CouponCodeListModel?)?.couponCode?.let { intent.putExtra("couponCode", it) }
        dashboardActivity.startActivity(intent)
    }

    /** Asks the route's pre-flex fields of the beneficiary (PackagesRequest). */
    fun requestPreFlexFields(skipPreFlex: Boolean) {
        // Without a beneficiary id nothing is sent and no loader shows.
        val beneId = lastInput ?: return
        val dialogRef = Ref.ObjectRef<DialogManager>()
        dialogRef.element = DialogManager(activity)
        dialogRef.element.showLoaderDialog(activity.getString(R.string.label_loading))
        val body = requestJson ?: JSONObject()
        // beneId goes in as the callback's description and becomes the pre-flex dialog's second
        // argument.
        PackagesRequest(beneId, body).execute(FlexFieldsCallback(dialogRef, skipPreFlex, this, beneId, requestJson))
    }


    // ---- callbacks of the requests above ----

    class MatchCheckCallback(private val dialogManager: DialogManager, private val controller: RemitDashboardController) : ApiClient.ResponseListener<Any?, Any?> {
        /**
         * Any request error shows the general message, and the remittance does not go on.
         */
        fun handleError(apiError: ApiError?) {
            dialogManager.dismissDialogSafely()
            AppUtils.showAlertSnackbar(controller.activity, controller.activity.getString(R.string.error_general))
        }

        fun handleMatchResponse(response: JSONObject?, data: ResponseData?) {
            dialogManager.dismissDialogSafely()
            if (response != null && data != null) {
                // A null body or non-200 status closes the loader and nothing else happens, so the
                // remittance stops.
                if ("200" == data.id) {
                    var isMatched: Boolean? = null
                    try {
                        // Reads isMatched of results[0]; a missing key or empty array leaves it
                        // null.
                        if (response.has("results")) {
                            val results = response.getJSONArray("results")
                            if (results != null && results.length() > 0) {
                                val first = results.getJSONObject(0)
                                if (first != null && first.has("isMatched")) {
                                    isMatched =
                                        first.optBoolean("isMatched", false) as Boolean
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // true shows the goods-match note and stops; false or null (missing or
                    // unparsable) goes on to proceedWithRemittance.
                    if (isMatched != null) {
                        if (isMatched) {
                            AppUtils.showAlertSnackbar(controller.activity, controller.activity.getString(R.string.note_goods_match))
                            return
                        }
                        controller.proceedWithRemittance()
                    } else {
                        controller.proceedWithRemittance()
                    }
                }
            }
        }

        override fun onResponse(response: Any?, data: ResponseData?) {
            handleMatchResponse(response as JSONObject?, data)
        }

        override fun onError(error: Any?) {
            handleError(error as ApiError?)
        }
    }

    /**
     * Handles the PackagesRequest answer in one of two ways: a completed pre-flex step with a
     * non-zero fcAmount becomes the foreign amount and triggers a quote, or requiredFlexFields is
     * parsed into MetaModels and shown in the pre-flex dialog. description is the beneficiary id
     * and flexPayload the requestJson at request time.
     */
    class FlexFieldsCallback(
        private val dialogRef: ObjectRef<DialogManager>,
        private val skipPreFlex: Boolean,
        private val controller: RemitDashboardController,
        private val description: String?,
        private val flexPayload: JSONObject?
    ) : ApiClient.ResponseListener<Any?, Any?> {
        /**
         * Same ladder as the quote errors, except a message goes to a snackbar rather than the
         * error screen.
         */
        fun handleError(apiError: ApiError?) {
            dialogRef.element.dismissDialogSafely()
            if (apiError!!.errorType == ErrorType.NO_CONNECTION_ERROR) {
                controller.errorScreen.showErrorCode(6)
            } else if (!TextUtils.isEmpty(apiError.message)) {
                AppUtils.showAlertSnackbar(controller.activity, apiError.message)
            } else {
                controller.errorScreen.showErrorCode(9)
            }
        }

        // Shows the pre-flex fields dialog only while the activity is still running.
        private fun reloadWithHeader(
            controller: RemitDashboardController,
            s: String?,
            flexPayload: JSONObject?,
            skipPreFlex: Boolean,
            header: ObjectRef<String>
        ) {
            if (controller.activity.isRunning) {
                controller.flexFormDialog!!.showPreFlexDialog(
                    controller.recipientList,
                    s,
                    flexPayload,
                    controller,
                    skipPreFlex,
                    controller.confirmState,
                    false,
                    header.element
                )
            }
        }

        fun handleFlexFieldsResponse(response: JSONObject?, responseData: ResponseData?) {
            dialogRef.element.dismissDialogSafely()
            if (responseData != null && responseData.name != null && responseData.name == "SUCCESS") {
                // Skipped when skipPreFlex is set or fcAmount is the text "null".
                if (response != null && response.getString("fcAmount") != null && response.getString(
                        "fcAmount"
                    ) != "null" && !skipPreFlex
                ) {
                    // fcAmount "300" with preFlexCallComplete true sets feeAmount "300", stops
                    // further pre-flex requests by clearing promoLabel and quotes on the foreign
                    // side; "0" falls through to the required fields.
                    if (Integer.parseInt(response.getString("fcAmount")) != 0 && response.getBoolean(
                            "preFlexCallComplete"
                        )
                    ) {
                        controller.feeAmount.set(response.getString("fcAmount"))
                        controller.promoLabel.set(false)
                        controller.updateFocusState(false, "MIN_TIME")
                        if (response.getString("packageDescription") != null) {
                            // The package description becomes available to
                            // onProductDescriptionClicked.
                            controller.loyaltyPointsField.set(true)
                            controller.setProductDescription(response.getString("packageDescription"))
                        }
                        return
                    }
                }
                if (response != null && response["requiredFlexFields"] != null) {
                    val gson = Gson()
                    val jSONArray: JSONArray
                    val header = ObjectRef<String>()
                    // The resource label is the default; a header in the answer replaces it.
                    header.element = controller.activity.resources
                        .getString(R.string.label_enter_details)
                    if (response.has("header") && response.getString("header") != null) {
                        header.element = response.getString("header").toString()
                    }
                    // The literal text "null" shows no dialog.
                    if (response.has("requiredFlexFields") && response.getString("requiredFlexFields") != "null"
                    ) {
                        jSONArray = response.getJSONArray("requiredFlexFields")
                        val responses = ArrayList<MetaModel?>()
                        if (jSONArray != null && jSONArray.length() > 0) {
                            val length = jSONArray.length()
                            for (i in 0 until length) {
                                val metaData =
                                    gson.fromJson(
                                        jSONArray.getJSONObject(i).toString(),
                                        MetaModel::class.java
                                    ) as MetaModel
                                AppUtils.logDebug(
                                    "TAG",
                                    metaData.field.name + "/" + metaData.field.type
                                )
                                // An entry without "field.additionalValidations" is kept without
                                // extra validations (optJSONObject gives null).
                                if (jSONArray.getJSONObject(i) != null && jSONArray.getJSONObject(i)
                                        .getJSONObject("field") != null && jSONArray.getJSONObject(
                                        i
                                    ).getJSONObject("field")
                                        .optJSONObject("additionalValidations") != null
                                ) {
                                    val additionalValidations =
                                        jSONArray.getJSONObject(i).getJSONObject("field")
                                            .getJSONObject("additionalValidations")
                                    if (jSONArray.getJSONObject(i) != null && jSONArray.getJSONObject(
                                            i
                                        ).getJSONObject("field") != null
                                    ) {
                                        jSONArray.getJSONObject(i).getJSONObject("field")
                                            .isNull("possibleValues")
                                    }
                                    if (additionalValidations != null) {
                                        // Each validation value is copied as a string into the
                                        // field's map.
                                        val keys = additionalValidations.keys()
                                        val additionals =
                                            HashMap<String, String>()
                                        while (keys.hasNext()) {
                                            val key = keys.next()
                                            additionals[key] = additionalValidations.getString(
                                                key
                                            )
                                        }
                                        metaData.field.additionalValidations = additionals
                                    }
                                }
                                responses.add(metaData)
                            }
                            // The list replaces the previous one; the dialog opens on the UI
                            // thread.
                            controller.recipientList = responses
                            controller.purposeText.set(true)
                            controller.activity.runOnUiThread {
                                reloadWithHeader(
                                    controller,
                                    description,
                                    flexPayload,
                                    skipPreFlex,
                                    header
                                )
                            }
                        }
                    }
                }
            } else {
                // PREFLEX_BLOCKED clears promoLabel, so applyDefaultRemit stops asking the
                // pre-flex fields.
                if (responseData != null && responseData.detail == "PREFLEX_BLOCKED") {
                    controller.promoLabel.set(false)
                }
                if (responseData!!.getmMessage() != null) {
                    AppUtils.showAlertSnackbar(controller.activity, responseData.getmMessage())
                }
            }
        }

        override fun onResponse(response: Any?, data: ResponseData?) {
            handleFlexFieldsResponse(response as JSONObject?, data)
        }

        override fun onError(error: Any?) {
            handleError(error as ApiError?)
        }
    }

    /**
     * Handles the CouponCodeDataRequest answer: coupons are added to pricingItems, couponEnabled
     * and confirmEnabled are set, and the coupon section is opened or marked unusable.
     */
    class CouponCodeCallback(
        private val dialogRef: ObjectRef<DialogManager>,
        private val controller: RemitDashboardController
    ) : ApiClient.ResponseListener<Any?, Any?> {
        /**
         * Unlike FlexFieldsCallback, an error message goes to the error screen.
         */
        fun handleError(apiError: ApiError?) {
            dialogRef.element.dismissDialogSafely()
            controller.errorScreen.hide()
            if (controller.loadingDialog != null) {
                controller.loadingDialog!!.dismissDialogSafely()
                controller.ratesEditable = false
            }
            if (apiError!!.errorType == ErrorType.NO_CONNECTION_ERROR) {
                controller.errorScreen.showErrorCode(6)
            } else if (!TextUtils.isEmpty(apiError.message)) {
                controller.errorScreen.showError(apiError.message, true)
            } else {
                controller.errorScreen.showErrorCode(9)
            }
        }

        fun handleCouponResponse(response: JSONObject?, responseData: ResponseData?) {
            dialogRef.element.dismissDialogSafely()
            if (response != null && response.length() > 0) {
                val gson = Gson()
                try {
                    val resultArray = response.getJSONArray("results")
                    val resultCount = resultArray.length()
                    // Each result sets couponEnabled from its own list and confirmEnabled from its
                    // flag; with several results the last flag wins.
                    for (j in 0 until resultCount) {
                        val jsonObject = resultArray.getJSONObject(j)
                        val codeArray = jsonObject.optJSONArray("couponCodeList")
                        val promoText = jsonObject.optBoolean("couponFreeTextDisplay", false)
                        if (codeArray == null || codeArray.length() == 0) {
                            controller.couponEnabled.set(false)
                        } else {
                            controller.couponEnabled.set(true)
                            val length = codeArray.length()
                            for (i in 0 until length) {
                                val codeItem =
                                    gson.fromJson(
                                        codeArray.getJSONObject(i).toString(),
                                        CouponCodeListModel::class.java
                                    ) as CouponCodeListModel
                                controller.pricingItems!!.add(codeItem)
                            }
                        }
                        controller.confirmEnabled.set(promoText)
                    }
                    // Recomputed from the whole accumulated list, overriding the per-result
                    // values.
                    controller.couponEnabled.set(!controller.pricingItems!!.isEmpty())
                    // Any coupon or free-text entry toggles the section, so a closed one opens.
                    if (controller.couponEnabled.get() == true || controller.confirmEnabled.get() == true) {
                        controller.termsChecked.set(!controller.termsChecked.get()!!)
                    }
                    // Neither: isRateLocked and termsChecked are both set true.
                    if (controller.couponEnabled.get() == false && controller.confirmEnabled.get() == false) {
                        controller.isRateLocked.set(true)
                        controller.termsChecked.set(true)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (responseData != null && TextUtils.isEmpty(responseData.getmMessage())) {
                // Shown only for an empty body whose status has no message; an empty body with a
                // message shows nothing.
                AppUtils.showAlertSnackbar(
                    controller.activity,
                    controller.activity.getString(R.string.error_general)
                )
            }
        }

        override fun onResponse(response: Any?, data: ResponseData?) {
            handleCouponResponse(response as JSONObject?, data)
        }

        override fun onError(error: Any?) {
            handleError(error as ApiError?)
        }
    }

    /**
     * No-op listener for alerts whose buttons need no action.
     */
    class EmptyFlashbarListener : FlashbarButtonClickListener {
        override fun onPositiveBtnClicked() {}
        override fun onNegativeBtnClicked() {}
    }

    /**
     * Dismisses whatever dialog the holder has when clicked; the holder must be filled before a
     * click.
     */
    class DismissDialogClickListener(private val dialogRef: ObjectRef<DialogManager?>) : View.OnClickListener {
        override fun onClick(view: View?) {
            dialogRef.element!!.dismissDialogSafely()
        }
    }


    /**
     * Turns the XrateRequest answer into options. bucketType is the changeType given to
     * requestExchangeRate and forceUpdate is true when the foreign amount drove. Status-500
     * message keys are handled first, then any other non-200 status, then the option lists are
     * parsed and one is chosen.
     */
    class PricingResponseHandler(private val dialogRef: Ref.ObjectRef<DialogManager>, private val controller: RemitDashboardController, private val amountRef: Ref.ObjectRef<Double?>, private val gsonRef: Ref.ObjectRef<Gson>, private val bucketType: String, private val forceUpdate: Boolean) : ApiClient.ResponseListener<Any?, Any?> {
        /**
         * No connection shows state 6, a message shows on the error screen, anything else shows
         * state 9.
         */
        override fun onError(message: Any?) {
            val error: ApiError? = message as ApiError?
            dialogRef.element.dismissDialogSafely()
            controller.errorScreen.hide()
            controller.recipientField.set(false)
            controller.loadingDialog?.let {
                it.dismissDialogSafely()
                controller.ratesEditable = false
            }
            if (error!!.errorType == ErrorType.NO_CONNECTION_ERROR) {
                controller.errorScreen.showErrorCode(6)
            } else if (!TextUtils.isEmpty(error.message)) {
                controller.errorScreen.showError(error.message, true)
            } else {
                controller.errorScreen.showErrorCode(9)
            }
        }

        /**
         * Every answer first dismisses the loader, hides the error screen and clears
         * recipientField.
         */
        override fun onResponse(response: Any?, responseData: ResponseData?) {
            val data = response as JSONObject?
            dialogRef.element.dismissDialogSafely()
            controller.errorScreen.hide()
            controller.loadingDialog?.let {
                it.dismissDialogSafely()
                controller.ratesEditable = false
            }
            controller.recipientField.set(false)
            // Limit exceeded: analytics get the requested amount, pricingModelFlag is cleared so
            // the next breakdown animates in, and the server message is shown; pricingModel keeps
            // the earlier choice.
            if (data != null && data.optString("status") == "500" && data.optString("messageKey") == AuthStatus.TRANSACTION_MAX_ALLOWED_LIMIT_EXCEED.name) {
                controller.errorScreen.hide()
                if (controller.loadingDialog != null) {
                    controller.loadingDialog!!.dismissDialogSafely()
                    controller.ratesEditable = false
                }
                val amt = amountRef.element
                amt?.let {
                    AnalyticsTracker.trackNewBeneficiaryLimitExceeded(controller.activity, controller.exchangeLabel, controller.exchangeCode, it.toString())
                }
                controller.recipientField.set(false)
                controller.pricingModelFlag.set(false)
                AppUtils.hideKeyboard(controller.activity)
                AppUtils.showAlertSnackbar(controller.activity, data.optString("message"))
                return
            }
            // An invalid coupon is dropped and onCouponRemove reprices with COUPON_REMOVE, keeping
            // the option position.
            if (data != null && data.optString("status") == "500" && data.optString("messageKey") == AuthStatus.INVALID_COUPON_CODE.name) {
                controller.onCouponRemove(null)
                AppUtils.showAlertSnackbar(controller.activity, data.optString("message"))
                return
            }
            // Matched on messageKey alone, whatever the status.
            if (data != null && data.optString("messageKey") == "CAN_NOT_AVAIL") {
                AppUtils.showAlertSnackbar(controller.activity, controller.activity.getString(R.string.error_can_not_avail_loyalty_point))
                controller.errorScreen.hide()
                if (controller.loadingDialog != null) {
                    controller.loadingDialog!!.dismissDialogSafely()
                    controller.ratesEditable = false
                }
                controller.recipientField.set(false)
                return
            }
            // Handled like the overall limit above.
            if (data != null && data.optString("status") == "500" && data.optString("messageKey") == AuthStatus.TRANSACTION_MAX_ALLOWED_LIMIT_EXCEED_PER_BENE.name) {
                controller.errorScreen.hide()
                val amt = amountRef.element
                amt?.let {
                    AnalyticsTracker.trackNewBeneficiaryLimitExceeded(controller.activity, controller.exchangeLabel, controller.exchangeCode, it.toString())
                }
                if (controller.loadingDialog != null) {
                    controller.loadingDialog!!.dismissDialogSafely()
                    controller.ratesEditable = false
                }
                controller.recipientField.set(false)
                controller.pricingModelFlag.set(false)
                AppUtils.hideKeyboard(controller.activity)
                AppUtils.showAlertSnackbar(controller.activity, data.optString("message"))
                return
            }
            // Also slides the breakdown out.
            if (data != null && data.optString("status") == "500" && data.optString("messageKey") == AuthStatus.NO_OF_TRANSACTION_LIMIT_EXCEEDED.name) {
                controller.errorScreen.hide()
                val amt = amountRef.element
                amt?.let {
                    AnalyticsTracker.trackNewBeneficiaryLimitExceeded(controller.activity, controller.exchangeLabel, controller.exchangeCode, it.toString())
                }

                if (controller.loadingDialog != null) {
                    controller.loadingDialog!!.dismissDialogSafely()
                    controller.ratesEditable = false
                }
                controller.recipientField.set(false)
                controller.totalFee.set(AnimationUtils.loadAnimation(controller.activity, R.anim.slide_out_up))

                controller.pricingModelFlag.set(false)
                AppUtils.hideKeyboard(controller.activity)
                AppUtils.showAlertSnackbar(controller.activity, data.optString("message"))
                return
            }
            // Loyalty validation failure re-enables and unchecks the box and appends the last
            // quote's loyalty points to the message.
            if (data != null && data.optString("status") == "500" && data.optString("messageKey") == AuthStatus.REMITTANCE_TRANSACTION_DATA_VALIDATION_FAIL.name) {
                AppUtils.hideKeyboard(controller.activity)
                controller.totalFee.set(AnimationUtils.loadAnimation(controller.activity, R.anim.slide_out_up))
                controller.pricingModelFlag.set(false)
                controller.errorScreen.hide()
                if (controller.loadingDialog != null) {
                    controller.loadingDialog!!.dismissDialogSafely()
                    controller.ratesEditable = false
                }
                controller.recipientField.set(false)
                controller.toggleLoyaltyInput(true)
                controller.paymentRefFlag.set(false)
                AppUtils.showAlertSnackbar(controller.activity, controller.activity.getString(R.string.insufficient_loyalty) + controller.serviceFeeVisible.get())
                return
            }
            // Both routing errors report paymentRef to analytics.
            if (data != null && data.optString("status") == "500" && data.optString("messageKey") == "EXCH_ROUTING_DEAILS_NOT_AVAIL") {
                AppUtils.showAlertSnackbar(controller.activity, controller.activity.getString(R.string.exchange_routing_detail_not_available_error_msg))
                AnalyticsTracker.trackRoutingError(controller.activity, "", "", controller.paymentRef!!, controller.activity.getString(R.string.exchange_routing_detail_not_available_error_msg))
                return
            }
            if (data != null && data.optString("status") == "500" && data.optString("messageKey") == "NULL_EXCH_RATE_DATA_BY_PROVIDER") {
                responseData?.getmMessage()?.let {
                    AppUtils.showAlertSnackbar(controller.activity, it)
                    AnalyticsTracker.trackRoutingError(controller.activity, "", "", controller.paymentRef!!, it)
                }
                return
            }

            if (data != null) {
                // Any other non-200: INVALID_OR_MISSING_ROUTE is reported when a beneficiary id is
                // known, then the message or the general error shows.
                if (responseData!!.id != "200") {
                    if (data.optString("messageKey") == "INVALID_OR_MISSING_ROUTE" && controller.lastInput != null) {
                        AnalyticsTracker.trackRoutingError(controller.activity, controller.exchangeLabel, controller.exchangeCode, controller.lastInput!!, "INVALID_OR_MISSING_ROUTE")
                    }
                    if (!TextUtils.isEmpty(responseData.getmMessage())) {
                        AppUtils.showAlertSnackbar(controller.activity, responseData.getmMessage())
                    } else {
                        AppUtils.showAlertSnackbar(controller.activity, controller.activity.getString(R.string.error_general))
                    }
                    return
                }
            } else if (responseData != null && !TextUtils.isEmpty(responseData.getmMessage())) {
                // A null body with a message is shown; a null body without one falls through and
                // nothing is parsed.
                AppUtils.hideKeyboard(controller.activity)
                AppUtils.showAlertSnackbar(controller.activity, responseData.getmMessage())
                return
            }

            if (null != data) {
                if (null != data.getJSONArray("dynamicRoutingPricingList")) {
                    try {
                        // Kept raw for the submit request and the details screen.
                        controller.offerArray = data.getJSONArray("dynamicRoutingPricingList")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    controller.couponList.clear()
                    controller.selectionList.clear()
                    controller.itemViews.clear()

                    // firstIndex stays 0, so the blocks that check i == firstIndex run only on the first
                    // entry of each bucket.
                    val firstIndex = 0
                    var NO_BENE_DEDUCT = JSONArray()
                    var BENE_DEDUCT = JSONArray()

                    var i = 0
                    val messages = data.getJSONArray("dynamicRoutingPricingList")
                    i = 0
                    // Each element with one of the bucket keys replaces that bucket; an element
                    // with both keys counts only as NO_BENE_DEDUCT, and a later element with the
                    // same key overwrites an earlier one.
                    while (i <= messages.length() - 1) {
                        if (messages.getJSONObject(i) != null && messages.getJSONObject(i).has("NO_BENE_DEDUCT")) {
                            NO_BENE_DEDUCT = data.getJSONArray("dynamicRoutingPricingList").getJSONObject(i).getJSONArray("NO_BENE_DEDUCT")
                        } else if (messages.getJSONObject(i) != null && messages.getJSONObject(i).has("BENE_DEDUCT")) {
                            BENE_DEDUCT = data.getJSONArray("dynamicRoutingPricingList").getJSONObject(i).getJSONArray("BENE_DEDUCT")
                        }
                        if (i == messages.length() - 1) {
                            break
                        }
                        ++i
                    }

                    // Tag every bucket entry with a uuid and its bucket type
                    i = 0
                    while (i <= NO_BENE_DEDUCT.length() - 1) {
                        try {
                            // put changes the entry inside the array itself; the parsed model is
                            // discarded, so the tags reach the models built from the same entries
                            // below.
                            gsonRef.element.fromJson(NO_BENE_DEDUCT.getJSONObject(i).put("uuid", UUID.randomUUID()).toString(), DynamicPricingModel::class.java)
                            gsonRef.element.fromJson(NO_BENE_DEDUCT.getJSONObject(i).put("uuidBucketType", "NO_BENE_DEDUCT").toString(), DynamicPricingModel::class.java)

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        if (i == NO_BENE_DEDUCT.length() - 1) {
                            break
                        }
                        ++i
                    }


                    i = 0
                    while (i <= BENE_DEDUCT.length() - 1) {
                        try {

                            gsonRef.element.fromJson(BENE_DEDUCT.getJSONObject(i).put("uuid", UUID.randomUUID()).toString(), DynamicPricingModel::class.java)
                            gsonRef.element.fromJson(BENE_DEDUCT.getJSONObject(i).put("uuidBucketType", "BENE_DEDUCT").toString(), DynamicPricingModel::class.java)

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        if (i == BENE_DEDUCT.length() - 1) {
                            break
                        }
                        ++i
                    }


                    // Full bucket lists used by the breakup, offer and summary helpers.
                    var DB_NO_BENE_DEDUCT = ArrayList<DynamicPricingModel>()
                    var DB_BENE_DEDUCT = ArrayList<DynamicPricingModel>()
                    i = 0
                    while (i <= NO_BENE_DEDUCT.length() - 1) {
                        try {
                            DB_NO_BENE_DEDUCT.add(gsonRef.element.fromJson(NO_BENE_DEDUCT.getJSONObject(i).toString(), DynamicPricingModel::class.java))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        if (i == NO_BENE_DEDUCT.length() - 1) {
                            break
                        }
                        ++i
                    }


                    i = 0
                    while (i <= BENE_DEDUCT.length() - 1) {
                        try {
                            DB_BENE_DEDUCT.add(gsonRef.element.fromJson(BENE_DEDUCT.getJSONObject(i).toString(), DynamicPricingModel::class.java))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        if (i == BENE_DEDUCT.length() - 1) {
                            break
                        }
                        ++i
                    }


                    val gson = Gson()
                    val ExchangeList: ArrayList<DynamicPricingModel> = ArrayList<DynamicPricingModel>()
                    i = 0
                    while (i <= BENE_DEDUCT.length() - 1) {
                        try {
                            // On the first BENE_DEDUCT entry the breakup, offer and summary come
                            // from that bucket; the NO_BENE_DEDUCT loop overwrites them when it
                            // has entries, so with both buckets filled its values stand. A throw
                            // from computeDynamicPricing keeps the earlier dynamicPricing.
                            if (i == firstIndex) {
                                if (!controller.rateLocked) {
                                    controller.pricingBreakup = controller.buildBreakup(DB_BENE_DEDUCT)
                                    try {
                                        controller.dynamicPricing = controller.computeDynamicPricing(DB_BENE_DEDUCT)
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                    controller.pricingSummary = controller.buildSummary(DB_BENE_DEDUCT)
                                } else {
                                    controller.pricingBreakup = controller.buildBreakup(DB_BENE_DEDUCT)
                                    try {
                                        controller.dynamicPricing = controller.computeDynamicPricing(DB_BENE_DEDUCT)
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                    controller.pricingSummary = controller.buildSummary(DB_BENE_DEDUCT)
                                }
                            }
                            var pricingModel: DynamicPricingModel? = gson.fromJson(BENE_DEDUCT.getJSONObject(i).toString(), DynamicPricingModel::class.java)
                            // The bucket flag that bonusDisabled later copies.
                            pricingModel!!.isBeneDeduct = true
                            ExchangeList.add(pricingModel!!)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        if (i == BENE_DEDUCT.length() - 1) {
                            break
                        }
                        ++i
                    }


                    val ExchangeList1: ArrayList<DynamicPricingModel> = ArrayList<DynamicPricingModel>()
                    i = 0
                    while (i <= NO_BENE_DEDUCT.length() - 1) {
                        try {
                            if (i == firstIndex) {
                                if (!controller.rateLocked) {
                                    controller.pricingBreakup = controller.buildBreakup(DB_NO_BENE_DEDUCT)
                                    try {
                                        controller.dynamicPricing = controller.computeDynamicPricing(DB_NO_BENE_DEDUCT)
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                    controller.pricingSummary = controller.buildSummary(DB_NO_BENE_DEDUCT)
                                } else {
                                    controller.pricingBreakup = controller.buildBreakup(DB_NO_BENE_DEDUCT)
                                    try {
                                        controller.dynamicPricing = controller.computeDynamicPricing(DB_NO_BENE_DEDUCT)
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                    controller.pricingSummary = controller.buildSummary(DB_NO_BENE_DEDUCT)
                                }
                            }
                            var pricingModel: DynamicPricingModel? = gson.fromJson(NO_BENE_DEDUCT.getJSONObject(i).toString(), DynamicPricingModel::class.java)
                            pricingModel!!.isBeneDeduct = false
                            ExchangeList1.add(pricingModel!!)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        if (i == NO_BENE_DEDUCT.length() - 1) {
                            break
                        }
                        ++i
                    }

                    // defaultType "NO_BENE_DEDUCT" puts that bucket first, any other value except
                    // "null" puts BENE_DEDUCT first, and "null" defers to the flags. Without a
                    // defaultType key nothing is added, so itemViews stays empty and no option is
                    // chosen below.
                    if (data.has("defaultType")) {
                        if (data.getString("defaultType") != "null") {
                            if (data.getString("defaultType") == "NO_BENE_DEDUCT") {
                                controller.itemViews.addAll(ExchangeList1)
                                controller.itemViews.addAll(ExchangeList)
                            } else {
                                controller.itemViews.addAll(ExchangeList)
                                controller.itemViews.addAll(ExchangeList1)
                            }
                        } else {
                            if (controller.noBeneDeductFirst) {
                                controller.itemViews.addAll(ExchangeList1)
                                controller.itemViews.addAll(ExchangeList)
                            } else if (controller.mixedBucketOrder) {
                                // The first entry of each bucket leads, the remaining entries follow
                                if (ExchangeList1.isEmpty() == false) {
                                    // NO_BENE_DEDUCT [n1, n2] and BENE_DEDUCT [b1, b2] give n1,
                                    // b1, n2, b2.
                                    controller.itemViews.add(ExchangeList1[0])
                                }

                                if (ExchangeList.isEmpty() == false) {
                                    controller.itemViews.add(ExchangeList[0])
                                }
                                ExchangeList1.forEachIndexed { index, item ->
                                    if (index != 0) {
                                        controller.itemViews.add(ExchangeList1[index])
                                    }
                                }

                                ExchangeList.forEachIndexed { index, item ->
                                    if (index != 0) {
                                        controller.itemViews.add(ExchangeList[index])
                                    }
                                }
                            } else {
                                controller.itemViews.addAll(ExchangeList)
                                controller.itemViews.addAll(ExchangeList1)
                            }
                        }
                    }


                    // selectionList was cleared above, so retryCount and selectedPosition both
                    // equal the option count and selectedIndex2 is 0.
                    controller.retryCount = controller.selectionList.size + controller.itemViews.size
                    controller.selectedIndex2 = controller.selectionList.size
                    controller.selectedPosition = controller.itemViews.size
                    controller.tDashboardFlag.set(true)
                    if (controller.itemViews.size >= 3) {
                        controller.infoVisible.set(true)
                    } else {
                        controller.infoVisible.set(false)
                    }
                    if (controller.selectedIndex > 1) {
                        controller.amountVisible.set(true)
                        controller.rebateFieldVisible.set(true)
                    }



                    if (controller.itemViews.size > 0) {
                        controller.promoVisible2.set(true)
                        controller.reviewed = true
                    } else controller.promoVisible2.set(false)

                    // printable keeps its earlier value when both buckets are empty.
                    if (ExchangeList1.size > 0) controller.printable = true
                    else if (ExchangeList.size > 0) controller.printable = false

                    if (controller.itemViews.size > 0) {
                        // For these reload triggers the user's earlier position is kept.
                        // selectionCount is 1-based, and a value larger than the new list size
                        // falls back to the first item.
                        if (controller.selectionCount > controller.itemViews.size) controller.selectionCount = 1
                        if (bucketType == "BUCKET_CHANGE" || bucketType == "COUPON_APPLY" || bucketType == "AMOUNT_CHANGE" || bucketType == "COUPON_REMOVE") {
                            // selectionCount 3 with four options and AMOUNT_CHANGE chooses
                            // itemViews[2]; MIN_TIME or MAX_RATE chooses itemViews[0] with
                            // stepIndex 1.
                            controller.bonusDisabled = (controller.itemViews[controller.selectionCount - 1] as DynamicPricingModel).isBeneDeduct
                            controller.pricingModel = controller.itemViews[controller.selectionCount - 1] as DynamicPricingModel
                            controller.stepIndex = controller.selectionCount
                        } else {
                            controller.bonusDisabled = (controller.itemViews[0] as DynamicPricingModel).isBeneDeduct
                            controller.pricingModel = controller.itemViews[0] as DynamicPricingModel
                            controller.stepIndex = 1
                        }

                        controller.updatePricingViews(forceUpdate, controller.isCouponEnabled)
                        if (bucketType == "COUPON_APPLY") {
                            controller.loadingDialog?.showCouponDialog(controller.activity, (controller.txnFeeVisible.get() as CouponCodeListModel?)?.couponCode, { dismissCouponDialog(controller, it) })
                            // The discount percent is read from itemViews[0].
                            val couponModel = controller.txnFeeVisible.get() as CouponCodeListModel?
                            couponModel!!.couponDiscountPercentStr = (controller.itemViews[0] as DynamicPricingModel).couponDiscountPercentStr
                            // ObservableField notifies only when the stored reference changes, so
                            // the null round-trip makes the in-place edit reach the binding.
                            controller.txnFeeVisible.set(null)
                            controller.txnFeeVisible.set(couponModel)
                        }
                    }

                    try {
                        // Partner payout info of the chosen option shows its service title.
                        if (controller.pricingModel != null && controller.pricingModel!!.serviceProviderDto != null && controller.pricingModel!!.serviceProviderDto!!.serviceProviderPriceDTO!=null &&controller.pricingModel!!.serviceProviderDto!!.serviceProviderPriceDTO!!.serviceProviderPartnerDataInfo !=null && controller!!.pricingModel!!!!.serviceProviderDto!!.serviceProviderPriceDTO!!.serviceProviderPartnerDataInfo!!.payOutCountryInfo != null) {
                            controller.netDomAmountField.set(true)
                            controller.promoDiscountText.set(controller!!.pricingModel!!.serviceProviderDto!!.serviceProviderPriceDTO!!.serviceProviderPartnerDataInfo!!.serviceInfoTitle)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }


                    if (controller.pricingModel != null && controller.pricingModel!!.serviceProviderDto != null && controller.pricingModel!!.serviceProviderDto!!.serviceProviderPriceDTO != null && controller.pricingModel!!.serviceProviderDto!!.serviceProviderPriceDTO!!.exRateBucketOptions != null && !controller.pricingModel!!.serviceProviderDto!!.serviceProviderPriceDTO!!.exRateBucketOptions!!.isEmpty()) {
                        try {
                            // Runs only while isBonusApplied is false; the Gson tree turns
                            // exRateBucketOptions into JSON so the MetaModel parsing used for flex
                            // fields applies.
                            if (!controller.isBonusApplied) {
                                val gson1 = Gson()
                                val purpose = controller.activity.resources.getString(R.string.label_enter_details)
                                val header: String
                                header = if (data.has("header") && data.getString("header") != null) {
                                    data.getString("header").toString()
                                } else {
                                    purpose
                                }
                                val gsonData = GsonBuilder().create()
                                val metaDataJson = gsonData.toJsonTree(controller.pricingModel!!.serviceProviderDto!!.serviceProviderPriceDTO!!.exRateBucketOptions).asJsonArray.toString()
                                val metaArray = JSONArray(metaDataJson)
                                val metaModelList = ArrayList<MetaModel?>()
                                if (metaArray.length() > 0) {
                                    for (i in 0 until metaArray.length()) {
                                        val meta: MetaModel = gson1.fromJson(metaArray.getJSONObject(i).toString(), MetaModel::class.java)
                                        AppUtils.logDebug("TAG", meta.field.name + "/" + meta.field.type)
                                        // getJSONObject throws when field is missing. The outer catch
                                        // then drops the whole dialog, not just that entry. An entry
                                        // without additionalValidations is kept without them.
                                        if (metaArray.getJSONObject(i) != null && metaArray.getJSONObject(i).getJSONObject("field") != null && metaArray.getJSONObject(i).getJSONObject("field").optJSONObject("additionalValidations") != null) {

                                            val validation = metaArray.getJSONObject(i).getJSONObject("field").getJSONObject("additionalValidations")
                                            if (metaArray.getJSONObject(i).getJSONObject("field").getString("label") != null) {
                                                metaArray.getJSONObject(i).getJSONObject("field").getString("name")
                                            }
                                            if (metaArray.getJSONObject(i) != null && metaArray.getJSONObject(i).getJSONObject("field") != null) {
                                                metaArray.getJSONObject(i).getJSONObject("field").isNull("possibleValues")
                                            }
                                            if (validation != null) {
                                                val keys = validation.keys()
                                                val mvalidation = HashMap<String, String>()
                                                while (keys.hasNext()) {
                                                    val key = keys.next()
                                                    val value = validation.getString(key)
                                                    mvalidation[key] = value
                                                }
                                                meta.field.additionalValidations = mvalidation
                                            }
                                        }
                                        metaModelList.add(meta)
                                        if (i == metaArray.length() - 1) break
                                    }
                                    controller.recipientList = metaModelList
                                    controller.purposeText.set(false)
                                    // Opens with beneficiaryData and true, unlike the
                                    // FlexFieldsCallback path.
                                    controller.flexFormDialog!!.showPreFlexDialog(controller.recipientList, controller.lastInput, controller.requestJson, controller, false, controller.beneficiaryData, true, header)
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        try {
                            // Without bucket options the option's mapErrorMessage shows, messageS
                            // as title and messageN as body, either possibly empty. With no chosen
                            // option the !! throws and the catch skips the warning.
                            if (controller.pricingModel!!.mapErrorMessage != null)
                                if (controller.pricingModel!!.mapErrorMessage!!.messageS != null || controller.pricingModel!!.mapErrorMessage!!.messageN != null) {
                                    var title: String = ""
                                    var message: String = ""
                                    if (controller.pricingModel!!.mapErrorMessage!!.messageS != null)
                                        title = controller.pricingModel!!.mapErrorMessage!!.messageS
                                    if (controller.pricingModel!!.mapErrorMessage!!.messageN != null)
                                        message = controller.pricingModel!!.mapErrorMessage!!.messageN
                                    AppUtils.showErrorWarningBottomSheet(controller.activity, controller.activity.getString(R.string.label_info), title, message, controller.activity.getString(R.string.btn_ok), null, EmptyFlashbarListener())
                                }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    // These resets run after any selection. A null pricingModel skips the
                    // model-dependent steps below.
                    controller.setRateLoading(false, false)
                    controller.autoApply = false
                    // A service-provider option sets the pay-now label and shows the send message.
                    if (controller.pricingModel?.serviceProviderDto != null) {
                        controller.bonusErrorText.set(controller.activity.resources.getString(R.string.btn_pay_now))
                        AppUtils.showSnackbar(controller.activity, controller.activity.resources.getString(R.string.home_send_msg))
                    }
                    // A foreign amount containing "." is replaced by the option's forAmount text.
                    if (controller.pricingModel != null && controller.feeAmount.get()!!.contains(".")) {
                        controller.feeAmount.set(controller.pricingModel!!.exRateBreakup!!.forAmount.toString())
                    }
                    if (controller.pricingModel != null && controller.pricingModel!!.isBetterRateAvailable) {
                        // "500" is replaced by the forAmount text; "500.0" stays and sets
                        // wholeAmountEntered. Both mark betterRateApplied.
                        if (!controller.feeAmount.get()!!.contains(".0")) {
                            Math.round(controller.feeAmount.get()!!.toDouble())
                            controller.feeAmount.set(controller.pricingModel!!.exRateBreakup!!.forAmount.toString())
                            controller.betterRateApplied = true
                        } else {
                            controller.wholeAmountEntered = true

                            controller.betterRateApplied = true
                        }
                    }
                    if (controller.pricingModel?.loyalityPointState != null) {

                        // Only this state hides the bonus; no other value changes bonusVisible
                        // here.
                        if (controller.pricingModel!!.loyalityPointState=="LOYALTY_POINT_NOT_AVAILABLE") {
                            controller.bonusVisible.set(false)
                        }
                    }
                    // The error dialog shows unless verified, and awaitingRateConfirm lets
                    // onRetainOriginalRateSelected show it again.
                    if (controller.pricingModel != null && controller.pricingModel!!.errorMessage != null) {
                        if (!controller.isVerified) {
                            controller.showImpsDialog(controller.pricingModel!!)
                        }
                        controller.awaitingRateConfirm = true
                    }
                }
            }
        }

        companion object {
            /**
             * Click handler of the coupon dialog; it closes loadingDialog when one is set.
             */
            private fun dismissCouponDialog(controller: RemitDashboardController, view : View) {
                controller.loadingDialog?.dismissDialogSafely()
            }
        }
    }
}
