package app.pricing

import android.app.Dialog
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.RecyclerView
import app.adapter.DynamicPricingAdapter
import app.common.AppUtils
import app.common.DialogManager
import app.common.KeyboardVisibilityWatcher
import app.dialog.SpinnerDialog
import app.model.ErrorScreenPresenter
import app.remittance.request.XrateRequest
import app.common.StringUtils
import com.evvato.amxremit.ActivityNavigator
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.couponCode.CouponCodeListModel
import com.evvato.amxremit.dashboard.RemittanceActivity
import com.evvato.amxremit.interfaces.DynamicPricingItemSelectedListener
import com.evvato.amxremit.interfaces.ItemSelectionListener
import com.evvato.amxremit.interfaces.OnErrorScreenCallback
import com.evvato.amxremit.interfaces.PreFlexAmountListener
import com.evvato.amxremit.interfaces.TimeCompletionListener
import com.evvato.amxremit.model.DefaultRemitModel
import com.evvato.amxremit.model.Dto
import com.evvato.amxremit.model.DynamicPricingModel
import com.evvato.amxremit.model.ExchangeRateRequest
import com.evvato.amxremit.model.ExchangeRateResponse
import com.evvato.amxremit.model.bpi.BPIPackageModel
import com.evvato.amxremit.model.purposerOfTransactionModel.PurposeOfTransactionModel
import com.google.gson.Gson
import kotlin.jvm.internal.Ref
import org.json.JSONObject

/**
 * Holds the state of the dynamic pricing screen: bene selection, local and foreign amounts,
 * coupons and pricing options. It answers the screen's listener callbacks by rebuilding the
 * exchange rate request.
 */
class DynamicPricingController : OnErrorScreenCallback, ItemSelectionListener, DynamicPricingItemSelectedListener,
    TimeCompletionListener, PreFlexAmountListener {

    private var purposeModel: PurposeOfTransactionModel? = null
    private var pendingCount = 0
    private var selectedIndex = 0
    private var beneAccountId: String? = null
    private var domFlexListener: DialogManager? = null
    private var fromCache = false
    private var dynamicPricingModel: DynamicPricingModel? = null
    private var dynamicPricingModel2: DynamicPricingModel? = null
    private var defaultRemitModel: DefaultRemitModel? = null
    private var bpiPackageModel: BPIPackageModel? = null
    private var dtoModel: Dto? = null
    private var exchangeRateResponse: ExchangeRateResponse? = null
    private var beneId: String? = null
    private var amountTextA: String? = null
    private var beneficiaryText: String? = null
    private var countryCode2: String? = null
    private var domAmountInput: String? = null
    private var beneId2: String? = null
    private var description: String? = null
    private var bankAccountLabel: String? = null
    private var requestJson: JSONObject? = null
    private var responseJson: JSONObject? = null
    private var isSubmitted = false
    private var isCancelled = false
    private var beneSelected = false
    private var fromCacheFlag = false
    private var progressDialog: Dialog? = null
    private var listItems: ArrayList<Any?>? = null
    private var availLoyaltyPoints = false
    private var deliveryText: String? = null
    private var pricingStatus: String? = null
    private var beneRelationSeqId: String? = null
    private var isAmountValid = false
    private var isDirty = false
    private var hasDuplicate = false
    private var canSubmit = false
    private var domSelected = false
    private var showPreFlex = false
    private var amountChanged = false
    private lateinit var cardBinding: SpinnerDialog
    private var loadingDialog: DialogManager? = null
    private lateinit var optionHandler: SpinnerDialog
    private lateinit var activity: RemittanceActivity
    private lateinit var purposeField: ObservableField<Any?>
    private lateinit var localAmount: ObservableField<Any?>
    private lateinit var foreignAmount: ObservableField<Any?>
    private lateinit var detailBinding: ObservableField<Any?>
    private lateinit var bankAccountField: ObservableField<Any?>
    private lateinit var commissionField: ObservableField<Any?>
    private lateinit var bankField2: ObservableField<Any?>
    private lateinit var forAmountText: ObservableField<Any?>
    private lateinit var listBinding: ObservableField<Any?>
    private lateinit var gridBinding: ObservableField<Any?>
    private lateinit var errorField: ObservableField<Any?>
    private lateinit var loyaltyField: ObservableField<Any?>
    private lateinit var dialogBinding: ObservableField<Any?>
    private lateinit var bonusApplied: ObservableField<Any?>
    private lateinit var amountErrorLive: ObservableField<Any?>
    private lateinit var getRefreshLiveData: ObservableField<Any?>
    private lateinit var beneDeductSelected: ObservableField<Any?>
    private lateinit var bankDetailsField: ObservableField<Any?>
    private lateinit var beneAddVisibleField: ObservableField<Any?>
    private lateinit var compactModeLive: ObservableField<Any?>
    private lateinit var remitModel: ObservableField<Any?>
    private lateinit var amountErrorState: ObservableField<Any?>
    private lateinit var bonusAmount: ObservableField<Any?>
    private lateinit var domesticAmountLive: ObservableField<Any?>
    private lateinit var animationLive: ObservableField<Any?>
    private lateinit var currencyCode: String
    private var amountEditable = false
    private var minAmountType = 0
    private var defaultIndex = 0
    private lateinit var localSelected: ObservableField<Any?>
    private lateinit var amountErrorFlag: ObservableField<Any?>
    private lateinit var couponLoading: ObservableField<Any?>
    private lateinit var couponSelected: ObservableField<Any?>
    private lateinit var bankRebateLabel: ObservableField<Any?>
    private var isPricingOpen = false
    private var couponApplied = false
    private lateinit var couponItems: ArrayList<Any?>
    private lateinit var bonusApplicableLive: ObservableField<Any?>
    private lateinit var bucketItems: ArrayList<Any?>
    private lateinit var couponPool: ArrayList<Any?>
    private lateinit var filteredList: ArrayList<Any?>
    private var minAmount = 0
    private var amountWatching = false
    private var beneSelectionGuard = false
    private lateinit var itemOptions: ArrayList<Any?>
    private var couponCode2: String? = null
    private lateinit var amountWithBonus: ObservableField<Any?>
    private lateinit var couponApplied2: ObservableField<Any?>
    private lateinit var couponCode: ObservableField<Any?>
    private lateinit var couponLiveData: ObservableField<Any?>
    private lateinit var bucketState: ObservableField<Any?>
    private var couponError: ObservableField<Any?>? = null
    private lateinit var counterBinding: ObservableField<Any?>
    private lateinit var dynamicPricingLive: ObservableField<Any?>
    private lateinit var bannerState: ObservableField<Any?>
    private lateinit var activity2: BaseActivity
    private var uiHandler: Handler? = null
    private var foreignAmountLive: RemittanceActivity? = null
    private lateinit var loader: ErrorScreenPresenter
    private var confirmDialog: DialogManager? = null
    private lateinit var cacheList: ArrayList<Any?>
    private lateinit var allIncomes: ArrayList<Any?>
    private var pendingSelection = 0

    /**
     * Rebuilds the pricing quote. It clears the previous options and result fields, fills an
     * ExchangeRateRequest from the chosen amount side and sends an XrateRequest. Nothing is sent
     * without beneId, a non-empty amount on the chosen side and beneSelected.
     */
    private fun requestExchangeRate(useLocalAmount: Boolean, changeType: String) {
        var statusKey = changeType
        val falseFlag = false
        dialogBinding.set(falseFlag)
        beneDeductSelected.set(falseFlag)
        getRefreshLiveData.set(falseFlag)
        errorField.set(falseFlag)
        filteredList.clear()
        bucketItems.clear()
        couponPool.clear()
        amountChanged = false
        // Any other change type starts over without a chosen purpose of transaction.
        if (changeType != "COUPON_APPLY" && changeType != "BUCKET_CHANGE" && changeType != "AMOUNT_CHANGE" &&
            changeType != "COUPON_REMOVE"
        ) {
            purposeModel = null
            purposeField.set("")
        }
        // Records which side drove this request. applyCoupon passes it back, so a coupon reprices
        // on the same side.
        couponApplied = useLocalAmount
        val request = ExchangeRateRequest()
        val gsonRef = Ref.ObjectRef<Gson>()
        gsonRef.element = Gson()
        if (beneId != null) {
            try {
                val dto = dtoModel
                if (dto != null) {
                    request.setAdditionalBankRuleFiledId(dto.getAdditionalBankRuleFiledId().toString())
                }
                val beneIdValue = beneId
                if (beneIdValue != null) {
                    request.setBeneId(beneIdValue)
                }
                if (useLocalAmount) {
                    if (!TextUtils.isEmpty(localAmount.get() as CharSequence?)) {
                        request.setLocalAmount(localAmount.get() as String?)
                    }
                } else if (!TextUtils.isEmpty(foreignAmount.get() as CharSequence?)) {
                    request.setForeignAmount(foreignAmount.get() as String?)
                }
                request.setAvailLoyalityPoints(availLoyaltyPoints)
                // Only the side picked by useLocalAmount counts. For example, useLocalAmount true
                // with only the foreign field filled sends no request.
                val hasAmount = (!TextUtils.isEmpty(request.getLocalAmount()) && useLocalAmount) ||
                    (!TextUtils.isEmpty(request.getForeignAmount()) && !useLocalAmount)
                if (hasAmount && beneSelected) {
                    // Only the first request after canSubmit is set shows this extra loading
                    // dialog, because the flag is cleared at once.
                    if (canSubmit) {
                        val loader2 = DialogManager(activity2)
                        loadingDialog = loader2
                        loader2.showLoading(activity2.getString(com.evvato.amxremit.R.string.label_loading))
                        canSubmit = false
                    }
                    listBinding.set(true)
                    // Held in Ref holders because the same objects are handed to
                    // PricingResponseCallback.
                    val localValueRef = Ref.ObjectRef<Double>()
                    var foreignValue = 0.0
                    // Stays 0.0 when the request has no local amount. For example, a foreign-only
                    // request of "250" sends 250.0 and 0.0.
                    localValueRef.element = 0.0
                    if (request.getForeignAmount() != null) {
                        val foreignText = request.getForeignAmount()
                        foreignValue = foreignText.toDouble()
                    }
                    if (request.getLocalAmount() != null) {
                        val localText = request.getLocalAmount()
                        localValueRef.element = localText.toDouble()
                    }
                    // An empty string is sent when no coupon model or code is set.
                    val couponCodeValue: String = if (couponCode.get() != null) {
                        val model = couponCode.get() as CouponCodeListModel?
                        if (model?.getCouponCode() != null) {
                            val model1 = couponCode.get() as CouponCodeListModel?
                            model1?.getCouponCode().toString()
                        } else {
                            ""
                        }
                    } else {
                        ""
                    }
                    val loadingRef = Ref.ObjectRef<DialogManager>()
                    val loader3 = DialogManager(activity2)
                    loadingRef.element = loader3
                    loader3.showLoading(activity2.getResources().getString(com.evvato.amxremit.R.string.label_loading))
                    // Every pricing change type is requested with the MIN_TIME key.
                    when (changeType) {
                        "BUCKET_CHANGE" -> statusKey = "MIN_TIME"
                        "COUPON_REMOVE" -> statusKey = "MIN_TIME"
                        "COUPON_APPLY" -> statusKey = "MIN_TIME"
                        "AMOUNT_CHANGE" -> statusKey = "MIN_TIME"
                    }
                    val availLoyalityPoints = request.isAvailLoyalityPoints()
                    // A null or non-numeric beneficiaryText throws here, and the catch below ends
                    // the call before execute, so no request goes out.
                    val parseLong = beneficiaryText!!.toLong()
                    val doubleValue: Double = localValueRef.element!!
                    val jsonRequest = requestJson
                    // Types not mapped above keep their own key, so "MIN_TIME" passes through
                    // unchanged.
                    val xrateRequest = XrateRequest(
                        availLoyalityPoints, parseLong, foreignValue, true, doubleValue,
                        statusKey, jsonRequest, couponCodeValue
                    )
                    // Old results are blanked before the call so a stale quote is not shown while
                    // the new one loads.
                    bankAccountField.set("")
                    commissionField.set("")
                    bankField2.set("")
                    forAmountText.set("")
                    bonusApplied.set(falseFlag)
                    if (isAmountValid) {
                        isAmountValid = false
                    }
                    xrateRequest.execute(
                        PricingResponseCallback(loadingRef, this, localValueRef, gsonRef, changeType, useLocalAmount)
                    )
                }
            } catch (e: Exception) {
                // Any parse or cast failure above lands here and hides the loader and the progress
                // dialog instead of crashing.
                e.printStackTrace()
                loader.hide()
                val dialog = progressDialog
                if (dialog != null) {
                    dialog.dismiss()
                }
            }
        } else {
            val dialog = progressDialog
            if (dialog != null) {
                dialog.dismiss()
            }
            loader.hide()
        }
        loader.hide()
    }

    val pendingRateLabel: ObservableField<Any?>
        get() = bankAccountField

    fun getPendingCount(): Boolean = amountEditable

    fun setFromCache(enabled: Boolean) {
        fromCacheFlag = enabled
    }

    val foreignAmountField: ObservableField<Any?>
        get() = foreignAmount

    val bucketSelection: ObservableField<Any?>
        get() = bankDetailsField

    fun setLoyaltyEnabled(enabled: Boolean) {
        beneSelectionGuard = enabled
    }

    val domCurrency: String?
        get() = beneId2

    val couponVisibility: ObservableField<Any?>
        get() = beneAddVisibleField

    fun setDelivery(value: String?) {
        beneRelationSeqId = value
    }

    val foreignCurrency: String?
        get() = countryCode2

    val amountErrorVisibility: ObservableField<Any?>
        get() = amountErrorLive

    fun applyCoupon(couponCode: CouponCodeListModel) {
        couponApplied2.set(true)
        this.couponCode.set(couponCode)
        // couponError may be unset, so the old error is only cleared when present.
        val couponErrorField = couponError
        if (couponErrorField != null) {
            couponErrorField.set("")
        }
        // Reprices on the side recorded by the last request.
        requestExchangeRate(couponApplied, "COUPON_APPLY")
    }

    fun setRateOptions(options: ArrayList<Any?>) {
        itemOptions = options
    }

    val limitVisibility: ObservableField<Any?>
        get() = bankRebateLabel

    val isSelectedForOtherCurrency: Boolean
        get() = isCancelled

    fun onBackClicked(view: View) {
        // The current screen is finished before navigating with no extras.
        activity2.finish()
        ActivityNavigator.navigator.navigate(activity2, null)
    }

    fun setPendingAmount(value: String?) {
        deliveryText = value
    }

    val couponLabel: ObservableField<Any?>
        get() = couponSelected

    val isReadyToSubmit: Boolean
        get() = isSubmitted

    fun setRateLocked(locked: Boolean) {
        fromCache = locked
    }

    val goodsNoteVisibility: ObservableField<Any?>
        get() = dynamicPricingLive

    val optionsList: ObservableField<Any?>
        get() = bonusAmount

    val handler: Handler?
        get() = uiHandler

    val loadingVisibility: ObservableField<Any?>
        get() = domesticAmountLive

    val isFromCache: Boolean
        get() = fromCacheFlag

    val promoLabel: ObservableField<Any?>
        get() = bucketState

    fun onSubmitClicked(view: View) {
        isDirty = true
        if (showPreFlex) {
            if (responseJson != null) {
                // Throws if confirmDialog was never set. Nothing happens when there is no
                // responseJson.
                confirmDialog!!.showPreFlexDialog(
                    itemOptions, beneId, responseJson, this, true, couponCode2, true, ""
                )
            }
        } else {
            val payload = requestJson
            if (payload != null) {
                submitRequest(beneId, payload, requestJson, true)
            } else {
                // An empty JSONObject is passed when requestJson is null, so the payload argument
                // is never null.
                val emptyJson = JSONObject()
                submitRequest(beneId, emptyJson, requestJson, true)
            }
        }
    }

    fun onLocalRateChanged(
        beneIdValue: Int,
        domCurrency: String,
        selectLocal: Boolean,
        checkBeneUpdate: Boolean,
        beneDetail: String?
    ) {
        // One-shot listener. On the first time the keyboard shows it displays the hint and
        // unregisters itself.
        val listener = object : KeyboardVisibilityWatcher.VisibilityListener {
            override fun onVisibilityChanged(visible: Boolean) {
                if (visible) {
                    val host = this@DynamicPricingController.activity()
                    val string = this@DynamicPricingController.activity().getResources()
                        .getString(com.evvato.amxremit.R.string.click_on_go_msg)
                    AppUtils.showInfoSnackbar(host, string)
                    KeyboardVisibilityWatcher.unregister(this)
                }
            }
        }
        KeyboardVisibilityWatcher.register(activity2, listener)
        // Alerts only for status "B" with no relation sequence id, and only when the caller asks
        // for the check.
        if (checkBeneUpdate && StringUtils.textEquals(pricingStatus, "B", false) && beneRelationSeqId == null) {
            Log.d("EDITCALL1:", "editcall")
            val string = activity2.getResources().getString(com.evvato.amxremit.R.string.err_bene_update_msg)
            val message = String.format(string, beneDetail)
            AppUtils.showFlashBottomSheet(
                activity2,
                activity2.getResources().getString(com.evvato.amxremit.R.string.label_alert),
                message,
                activity2.getResources().getString(com.evvato.amxremit.R.string.btn_ok),
                null,
                SilentFlashbarListener()
            )
        }
        // A zero id or an empty amount resets the form and refreshes instead of fetching details.
        if (beneIdValue != 0 && !TextUtils.isEmpty(domCurrency)) {
            beneSelected = true
            isAmountValid = true
            beneId = beneIdValue.toString()
            localAmount.set(domCurrency)
            if (selectLocal) {
                // ObservableField only notifies when the value changes, so setting the opposite
                // value first forces observers to fire even if the side was already selected.
                localSelected.set(false)
                localSelected.set(true)
            } else {
                localSelected.set(true)
                localSelected.set(false)
            }
            // Same false-then-true toggle as localSelected, so loyalty observers are notified on
            // every call.
            loyaltyField.set(false)
            loyaltyField.set(true)
            // Called with false here and true in onForeignRateChanged for the same bene id.
            fetchRemitDetails(beneIdValue.toString(), false)
            val string = activity2.getString(com.evvato.amxremit.R.string.error_exchange_rate_changed)
            AppUtils.showAlertSnackbar(activity2, string)
        } else {
            resetFormState()
            beneSelected = true
            isAmountValid = true
            beneId = beneIdValue.toString()
            if (selectLocal) {
                localSelected.set(false)
                localSelected.set(true)
            } else {
                localSelected.set(true)
                localSelected.set(false)
            }
            loyaltyField.set(false)
            loyaltyField.set(true)
            onRefreshRequested()
        }
    }

    val discountVisibility: ObservableField<Any?>
        get() = remitModel

    val couponSelection: ObservableField<Any?>
        get() = couponApplied2

    fun onCouponToggleClicked(view: View) {
        counterBinding.set(false)
        // Acts only while no coupon is applied. An open coupon list is closed, otherwise coupons
        // are fetched.
        if (couponApplied2.get() == false) {
            if (couponLiveData.get() == true) {
                val current = couponLiveData.get()
                couponLiveData.set(!(current as Boolean))
            } else {
                fetchCoupons()
            }
        }
    }

    fun onForeignRateChanged(
        beneIdValue: Int,
        forCurrency: String,
        selectLocal: Boolean,
        checkBeneUpdate: Boolean,
        beneDetail: String?
    ) {
        // Unlike the local variant, a zero id or an empty amount does nothing here.
        if (beneIdValue != 0 && !TextUtils.isEmpty(forCurrency)) {
            beneSelected = true
            isAmountValid = true
            beneId = beneIdValue.toString()
            foreignAmount.set(forCurrency)
            if (selectLocal) {
                localSelected.set(false)
                localSelected.set(true)
            } else {
                localSelected.set(true)
                localSelected.set(false)
            }
            loyaltyField.set(false)
            loyaltyField.set(true)
            fetchRemitDetails(beneIdValue.toString(), true)
        }
    }

    val timerLabel: ObservableField<Any?>
        get() = detailBinding

    val feeLabel: ObservableField<Any?>
        get() = bannerState

    fun onOptionsToggleClicked(view: View?) {
        // Throws if compactModeLive holds null or a non-Boolean.
        val expanded = compactModeLive.get() as Boolean
        compactModeLive.set(!expanded)
        val isExpanded = compactModeLive.get() as Boolean
        if (isExpanded) {
            val list = ArrayList<Any?>()
            // In the toggled-on state only the first two options are shown, and only when there
            // are at least two. Otherwise the full list is used.
            if (filteredList.size >= 2) {
                list.add(filteredList.get(0))
                list.add(filteredList.get(1))
                bonusApplicableLive.set(DynamicPricingAdapter(list))
                val mode = minAmount
                // For minAmount values other than 1 and 2, the first item is clicked and the
                // adapter refreshed.
                if (mode != 1 && mode != 2) {
                    val foreignActivity = foreignAmountLive
                    if (foreignActivity != null) {
                        foreignActivity.clickFirstItem()
                    }
                    val adapter: RecyclerView.Adapter<*>? = bonusApplicableLive.get() as DynamicPricingAdapter?
                    if (adapter != null) {
                        adapter.notifyDataSetChanged()
                    }
                }
            } else {
                bonusApplicableLive.set(DynamicPricingAdapter(filteredList))
            }
        } else {
            bonusApplicableLive.set(DynamicPricingAdapter(filteredList))
        }
    }

    fun setRateRefreshed(value: Boolean) {
        isPricingOpen = value
    }

    fun activity(): BaseActivity = activity2

    val isCouponApplied: Boolean
        get() = couponApplied

    fun onForeignAmountEntered(amountTv: String) {
        if (amountTv.toDouble() > 0.0 && StringUtils.textEquals(countryCode2, amountTv, false)) {
            countryCode2 = amountTv
            foreignAmount.set(amountTv)
            couponApplied = false
            if (amountWatching) {
                // A set isCancelled swallows exactly one update and is then cleared.
                if (isCancelled) {
                    isCancelled = false
                } else {
                    filteredList.clear()
                    bucketItems.clear()
                    couponPool.clear()
                    hasDuplicate = true
                    beneSelectionGuard = true
                    scheduleRetry()
                    // An applied coupon is dropped before repricing, and the request is sent as
                    // AMOUNT_CHANGE instead of MIN_TIME.
                    if (couponApplied2.get() == true) {
                        couponLiveData.set(false)
                        couponApplied2.set(false)
                        couponCode.set(null)
                        requestExchangeRate(false, "AMOUNT_CHANGE")
                    } else {
                        requestExchangeRate(false, "MIN_TIME")
                    }
                }
            }
        }
    }

    fun setPricingSnapshot(model: DynamicPricingModel?) {
        dynamicPricingModel2 = model
    }

    val requestPayload: JSONObject?
        get() = requestJson

    val errorLabel: ObservableField<Any?>
        get() = amountErrorState

    fun onLocalAmountEntered(amountTv: String) {
        if (amountTv.toDouble() > 0.0) {
            // currencyCode is parsed as the upper bound. For example, with "500", "600" takes the
            // error branch and "450" is requested.
            if (amountTv.toDouble() <= currencyCode.toDouble()) {
                amountErrorState.set(false)
                domAmountInput = amountTv
                localAmount.set(amountTv)
                filteredList.clear()
                bucketItems.clear()
                couponPool.clear()
                hasDuplicate = true
                beneSelectionGuard = true
                scheduleRetry()
                if (couponApplied2.get() == true) {
                    couponLiveData.set(false)
                    couponApplied2.set(false)
                    couponCode.set(null)
                    requestExchangeRate(couponApplied, "AMOUNT_CHANGE")
                } else {
                    requestExchangeRate(true, "MIN_TIME")
                }
            } else {
                beneDeductSelected.set(false)
                getRefreshLiveData.set(false)
                bankAccountField.set("")
                commissionField.set("")
                bankField2.set("")
                forAmountText.set("")
                bonusApplied.set(false)
                domAmountInput = ""
                amountErrorState.set(true)
                // Throws if no view has focus.
                val currentFocus = activity2.getCurrentFocus()!!
                // The foreign field is only cleared when the domestic field is the one being
                // edited.
                if (currentFocus.getId() == com.evvato.amxremit.R.id.edtDomestic) {
                    foreignAmount.set("")
                }
                // Result fields end as "-" rather than empty to mark an invalid amount.
                bankField2.set("-")
                forAmountText.set("-")
                bonusApplied.set(false)
            }
        } else {
            // Zero or negative amounts set the separate amountErrorFlag, not amountErrorState.
            amountErrorFlag.set(true)
            foreignAmount.set("")
            bankField2.set("-")
            forAmountText.set("-")
            bonusApplied.set(false)
        }
    }

    fun setPricingModel(model: DynamicPricingModel?) {
        dynamicPricingModel = model
    }

    val beneOptions: ArrayList<Any?>
        get() = itemOptions

    val isRateValid: Boolean
        get() = domSelected

    fun onGoodsNoteSubmit(view: View) {
        // The goods note is only checked when the base URL contains "omn".
        if (StringUtils.textContains("https://app-kwt.remitapp.example", "omn", false) && bannerState.get() == true) {
            // Throws if the note field holds null. An empty note blocks the quote with a snackbar.
            val note = dynamicPricingLive.get() as CharSequence
            if (note.length == 0) {
                val string = activity2.getString(com.evvato.amxremit.R.string.note_empty_goods)
                AppUtils.showAlertSnackbar(activity2, string)
            } else {
                requestPricingQuote()
            }
        } else {
            dismissProgress()
        }
    }

    fun setSelectedOption(index: Int) {
        defaultIndex = index
    }

    val couponList: ArrayList<Any?>
        get() = filteredList

    val deliveryLabel: ObservableField<Any?>
        get() = gridBinding

    companion object {
        /**
         * Exposes the progress dialog so code outside the instance can reach it.
         */
        fun getDialog(controller: DynamicPricingController): Dialog? = controller.progressDialog
    }
}
