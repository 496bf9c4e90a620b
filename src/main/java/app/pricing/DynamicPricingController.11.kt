package app.pricing

import android.app.Dialog
import android.os.Handler
import app.adapter.DynamicPricingAdapter
import androidx.databinding.ObservableField
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R
import com.evvato.amxremit.dashboard.RemittanceActivity
import com.evvato.amxremit.interfaces.DynamicPricingItemSelectedListener
import com.evvato.amxremit.interfaces.FlashbarButtonClickListener
import com.evvato.amxremit.interfaces.ItemSelectionListener
import com.evvato.amxremit.interfaces.OnErrorScreenCallback
import com.evvato.amxremit.interfaces.PreFlexAmountListener
import com.evvato.amxremit.interfaces.TimeCompletionListener
import com.evvato.amxremit.model.DefaultRemitModel
import com.evvato.amxremit.model.DynamicPricingModel
import com.evvato.amxremit.model.ExRateBreakup
import com.evvato.amxremit.model.SourceIncomeModel
import com.evvato.amxremit.model.TransactionHistoryModel
import com.evvato.amxremit.model.purposerOfTransactionModel.PurposeOfTransactionModel
import com.google.gson.Gson
import items.DynamicPricingItem
import kotlin.jvm.internal.Ref
import org.json.JSONArray
import org.json.JSONObject
import app.model.ErrorScreenPresenter
import app.common.AppUtils
import app.common.DialogManager as DialogHelper
import ui.dialogs.VpnBottomSheet

/**
 * Screen controller for dynamic pricing: it receives pricing, flex-amount, item-selection and
 * timer callbacks, and exposes its state to the view as ObservableFields.
 */
class DynamicPricingController :
    OnErrorScreenCallback,
    ItemSelectionListener,
    DynamicPricingItemSelectedListener,
    TimeCompletionListener,
    PreFlexAmountListener {
    private var purposeModel: PurposeOfTransactionModel? = null
    private var additionalInfo: String? = null
    private var flexFieldArray: JSONArray? = null
    /**
     * Created only while null, and never cleared in this class, so the "rate changed" alert is
     * built at most once per controller.
     */
    private var mDomFlexListener: DialogHelper? = null
    private var mAlertDialog: DialogHelper? = null
    private var mDynamicPricingModel: DynamicPricingModel? = null
    private var mDynamicPricingModel2: DynamicPricingModel? = null
    private var mDefaultRemitModel: DefaultRemitModel? = null
    private var cCode: String? = null
    private var pricingConfirmed: Boolean = false
    private var bonusDescription: String? = null
    private var deliveryDuration: String? = null
    private var countryCode2: String? = null
    private var feeIndexA: Int = 0
    private var domAmountInput: String? = null
    private var feeIndexB: Int = 0
    private var currencyCode2: String? = null
    /**
     * Passed unchanged into every DynamicPricingItem built on selection.
     */
    private var retryCount: Int = 0
    private var beneId2: String? = null
    /**
     * Set together with isSubmitted when a better rate is offered, and cleared by
     * onRetainOriginalRateSelected.
     */
    private var isPricingOpen: Boolean = false
    private var remitAmountText: String? = null
    private var foreignAmountText: String? = null
    /**
     * Holds the flex-field payload for the next exchange-rate request: the pre-flex JSON, a
     * wrapper around the intermediate flexFields, or null.
     */
    private var requestJson: JSONObject? = null
    private var responseJson: JSONObject? = null
    private var flexAmountApplied: Boolean = false
    /**
     * While true, an error on the selected pricing model is not shown at once. The dialog is
     * deferred until the original rate is retained.
     */
    private var isSubmitted: Boolean = false
    /**
     * Records that the selected model carries an error message whose dialog may still be owed.
     * Also writable through setHasErrorMessage.
     */
    private var hasDuplicate: Boolean = false
    private var isBonusApplied: Boolean = false
    private var beneSelected: Boolean = false
    private var isBeneDeductBucketAvailable: Boolean = false
    private var progressDialog: Dialog? = null
    private var listItems: ArrayList<*>? = null
    private var amountChanged: Boolean = false
    private var deliveryText: String? = null
    private var isDirty: Boolean = false
    private var flowName: String? = null
    private var confirmed: Boolean = false
    private var isCancelled: Boolean = false
    private var isBeneSelected: Boolean = false
    private var transactionHistoryModel: TransactionHistoryModel? = null
    private var fixedFee: Boolean = false
    private var errorVisible: Boolean = false
    private var canSubmit: Boolean = false
    private var amountEditable: Boolean = false
    private var domSelected: Boolean = false
    private var isBonusEnabled: Boolean = false
    private var pricingSelected: Boolean = false
    private var beneValidated: Boolean = false
    private var alertDialog: DialogHelper? = null
    private var flexChecked: Boolean = false
    private var sourceIncomeModel: SourceIncomeModel? = null
    private var remittanceActivity: RemittanceActivity
    private var sourceOfIncomeText: ObservableField<String>
    private var purposeText: ObservableField<String>
    private var domesticAmountLive: ObservableField<String>
    private var couponValueText: ObservableField<String>
    private var infoText: ObservableField<String>
    private var titleText: ObservableField<String>
    private var subtitleText: ObservableField<String>
    private var remitType: String
    private var beneficiaryType: String? = null
    private var footerText: ObservableField<String>
    private var netAmountText: ObservableField<String>
    private var domCurrencyName: ObservableField<String>
    private var forAmountText: ObservableField<String>
    private var bonusHintText: ObservableField<String>
    private var forCurrencyName: ObservableField<String>
    private var errorText: ObservableField<String>
    private var warningText: ObservableField<String>
    private var pricingListVisible: ObservableField<Boolean>
    private var breakupVisible: ObservableField<Boolean>
    private var feeText: ObservableField<String>
    private var rateText: ObservableField<String>
    private var couponInputVisible: ObservableField<Boolean>
    private var couponAppliedVisible: ObservableField<Boolean>
    private var captionBinding: ObservableField<String>
    private var loadingVisible: ObservableField<Boolean>
    private val compactModeLive: ObservableField<Boolean>
    private var bonusAvailable: ObservableField<Boolean>
    private var promoText: ObservableField<String>
    private var bonusAmountText: ObservableField<String>
    private var amountWithBonusText: ObservableField<String>
    private var autoSelected: Boolean = false
    private var selectedPosition: Int = 0
    private var beneficiaryList: List<*>? = null
    private var noteText: ObservableField<String>
    private var limitText: ObservableField<String>
    private var chargesText: ObservableField<String>
    private var totalText: ObservableField<String>
    private var vatText: ObservableField<String>
    private var isFirstLoad: Boolean = false
    private var bucketChangeEnabled: Boolean = false
    private var pricingAdapter: ObservableField<DynamicPricingAdapter>
    private val pricingModels: ArrayList<DynamicPricingModel>
    private var pricingItems: ArrayList<DynamicPricingItem>
    private var listOfBonus: ArrayList<Any>
    private var selectedItemIndex: Int = 0
    private var customerChoice: String? = null
    private var lastSelectedPosition: Int = 0
    private var payButtonText: ObservableField<String>
    private var allIncomesList: ArrayList<*>? = null
    private var flowNameText: String? = null
    private val sourceIncomeList: ArrayList<Any>
    private var couponApplied: ObservableField<Boolean>
    private var couponCode: ObservableField<String?>
    private var couponLoading: ObservableField<Boolean>
    private var activity2: BaseActivity
    private var vpnSheet: VpnBottomSheet? = null
    private var isLoading: Boolean = false
    private var isRefreshing: Boolean = false
    private var amountEditable2: Boolean = false
    private var errorScreenPresenter: ErrorScreenPresenter? = null
    private var promoApplied: Boolean = false
    private var confirmDialog: DialogHelper? = null
    private var couponList: ArrayList<*>? = null
    private var selectedCouponCode: String? = null

    /**
     * Selection state is reset before branching. An equal model, judged by equals, skips the
     * rebuild, though pricingItems has already been cleared.
     */
    override fun onDynamicPriceSelected(
        autoSelected: Boolean,
        position: Int,
        mDynamicPricingModel: DynamicPricingModel,
        showDetails: Boolean,
        rateChanged: Boolean,
        customerChoice: String
    ) {
        loadingVisible.set(false)
        selectedPosition = position
        pricingItems.clear()
        lastSelectedPosition = position
        listOfBonus.clear()
        this.customerChoice = customerChoice
        this.autoSelected = autoSelected
        purposeText.set("")
        pricingSelected = true
        flexAmountApplied = false
        if (mDynamicPricingModel.serviceProviderDto != null) {
            payButtonText.set(activity2.resources.getString(R.string.btn_pay_now))
            AppUtils.logEvent(activity2, activity2.resources.getString(R.string.home_send_msg))
        }
        // A better-rate offer marks the flow as submitted, which defers the error dialog below.
        if (mDynamicPricingModel.isBetterRateAvailable) {
            isPricingOpen = true
            isSubmitted = true
        }
        hasDuplicate = false
        // hasDuplicate stays true even when the dialog is deferred, so
        // onRetainOriginalRateSelected can show it later.
        if (mDynamicPricingModel.errorMessage != null) {
            if (!isSubmitted) {
                showImpsDialog(mDynamicPricingModel)
            }
            hasDuplicate = true
        }
        // A rate change takes priority: it shows the alert instead of rebuilding the list, and the
        // new model is not stored.
        if (rateChanged) {
            if (mDomFlexListener == null) {
                mDomFlexListener = DialogHelper(activity2)
                mDomFlexListener!!.showAlert(
                    activity2.getString(R.string.label_info),
                    activity2.getString(R.string.exchange_rate_changed_error_msg),
                    activity2.getString(R.string.btn_ok)
                ) { view ->
                    onMinTimeDialogOk(this, view)
                }
            }
        } else if (this.mDynamicPricingModel != mDynamicPricingModel) {
            this.mDynamicPricingModel = mDynamicPricingModel
            updatePricing(showDetails, mDynamicPricingModel)
            purposeModel = null
            submitTransaction(true, false)
            // Positions are 1-based. For example, position 2 with three models marks only the
            // second item as selected and sets selectedItemIndex to 2. A position outside 1..size
            // selects nothing and leaves selectedItemIndex unchanged.
            var index = 1
            for (pricingModel in pricingModels) {
                var selected = false
                if (position == index) {
                    selectedItemIndex = index
                    selected = true
                }
                pricingItems.add(
                    DynamicPricingItem(
                        activity2,
                        true,
                        index,
                        selected,
                        this,
                        pricingModel,
                        currencyCode2,
                        beneId2,
                        showDetails,
                        this,
                        bonusDescription,
                        deliveryDuration,
                        feeIndexA,
                        retryCount,
                        feeIndexB,
                        isBeneDeductBucketAvailable
                    )
                )
                ++index
            }
            // With no models the adapter is not replaced, so the previous adapter stays bound even
            // though the list is shown.
            if (pricingItems.size > 0) {
                // In compact mode only the first two pricing options are shown
                if (compactModeLive.get() == true) {
                    val list = ArrayList<DynamicPricingItem>()
                    // With only one item, compact mode shows the full list.
                    if (pricingItems.size >= 2) {
                        list.add(pricingItems[0])
                        list.add(pricingItems[1])
                        pricingAdapter.set(DynamicPricingAdapter(list))
                    } else {
                        pricingAdapter.set(DynamicPricingAdapter(pricingItems))
                    }
                } else {
                    pricingAdapter.set(DynamicPricingAdapter(pricingItems))
                }
            }
            pricingListVisible.set(true)
            // A coupon applied against the old option is discarded. The rate is then re-requested
            // under "BUCKET_CHANGE" with the bucketChangeEnabled flag.
            if (couponApplied.get() == true) {
                couponLoading.set(false)
                couponApplied.set(false)
                couponCode.set(null)
                requestExchangeRate(bucketChangeEnabled, "BUCKET_CHANGE")
            }
        }
    }

    override fun onDynamicPricingInfoClicked(hasBeneficiary: Boolean) {
        // The reference is handed to the dismiss handler so it can close the same dialog it was
        // created for.
        val dialogRef = Ref.ObjectRef<DialogHelper>()
        if (hasBeneficiary) {
            dialogRef.element = DialogHelper(activity2)
            dialogRef.element
                .showInfo(activity2.resources.getString(R.string.bene_msg)) { view ->
                    onDialogDismissClick(dialogRef, view)
                }
        } else {
            dialogRef.element = DialogHelper(activity2)
            dialogRef.element
                .showInfo(activity2.resources.getString(R.string.no_bene_msg)) { view ->
                    onSourceDialogClose(dialogRef, view)
                }
        }
    }

    /**
     * A failed result resets the form and closes the confirm dialog. Everything after the first
     * three assignments runs only while confirmDialog is non-null.
     */
    override fun onIntermediateFlexAmountRecieved(
        flexData: JSONObject?,
        rateData: JSONObject?,
        failed: Boolean
    ) {
        if (failed) {
            resetFormState()
            if (confirmDialog != null) {
                confirmDialog!!.dismiss()
            }
        } else {
            isBonusEnabled = true
            // Any missing JSON key or null model throws here and is only printed. Assignments made
            // before the throw, such as requestJson = null or canSubmit, stay in effect.
            try {
                requestJson = null
                responseJson = flexData
                if (confirmDialog != null) {
                    confirmDialog!!.dismiss()
                    // Both branches read the breakup from rateData at
                    // flexFields.AGENTS._value.exRateBreakup. Only the presence of key "5515" in
                    // flexFields decides which branch runs.
                    if (flexData!!.has("flexFields") && flexData.getJSONObject("flexFields").has("5515")) {
                        canSubmit = true
                        val exRateBreakup =
                            Gson().fromJson(
                                rateData!!.getJSONObject("flexFields")
                                    .getJSONObject("AGENTS")
                                    .getJSONObject("_value")
                                    .getJSONObject("exRateBreakup").toString(),
                                ExRateBreakup::class.java
                            )
                        mDynamicPricingModel!!.exRateBreakup = exRateBreakup
                        // The intermediate flexFields are wrapped as {"flexFields": ...} and
                        // become the payload of the follow-up "MIN_TIME" request.
                        requestJson = JSONObject()
                        requestJson!!.put("flexFields", flexData.getJSONObject("flexFields"))
                        requestExchangeRate(true, "MIN_TIME")
                    } else {
                        canSubmit = false
                        val exRateBreakup =
                            Gson().fromJson(
                                rateData!!.getJSONObject("flexFields")
                                    .getJSONObject("AGENTS")
                                    .getJSONObject("_value")
                                    .getJSONObject("exRateBreakup").toString(),
                                ExRateBreakup::class.java
                            )
                        mDynamicPricingModel!!.exRateBreakup = exRateBreakup
                        // The display value is the formatted net amount, a space, and the domestic
                        // currency quote name.
                        netAmountText.set(
                            AppUtils.formatAmount(mDynamicPricingModel!!.exRateBreakup.netAmount.toString().toDouble()) + " " +
                                    mDefaultRemitModel!!.domCurrencyModel.quoteName
                        )
                        domCurrencyName.set(mDefaultRemitModel!!.domCurrencyModel.quoteName.toString())
                        forAmountText.set(
                            AppUtils.formatAmount(mDynamicPricingModel!!.exRateBreakup.forAmount) + " " +
                                    mDefaultRemitModel!!.forCurrencyModel.quoteName
                        )
                        bonusHintText.set("(You can choose if you want bonus to be applied to the amount beneficiary is going to receive in " + mDefaultRemitModel!!.forCurrencyModel.quoteName + ")")
                        forCurrencyName.set(mDefaultRemitModel!!.forCurrencyModel.quoteName.toString())
                        breakupVisible.set(true)
                        if (mDynamicPricingModel != null) {
                            // Bonus amounts are rendered only when bonusAmountDetails exists;
                            // otherwise the bonus row is hidden.
                            if (mDynamicPricingModel!!.bonusAmountDetails != null) {
                                mDynamicPricingModel!!.bonusAmountDetails.isEligible
                                bonusAvailable.set(mDynamicPricingModel!!.bonusAmountDetails.isEligible)
                                val exRateBreakup2 = mDynamicPricingModel!!.exRateBreakup
                                val forBonusAmountStr = exRateBreakup2.forBonusAmountStr
                                val forAmountWithBonusStr = exRateBreakup2.forAmountWithBonusStr
                                bonusAmountText.set("$forBonusAmountStr ${mDefaultRemitModel!!.forCurrencyModel.quoteName}")
                                amountWithBonusText.set("$forAmountWithBonusStr ${mDefaultRemitModel!!.forCurrencyModel.quoteName}")
                            } else {
                                bonusAvailable.set(false)
                            }
                        } else {
                            bonusAvailable.set(false)
                        }
                        // The flashbar needs the map error object and both its message and details
                        // to be non-null.
                        if (mDynamicPricingModel!!.mapErrorMessage != null &&
                            mDynamicPricingModel!!.mapErrorMessage
                                .message != null && mDynamicPricingModel!!.mapErrorMessage
                                .details != null
                        ) {
                            AppUtils.showInfoFlashbar(
                                activity2,
                                activity2.getString(R.string.label_info),
                                mDynamicPricingModel!!
                                    .mapErrorMessage
                                    .message,
                                mDynamicPricingModel!!
                                    .mapErrorMessage
                                    .details,
                                activity2.getString(R.string.btn_ok),
                                null,
                                SilentFlashbarListenerAlt2()
                            )
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Types other than SourceIncomeModel and PurposeOfTransactionModel are ignored. The progress
     * dialog is closed only for the two handled types.
     */
    override fun onItemSelected(item: Any?, tag: String?) {
        if (item is SourceIncomeModel) {
            if (progressDialog != null) {
                progressDialog!!.dismiss()
            }
            // A localized name is preferred; otherwise the description is shown in title case.
            if (item.get_local_name() != null) {
                sourceOfIncomeText.set(item.get_local_name())
            } else {
                sourceOfIncomeText.set(AppUtils.toTitleCase(item.description))
            }
            sourceIncomeModel = item
        } else if (item is PurposeOfTransactionModel) {
            if (progressDialog != null) {
                progressDialog!!.dismiss()
            }
            if (item.localName != null) {
                purposeText.set(item.localName)
            } else {
                purposeText.set(AppUtils.toTitleCase(item.purposeDetails.description))
            }
            updateTradeVisibility()
            purposeModel = item
        }
    }

    /**
     * In both branches the coupon dialog appears only when confirmDialog is non-null, showMessage
     * is true, and successMessage is not the text "null".
     */
    override fun onPreFlexAmountRecieved(
        couponValue: String?,
        deliveryText: String?,
        jsonObject: JSONObject,
        failed: Boolean,
        showMessage: Boolean,
        successMessage: String
    ) {
        if (failed) {
            resetFormState()
            if (confirmDialog != null && showMessage) {
                confirmDialog!!.dismiss()
                if (successMessage != "null") {
                    CouponAppliedDialog(successMessage)
                        .show(activity2.supportFragmentManager, "custom_dialog")
                }
            }
        } else {
            // requestJson and deliveryText are stored even when confirmDialog is null. The rate
            // request and coupon display, though, run only while it is non-null.
            canSubmit = false
            requestJson = jsonObject
            this.deliveryText = deliveryText
            if (confirmDialog != null) {
                if (showMessage) {
                    confirmDialog!!.dismiss()
                    if (successMessage != "null") {
                        CouponAppliedDialog(successMessage)
                            .show(
                                activity2.supportFragmentManager,
                                "coupon_applied_dialog"
                            )
                    }
                }
                // A null coupon re-requests the rate and leaves the coupon views unchanged. A
                // non-zero value shows the coupon and re-requests. Zero only hides the applied
                // badge and makes no request.
                if (couponValue == null) {
                    requestExchangeRate(false, "MIN_TIME")
                } else if (Integer.parseInt(couponValue) != 0) {
                    couponAppliedVisible.set(true)
                    couponValueText.set(couponValue)
                    couponInputVisible.set(false)
                    requestExchangeRate(false, "MIN_TIME")
                } else {
                    couponAppliedVisible.set(false)
                }
            }
        }
    }

    /**
     * This clears the better-rate flags set on selection, then shows any error dialog that was
     * deferred while they were set.
     */
    override fun onRetainOriginalRateSelected(model: DynamicPricingModel?) {
        isPricingOpen = false
        isSubmitted = false
        if (hasDuplicate) {
            hasDuplicate = false
            mAlertDialog = null
            // model must be non-null whenever hasDuplicate is true, or this throws.
            showImpsDialog(model!!)
        }
    }

    /**
     * Both pricing models must already be set, or this throws. The alert appears only when both
     * have a service provider with the same offerStartingDate.
     */
    override fun onTimeOver() {
        if (mDynamicPricingModel2!!.serviceProviderDto != null &&
            mDynamicPricingModel!!.serviceProviderDto != null &&
            mDynamicPricingModel2!!.serviceProviderDto
                .offerStartingDate == mDynamicPricingModel!!.serviceProviderDto.offerStartingDate
        ) {
            if (mDomFlexListener == null) {
                mDomFlexListener = DialogHelper(activity2)
                mDomFlexListener!!.showAlert(
                    activity2.getString(R.string.label_info),
                    activity2.getString(R.string.exchange_rate_changed_error_msg),
                    activity2.getString(R.string.btn_ok)
                ) { view ->
                    onMinTimeDialogCancel(this, view)
                }
            }
        }
    }

    fun domesticAmountValue(): ObservableField<String> {
        return domesticAmountLive
    }

    fun getChargesText(): ObservableField<String> {
        return chargesText
    }

    fun getCaptionBinding(): ObservableField<String> {
        return captionBinding
    }

    fun setBucketChangeEnabled(enabled: Boolean) {
        bucketChangeEnabled = enabled
    }

    fun getCurrencyCode(): String? {
        return currencyCode2
    }

    fun getFeeIndexA(): Int {
        return feeIndexA
    }

    fun scheduleRetry() {
        // The no-argument Handler binds to the calling thread's Looper, so this must run on a
        // thread that has one, such as the main thread. The controller stays referenced for the
        // 5000 ms delay.
        Handler().postDelayed({ resetBeneSelectionGuard(this) }, 5000L)
    }

    fun setDomSelected(domSelected: Boolean) {
        this.domSelected = domSelected
    }

    fun dismissProgress() {
        // While a VPN is active and neither check passes, only the VPN sheet is shown, and nothing
        // happens if vpnSheet is null. Otherwise the beneficiary form is validated before pricing.
        if (AppUtils.isVpnActive(activity2) &&
            !fp.g_2.G("kuwait", "oman", false, 2, null) &&
            !fp.g_2.G("kuwait", "oman_qemos", false, 2, null)
        ) {
            vpnSheet?.show(activity2.supportFragmentManager, "VPNBottomSheetDialog")
        } else if (validateBeneficiaryForm()) {
            if (isPricingAcceptable()) {
                // Ask for confirmation when the delivery duration differs from the selected route's
                if (fp.g_2.p(
                        deliveryDuration,
                        mDynamicPricingModel!!.trnxRoutingPaths.estimatedDeliveryDetails.deliveryDuration,
                        false,
                        2,
                        null
                    )
                ) {
                    // Without listItems this branch does nothing.
                    if (listItems != null) {
                        submitRemittance(true)
                    }
                } else {
                    val format = String.format(
                        activity2.getString(R.string.remittance_proceed_msg),
                        *arrayOf<Any?>(mDynamicPricingModel!!.trnxRoutingPaths.estimatedDeliveryDetails.deliveryDuration)
                    )
                    AppUtils.showConfirmFlashbar(
                        activity2,
                        activity2.getString(R.string.label_alert),
                        format,
                        activity2.getString(R.string.btn_proceed),
                        activity2.getString(R.string.btn_cancel),
                        object : FlashbarButtonClickListener {
                            override fun onNegativeBtnClicked() {
                                // Cancelling reports the min-time status under "MIN_TIME";
                                // proceeding only enables submission.
                                sendMinTimeStatus(this@DynamicPricingController, true, "MIN_TIME")
                            }

                            override fun onPositiveBtnClicked() {
                                setSubmitEnabled(this@DynamicPricingController, true)
                            }
                        }
                    )
                }
            } else {
                // Unacceptable pricing shows the same dialog used for a model's error message.
                showImpsDialog(mDynamicPricingModel!!)
            }
        }
    }

    fun getDomAmountInput(): String? {
        return domAmountInput
    }

    fun getInfoText(): ObservableField<String> {
        return infoText
    }

    fun setCurrencyCode(value: String?) {
        currencyCode2 = value
    }

    fun getTotalText(): ObservableField<String> {
        return totalText
    }

    fun getSubtitleText(): ObservableField<String> {
        return subtitleText
    }

    fun setDomAmountInput(value: String?) {
        domAmountInput = value
    }

    fun getVatText(): ObservableField<String> {
        return vatText
    }

    fun getNetAmountText(): ObservableField<String> {
        return netAmountText
    }

    fun loadSourceIncome() {
        fetchSourceIncome()
    }

    fun setFlexFieldArray(array: JSONArray?) {
        flexFieldArray = array
    }

    fun getFlexFieldArray(): JSONArray? {
        return flexFieldArray
    }

    fun getDomCurrencyName(): ObservableField<String> {
        return domCurrencyName
    }

    fun setRemitType(remitType: String) {
        this.remitType = remitType
    }

    fun getPricingAdapter(): ObservableField<DynamicPricingAdapter> {
        return pricingAdapter
    }

    fun setBeneValidated(beneValidated: Boolean) {
        this.beneValidated = beneValidated
    }

    fun getErrorScreenPresenter(): ErrorScreenPresenter? {
        return errorScreenPresenter
    }

    fun getNoteText(): ObservableField<String> {
        return noteText
    }

    fun setBeneId(value: String?) {
        beneId2 = value
    }

    fun getErrorText(): ObservableField<String> {
        return errorText
    }

    fun getWarningText(): ObservableField<String> {
        return warningText
    }

    fun setCountryCode(value: String?) {
        countryCode2 = value
    }

    fun getRemitType(): String {
        return remitType
    }

    fun isPricingConfirmed(): Boolean {
        return pricingConfirmed
    }

    fun setHasErrorMessage(hasErrorMessage: Boolean) {
        // This feeds the flag that onDynamicPriceSelected and onRetainOriginalRateSelected use to
        // defer and replay the error dialog.
        hasDuplicate = hasErrorMessage
    }

    fun getFooterText(): ObservableField<String> {
        return footerText
    }

    fun isBeneDeductBucketEnabled(): Boolean {
        return isBeneDeductBucketAvailable
    }

    fun setHasCouponField(hasCouponField: Boolean) {
        beneSelected = hasCouponField
    }
}
