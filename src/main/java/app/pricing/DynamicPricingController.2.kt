package app.pricing

import android.os.Handler
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.CompoundButton
import android.widget.TextView

import androidx.databinding.ObservableField

import com.evvato.amxremit.ActivityNavigator
import com.evvato.amxremit.AppSessionPrefs
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R
import com.evvato.amxremit.couponCode.CouponCodeListAdapter
import com.evvato.amxremit.couponCode.CouponCodeListModel
import com.evvato.amxremit.dashboard.RemittanceActivity
import com.evvato.amxremit.interfaces.DynamicPricingItemSelectedListener
import com.evvato.amxremit.interfaces.ItemSelectionListener
import com.evvato.amxremit.interfaces.OnErrorScreenCallback
import com.evvato.amxremit.interfaces.PreFlexAmountListener
import com.evvato.amxremit.interfaces.TimeCompletionListener
import com.evvato.amxremit.model.Dto
import com.evvato.amxremit.model.DynamicPricingModel
import com.evvato.amxremit.model.EventModel
import com.evvato.amxremit.model.ExchangeRateResponse
import com.evvato.amxremit.model.TransactionHistoryModel
import com.evvato.amxremit.model.UserProfile
import com.evvato.amxremit.model.bpi.BPIPackageModel
import com.evvato.amxremit.model.purposerOfTransactionModel.PurposeOfTransactionModel

import app.common.AnalyticsEvents
import app.common.AppUtils
import app.common.DialogManager
import ui.dialogs.VpnBottomSheet
import locale.LanguageCode
import app.model.ErrorScreenPresenter
import app.alrevik.TrnxTypeState

import org.json.JSONArray

/**
 * Backs the dynamic pricing remittance screen. The constructor seeds every observable field from
 * AppSessionPrefs and string resources, then stores each listener in an ObservableField so the
 * layout binds it. Construction ends by logging one VISITED event.
 */
class DynamicPricingController(
    baseActivity: BaseActivity,
    remittanceActivity: RemittanceActivity
) : OnErrorScreenCallback, ItemSelectionListener, DynamicPricingItemSelectedListener, TimeCompletionListener,
    PreFlexAmountListener {

    private var purposeOfTransaction: PurposeOfTransactionModel? = null
    private var jsonArray: JSONArray? = null
    private var alertDialogManager: DialogManager? = null
    private var popupDialogManager: DialogManager? = null
    private var isDataLoaded = false
    private var dynamicPricingModel: DynamicPricingModel? = null
    private var bpiPackageModel: BPIPackageModel? = null
    private var dto: Dto? = null
    private var exchangeRateResponse: ExchangeRateResponse? = null
    private var selectedValue: String? = null
    private var selectedName: String? = null
    private var selectedIndex = 0
    private var itemCount = 0
    private var statusText: String? = null
    private var isRefreshing = false
    private var isInitialized = false
    private var itemList: ArrayList<Any?>? = null
    private var remarks: String? = null
    private var isSubmitted = false
    private var transactionHistoryModel: TransactionHistoryModel? = null
    private var isEditing = false
    private var isAmountChanged = false
    private var selectedId: Int? = null
    private var uiHandler: Handler? = null
    private lateinit var flowListener: VpnBottomSheet
    private var defaultBeneDeduct = false
    private var defaultNoBeneDeduct = false
    private var defaultBeneNoBeneDeduct = false
    private lateinit var remittanceHost: RemittanceActivity
    private lateinit var loader: ErrorScreenPresenter
    private var isCouponField = false
    private lateinit var dialogManager: DialogManager
    private lateinit var beneList: ArrayList<Any?>
    private lateinit var cacheList: ArrayList<Any?>
    private lateinit var allIncomes: ArrayList<Any?>
    private var pendingSelection = 0
    private var flowName: String? = null

    private var remittanceActivity: RemittanceActivity = remittanceActivity
    private var amountBinding = ObservableField<Any?>()
    private var purposeField = ObservableField<Any?>()
    private var localAmount = ObservableField<Any?>()
    private var foreignAmount = ObservableField<Any?>()
    private var feeField2 = ObservableField<Any?>()
    private var rateField = ObservableField<Any?>()
    private var feeField3 = ObservableField<Any?>()
    private var bankRebate = ObservableField<Any?>()
    private var dividerBinding = ObservableField<Any?>()
    private var labelBinding = ObservableField<Any?>()
    private var domesticAmountText = ""
    private var beneficiaryCountryId = ""
    private var beneRelationId = ""
    private var buyRateText = ObservableField<Any?>()
    private var detailBinding = ObservableField<Any?>()
    private var bankField = ObservableField<Any?>()
    private var bankAccountField = ObservableField<Any?>()
    private var branchField = ObservableField<Any?>()
    private var commissionField = ObservableField<Any?>()
    private var bankField2 = ObservableField<Any?>()
    private var accountField = ObservableField<Any?>()
    private var forAmountText = ObservableField<Any?>()
    private var bannerBinding = ObservableField<Any?>()
    private var actionBinding = ObservableField<Any?>()
    private var bonusText = ObservableField<Any?>()
    private var bonusApplicable = ObservableField<Any?>()
    private var beneficiaryNameField = ObservableField<Any?>()
    private var accountField2 = ObservableField<Any?>()
    private var bankNameField = ObservableField<Any?>(0)
    private var listBinding = ObservableField<Any?>(false)
    private var gridBinding = ObservableField<Any?>(false)
    private var errorField = ObservableField<Any?>(false)
    private var amountLiveData = ObservableField<Any?>(false)
    private var loyaltyField = ObservableField<Any?>(false)
    private var dialogBinding = ObservableField<Any?>(false)
    private var bonusApplied = ObservableField<Any?>(false)
    private var promoVisible = ObservableField<Any?>(false)
    private var bonusVisible = ObservableField<Any?>(false)
    private var refreshState = ObservableField<Any?>(false)
    private var beneDeductSelected = ObservableField<Any?>(false)
    private var beneDeductBucket = ObservableField<Any?>(true)
    private var pricingEnabled = ObservableField<Any?>(true)
    private var bankDetailsField = ObservableField<Any?>(false)
    private var beneAddVisibleField = ObservableField<Any?>(true)
    private var beneRelationLive = ObservableField<Any?>(false)
    private var bannerLiveData = ObservableField<Any?>(false)
    private var badgeBinding = ObservableField<Any?>(false)
    private var otherChargesVisible = ObservableField<Any?>(false)
    private var headingBinding = ObservableField<Any?>(false)
    private var captionBinding = ObservableField<Any?>(false)
    private var bodyBinding = ObservableField<Any?>(false)
    private var limitField = ObservableField<Any?>(true)
    private var promoBinding = ObservableField<Any?>()
    private var helpBinding = ObservableField<Any?>()
    private var bankRebateVisible = ObservableField<Any?>()
    private val compactModeLive = ObservableField<Any?>(true)
    private val secondaryBinding = ObservableField<Any?>(true)
    private var remitModel = ObservableField<Any?>()
    private var quoteBinding = ObservableField<Any?>()
    private var amountErrorState = ObservableField<Any?>(false)
    private var bonusAmount = ObservableField<Any?>(false)
    private var domesticAmountLive = ObservableField<Any?>(true)
    private var balanceBinding = ObservableField<Any?>()
    private var currentBalanceText = ObservableField<Any?>()
    private var amountWithBonusText = ObservableField<Any?>()
    /**
     * Default for the domestic amount cap text. Construction replaces it with the profile's
     * maxDomAmountLimit when present. It is kept as a String because it is only concatenated into
     * quoteBinding.
     */
    private var currencyCode = "20000"
    private var isCurrency = true
    private var minAmountType = -1
    private var PromoKey = 1
    private var offerKey = 1
    private var beneficiaryList: List<Any?> = ArrayList()
    private var localSelected = ObservableField<Any?>(false)
    private var amountErrorFlag = ObservableField<Any?>(false)
    private var feeField = ObservableField<Any?>(0)
    private var couponLive = ObservableField<Any?>(false)
    private var bannerLiveDataState = ObservableField<Any?>(false)
    private var dateBinding = ObservableField<Any?>()
    private var couponLoading = ObservableField<Any?>()
    private var feeTimer = ObservableField<Any?>()
    private var couponError = ObservableField<Any?>()
    private var isPricingOpen = true
    private var isTzInfoRequired = true
    private val couponItems = ArrayList<EventModel>()
    private var bonusApplicableLive = ObservableField<Any?>()
    private val bucketItems = ArrayList<Any?>()
    private val couponPool = ArrayList<Any?>()
    private var filteredList = ArrayList<Any?>()
    private var fallbackItems = ArrayList<Any?>()
    private var minAmount = -1
    private var isPriceLocked = -1
    private var getAmountLiveData = -1
    private val itemClickListener = ObservableField<Any?>()
    private val errorLive = ObservableField<Any?>()
    private var amountWatching = true
    private var beneSelectionGuard = true
    private var customerChoice = "F"
    private var retryCount = -1
    private var domesticCurrencyNameLive = ObservableField<Any?>()
    private var itemOptions = ArrayList<Any?>()
    private var couponCode2 = ""
    private val amountWithBonus = ObservableField<Any?>()
    private val couponList = ArrayList<CouponCodeListModel>()
    private var couponApplied2 = ObservableField<Any?>(false)
    private var couponCode = ObservableField<Any?>()
    private var couponLiveData = ObservableField<Any?>(false)
    private var bucketState = ObservableField<Any?>(true)
    private var feeTimerExpired = ObservableField<Any?>(false)
    private var couponErrorText = ObservableField<Any?>()
    private var counterBinding = ObservableField<Any?>(false)
    private val dynamicPricingLive = ObservableField<Any?>("")
    private val bannerState = ObservableField<Any?>(false)
    private var activity: BaseActivity = baseActivity

    init {
        val couponCodeListAdapter: CouponCodeListAdapter = CouponCodeListAdapter(
            activity
        ) { couponCode: CouponCodeListModel -> applyCoupon(couponCode) }

        amountWithBonus.set(couponCodeListAdapter)
        val arr: List<CouponCodeListModel> = couponList

        var obj: CouponCodeListAdapter? = null

        // Reads the adapter back out of the field. The nullable cast accepts a null field but
        // still throws if the field holds another type. submitList gets the couponList instance
        // itself.
        obj = amountWithBonus.get() as CouponCodeListAdapter?

        obj?.submitList(arr)
        // Handler() binds to the Looper of the constructing thread, so construction must happen on
        // a Looper thread. Both amount watchers post their delayed recalculation through this one
        // handler.
        uiHandler = Handler()
        flowListener = VpnBottomSheet(this.activity)
        defaultBeneDeduct =
            AppSessionPrefs.getInstance(activity).isDefaultBeneDeduct
        defaultNoBeneDeduct =
            AppSessionPrefs.getInstance(activity).isDefaultNoBeneDeduct
        defaultBeneNoBeneDeduct = AppSessionPrefs.getInstance(activity)
            .isDefaultBeneNoBeneDeduct
        remittanceHost =
            this.remittanceActivity
        loader = ErrorScreenPresenter(
            activity
        )
        bankDetailsField.set(false)
        // isOldRemittanceFlow must be non-null once prefs exist, because the !! throws otherwise.
        // Both branches copy the same flag into isCouponField. Only couponLive and feeField differ
        // between the branches.
        if (AppSessionPrefs.getInstance(this.activity) != null) {
            if (AppSessionPrefs.getInstance(this.activity).isOldRemittanceFlow!!) {
                couponLive.set(false)
                feeField.set(0)
                isCouponField =
                    AppSessionPrefs.getInstance(this.activity).isOldRemittanceFlow!!
            } else {
                couponLive.set(true)
                feeField.set(120)
                isCouponField = AppSessionPrefs.getInstance(this.activity).isOldRemittanceFlow!!
            }
        }
        // The VAT suffix is added only for the Oman build with VAT applicable. With vatPercent 7
        // the label reads "<label_net_trnx_fee_omn_vat> 7% )". When vatPercent is null it falls
        // back to " 5% )".
        if (activity.resources.getString(R.string.app_country)
                .equals("OMAN", ignoreCase = true) && AppSessionPrefs.getInstance(
                activity
            ).isVatApplicable
        ) {
            if (AppSessionPrefs.getInstance(
                    activity
                ).vatPercent != null
            ) {
                labelBinding.set(
                    activity.resources.getString(R.string.label_net_trnx_fee_omn_vat) + " " + AppSessionPrefs.getInstance(
                        activity
                    ).vatPercent + "% )"
                )
            } else {
                labelBinding.set(
                    activity.resources.getString(R.string.label_net_trnx_fee_omn_vat) + " 5% )"
                )
            }
        } else {
            labelBinding.set(activity.resources.getString(R.string.label_net_trnx_fee))
        }
        promoVisible.set(isCouponField)
        bankField2.set("-")
        forAmountText.set("-")
        bonusApplied.set(false)
        remitModel.set(activity.resources.getString(R.string.lable_gift_package_details))
        dialogManager =
            DialogManager(
                activity
            )
        domesticCurrencyNameLive.set(this.activity.resources.getString(R.string.btn_next))
        resetBeneficiaryList()
        beneList = ArrayList()
        cacheList = ArrayList()
        allIncomes = ArrayList()
        minAmountType = 0
        pendingSelection = AppSessionPrefs.getInstance(
            activity
        ).controllerValue
        // Registers this controller as the error screen callback on the loader's view model. The
        // registration holds a reference to the controller.
        loader.viewModel.register(this)
        val profile: UserProfile? =
            AppSessionPrefs.getInstance(this.activity).profile
        // The default is overridden only when profile, config and the limit are all non-null.
        // Otherwise "20000" stays.
        if (profile != null && profile.config != null && profile.config.maxDomAmountLimit != null) {
            val maxDomAmountLimit: String = profile.config.maxDomAmountLimit
            this.currencyCode = maxDomAmountLimit
        }
        // Only the Oman build turns beneDeductBucket off. Every other country keeps its initial
        // true.
        if (this.activity.getString(R.string.app_country)
                .equals("OMAN", ignoreCase = true)
        ) {
            beneDeductBucket.set(false)
        }
        // With no profile limit this reads "<error_dom_cur> 20000 <dom_cur>". It is built after
        // the override above, so order matters.
        quoteBinding.set(
            activity.getString(R.string.error_dom_cur) +
                    " " + this.currencyCode + " " + activity.getString(R.string.dom_cur)
        )
        // Captured so the anonymous objects below can pass the controller explicitly. Inside an
        // object expression, `this` is the anonymous object, not the controller.
        val controller: DynamicPricingController = this@DynamicPricingController
        // The three checked-change listeners each pass the captured controller to a handler that
        // takes it as a parameter.
        promoBinding.set(CompoundButton.OnCheckedChangeListener { button, isChecked ->
            onMinTimeToggled(controller, button, isChecked)
        })
        helpBinding.set(CompoundButton.OnCheckedChangeListener { button, isChecked ->
            onFlexToggled(controller, button, isChecked)
        })
        bankRebateVisible.set(CompoundButton.OnCheckedChangeListener { button, isChecked ->
            onBonusToggled(controller, button, isChecked)
        })
        amountBinding.set(
          this.activity.resources.getString(R.string.label_source_of_fund)
        )
        // Income is fetched only when the TrnxTypeState singleton already holds a transaction
        // type. An empty type skips the call.
        if (TrnxTypeState.getInstance()
                .trnxType.length > 0
        ) {
            retrieveIncome()
        }

        // IME GO on the local amount field. Non-empty text recalculates from the local amount.
        // Empty text falls back to the foreign amount if one exists. GO is consumed (returns true)
        // in every case, even when nothing is recalculated.
        couponLoading.set(object: TextView.OnEditorActionListener{
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    AppUtils.hideKeyboard(activity())

                    if (!TextUtils.isEmpty(v!!.text.toString())) {
                        onLocalAmountEntered(v.text.toString())
                    } else {

                        val am = foreignAmountField().get() as CharSequence?
                        if (am.isNullOrEmpty())
                            return true

                        val value = foreignAmountField().get() as String?
                        if (value != null) {
                            onForeignAmountEntered(value)
                        }

                    }
                    return true
                }
                return false
            }

        })

        // Watches the domestic amount. The amount is accepted only when it is above 0 and at most
        // getProductName(). With a bound of 20000, "15000" schedules a recalculation, while
        // "25000" blanks the quote fields to "-" and raises the error label.
        dateBinding.set(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {
                // Loyalty is re-enabled on every edit. onMinTimeExpired turns it off again once
                // the recalculation fires.
                setLoyaltyEnabled(true)
            }

            override fun onTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {
                getAmountRequired().set(false)
                try {
                    if (!TextUtils.isEmpty(charSequence.toString())) {
                        if (charSequence.toString().toDouble() > 0) {
                            if (charSequence.toString().toDouble() <= getProductName().toDouble()) {
                                getErrorLabel().set(false)
                                // Text equal to the last processed amount does not reschedule.
                                // Setting the same value again only refreshes rate visibility from
                                // the foreign field.
                                if (!getLastDomesticAmount().equals(charSequence.toString(), ignoreCase = false)) {
                                    if (!TextUtils.isEmpty(charSequence.toString())) {
                                        setLastDomesticAmount(charSequence.toString())
                                        domesticAmountValue().set(charSequence.toString())
                                        // isRateValid works as a one-shot skip: the first change
                                        // after it is set only clears it and schedules nothing.
                                        // Nothing is scheduled at all once the timer is complete.
                                        if (!isTimerComplete()) {
                                            if (isRateValid()) {
                                                setRateValid(false)
                                            } else {
                                                // Recalculate once typing has paused
                                                getHandler()!!.removeCallbacksAndMessages(null)
                                                // Each keystroke restarts the 3000 ms wait, so only
                                                // the last value within that window triggers
                                                // onMinTimeExpired. removeCallbacksAndMessages(null)
                                                // also drops a pending foreign-field callback,
                                                // because the handler is shared.
                                                getHandler()!!.postDelayed(
                                                    { onMinTimeExpired(controller) },
                                                    3000
                                                )
                                            }
                                        }
                                    }
                                } else {
                                    if (!TextUtils.isEmpty(foreignAmountField().get() as CharSequence?)) getRateVisible().set(
                                        true
                                    ) else getRateVisible().set(false)
                                }
                            } else {
                                getRateVisible().set(false)
                                getBonusSelected().set(false)
                                getPendingRateLabel().set("")
                                getDomXRate2().set("")
                                getSendAmountText().set("")
                                getForNetAmountLive().set("")
                                getSubmitVisible().set(false)
                                setLastDomesticAmount("")
                                getErrorLabel().set(true)
                                // The foreign field is cleared only when the domestic field has
                                // focus. This keeps a value the user is typing into the foreign
                                // field from being wiped by this watcher.
                                if (activity().currentFocus!!.id == R.id.edtDomestic) foreignAmountField().set(
                                    ""
                                )

                                getSendAmountText().set("-")
                                getForNetAmountLive().set("-")
                                getSubmitVisible().set(false)
                            }
                        } else {
                            // Zero or a negative amount marks the amount as required and blanks
                            // the foreign side. It does not raise the error label.
                            getAmountRequired().set(true)
                            foreignAmountField().set("")

                            getSendAmountText().set("-")
                            getForNetAmountLive().set("-")
                            getSubmitVisible().set(false)
                        }
                    } else {
                        getAmountRequired().set(true)
                        // When the text was emptied by a cache restore, the flag is consumed once
                        // and the foreign field is kept. Any other empty text clears the foreign
                        // field as well.
                        if (isFromCache()) {
                            setFromCache(false)
                        } else {
                            foreignAmountField().set("")
                        }

                        getSendAmountText().set("-")
                        getForNetAmountLive().set("-")
                        getSubmitVisible().set(false)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun afterTextChanged(editable: Editable) {
            }

            // Starts the new quote from empty coupon, flex-field and applied-offer lists. The
            // boolean passed to sendMinTimeStatus is true from the domestic field and false from
            // the foreign one.
            private fun onMinTimeExpired(controller: DynamicPricingController) {
                controller.getCouponList().clear()
                controller.flexFieldsArrayList().clear()
                controller.getAppliedOffers().clear()

                controller.setSubmitEnabled(true)
                controller.sendMinTimeStatus(controller, true, "MIN_TIME")
                controller.setLoyaltyEnabled(false)
            }
        })

        // IME GO on the foreign amount field, mirroring the local one. Empty text falls back to
        // the domestic amount.
        feeTimer.set(object: TextView.OnEditorActionListener{
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    AppUtils.hideKeyboard(activity())
                    if (!TextUtils.isEmpty(v!!.text.toString())) {
                        onForeignAmountEntered(v.text.toString())
                    } else {

                        val am = domesticAmountValue().get() as CharSequence?
                        if (am.isNullOrEmpty())
                            return true
                        val value = domesticAmountValue().get() as String?
                        if (value != null) {
                            onLocalAmountEntered(value)
                        }

                    }
                    return true
                }
                return false
            }

        })


        // Watches the foreign amount. Unlike the domestic watcher it has no upper bound check and
        // no try block. A change is handled only while isLoading() is true.
        couponError.set(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {
                setLoyaltyEnabled(true)
            }

            override fun onTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {
                getAmountRequired().set(false)
                if (isLoading() && isLoading()) {
                    if (!TextUtils.isEmpty(charSequence.toString())) {
                        if (charSequence.toString() != "." && charSequence.toString().toDouble() > 0 && !getForeignCurrency().equals(
                                charSequence.toString(), ignoreCase = false
                            )
                        ) {
                            setCountryCode(charSequence.toString())
                            foreignAmountField().set(charSequence.toString())
                            if (!isTimerComplete()) {
                                // isEditable is the same kind of one-shot skip as isRateValid on
                                // the domestic side.
                                if (isEditable()) {
                                    setEditable(false)
                                } else {
                                    getHandler()!!.removeCallbacksAndMessages(null)
                                    getHandler()!!.postDelayed({ onRateDelayExpired(controller) }, 3000)
                                }
                            }
                        }
                    } else {
                        // On empty foreign text, the domestic field is cleared only when no
                        // domestic error is showing and isAmountValid fails. Either way the quote
                        // fields drop to "-".
                        if (!(getErrorLabel().get() as Boolean)) {
                            if (!isAmountValid(controller)) domesticAmountValue().set("")
                        }
                        getSendAmountText().set("-")
                        getForNetAmountLive().set("-")
                        getSubmitVisible().set(false)
                        getAmountRequired().set(true)
                    }
                }
            }

            override fun afterTextChanged(editable: Editable) {
            }

            // Clears the handler again and drops the pending-update flag before deciding. No
            // request is sent unless the controller is validated.
            private fun onRateDelayExpired(controller: DynamicPricingController) {
                controller.getHandler()!!.removeCallbacksAndMessages(null)

                controller.setForeignUpdatePending(false)
                if (controller.isValidated()) {
                    // When another currency is selected, only the default-rate flag is reset and
                    // no quote is requested.
                    if (controller.isSelectedForOtherCurrency()) {
                        controller.setUseDefaultRate(false)
                    } else {
                        controller.getCouponList().clear()
                        controller.flexFieldsArrayList().clear()
                        controller.getAppliedOffers().clear()

                        controller.setSubmitEnabled(true)
                        controller.sendMinTimeStatus(controller, false, "MIN_TIME")
                    }
                }

            }
        })

        // setSpan throws if a range runs past a translated string's length. The catch then leaves
        // bonusApplicable unset and construction continues to the visit log.
        try{
        val string = SpannableString(
            activity.getString(R.string.terms_message)
        )

        flowName = AppSessionPrefs.getInstance(
            activity
        ).language
        // Each language's terms message has its link at a different character range
        if(flowName.equals(LanguageCode.English.language)){
            // Every language branch builds the same click behaviour. It clears the shared items
            // list so the log carries only TERMS_CLICKED with civilId, logs it, then opens the
            // terms screen.
            string.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    getItems(controller).clear()
                    val event = EventModel(
                        "TERMS_CLICKED", (AppSessionPrefs.getInstance(activity())
                            .civilId + " : " + true)
                    )

                    getItems(controller).add(event)
                    AnalyticsEvents.getInstance().logEvent(AnalyticsEvents.REMITTANCE_TERMS, getItems(controller))
                    ActivityNavigator.openTerms(activity(), null)
                }

                // Drops the underline but keeps the rest of the default link styling from super.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }
            }, 30, 48, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }else if(flowName.equals(LanguageCode.Arabic.language)){
            string.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    getItems(controller).clear()
                    val event = EventModel(
                        "TERMS_CLICKED", (AppSessionPrefs.getInstance(activity())
                            .civilId + " : " + true)
                    )

                    getItems(controller).add(event)
                    AnalyticsEvents.getInstance().logEvent(AnalyticsEvents.REMITTANCE_TERMS, getItems(controller))
                    ActivityNavigator.openTerms(activity(), null)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }
            }, 19, 37, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }else if(flowName.equals(LanguageCode.Hindi.language)){
            string.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    getItems(controller).clear()
                    val event = EventModel(
                        "TERMS_CLICKED", (AppSessionPrefs.getInstance(activity())
                            .civilId + " : " + true)
                    )

                    getItems(controller).add(event)
                    AnalyticsEvents.getInstance().logEvent(AnalyticsEvents.REMITTANCE_TERMS, getItems(controller))
                    ActivityNavigator.openTerms(activity(), null)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }
            }, 23, 40, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }else if(flowName.equals(LanguageCode.Bengali.language)){
            string.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    getItems(controller).clear()
                    val event = EventModel(
                        "TERMS_CLICKED", (AppSessionPrefs.getInstance(activity())
                            .civilId + " : " + true)
                    )

                    getItems(controller).add(event)
                    AnalyticsEvents.getInstance().logEvent(AnalyticsEvents.REMITTANCE_TERMS, getItems(controller))
                    ActivityNavigator.openTerms(activity(), null)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }
            }, 25, 42, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }else if(flowName.equals(LanguageCode.Malayalam.language)){
            string.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    getItems(controller).clear()
                    val event = EventModel(
                        "TERMS_CLICKED", (AppSessionPrefs.getInstance(activity())
                            .civilId + " : " + true)
                    )

                    getItems(controller).add(event)
                    AnalyticsEvents.getInstance().logEvent(AnalyticsEvents.REMITTANCE_TERMS, getItems(controller))
                    ActivityNavigator.openTerms(activity(), null)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }
            }, 45, 67, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }else if(flowName.equals(LanguageCode.Gujarati.language)){
            string.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    getItems(controller).clear()
                    val event = EventModel(
                        "TERMS_CLICKED", (AppSessionPrefs.getInstance(activity())
                            .civilId + " : " + true)
                    )

                    getItems(controller).add(event)
                    AnalyticsEvents.getInstance().logEvent(AnalyticsEvents.REMITTANCE_TERMS, getItems(controller))
                    ActivityNavigator.openTerms(activity(), null)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }
            }, 25, 39, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }else if(flowName.equals(LanguageCode.Telugu.language)){
            string.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    getItems(controller).clear()
                    val event = EventModel(
                        "TERMS_CLICKED", (AppSessionPrefs.getInstance(activity())
                            .civilId + " : " + true)
                    )
                    getItems(controller).add(event)
                    AnalyticsEvents.getInstance().logEvent(AnalyticsEvents.REMITTANCE_TERMS, getItems(controller))
                    ActivityNavigator.openTerms(activity(), null)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }
            }, 29, 56, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }else if(flowName.equals(LanguageCode.Marathi.language)){
            string.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    getItems(controller).clear()
                    val event = EventModel(
                        "TERMS_CLICKED", (AppSessionPrefs.getInstance(activity())
                            .civilId + " : " + true)
                    )

                    getItems(controller).add(event)
                    AnalyticsEvents.getInstance().logEvent(AnalyticsEvents.REMITTANCE_TERMS, getItems(controller))
                    ActivityNavigator.openTerms(activity(), null)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }
            }, 23, 37, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }else if(flowName.equals(LanguageCode.Sinhala.language)){
            string.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    getItems(controller).clear()
                    val event = EventModel(
                        "TERMS_CLICKED", (AppSessionPrefs.getInstance(activity())
                            .civilId + " : " + true)
                    )

                    getItems(controller).add(event)
                    AnalyticsEvents.getInstance().logEvent(AnalyticsEvents.REMITTANCE_TERMS, getItems(controller))
                    ActivityNavigator.openTerms(activity(), null)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }
            }, 25, 41, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }else{
            string.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    getItems(controller).clear()
                    val event = EventModel(
                        "TERMS_CLICKED", (AppSessionPrefs.getInstance(activity())
                            .civilId + " : " + true)
                    )

                    getItems(controller).add(event)
                    AnalyticsEvents.getInstance().logEvent(AnalyticsEvents.REMITTANCE_TERMS, getItems(controller))
                    ActivityNavigator.openTerms(activity(), null)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }
            }, 30, 50, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        bonusApplicable.set(string)
    }catch (e:Exception){
        e.printStackTrace()
    }
        // couponItems is cleared first so the VISITED log holds exactly this one event. It is
        // logged once per controller construction.
        couponItems.clear()
        val event = EventModel(
            "VISITED", (AppSessionPrefs.getInstance(activity)
                .civilId + ": " + true)
        )
        couponItems.add(event)
        AnalyticsEvents.getInstance().logEvent(AnalyticsEvents.REMITTANCE_VISITED, couponItems)

        // Forwards list item clicks with the controller passed explicitly, like the checked-change
        // listeners above.
        itemClickListener.set(AdapterView.OnItemClickListener { parent, view, position, id ->
            onBeneficiarySelected(controller, parent, view, position, id)
        })


        }

}
