/*
 * Drives the send-money pricing form through ObservableFields that the layout binds to, many of
 * them reachable under several getter names. Loading runs fetchSourceIncome, then
 * fetchRemitDetails, then fetchRoutingDetails and submitRequest (PackagesRequest), whose
 * FlexFieldsListener either fills the foreign amount or asks for flex fields. Amount edits are
 * debounced for three seconds on one shared handler and end in requestExchangeRate, which sends
 * XrateRequest and gives the reply to PricingResponseCallback. A picked rate card arrives in
 * onDynamicPriceSelected, becomes dynamicPricingModel, is shown by updatePricing and added to the
 * cart; dismissProgress validates the form and calls submitRemittance, which opens the next
 * screen.
 */
package app.pricing

import app.dialog.FilterableArrayAdapter
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ClickableSpan
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.CompoundButton
import android.widget.TextView
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.RecyclerView
import app.adapter.DynamicPricingAdapter
import app.alrevik.TrnxTypeState
import app.analytics.AnalyticsTracker
import app.apiclient.request.BeneficiaryListRequest
import app.common.AnalyticsEvents
import app.common.AppUtils
import app.common.DialogManager
import app.common.KeyboardVisibilityWatcher
import app.common.PricingHelper
import app.dialog.SpinnerDialog
import app.model.ErrorScreenPresenter
import app.remittance.request.CartAddRequest
import app.remittance.request.CouponCodeDataRequest
import app.remittance.request.DualGoodsValidateRequest
import app.remittance.request.FlexFieldRequest
import app.remittance.request.IncomeSourcesRequest
import app.remittance.request.PackagesRequest
import app.remittance.request.RemittDefaultRequest
import app.remittance.request.XrateRequest
import app.common.StringUtils
import com.evvato.amxremit.ActivityNavigator
import com.evvato.amxremit.AppSessionPrefs
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R
import com.evvato.amxremit.apiclient.ApiClient
import com.evvato.amxremit.apiclient.ApiError
import com.evvato.amxremit.apiclient.AuthStatus
import com.evvato.amxremit.apiclient.ErrorType
import com.evvato.amxremit.apiclient.ResponseData
import com.evvato.amxremit.beneficiaryManagement.activity.AdditionalRemmitanceActivity
import com.evvato.amxremit.couponCode.CouponCodeListAdapter
import com.evvato.amxremit.couponCode.CouponCodeListModel
import com.evvato.amxremit.dashboard.RemittanceActivity
import com.evvato.amxremit.dashboard.flexfields.FlexActivity
import com.evvato.amxremit.interfaces.DialogObject
import com.evvato.amxremit.interfaces.DynamicPricingItemSelectedListener
import com.evvato.amxremit.interfaces.FlashbarButtonClickListener
import com.evvato.amxremit.interfaces.ItemSelectionListener
import com.evvato.amxremit.interfaces.OnErrorScreenCallback
import com.evvato.amxremit.interfaces.PreFlexAmountListener
import com.evvato.amxremit.interfaces.TimeCompletionListener
import com.evvato.amxremit.model.BeneficiaryModel
import com.evvato.amxremit.model.DefaultRemitModel
import com.evvato.amxremit.model.Dto
import com.evvato.amxremit.model.DynamicPricingModel
import com.evvato.amxremit.model.EventModel
import com.evvato.amxremit.model.ExRateBreakup
import com.evvato.amxremit.model.ExchangeRateRequest
import com.evvato.amxremit.model.ExchangeRateResponse
import com.evvato.amxremit.model.MetaModel
import com.evvato.amxremit.model.SourceIncomeModel
import com.evvato.amxremit.model.TransactionHistoryModel
import com.evvato.amxremit.model.UserProfile
import com.evvato.amxremit.model.bpi.BPIPackageModel
import com.evvato.amxremit.model.purposerOfTransactionModel.PurposeOfTransactionModel
import com.google.gson.Gson
import dynamicpricing.DynamicPricingViewModel
import java.util.ArrayList
import java.util.HashMap
import kotlin.jvm.internal.Ref
import locale.LanguageCode
import org.json.JSONArray
import org.json.JSONObject
import android.os.CountDownTimer
import ui.dialogs.VpnBottomSheet

/**
 * Data controller for the dynamic pricing (send money) screen: it seeds the screen's observable
 * fields from AppSessionPrefs and string resources, requests exchange rates, coupons, source of
 * income and purpose lists, and submits the remittance. It is built either by RemittanceActivity
 * or by a DynamicPricingFragment (which must be attached, as its activity hosts the dialogs).
 * Construction ends by logging one VISITED event.
 */
class DynamicPricingController(
    baseActivity: BaseActivity,
    remittanceActivity: RemittanceActivity?
) : OnErrorScreenCallback, ItemSelectionListener, DynamicPricingItemSelectedListener, TimeCompletionListener,
    PreFlexAmountListener {

    /**
     * Builds the controller for [currentscreen]; throws if the screen is null or not attached to
     * a BaseActivity.
     */
    constructor(currentscreen: DynamicPricingFragment?, header: String?, heading: String?) :
            this(currentscreen!!.requireActivity() as BaseActivity, currentscreen.activity as? RemittanceActivity) {
        // Only this constructor sets screen, header and heading, so on a controller built through
        // the primary constructor they stay null and getFragmentTag, which reads screen with !!,
        // throws.
        screen = currentscreen
        this.header = header
        this.heading = heading
    }

    /** The fragment this controller serves, when built from a DynamicPricingFragment. */
    var screen: DynamicPricingFragment? = null
        private set
    var header: String? = null
        private set
    var heading: String? = null
        private set
    /**
     * Optional outer progress dialog given through setProgressDialog. Error paths of
     * fetchSourceIncome, requestExchangeRate, fetchCoupons and fetchRemitDetails dismiss it when
     * it is set, as do onItemSelected, CouponListListener and the account-lock dialogs.
     */
    private var progressDialog: DialogManager? = null
    /**
     * Assigned by setRateOptions, which FlexFieldsListener calls with the parsed required flex
     * fields; onSubmitClicked copies it into the pre-flex dialog. Being lateinit, reading it
     * (getRateOptions included) before that assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var rateOptions: List<MetaModel>
    /**
     * Public flag that CouponListListener.onError resets to false when it dismisses
     * progressDialog.
     */
    var isDetailsOpen = false
    /**
     * Is this dynamic mapping coming from assisted service use case
     */
    var isAssistedService = false
        set(assistedMode) {
            field = assistedMode
        }
    /**
     * Coupon models that CouponListListener appends from each result's couponCodeList, exposed
     * through getItems2; its emptiness decides couponListAvailable after a fetch. The list is only
     * appended to in this class, so entries from earlier fetches stay in it.
     */
    private var items2: ArrayList<CouponCodeListModel>? = arrayListOf<CouponCodeListModel>()
    private var purposeOfTransaction: PurposeOfTransactionModel? = null
    private var jsonArray: JSONArray? = null
    private var alertDialogManager: DialogManager? = null
    private var popupDialogManager: DialogManager? = null
    private var isDataLoaded = false
    /**
     * The rate card the user chose, set by onDynamicPriceSelected or setPricingModel. Cart, flex
     * and final submits send it, fetchCoupons reads its routing ids, and updatePricing,
     * renderPricing and dismissProgress read it with !!, so those need a selection first.
     */
    private var dynamicPricingModel: DynamicPricingModel? = null
    private var bpiPackageModel: BPIPackageModel? = null
    private var dto: Dto? = null
    private var exchangeRateResponse: ExchangeRateResponse? = null
    private var selectedValue: String? = null
    private var selectedName: String? = null
    private var selectedIndex: Int = 0
    private var itemCount = 0
    private var statusText: String? = null
    private var isRefreshing: Boolean = false
    private var isInitialized: Boolean = false
    private val itemList = ArrayList<Any?>()
    private var remarks: String? = null
    private var isSubmitted: Boolean = false
    private var transactionHistoryModel: TransactionHistoryModel? = null
    private var isEditing: Boolean = false
    private var isAmountChanged = false
    private var selectedId: String? = null
    private var uiHandler: Handler? = null
    /**
     * VPN bottom sheet built once in init; dismissProgress shows it in place of the submit checks
     * when AppUtils.isVpnConnected reports a VPN and the other conditions there hold.
     */
    private lateinit var flowListener: VpnBottomSheet
    /**
     * These three flags are copied from AppSessionPrefs once in init, so preference changes made
     * while the controller lives are not seen here.
     */
    private var defaultBeneDeduct = false
    private var defaultNoBeneDeduct = false
    private var defaultBeneNoBeneDeduct = false
    private var remittanceHost: RemittanceActivity? = null
    /**
     * Full-screen loading and error presenter. The income fetch starts it with code 4, failures
     * show code 6 on NO_CONNECTION_ERROR and code 9 when the error has no message, and success
     * paths call hide(). init registers this controller as its callback, so a retry from that
     * screen arrives at errorScreenCallback.
     */
    lateinit var loader: ErrorScreenPresenter
        private set
    /**
     * Copy of AppSessionPrefs.isOldRemittanceFlow taken in init; it becomes promoVisible, which
     * updateTradeVisibility requires before it touches the trade banner.
     */
    private var isCouponField = false
    private lateinit var dialogManager: DialogManager
    /**
     * Emptied by resetBeneficiaryList when it has entries; init calls that before assigning the
     * empty list, so the first call finds null and skips the clear.
     */
    private var beneList: ArrayList<Any?>? = null
    /**
     * Copy of beneficiaryList (the source-of-income models) rebuilt on every submitSourceIncome
     * call and handed to the source-of-fund spinner; lateinit and assigned in init.
     */
    private lateinit var cacheList: ArrayList<Any?>
    /**
     * Purpose-of-transaction models from the last loadPurposeList call, cleared there before
     * refilling; onSubmitClick opens the purpose spinner only when this list has entries.
     */
    private lateinit var allIncomes: ArrayList<Any?>
    /**
     * Place-order id. init seeds it from AppSessionPrefs.controllerValue, fetchRemitDetails
     * replaces it with the place order's srlId through setPlaceOrderId, and cart and flex requests
     * send it, as does the placeOrderId extra of the offline submit.
     */
    var pendingSelection: Int = 0
    private var flowName: String? = null
    /**
     * Host activity when it is a RemittanceActivity; null for a fragment hosted elsewhere, in
     * which case onOptionsToggleClicked skips its clickFirstItem call.
     */
    private var remittanceActivity: RemittanceActivity? = remittanceActivity
    /**
     * Source-of-fund label. init puts the label resource text here, the income fetches overwrite
     * it with the first income's name, and getInputAmount and getSourceIncomeNameField return this
     * same field; submitSourceIncome opens the spinner only while it has text.
     */
    private var amountBinding = ObservableField<String>()
    /**
     * Purpose shown on the form, also returned by getSelectedCodeHolder. validateBeneficiaryForm
     * requires it when isBusy, updateTradeVisibility searches it for "trade", and loadPurposeList
     * fills it with the preselected purpose; onPurposeSelected writes purposeText, a separate
     * field.
     */
    private var purposeField = ObservableField<String>()
    /**
     * Domestic (send) amount text. domesticAmountValue and getPayAmountField return this same
     * field, so writes through any of the three names change one value. validateBeneficiaryForm
     * compares it with the cap and requestExchangeRate sends it when the local side drives.
     */
    private var localAmount = ObservableField<String>()
    /**
     * Foreign (receive) amount text; foreignAmountField, getForeignAmountLive and
     * getReceiveAmountField all return this one field. FlexFieldsListener writes fcAmount here,
     * and updatePricing writes the quote's forAmount here when isFinalizedRate is true.
     */
    private var foreignAmount = ObservableField<String>()
    /**
     * Transaction fee text with a leading "+", written by updatePricing; validateBeneficiaryForm
     * rejects an empty fee, and the submits pass it as transactionFee, through getFField or
     * directly.
     */
    private var feeField2 = ObservableField<String>()
    private var rateField = ObservableField<String>()
    private var feeField3 = ObservableField<Any?>()
    private var bankRebate = ObservableField<String>()
    private var dividerBinding = ObservableField<Any?>()
    private var labelBinding = ObservableField<Any?>()
    private var domesticAmountText = ""
    /**
     * Written by setForCurrencyCode with the foreign quote name from remit details and by
     * onBeneficiarySelected with the beneficiary's countryId; read as getForCurrencyCode, beneId2
     * and domCurrency, and sent to analytics on a new-beneficiary limit error.
     */
    private var beneficiaryCountryId: String = ""
    /**
     * Written by setDomCurrencyCode with the domestic quote name and by onBeneficiarySelected with
     * the beneficiary's currencyId; returned by getDomCurrencyCode.
     */
    private var beneRelationId: String = ""
    private var buyRateText = ObservableField<Any?>()
    private var detailBinding = ObservableField<Any?>()
    private var bankField = ObservableField<Any?>()
    private var bankAccountField = ObservableField<Any?>()
    private var branchField = ObservableField<Any?>()
    private var commissionField = ObservableField<String>()
    private var bankField2 = ObservableField<String>()
    private var accountField = ObservableField<String>()
    private var forAmountText = ObservableField<String>()
    private var bannerBinding = ObservableField<Any?>()
    private var actionBinding = ObservableField<String>()
    private var bonusText = ObservableField<Any?>()
    private var bonusApplicable = ObservableField<Any?>()
    private var beneficiaryNameField = ObservableField<String>()
    private var accountField2 = ObservableField<String>()
    /**
     * Layout animation resource returned by getLayoutAnimation; updatePricing sets it to
     * layout_animation_fall_down once the breakdown matches the quote.
     */
    private var bankNameField = ObservableField<Any?>(0)
    private var listBinding = ObservableField<Any?>(false)
    private var gridBinding = ObservableField<Any?>(false)
    private var errorField = ObservableField<Any?>(false)
    /**
     * Cast to Boolean by updatePricing and renderPricing, so it has to hold a Boolean at all
     * times; it starts false and those methods set it true after loading the slide-in animation.
     */
    private var amountLiveData = ObservableField<Any?>(false)
    private var loyaltyField = ObservableField<Any?>(false)
    private var dialogBinding = ObservableField<Any?>(false)
    private var bonusApplied = ObservableField<Any?>(false)
    private var promoVisible = ObservableField<Boolean>(false)
    private var bonusVisible = ObservableField<Boolean>(false)
    private var refreshState = ObservableField<Any?>(false)
    private var beneDeductSelected = ObservableField<Any?>(false)
    /**
     * Bene-deduct bucket visibility; init turns it off for the OMAN build, and renderPricing turns
     * it off while filling a quote and back on when the breakdown matches.
     */
    private var beneDeductBucket = ObservableField<Any?>(true)
    private var pricingEnabled = ObservableField<Any?>(true)
    private var bankDetailsField = ObservableField<Any?>(false)
    /**
     * Also returned by couponVisibility and getBeneficiaryPlaceholderVisible; fetchRemitDetails
     * sets it false once the beneficiary details line is shown.
     */
    private var beneAddVisibleField = ObservableField<Any?>(true)
    private var beneRelationLive = ObservableField<Any?>(false)
    private var bannerLiveData = ObservableField<Any?>(false)
    private var badgeBinding = ObservableField<Any?>(false)
    private var otherChargesVisible = ObservableField<Boolean>(false)
    private var headingBinding = ObservableField<Any?>(false)
    private var captionBinding = ObservableField<Any?>(false)
    private var bodyBinding = ObservableField<Any?>(false)
    private var limitField = ObservableField<Any?>(true)
    private var promoBinding = ObservableField<Any?>()
    private var helpBinding = ObservableField<Any?>()
    private var bankRebateVisible = ObservableField<Any?>()
    /**
     * Compact card list flag, starting true. updatePricing lowers it while writing an amount and
     * raises it when the breakdown matches; onDynamicPriceSelected then gives the adapter only the
     * first two cards, and onOptionsToggleClicked flips it.
     */
    private var compactModeLive = ObservableField<Boolean>(true)
    private val secondaryBinding = ObservableField<Any?>(true)
    private var remitModel = ObservableField<Any?>()
    private var quoteBinding = ObservableField<Any?>()
    /**
     * Over-cap error flag, also returned as errorLabel. The domestic watcher and
     * onLocalAmountEntered raise it when the amount exceeds the cap and lower it for a valid
     * amount; the foreign watcher casts it to Boolean, so it must stay non-null.
     */
    private var amountErrorState = ObservableField<Any?>(false)
    private var bonusAmount = ObservableField<Boolean>(false)
    private var domesticAmountLive = ObservableField<Any?>(true)
    private var balanceBinding = ObservableField<Any?>()
    private var currentBalanceText = ObservableField<Any?>()
    private var amountWithBonusText = ObservableField<String>()
    private var currencyCode: String = "20000"
    private var isCurrency = true
    private var minAmountType = -1
    private var PromoKey = 1
    private var offerKey = 1
    /**
     * Sources of income from the last successful income fetch (setBeneficiaryList);
     * getSourceIncomes returns it, and fetchRemitDetails matches the default income id against it.
     */
    private var beneficiaryList: List<SourceIncomeModel> = ArrayList()
    /**
     * Loyalty checkbox state, also returned by getPricingSummaryLive and sent as isLoyaltyChecked.
     * Cart and flex requests read it with !!, so it must not be set to null; onMinTimeToggled
     * mirrors the box into it once a beneficiary is chosen.
     */
    private var localSelected = ObservableField<Boolean>(false)
    /**
     * Amount-required flag returned by getAmountRequired: every edit of either amount field lowers
     * it, and an empty or zero amount raises it.
     */
    private var amountErrorFlag = ObservableField<Any?>(false)
    /**
     * init stores 0 on the old remittance flow and 120 otherwise; onBeneficiarySelected stores
     * false once a beneficiary is picked.
     */
    private var feeField = ObservableField<Any?>(0)
    /**
     * Coupon row visibility chosen in init: false on the old remittance flow, true otherwise.
     */
    private var couponLive = ObservableField<Any?>(false)
    private var bannerLiveDataState = ObservableField<Any?>(false)
    /**
     * Text watcher for the domestic amount field (it checks the cap and edtDomestic focus); the
     * layout reads it through this public field.
     */
    var dateBinding = ObservableField<Any?>()
    /**
     * Keyboard action listener for the domestic field: on GO it reprices from the domestic amount,
     * or from the foreign amount when the domestic field is empty.
     */
    var couponLoading = ObservableField<Any?>()
    /**
     * Keyboard action listener for the foreign field, the mirror of couponLoading.
     */
    private var feeTimer = ObservableField<Any?>()
    /**
     * Text watcher for the foreign amount field, debounced the same way as the domestic one.
     */
    private var couponError = ObservableField<Any?>()
    private var isPricingOpen: Boolean = true
    private var isTzInfoRequired = true
    /**
     * Analytics event buffer returned by getItems; it is cleared before each event so one log call
     * sends one event. The terms span and init's VISITED log both use it.
     */
    private val couponItems = ArrayList<EventModel>()
    private var bonusApplicableLive = ObservableField<Any?>()
    /**
     * Also returned by flexFieldsArrayList and getOfferList; emptied whenever a quote is requested
     * or an amount changes.
     */
    private var bucketItems: ArrayList<Any?> = ArrayList<Any?>()
    /**
     * Also returned by getCouponPool, getAppliedOffers and getBucketList; emptied on every new
     * quote request.
     */
    private var couponPool: ArrayList<Any?> = ArrayList<Any?>()
    /**
     * The rate cards (DynamicPricingViewModel) that renderPricing builds; couponList returns this
     * list, so couponList.clear() drops rate cards, not coupon data.
     */
    private var filteredList: ArrayList<Any?> = ArrayList<Any?>()
    private var fallbackItems = ArrayList<Any?>()
    private var minAmount = -1
    private var isPriceLocked: Int = -1
    private var getAmountLiveData = ObservableField<Any?>()
    private var itemClickListener = ObservableField<Any?>()
    private var errorLive = ObservableField<String>()
    /**
     * Arms the foreign watcher, onForeignAmountEntered and the error-screen reprice in
     * fetchRemitDetails (as isLoading and isPricingEnabled); it starts true and
     * onAddBetterRateSelected sets it true again.
     */
    private var amountWatching: Boolean = true
    private var beneSelectionGuard: Boolean = true
    /**
     * Route choice sent with the cart request: "F" at first, "B" after onAddBetterRateSelected,
     * the card's value after onDynamicPriceSelected, and replaced by "N" in submitTransaction's
     * two cases.
     */
    private var customerChoice: String? = "F"
    /**
     * Passed unchanged into every DynamicPricingViewModel built on selection.
     */
    private var retryCount: Int = -1
    private var domesticCurrencyNameLive = ObservableField<Any?>()
    private var itemOptions: ArrayList<Any?> = ArrayList<Any?>()
    /**
     * Coupon text handed to the pre-flex dialog by onSubmitClicked; starts empty.
     */
    private var couponCode2: String? = ""
    private var amountWithBonus = ObservableField<Any?>()
    /**
     * Public alias of filteredList; it holds rate cards, not coupons.
     */
    val couponList
        get() = filteredList
    private var couponApplied2 = ObservableField<Any?>(false)
    private var couponCode = ObservableField<Any?>()
    private var couponLiveData = ObservableField<Any?>(false)
    private var bucketState = ObservableField<Any?>(true)
    private var feeTimerExpired = ObservableField<Any?>(false)
    private var couponErrorText = ObservableField<Any?>()
    private var counterBinding = ObservableField<Any?>(false)
    /**
     * Goods note text, sent with the cart and flex requests and checked by onGoodsNoteSubmit,
     * which casts it to CharSequence; starting at "" keeps that cast from failing before the user
     * types.
     */
    private var dynamicPricingLive = ObservableField<String>("")
    private var bannerState = ObservableField<Boolean>(false)
    /**
     * The constructor's baseActivity; activity2 holds the same object and activity() returns that
     * one, so both names reach one activity.
     */
    private var activity: BaseActivity = baseActivity
    /**
     * Chosen purpose of transaction. Submits read value.additionalBankRuleFiledId and value.srlId
     * from it; requestExchangeRate clears it for most change types, and fetchRemitDetails and
     * loadPurposeList reset it before refilling.
     */
    var purposeModel: PurposeOfTransactionModel? = null
    var pendingCount: Int = 0
    private var description: String? = null
    /**
     * Purpose code to preselect, stored by setSelectedCode from a flex field's defaultValue;
     * loadPurposeList selects the purpose whose id text equals it.
     */
    var pendingCode: String? = null
    var isDirty: Boolean = false
    /**
     * Beneficiary id as text. requestExchangeRate and fetchCoupons do nothing while it is null;
     * errorScreenCallback sets it to "", which reaches fetchRemitDetails as an empty id so the
     * beneficiary id from the default remit reply is used instead.
     */
    private var beneId: String? = null
    private var bonusDescription: String? = null
    private var deliveryDuration: String? = null
    private var feeIndex: Int = 0
    private var domAmountInput: String? = null
    private var amountText: String? = null
    /**
     * Flex field JSON sent with quote, cart and flex requests and passed as the flexFields extra.
     * onPreFlexAmountRecieved stores the pre-flex reply here; onIntermediateFlexAmountRecieved
     * clears it, then rebuilds it as an object with a flexFields key in its repricing branch.
     */
    var requestJson: JSONObject? = null
    private var fromCache: Boolean = false
    private var isAmountValid: Boolean = false
    private var listItems: ArrayList<PurposeOfTransactionModel>? = null
    private var beneRelationSeqId: String? = null
    private var enabledState: Boolean = false
    private var checkedState = ObservableField<Boolean>()
    /**
     * Fallback source-of-income id used when no SourceIncomeModel is chosen; setSelectedLimit,
     * setSourceOfIncomeId and setMaxAmountValue write it. String templates and toString turn a
     * null here into the text "null".
     */
    var cachedInteger: Int? = null
    private var loadingDialog: DialogManager? = null
    /**
     * Chosen source of income: the first entry after an income fetch, the matching default in
     * fetchRemitDetails, or the user's spinner pick. requestPricingQuote reads it with !!, while
     * the other requests fall back to cachedInteger.
     */
    private var sourceIncomeModel: SourceIncomeModel ? = null
    private var refreshLive = ObservableField<Any?>()
    private var localAmountLive = ObservableField<String>()
    private var foreignAmountLive = ObservableField<Any?>()
    private var pbAmount = ObservableField<Any?>()
    private var domesticAmountLiveData = ObservableField<Any?>()
    /**
     * The side that drove the last quote, stored by requestExchangeRate from its useLocalAmount.
     * applyCoupon and onCouponRemoveClick pass it back so a coupon change reprices from the same
     * side, and the submits send it as isDom.
     */
    private var couponApplied: Boolean = false
    private val pricingSummaryLive = ObservableField<Boolean>()
    private var domesticCurrencyLabelLive = ObservableField<Any?>()
    private var hostActivity: RemittanceActivity? = remittanceActivity
    private var beneAccountId: String? = null
    private var responseText: String? = null
    /**
     * Routing pricing list written by setFlexFieldArray; the submits serialize it as
     * dynamicPricingModelJsonArray, giving "null" when it is unset.
     */
    private var flexFieldArray: JSONArray? = null
    /**
     * Timer dialog; fetchRemitDetails dismisses it when present, and the refresh and retry
     * handlers dismiss it with !!, so they expect it to be showing.
     */
    private var timerDialog: DialogManager? = null
    /**
     * Remittance defaults from fetchRemitDetails: currency models with quote names and decimals,
     * beneficiary, last transaction and place order. updatePricing, renderPricing, onBonusToggled
     * and onIntermediateFlexAmountRecieved read its currency models with !!; resetForm clears it.
     */
    private var defaultRemitModel: DefaultRemitModel? = null
    private var dtoModel: Dto? = null
    private var mExchangeResponse: ExchangeRateResponse? = null
    private var amountValue: String? = null
    private var quoteId: String? = null
    private var amountChanged: Boolean = false
    private var quoteReference: String? = null
    private var chargesValue: String? = null
    private var rateValue: String? = null
    private var selectedPosition: Int = 0
    private var referenceNumber: String? = null
    private var pageIndex: Int = 0
    private var selectedCode: String? = null
    private var selectedLabel: String? = null
    private var quoteObject: JSONObject? = null
    private var termsAccepted: Boolean = false
    private var couponValidated: Boolean = false
    private var couponRemoved: Boolean = false
    private var syncCheckState: Boolean = false
    private var couponEdited: Boolean = false
    /**
     * Cards built by onDynamicPriceSelected from pricingModels with the chosen one marked; closed
     * and cleared on each selection and by close().
     */
    private val pricingItems = ArrayList<DynamicPricingViewModel>()
    private var checkboxChecked: Boolean = false
    private var promoCode: String? = null
    private var selectedCountryCode: String? = null
    private var isLoading: Boolean = false
    private var promoApplied: Boolean = false
    private var quoteRequested: Boolean = false
    private var refreshRequired: Boolean = false
    private var quoteReceived: Boolean = false
    private var viewVisible: Boolean = false
    private var quoteExpired: Boolean = false
    private var isSubmitting: Boolean = false
    private var sourceOfFundDialog: SpinnerDialog? = null
    private var purposeDialog: SpinnerDialog? = null
    private var isFirstLoad: Boolean = false
    private var sourceOfFundText = ObservableField<String>()
    var purposeText = ObservableField<String>()
    private var beneficiaryText: String? = null
    private var titleText = ObservableField<String>()
    private var subtitleText = ObservableField<String>()
    private var hintText = ObservableField<Any?>()
    private var bankText = ObservableField<String>()
    private var accountText = ObservableField<String>()
    private var branchText = ObservableField<String>()
    private var rateText = ObservableField<String>()
    private var chargesText = ObservableField<String>()
    private var totalText = ObservableField<String>()
    private var deliveryTimeText = ObservableField<String>()
    private var remarksText = ObservableField<String>()
    private var minAmountText = ObservableField<Any?>()
    private var maxAmountText = ObservableField<Any?>()
    private var errorText = ObservableField<String>()
    private var infoText = ObservableField<String>()
    private var couponText = ObservableField<String>()
    private var promoText = ObservableField<String>()
    private var currencyText = ObservableField<Any?>()
    private var flagImage = ObservableField<Any?>()
    private var couponVisible = ObservableField<Boolean>()
    private var beneficiaryVisible = ObservableField<Boolean>()
    private var submitEnabled = ObservableField<Boolean>()
    private var loaderVisible = ObservableField<Boolean>()
    private var rateVisible = ObservableField<Boolean>()
    private var chargesVisible = ObservableField<Boolean>()
    private var promotionVisible = ObservableField<Boolean>()
    private var timerVisible = ObservableField<Boolean>()
    private var detailsVisible = ObservableField<Boolean>()
    private var bannerText = ObservableField<Any?>()
    private var couponErrorVisible = ObservableField<Boolean>()
    private var couponSuccessVisible = ObservableField<Boolean>()
    private var serviceText = ObservableField<Any?>()
    private var checkedChangeListener = ObservableField<CompoundButton.OnCheckedChangeListener>()
    private var currentPage: Int = 0
    private var quoteVisible = ObservableField<Boolean>()
    private var providerText = ObservableField<Any?>()
    private var messageText = ObservableField<Any?>()
    private var showLoader: Boolean = false
    private val selectedItems = ArrayList<Any?>()
    private var promoList: ArrayList<Any?>? = ArrayList()
    private var promoDescription: String? = null
    private var timerText = ObservableField<Any?>()
    private var countdownText = ObservableField<Any?>()
    /**
     * Same object as activity; most methods here use this name.
     */
    private var activity2: BaseActivity = baseActivity
    private var promotionEnabled: Boolean = false
    private var deliveryOptions: ArrayList<Any?>? = null
    private var serviceOptions: ArrayList<Any?>? = null
    private var deliveryText: String? = null
    /** The routing pricing list of the last quote, which PricingResponseCallback stores as the flex field array. */
    private val beneficiaryArray: JSONArray?
        get() = flexFieldArray
    private var isCancelled: Boolean = false
    private var amountTextB: String? = null
    private var currencyCode2: String? = null
    /** The foreign currency's quote name (setForCurrencyCode stores it), shown on the route rows and passed on. */
    private val beneId2: String?
        get() = beneficiaryCountryId
    private var beneAccountIdValue: String? = null
    private var bankAccountLabel: String? = null
    private var flexChecked: Boolean = false
    private var beneSelected: Boolean = false
    private var isBeneDeductBucketAvailable: Boolean = false
    private var amountTextA: String? = null
    private var bonusChecked: Boolean = false
    private var canSubmit: Boolean = false
    private var beneId3: String? = null
    private var dynamicRateLive = ObservableField<String>()
    private var refreshLiveData = ObservableField<String>()
    private var localSelectedLive = ObservableField<Any?>()
    private var dynamicRateLive1 = ObservableField<Any?>()
    private val beneAccountLive = ObservableField<Any?>()
    private var amountEditable: Boolean = false
    private var isVoiceAmount: Boolean = false
    private var activity3: RemittanceActivity? = remittanceActivity
    private var isBusy: Boolean = false
    /**
     * Built eagerly; it shows the pre-flex dialog from onSubmitClicked and the flex fields dialog
     * from FlexFieldsListener, and the flex callbacks dismiss it.
     */
    private var confirmDialog: DialogManager? = DialogManager(baseActivity)
    private var beneDetailsVisible = ObservableField<Boolean>()
    private var bonusTotalText = ObservableField<String>()
    private var loyaltyPointsField = ObservableField<String>()
    /**
     * Error confirmation dialog; showImpsDialog creates one only while this is null and the Yes/No
     * handlers null it, so at most one is open. onRetainOriginalRateSelected nulls it to force a
     * new one.
     */
    private var alertDialog: DialogManager? = null
    /**
     * Answer to the last confirmation: Yes sets true, No false; isPricingAcceptable returns it
     * while the chosen card has an errorMessage.
     */
    private var confirmed: Boolean = false
    private var amountEditable2: Boolean = false
    /**
     * Loyalty checkbox choice from onMinTimeToggled, sent as availLoyalityPoints with quote and
     * coupon requests; renderPricing subtracts the loyalty amount from the shown fee when it is
     * true.
     */
    private var availLoyaltyPoints: Boolean = false
    private val isPricingAcceptable: Boolean
        get() {
            // A pricing error is only acceptable once the user has confirmed it.
            if (dynamicPricingModel != null && dynamicPricingModel!!.errorMessage != null) {
                return confirmed
            } else if (dynamicPricingModel != null && dynamicPricingModel!!.errorMessage == null) {
                return true
            }
            // A null model reaches this return too; dismissProgress reads dynamicPricingModel with
            // !! right after this check, so a card has to be chosen before submit.
            return true
        }
    /**
     * Rate-changed alert; created only while null and nulled by onMinTimeDialogOk, so
     * onDynamicPriceSelected and onTimeOver cannot stack two.
     */
    private var domFlexListener: DialogManager? = null
    /**
     * Snapshot from setPricingSnapshot; onTimeOver compares its offerStartingDate with the current
     * model's and reads both with !!.
     */
    private var dynamicPricingModel2: DynamicPricingModel? = null
    private var countryCode2: String? = null
    private var responseJson: JSONObject? = null
    /**
     * One-shot flag read as isFromCache: when the domestic field becomes empty while it is set,
     * the watcher clears it and leaves the foreign amount alone.
     */
    private var fromCacheFlag = false
    private var pricingStatus: String? = null
    /**
     * Pending card-error flag, also written by setHasErrorMessage, setSubmitEnabled,
     * setRefreshOffers and the amount paths. onDynamicPriceSelected raises it for a card with
     * errorMessage, and onRetainOriginalRateSelected re-shows the confirmation and clears it when
     * it is set.
     */
    private var hasDuplicate: Boolean = false
    private var domSelected: Boolean = false
    /**
     * Chooses onSubmitClicked's path: true shows the pre-flex dialog, false starts
     * PackagesRequest. FlexFieldsListener clears it after applying fcAmount or on PREFLEX_BLOCKED.
     */
    private var showPreFlex = false
    private var cardBinding: SpinnerDialog? = null
    private var optionHandler: SpinnerDialog? = null
    private var amountErrorLive = ObservableField<Any?>()
    /**
     * This property is separate from the getRefreshLiveData() function, which returns
     * refreshLiveData; getBonusSelected returns this property, and quote requests reset it to
     * false.
     */
    var getRefreshLiveData = ObservableField<Any?>()
    private var animationLive = ObservableField<Any?>()
    private var defaultIndex: Int = 0
    private var couponSelected = ObservableField<Any?>()
    private var bankRebateLabel = ObservableField<Any?>()
    /**
     * The public vals from here down are aliases of private fields with other names:
     * pendingRateLabel is bankAccountField (forXRate text), timerLabel is detailBinding (loyalty
     * points), isRateValid is isDomSelected and errorLabel is amountErrorState. Writing through an
     * alias writes that field.
     */
    val pendingRateLabel
        get() = bankAccountField
    val foreignAmountField
        get() = foreignAmount
    val bucketSelection
        get() = bankDetailsField
    val domCurrency
        get() = beneId2
    val couponVisibility
        get() = beneAddVisibleField
    val foreignCurrency
        get() = countryCode2
    val amountErrorVisibility
        get() = amountErrorLive
    val limitVisibility
        get() = bankRebateLabel
    val isSelectedForOtherCurrency
        get() = isCancelled
    val couponLabel
        get() = couponSelected
    val isReadyToSubmit
        get() = isSubmitted
    val goodsNoteVisibility
        get() = dynamicPricingLive
    val optionsList
        get() = bonusAmount
    val handler
        get() = uiHandler
    val loadingVisibility
        get() = domesticAmountLive
    val isFromCache
        get() = fromCacheFlag
    val promoLabel
        get() = bucketState
    val discountVisibility
        get() = remitModel
    val couponSelection
        get() = couponApplied2
    val timerLabel
        get() = detailBinding
    val feeLabel
        get() = bannerState
    val isCouponApplied
        get() = couponApplied
    val requestPayload
        get() = requestJson
    val errorLabel
        get() = amountErrorState
    val beneOptions
        get() = itemOptions
    val isRateValid
        get() = isDomSelected
    val deliveryLabel
        get() = gridBinding
    private var itemIndex: Int = 0
    private var countryCode: String? = null
    private var ratesLoaded: Boolean = false
    private var currencyCodeB: String? = null
    private var feeIndexA: Int = 0
    private var feeIndexB: Int = 0
    private var limitText = ObservableField<String>()
    private var offersLoaded: Boolean = false
    private var purpose: String? = null
    private var isBonusEnabled: Boolean = false
    private var feeDeducted: Boolean = false
    private var beneChanged: Boolean = false
    private var selectedPricingItems = ObservableField<String>()
    private var feeBreakdownField = ObservableField<String>()
    private var discountField = ObservableField<String>()
    private var summaryField = ObservableField<String>()
    private var payoutField = ObservableField<String>()
    private var promoField = ObservableField<String>()
    private var summaryLabel = ObservableField<String>()
    private var receiverField = ObservableField<String>()
    private val serviceName = ObservableField<String>()
    private val selectedCurrency = ObservableField<String>()
    private var beneDetailsField = ObservableField<String>()
    private var loadingField = ObservableField<String>()
    private var rateIndex: Int = 0
    private var payoutIndex: Int = 0
    private var balanceText: String? = null
    private var couponField = ObservableField<Boolean>()
    private var deductTextField = ObservableField<String>()
    private val validatedField = ObservableField<String>()
    private var dialogHelper: DialogManager? = null
    private var pageSize: Int = 0
/*************************************** click listeners *****************************************/
    private var getForNetAmountLive = ObservableField<String>()
    var getForCurrencyCodeLive = ObservableField<String>()
    private var getSendAmountLive = ObservableField<String>()
    private var getSendNetAmountLive = ObservableField<String>()
    private var getSendCurrencyCodeLive = ObservableField<String>()
    private var getXchangeRateLive = ObservableField<String>()
    private var getCommissionsLive = ObservableField<String>()
    private var getListVisibleLive = ObservableField<Any?>()
    /**
     * Separate from the getSelectedPricingItems() function, which returns selectedPricingItems.
     */
    var getSelectedPricingItems = ObservableField<Any?>()
    var getPromotionDiscountLive = ObservableField<String>()
    private var getForBonusApplied = ObservableField<String>()
    private var getForBonusAmountLive = ObservableField<Any?>()
    var getForTotalAmountLive = ObservableField<String>()
    private var getSendNetTxnFeeLive = ObservableField<String>()
    private var getOtherChargesLive = ObservableField<String>()
    private var getSendBankRebateLabel = ObservableField<String>()
    private var getSendBankRebateCommision = ObservableField<String>()
    private var getSendBankAnimateLive = ObservableField<Boolean>()
    var getTotalLoyaltyPoints = ObservableField<String>()
    private val getBonusBoxOverlayLive = ObservableField<Any?>()
    private var getBonusOverlaySubtitle = ObservableField<String>()
    private var isBonusApplicable = ObservableField<Boolean>()
    var getHeaderText = ObservableField<Any?>()
    private val getZeroAmountError = ObservableField<Boolean>()
    private var getStyledText = ObservableField<Any?>()
    private var getCallbackHandler = ObservableField<Any?>()
    var getTimeLive = ObservableField<Any?>()
    private var getSliderAnimation = ObservableField<Animation>()
    private var getEndDate = ObservableField<Any?>()
    var isBonusApplicaleLive = ObservableField<DynamicPricingAdapter>()
    private var getShowHeaderText = ObservableField<String>()
    /**
     * Separate from the getPricingSummaryLive() function, which returns localSelected.
     */
    private val getPricingSummaryLive = ObservableField<Any?>()
    private var getRulesURL = ObservableField<Any?>()
    private var getBranchID = ObservableField<Any?>()
    private var getShowLoader = ObservableField<Any?>()
    private var beneficiaryItemCount = ObservableField<Boolean>()
    private var getCouponBonus = ObservableField<Boolean>()
    private var isBucketSelected = ObservableField<Int>()
    private var isBeneficeryListVisible = ObservableField<Boolean>()
    private var pricingJson: JSONObject? = null
    private var pricingHelper: PricingHelper? = null
    private var availableLimit: String? = null
    var pricingTitle: String? = null
        private set
    var pricingSubtitle: String? = null
        private set
    private var countryName: String? = null
    private var bonusLabel: String? = null
    private var forBonusAmount: String? = null
    private var sendBonusAmount: String? = null
    private var countryId: String? = null
    private var selectedReference: String? = null
    private var transferNote: String? = null
    private var showViewAllButton: Boolean = false
    private var isRateRefreshed: Boolean = false
    private var isCouponChecked: Boolean = false
    private var isUpdated: Boolean = false
    private var isLimitChecked: Boolean = false
    private var isBucketApplied: Boolean = false
    private var isAmountLimitSufficient: Boolean = false
    private var receivingTextWatchFlag: Boolean = false
    private var isXChangeFieldEnabled: Boolean = false
    private var isAmountSCInfo: Boolean = false
    private var isPreFlexAmount: Boolean = false
    private var isTimerCompleted: Boolean = false
    private var isItemSelected: Boolean = false
    private var primaryColor: Int = 0
    private var secondaryColor: Int = 0
    private var textColor: Int = 0
    /**
     * renderPricing marks the card whose 1-based index equals this when showViewAllButton is off;
     * at 0 no card matches.
     */
    private var defaultCouponRemittanceId: Int = 0
    private var bucketList: ArrayList<Any>? = null
    private var thirdPartyList: ArrayList<Any>? = null
    /**
     * Returns pricingModels, the options of the last quote, which renderPricing turns into cards.
     */
    private val couponRemittancesList: ArrayList<DynamicPricingModel>?
        get() = pricingModels
    private var selectedAccount: String? = null
    private var transactionRef: String? = null
    private var forAmountInput: String? = null
    private var isPlaceOrderEnabled: Boolean = false
    /**
     * Rate-lock state from setRateLockedState; fetchRemitDetails reads it as isAmountLocked to
     * keep a prefilled amount and show the details instead of clearing the amounts.
     */
    private var isRateLocked = false
    private var isRateChanged = false
    private var isOrderSubmitted = false
    private var isLoyaltyAVailable = false
    private var isOperationCancelled = false
    private var isErrorShown = false
    private var isFirstVisitToFragment = false
    private var fixedFee: Boolean = false
    private var isDomSelected = false
    private var errorVisible: Boolean = false
    private var pricingUpdated = false
    private var rateLabel = ObservableField<Any?>()
    private var netAmountVisible = ObservableField<Any?>()
    private var loyaltyAvailable = ObservableField<Any?>()
    private var submitVisible = ObservableField<Any?>()
    private val beneHintLive = ObservableField<Any?>()
    private var promoMessage = ObservableField<Any?>()
    private var loyaltyPoints = ObservableField<Any?>()
    private var timerBinding = ObservableField<Any?>()
    private var rateHolder = ObservableField<Any?>()
    private var forFeeLabel = ObservableField<Any?>()
    private var availCoupon = ObservableField<Any?>()
    private var txnFeeLive = ObservableField<Any?>()
    private var outputText = ObservableField<Any?>()
    private var couponMessage = ObservableField<Any?>()
    private var finalRate = ObservableField<Any?>()
    private var hasAPIBeenCalled = false
    private var summaryVisible = ObservableField<Any?>()
    private var loyaltyTier: String? = null
    private var loyaltyVisible = ObservableField<Any?>()
    private var rebateAmount = ObservableField<Any?>()
    private var rebateShown = false
    private var promoShown = false
    private var cacheList2: ArrayList<Any?>? = null
    private var additionalInfo: String? = null
    private var cCode: String? = null
    private var pricingConfirmed: Boolean = false
    private var remitAmountText: String? = null
    private var foreignAmountText: String? = null
    private var flexAmountApplied: Boolean = false
    private var isBonusApplied: Boolean = false
    private var isBeneSelected: Boolean = false
    private var pricingSelected: Boolean = false
    private var beneValidated: Boolean = false
    private var sourceOfIncomeText = ObservableField<String>()
    private var couponValueText = ObservableField<String>()
    private var remitType: String = ""
    private var beneficiaryType: String? = null
    private val packageDescriptionVisible = ObservableField<Boolean>(false)
    private val serviceInfoVisible = ObservableField<Boolean>(false)
    private val flexFieldsLoaded = ObservableField<Boolean>(false)
    private val couponListAvailable = ObservableField<Boolean>(false)
    private val couponFreeTextDisplay = ObservableField<Boolean>(false)
    private var serviceGroupCode: String? = null
    private var lastRemittance: String? = null
    private var footerText = ObservableField<String>()
    private var netAmountText = ObservableField<String>()
    private var domCurrencyName = ObservableField<String>()
    private var bonusHintText = ObservableField<String>()
    private var forCurrencyName = ObservableField<String>()
    private var warningText = ObservableField<String>()
    private var pricingListVisible = ObservableField<Boolean>()
    private var breakupVisible = ObservableField<Boolean>()
    private var feeText = ObservableField<String>()
    private var couponInputVisible = ObservableField<Boolean>()
    private var couponAppliedVisible = ObservableField<Boolean>()
    private var loadingVisible = ObservableField<Boolean>()
    private var bonusAvailable = ObservableField<Boolean>()
    private var bonusAmountText = ObservableField<String>()
    private var autoSelected: Boolean = false
    private var noteText = ObservableField<String>()
    private var vatText = ObservableField<String>()
    private var bucketChangeEnabled: Boolean = false
    private var pricingAdapter = ObservableField<DynamicPricingAdapter>()
    /**
     * Options of the last quote, exposed through getPricingModels and counted by getV1Value (sent
     * as totalRateBucket); renderPricing and onDynamicPriceSelected build cards from it in order.
     */
    private val pricingModels = ArrayList<DynamicPricingModel>()
    private var listOfBonus = ArrayList<Any>()
    private var selectedItemIndex: Int = 0
    private var lastSelectedPosition: Int = 0
    private var payButtonText = ObservableField<String>()
    private var allIncomesList: ArrayList<*>? = null
    private var flowNameText: String? = null
    private val sourceIncomeList = ArrayList<Any>()
    private var selectedCouponCode: String? = null
    private var purposeOfTransactionModel: PurposeOfTransactionModel? = null
    private var purposeSelectionIndex: Int = 0
    private var selectedPurposeCode: String? = null
    private var sourceSelectionIndex: Int = 0
    private var selectedSourceCode: String? = null
    private var flexFieldsArray: JSONArray? = null
    private var purposeAdapter: FilterableArrayAdapter? = null
    private var sourceAdapter: FilterableArrayAdapter? = null
    private var isPurposeSelected = false
    private var dynamicModel: DynamicPricingModel? = null
    private var selectedPricingModel: DynamicPricingModel? = null
    private var currentBpiModelData: BPIPackageModel? = null
    private var remitDto: Dto? = null
    private var beneficiaryId: String? = null
    private var beneficiaryName: String? = null
    private var beneficiaryBankName: String? = null
    private var corporateBeneId: String? = null
    private var corporateLimitMessage: String? = null
    private var beneficiaryCurrencyId: String? = null
    private var bonusAmountToApply: String? = null
    private var beneficiaryCurrencyCode: String? = null
    private var totalNoOfUsedOrders: Int = 0
    private var beneficiaryBankId: String? = null
    private var totalNoOfFreeOrders: Int = 0
    private var beneficiaryBranchId: String? = null
    private var totalNumOfOrders: Int = 0
    private var serviceMasterId: String? = null
    private var isFreeTxn: Boolean = false
    private var remittanceModeId: String? = null
    private var deliveryModeId: String? = null
    private var routingBankId: String? = null
    private var pricingRequestJson: JSONObject? = null
    private var pricingResponseJson: JSONObject? = null
    private var isBalanceApplied = false
    private var isApplyBenePoints = false
    private var bankRebateApplied = false
    private var flexFlag = false
    private var fetchExchangeAPICall = false
    private var isInsurance: Boolean = false
    private var proceedDialog: Dialog? = null
    private var purposeList: ArrayList<Any?>? = null
    private var calCheckCall = false
    private var servicePartnerCode: String? = null
    private var sendCurrencyCode: String? = null
    private var countryStated = false
    private var sendCurrencyId: String? = null
    private var cancelExchangeCall = false
    private var countApiSecond = false
    private var corporateAdded = false
    private var isMCollectEnabled: Boolean = false
    private var defaultFlow = false
    private var isROLInfo: Boolean = false
    private var automationTest = false
    private var autoApplyBonus = false
    private var amtAvailOrders = false
    private var isUtilizeClubCurrentIndex: Boolean = false
    private var rateTimer: CountDownTimer? = null
    private var flexIndex: Int? = null
    private var bankAdapter: FilterableArrayAdapter? = null
    private var offerTimer: CountDownTimer? = null
    private var isSelfTransfer = false
    private var sourceIncomeDropdownModel: SourceIncomeModel? = null
    private var exchangeRateText = ObservableField<Any?>()
    private var commissionText = ObservableField<Any?>()
    private var totalAmountText = ObservableField<Any?>()
    private var beneficiaryNameText = ObservableField<Any?>()
    private var beneficiaryBankText = ObservableField<Any?>()
    private var beneficiaryAccountText = ObservableField<Any?>()
    private var beneficiaryCountryText = ObservableField<Any?>()
    private var currencyCodeText = ObservableField<Any?>()
    private var maxAmount: String? = null
    private var amountLimitMessage: String? = null
    private var promotionText = ObservableField<Any?>()
    private var loyaltyPointsText = ObservableField<Any?>()
    private var vatAmountText = ObservableField<Any?>()
    private var discountText = ObservableField<Any?>()
    private var savingsText = ObservableField<Any?>()
    private var rateExpiryText = ObservableField<Any?>()
    private var couponCodeText = ObservableField<Any?>()
    private var couponMessageText = ObservableField<Any?>()
    private var clubPointsText = ObservableField<Any?>()
    private var freeOrdersText = ObservableField<Any?>()
    private var rebateText = ObservableField<Any?>()
    private var insuranceText = ObservableField<Any?>()
    private var bpiPackageText = ObservableField<Any?>()
    private var selectedPurposeText = ObservableField<Any?>()
    private var selectedSourceText = ObservableField<Any?>()
    private var payoutModeText = ObservableField<Any?>()
    private var servicePartnerText = ObservableField<Any?>()
    private var corporateLimitText = ObservableField<Any?>()
    private var minAmountLabel = ObservableField<Any?>()
    private var maxAmountLabel = ObservableField<Any?>()
    private var sendCurrencyText = ObservableField<Any?>()
    private var receiveCurrencyText = ObservableField<Any?>()
    private var showError = ObservableField<Any?>()
    private var showRateTimer = ObservableField<Any?>()
    private var showPromotion = ObservableField<Any?>()
    private var showBonus = ObservableField<Any?>()
    private var showCoupon = ObservableField<Any?>()
    private var showClub = ObservableField<Any?>()
    private var showRebate = ObservableField<Any?>()
    private var showInsurance = ObservableField<Any?>()
    private var showBpi = ObservableField<Any?>()
    private var showFlexFields = ObservableField<Any?>()
    private var showCorporateLimit = ObservableField<Any?>()
    private val amountErrorText = ObservableField<Any?>()
    private val isProceedEnabled = ObservableField<Any?>()
    private var showBalance = ObservableField<Any?>()
    private var balanceAppliedText = ObservableField<Any?>()
    private var earlyBirdText = ObservableField<Any?>()
    private var showEarlyBird = ObservableField<Any?>()
    private var specialRateText = ObservableField<Any?>()
    private var showSpecialRate = ObservableField<Any?>()
    private var enteredAmount: String? = null
    private var isAmountEntered = false
    private var selectedBankIndex: Int = 0
    private var selectedCurrencyIndex: Int = 0
    private var selectedModeIndex: Int = 0
    private var deliveryModes: List<Any?>? = null
    private var mClubTitle = ObservableField<Any?>()
    private var mClubSubtitle = ObservableField<Any?>()
    private var mClubAmountText = ObservableField<Any?>()
    private var showMClub = ObservableField<Any?>()
    private var bankRebateBucketText = ObservableField<Any?>()
    private var showBankRebateBucket = ObservableField<Any?>()
    private var rebateProgressText = ObservableField<Any?>()
    private var rebateAmountText = ObservableField<Any?>()
    private var showRebateProgress = ObservableField<Any?>()
    private var isRemittClubAdded: Boolean = false
    private var disableLoyaltyClubPlus: Boolean = false
    private val bonusList = ArrayList<Any?>()
    private var selectedDeliveryMode = ObservableField<Any?>()
    private val earlyBirdList = ArrayList<Any?>()
    private var flexCountryList: ArrayList<Any?>? = null
    private var corporateList: ArrayList<Any?>? = null
    // Serial numbers for the Indonesia, Bangladesh and Sri Lanka entries
    private var indo_sl_no: Int = 0
    private var ban_sl_no: Int = 0
    private var lka_sl_no: Int = 0
    private val flexFieldsVisible = ObservableField<Any?>()
    private val flexFieldsError = ObservableField<Any?>()
    private var isVpnPromptShown = false
    private var isFailDialogShown: Boolean = false
    private var passportName: String? = null
    var indexTrak = 0
        private set
    private var transferTypeText = ObservableField<Any?>()
    private var mClubCountryList: ArrayList<Any?>? = null
    private var txnLimitApiData: String? = null
    private val plusAmountText = ObservableField<Any?>()
    private val bonusPageList = ArrayList<Any?>()
    private var corporatePlusText = ObservableField<Any?>()
    private var showCorporatePlus = ObservableField<Any?>()
    private var foreignPlusText = ObservableField<Any?>()
    private var showForeignPlus = ObservableField<Any?>()
    private var premiumRateText = ObservableField<Any?>()
    private var showPremiumRate = ObservableField<Any?>()
    private var normalRateText = ObservableField<Any?>()
    private val buyingRateText = ObservableField<Any?>()
    private val sellingRateText = ObservableField<Any?>()
    private var baseActivity: BaseActivity? = null
    private var feeCollectFromPayout: Boolean = false
    private var isMetaSynced: Boolean = false
    private var rateCalcRequired: Boolean = false
    private var preferences: AppSessionPrefs? = null
    private var toastShown = false
    private var couponAdapter: FilterableArrayAdapter? = null
    private var bonusForeignAmount: ArrayList<Any?>? = null
    private var clubIds: ArrayList<Any?>? = null
    private var corporateBeneLimits: ArrayList<Any?>? = null
    private var creditAmount: String? = null
    private var isEditable: Boolean = false
    private var purposeListDialog: SpinnerDialog? = null
    private var discountAmount = ObservableField<String>()
    private var purposeSelected: Boolean = false
    private var rateBreakupVisible = ObservableField<Any?>()
    private var feeBreakupVisible = ObservableField<Any?>()
    private var showOffers = ObservableField<Any?>()
    private var showCoupons = ObservableField<Any?>()
    private var showPromotions = ObservableField<Any?>()
    private var purposeErrorVisible = ObservableField<Any?>()
    private var quoteField = ObservableField<Any?>()
    private var appliedOffers = ObservableField<Any?>()
    private var domesticAmountValue = ObservableField<Any?>()
    private var promotionList: ArrayList<Any>? = null
    private var selectedProductId: Int = 0

    /**
     * Setup runs in this order: coupon adapter, handler and VPN sheet, preference flags, loader
     * callback, amount cap and its message, checkbox listeners, the four amount listeners, the
     * terms span, the VISITED event and the beneficiary click listener.
     */
    init {
        // The adapter lives in amountWithBonus (getAmountWithBonus); a tapped coupon calls
        // applyCoupon, which reprices with COUPON_APPLY.
        val couponCodeListAdapter: CouponCodeListAdapter = CouponCodeListAdapter(
            activity
        ) { couponCode: CouponCodeListModel -> applyCoupon(couponCode) }

        amountWithBonus.set(couponCodeListAdapter)
        // Only the coupon entries of the shared list go to the coupon adapter (none at this point).
        val arr: List<CouponCodeListModel> = couponList.filterIsInstance<CouponCodeListModel>()

        var adapter: CouponCodeListAdapter? = null

        adapter = amountWithBonus.get() as CouponCodeListAdapter?

        adapter?.submitList(arr)
        // Handler() attaches to the calling thread's Looper, so the controller has to be built on
        // the main thread; both amount watchers post their three-second reprice to this handler.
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
        // isOldRemittanceFlow is a nullable Boolean read with !!, so the preference has to be set
        // before the controller is built. The old flow hides the coupon row and stores 0 in
        // feeField; the other flow shows it and stores 120.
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
        // Fee label: the OMAN build with VAT applicable appends the VAT percent and "% )", using 5
        // when the percent is null, so a vatPercent of 5 gives the label followed by " 5% )".
        // Other builds use the plain net fee label; updatePricing later puts discount text into
        // the same field.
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
        // With no quote the pay and receive totals read "-"; the watchers and onLocalAmountEntered
        // set "-" again when an amount is cleared or rejected.
        bankField2.set("-")
        forAmountText.set("-")
        bonusApplied.set(false)
        remitModel.set(activity.resources.getString(R.string.lable_gift_package_details))
        dialogManager =
            DialogManager(
                activity
            )
        domesticCurrencyNameLive.set(this.activity.resources.getString(R.string.btn_next))
        // Runs while beneList is still null, so its clear step is skipped; the empty list is
        // assigned right after.
        resetBeneficiaryList()
        beneList = ArrayList()
        cacheList = ArrayList()
        allIncomes = ArrayList()
        minAmountType = 0
        pendingSelection = AppSessionPrefs.getInstance(
            activity
        ).controllerValue
        // Routes error-screen retries to errorScreenCallback; code 0 there resets the beneficiary
        // and reloads incomes.
        loader.viewModel.setCallback(this)
        val profile: UserProfile? =
            AppSessionPrefs.getInstance(this.activity).profile
        // The profile's maxDomAmountLimit replaces the "20000" cap only when profile, config and
        // limit are all present.
        if (profile != null && profile.config != null && profile.config.maxDomAmountLimit != null) {
            val maxDomAmountLimit: String = profile.config.maxDomAmountLimit
            this.currencyCode = maxDomAmountLimit
        }
        if (this.activity.getString(R.string.app_country)
                .equals("OMAN", ignoreCase = true)
        ) {
            beneDeductBucket.set(false)
        }
        // Over-cap message built from the cap, e.g. with the default cap: the error_dom_cur text,
        // " 20000 ", then the dom_cur text. It is built once here, after the cap is final.
        quoteBinding.set(
            activity.getString(R.string.error_dom_cur) +
                    " " + this.currencyCode + " " + activity.getString(R.string.dom_cur)
        )
        // The listener objects below keep this reference so their private helpers, run later from
        // the handler, call back into this controller.
        val controller: DynamicPricingController = this@DynamicPricingController
        // The three checkbox listeners for the layout: promoBinding goes to onMinTimeToggled
        // (loyalty points), helpBinding to onFlexToggled and bankRebateVisible to onBonusToggled.
        promoBinding.set(CompoundButton.OnCheckedChangeListener { button, isChecked ->
            onMinTimeToggled(button, isChecked)
        })
        helpBinding.set(CompoundButton.OnCheckedChangeListener { button, isChecked ->
            onFlexToggled(button, isChecked)
        })
        bankRebateVisible.set(CompoundButton.OnCheckedChangeListener { button, isChecked ->
            onBonusToggled(button, isChecked)
        })
        amountBinding.set(
          this.activity.resources.getString(R.string.label_source_of_fund)
        )
        // With a transaction type already set in TrnxTypeState, incomes load quietly: no loading
        // screen and no chain to fetchRemitDetails.
        if (TrnxTypeState.getInstance()
                .trnxType.length > 0
        ) {
            retrieveIncome()
        }

        // Returning true consumes GO, so the keyboard takes no further action; other actions
        // return false and keep their default handling. The keyboard is hidden before the amount
        // is read.
        couponLoading.set(object: TextView.OnEditorActionListener{
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    AppUtils.hideKeyboard(activity())

                    if (!TextUtils.isEmpty(v!!.text.toString())) {
                        onLocalAmountEntered(v.text.toString())
                    } else {

                        // The foreign fallback only runs when that field has text; with both
                        // fields empty GO does nothing but is still consumed.
                        val am = foreignAmountField.get() as CharSequence?
                        if (am.isNullOrEmpty())
                            return true

                        val value = foreignAmountField.get() as String?
                        if (value != null) {
                            onForeignAmountEntered(value)
                        }

                    }
                    return true
                }
                return false
            }

        })

        // Each edit lowers the amount-required flag and then sorts the text: a positive amount
        // within the cap is stored and, if it changed, repriced three seconds after the last
        // keystroke; an amount over the cap clears the quote fields and raises errorLabel; zero or
        // empty shows "-" totals and hides submit. Text that does not parse, such as ".", lands in
        // the catch.
        dateBinding.set(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
                // setLoyaltyEnabled writes beneSelectionGuard; each keystroke raises it and
                // onMinTimeExpired lowers it.
                setLoyaltyEnabled(true)
            }

            override fun onTextChanged(
                charSequence: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                getAmountRequired().set(false)
                try {
                    if (!TextUtils.isEmpty(charSequence.toString())) {
                        if (charSequence.toString().toDouble() > 0) {
                            // Example with the default cap of 20000: "150" and "20000" pass,
                            // "20000.5" goes to the over-cap branch, and "0" to the zero branch.
                            if (charSequence.toString().toDouble() <= getProductName().toDouble()) {
                                errorLabel.set(false)
                                // Comparing with domAmountInput (case-sensitive) ignores edits
                                // that leave the stored text unchanged; in that case the rate
                                // row's visibility only follows whether a foreign amount is
                                // present.
                                if (!getDomAmountInput().equals(charSequence.toString(), ignoreCase = false)) {
                                    if (!TextUtils.isEmpty(charSequence.toString())) {
                                        setDomAmountInput(charSequence.toString())
                                        domesticAmountValue().set(charSequence.toString())
                                        // While isTimerComplete() is true the new amount is stored
                                        // and shown but no quote is scheduled.
                                        if (!isTimerComplete()) {
                                            // updatePricing sets this flag when it writes the
                                            // domestic amount from a quote; taking it here
                                            // swallows that one edit, so a quote does not trigger
                                            // another quote in a loop.
                                            if (isRateValid) {
                                                setRateValid(false)
                                            } else {
                                                // Recalculate once typing has paused
                                                handler!!.removeCallbacksAndMessages(null)
                                                // removeCallbacksAndMessages(null) cancels
                                                // everything pending on the shared handler, the
                                                // foreign field's delayed reprice included, so only
                                                // the last edit on either field within 3000 ms
                                                // reaches its callback.
                                                handler!!.postDelayed(
                                                    { onMinTimeExpired(controller) },
                                                    3000
                                                )
                                            }
                                        }
                                    }
                                } else {
                                    if (!TextUtils.isEmpty(foreignAmountField.get() as CharSequence?)) getRateVisible().set(
                                        true
                                    ) else getRateVisible().set(false)
                                }
                            } else {
                                // Over the cap: hide the rate row and bonus, empty the rate and
                                // total texts, and forget domAmountInput so the next valid value
                                // counts as a change.
                                getRateVisible().set(false)
                                getBonusSelected().set(false)
                                pendingRateLabel.set("")
                                getDomXRate2().set("")
                                getSendAmountText().set("")
                                getForNetAmountLive().set("")
                                getSubmitVisible().set(false)
                                setDomAmountInput("")
                                errorLabel.set(true)
                                // The foreign amount is cleared only when the domestic field has
                                // focus, that is when the user is typing there. With no focused
                                // view currentFocus!! throws and the catch stops the rest of this
                                // branch.
                                if (activity().currentFocus!!.id == R.id.edtDomestic) foreignAmountField.set(
                                    ""
                                )

                                // The totals are emptied first and then set to "-", so they end
                                // showing "-".
                                getSendAmountText().set("-")
                                getForNetAmountLive().set("-")
                                getSubmitVisible().set(false)
                            }
                        } else {
                            // Zero or a negative value: raise the required flag and clear the
                            // foreign side.
                            getAmountRequired().set(true)
                            foreignAmountField.set("")

                            getSendAmountText().set("-")
                            getForNetAmountLive().set("-")
                            getSubmitVisible().set(false)
                        }
                    } else {
                        // setFromCache(true) marks the next clear as programmatic: the flag is
                        // consumed and the foreign amount kept; a user clear empties the foreign
                        // amount as well.
                        getAmountRequired().set(true)
                        if (isFromCache) {
                            setFromCache(false)
                        } else {
                            foreignAmountField.set("")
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

            // Runs three seconds after the last domestic edit: drops the card, bucket and coupon
            // lists, raises hasDuplicate through setSubmitEnabled, requests a quote driven by the
            // local amount with MIN_TIME, and lowers beneSelectionGuard.
            private fun onMinTimeExpired(controller: DynamicPricingController) {
                controller.couponList.clear()
                controller.flexFieldsArrayList().clear()
                controller.getAppliedOffers().clear()

                controller.setSubmitEnabled(true)
                controller.sendMinTimeStatus(true, "MIN_TIME")
                controller.setLoyaltyEnabled(false)
            }
        })

        // GO on the foreign field: non-empty text reprices from the foreign amount, an empty field
        // falls back to the domestic amount when it has one.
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


        // Foreign field watcher; it acts only while amountWatching is on. A positive value
        // different from the last stored foreign value is kept in countryCode2 and foreignAmount
        // and repriced three seconds after the last keystroke; an empty field clears the domestic
        // amount unless errorLabel is up or isAmountValid is set, and shows "-" totals.
        couponError.set(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
                setLoyaltyEnabled(true)
            }

            override fun onTextChanged(
                charSequence: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                getAmountRequired().set(false)
                if (isLoading() && isLoading()) {
                    if (!TextUtils.isEmpty(charSequence.toString())) {
                        if (charSequence.toString() != "." && charSequence.toString().toDouble() > 0 && !foreignCurrency.equals(
                                charSequence.toString(), ignoreCase = false
                            )
                        ) {
                            setCountryCode(charSequence.toString())
                            foreignAmountField.set(charSequence.toString())
                            if (!isTimerComplete()) {
                                // updatePricing sets this flag when it writes the foreign amount
                                // from a quote; taking it here swallows that edit so the quote
                                // does not reprice itself.
                                if (isEditable()) {
                                    setEditable(false)
                                } else {
                                    handler!!.removeCallbacksAndMessages(null)
                                    handler!!.postDelayed({ onRateDelayExpired(controller) }, 3000)
                                }
                            }
                        }
                    } else {
                        // With the over-cap error up the domestic text is kept so the user still
                        // sees what was rejected; the cast works because amountErrorState starts
                        // false.
                        if (!(errorLabel.get() as Boolean)) {
                            // isAmountValid, set by onLocalRateChanged or onForeignRateChanged,
                            // keeps a prefilled domestic amount; requestExchangeRate clears that
                            // flag.
                            if (!isAmountValid) domesticAmountValue().set("")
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

            // Runs three seconds after the last foreign edit and only once a beneficiary is
            // chosen. After onAddBetterRateSelected (isCancelled set) it only clears that flag,
            // skipping one reprice; otherwise it clears the lists, raises hasDuplicate and
            // requests a quote driven by the foreign amount.
            private fun onRateDelayExpired(controller: DynamicPricingController) {
                // Clears any other pending callback on the shared handler, such as a domestic
                // reprice queued in the same window.
                controller.handler!!.removeCallbacksAndMessages(null)

                controller.setForeignUpdatePending(false)
                if (controller.isValidated()) {
                    if (controller.isSelectedForOtherCurrency) {
                        controller.setUseDefaultRate(false)
                    } else {
                        controller.couponList.clear()
                        controller.flexFieldsArrayList().clear()
                        controller.getAppliedOffers().clear()

                        controller.setSubmitEnabled(true)
                        controller.sendMinTimeStatus(false, "MIN_TIME")
                    }
                }

            }
        })

        try{
        // The span offsets index into the localized string; a translation shorter than its range
        // makes setSpan throw, and the catch then leaves bonusApplicable unset, so no terms text
        // is shown.
        val termsText = SpannableString(
            activity.getString(R.string.terms_message)
        )

        // flowName is reused here to hold the app language from preferences; it is compared with
        // each LanguageCode's language value, and any other language uses the last range.
        flowName = AppSessionPrefs.getInstance(
            activity
        ).language
        // Each language's terms message has its link at a different character range
        if(flowName.equals(LanguageCode.English.language)){
            termsText.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    getItems().clear()
                    // The event carries the civil id followed by " : true"; getItems is the shared
                    // event buffer, so it is cleared first to send only this event.
                    val event = EventModel(
                        "TERMS_CLICKED", (AppSessionPrefs.getInstance(activity())
                            .civilId + " : " + true)
                    )

                    getItems().add(event)
                    AnalyticsEvents.getInstance().logEvent(AnalyticsEvents.REMITTANCE_TERMS, getItems())
                    ActivityNavigator.openTerms(activity(), null)
                }

                // ClickableSpan's default drawing underlines the text; turning that off keeps the
                // link colour without the underline.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }
            }, 30, 48, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }else if(flowName.equals(LanguageCode.Arabic.language)){
            termsText.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    getItems().clear()
                    val event = EventModel(
                        "TERMS_CLICKED", (AppSessionPrefs.getInstance(activity())
                            .civilId + " : " + true)
                    )

                    getItems().add(event)
                    AnalyticsEvents.getInstance().logEvent(AnalyticsEvents.REMITTANCE_TERMS, getItems())
                    ActivityNavigator.openTerms(activity(), null)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }
            }, 19, 37, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }else if(flowName.equals(LanguageCode.Hindi.language)){
            termsText.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    getItems().clear()
                    val event = EventModel(
                        "TERMS_CLICKED", (AppSessionPrefs.getInstance(activity())
                            .civilId + " : " + true)
                    )

                    getItems().add(event)
                    AnalyticsEvents.getInstance().logEvent(AnalyticsEvents.REMITTANCE_TERMS, getItems())
                    ActivityNavigator.openTerms(activity(), null)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }
            }, 23, 40, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }else if(flowName.equals(LanguageCode.Bengali.language)){
            termsText.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    getItems().clear()
                    val event = EventModel(
                        "TERMS_CLICKED", (AppSessionPrefs.getInstance(activity())
                            .civilId + " : " + true)
                    )

                    getItems().add(event)
                    AnalyticsEvents.getInstance().logEvent(AnalyticsEvents.REMITTANCE_TERMS, getItems())
                    ActivityNavigator.openTerms(activity(), null)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }
            }, 25, 42, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }else if(flowName.equals(LanguageCode.Malayalam.language)){
            termsText.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    getItems().clear()
                    val event = EventModel(
                        "TERMS_CLICKED", (AppSessionPrefs.getInstance(activity())
                            .civilId + " : " + true)
                    )

                    getItems().add(event)
                    AnalyticsEvents.getInstance().logEvent(AnalyticsEvents.REMITTANCE_TERMS, getItems())
                    ActivityNavigator.openTerms(activity(), null)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }
            }, 45, 67, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }else if(flowName.equals(LanguageCode.Gujarati.language)){
            termsText.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    getItems().clear()
                    val event = EventModel(
                        "TERMS_CLICKED", (AppSessionPrefs.getInstance(activity())
                            .civilId + " : " + true)
                    )

                    getItems().add(event)
                    AnalyticsEvents.getInstance().logEvent(AnalyticsEvents.REMITTANCE_TERMS, getItems())
                    ActivityNavigator.openTerms(activity(), null)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }
            }, 25, 39, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }else if(flowName.equals(LanguageCode.Telugu.language)){
            termsText.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    getItems().clear()
                    val event = EventModel(
                        "TERMS_CLICKED", (AppSessionPrefs.getInstance(activity())
                            .civilId + " : " + true)
                    )
                    getItems().add(event)
                    AnalyticsEvents.getInstance().logEvent(AnalyticsEvents.REMITTANCE_TERMS, getItems())
                    ActivityNavigator.openTerms(activity(), null)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }
            }, 29, 56, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }else if(flowName.equals(LanguageCode.Marathi.language)){
            termsText.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    getItems().clear()
                    val event = EventModel(
                        "TERMS_CLICKED", (AppSessionPrefs.getInstance(activity())
                            .civilId + " : " + true)
                    )

                    getItems().add(event)
                    AnalyticsEvents.getInstance().logEvent(AnalyticsEvents.REMITTANCE_TERMS, getItems())
                    ActivityNavigator.openTerms(activity(), null)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }
            }, 23, 37, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }else if(flowName.equals(LanguageCode.Sinhala.language)){
            termsText.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    getItems().clear()
                    val event = EventModel(
                        "TERMS_CLICKED", (AppSessionPrefs.getInstance(activity())
                            .civilId + " : " + true)
                    )

                    getItems().add(event)
                    AnalyticsEvents.getInstance().logEvent(AnalyticsEvents.REMITTANCE_TERMS, getItems())
                    ActivityNavigator.openTerms(activity(), null)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }
            }, 25, 41, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }else{
            termsText.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    getItems().clear()
                    val event = EventModel(
                        "TERMS_CLICKED", (AppSessionPrefs.getInstance(activity())
                            .civilId + " : " + true)
                    )

                    getItems().add(event)
                    AnalyticsEvents.getInstance().logEvent(AnalyticsEvents.REMITTANCE_TERMS, getItems())
                    ActivityNavigator.openTerms(activity(), null)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }
            }, 30, 50, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // For the span to respond to taps, the TextView bound to bonusApplicable needs a movement
        // method such as LinkMovementMethod.
        bonusApplicable.set(termsText)
    }catch (e:Exception){
        e.printStackTrace()
    }
        // couponItems is the same buffer the terms span uses; clearing it first keeps this log to
        // the VISITED event alone.
        couponItems.clear()
        val event = EventModel(
            "VISITED", (AppSessionPrefs.getInstance(activity)
                .civilId + ": " + true)
        )
        couponItems.add(event)
        AnalyticsEvents.getInstance().logEvent(AnalyticsEvents.REMITTANCE_VISITED, couponItems)

        // The clicked item must be a BeneficiaryModel, since onBeneficiarySelected casts it
        // without a check.
        itemClickListener.set(AdapterView.OnItemClickListener { parent, view, position, id ->
            onBeneficiarySelected(parent, view, position, id)
        })


        }



    /**
     * The host activity: RemittanceActivity, or the activity the DynamicPricingFragment was
     * attached to when the controller was built.
     */
    fun activity(): BaseActivity {
        // activity2 and activity hold the same constructor argument, so this returns the activity
        // the controller was built with.
        return activity2
    }

    /**
     * Gets the fragment tag within which this Data Controller is present. Since, Data Controller Object
     * might be used across multiple fragment this will give info about which fragment instance presently
     * using.
     */
    fun getFragmentTag():String?{
        // screen is set only by the fragment constructor; a controller built with the primary
        // constructor throws here.
        return this.screen!!.javaClass.simpleName;
    }

    fun getItems2(): List<CouponCodeListModel>? {
        return items2
    }

    fun setRateOptions(rateOptions: List<MetaModel>) {
        this.rateOptions = rateOptions
    }

    fun getRateOptions(): List<MetaModel>? {
        return rateOptions
    }

    fun setProgressDialog(progressDialog: DialogManager?) {
        this.progressDialog = progressDialog
    }

    /**
     * Adds the current choice to the cart with CartAddRequest, sending the purpose's rule and srl
     * ids, loyalty flag, beneficiary, both amounts, income id, the selected card, place-order id,
     * side, package, flex JSON, coupon and goods note. showLoading shows a loader; doFlexRedirect
     * keeps srlId in the request and allows the reply to open a returned URL or FlexActivity.
     * onDynamicPriceSelected calls it with (true, false), so a card pick adds it to the cart
     * without leaving the screen.
     */
    private fun submitTransaction(showLoading: Boolean, doFlexRedirect: Boolean) {
        // A fresh dialog per call; the reply branches dismiss this one through loadingDialog.
        loadingDialog = DialogManager(activity)
        if (showLoading){
            loadingDialog!!.showProgress(activity.getString(R.string.label_loading))
        }

        var flexFieldId:String?=null
        var srl:String?=null
        if (purposeModel!=null){
            if (purposeModel!!.value!=null){
                flexFieldId = purposeModel!!.value.additionalBankRuleFiledId.toString()
            }
        }
        if (purposeModel!=null){
            if (purposeModel!!.value.srlId.toString()!=null){
                srl = purposeModel!!.value.srlId.toString()
            }
        }

        // Example: bonusDescription "0.2465" with a card whose domXRate is 0.2465 and whose
        // delivery duration equals deliveryDuration sends "N"; feeIndex 1 sends "N" as well;
        // otherwise the last customerChoice goes out. Nothing changes without a selected card.
        dynamicPricingModel?.let { data->
            data.customerChoice = if (bonusDescription!=null && bonusDescription.equals(data.exRateBreakup.domXRate.toString(),false)
                && deliveryDuration!=null && deliveryDuration==data.trnxRoutingPaths.estimatedDeliveryDetails.deliveryDuration) "N"
            else if (feeIndex==1) "N"
            else customerChoice
        }

        // Empties the purpose list in place; a later ADDTIONAL_FLEX_FIELD_REQUIRED reply with an
        // INDIC1 field refills it through loadPurposeList.
        listItems?.let { if (it.size>0) it.clear() }
        val incomeId = if (sourceIncomeModel==null) "$cachedInteger" else sourceIncomeModel!!.sourceofIncomeId.toString()
        // The coupon code is sent only when couponCode holds a CouponCodeListModel with a code;
        // otherwise an empty string.
        val couponValue = if (couponCode.get()!=null) {
            if ((couponCode.get() as CouponCodeListModel?)?.couponCode!=null) "${(couponCode.get() as CouponCodeListModel?)?.couponCode}" else ""
        } else ""
        // srlId is withheld when the call may not redirect to the flex screen.
        if (!doFlexRedirect) srl=null
        val data = CartAddRequest(
            flexFieldId,
            localSelected.get()!!,
            beneId,
            foreignAmount.get(),
            localAmountLive.get(),
            incomeId, srl,
            dynamicPricingModel,
            pendingSelection,
            couponApplied,
            bpiPackageModel,
            requestJson,
            couponValue,
            dynamicPricingLive.get()
        )

        data.execute(loadingDialog, activity, object :ApiClient.ResponseListener<JSONObject, ApiError>{
            override fun onResponse(body: JSONObject?, headers: ResponseData?) {
                headers?.let {
                    // Blacklist codes are checked in both the message and the message key; any
                    // match skips all other handling and shows the blacklist alert.
                    if (!it.getmMessage().equals("BLACK_LISTED_CUSTOMER")
                        && !it.getmMessageKey().equals("BLACK_LISTED_CUSTOMER") &&
                        !it.getmMessage().equals("BLACK_LISTED_EXISTING_CIVIL_ID")
                        && !it.getmMessageKey().equals("BLACK_LISTED_EXISTING_CIVIL_ID")){
                        // SUCCESS: a returned URL marks the rate as refreshed and, when loading
                        // was shown and a redirect is allowed, opens the URL; with no URL nothing
                        // more happens.
                        if (it.name.equals("SUCCESS")){
                            loadingDialog!!.dismissDialogSafely()
                            if (!TextUtils.isEmpty(it.url)){
                                setRateRefreshed(true)
                                if (showLoading && doFlexRedirect)ActivityNavigator.openUrl(activity(),it.url,null)
                            }
                        }
                        else{
                            // A changed rate closes the loader, shows the server message and
                            // fetches a new quote from the local side.
                            if (it.getmMessage().equals(ErrorType.EXCHANGE_RATE_CHANGED.name)
                                ||it.getmMessageKey().equals(ErrorType.EXCHANGE_RATE_CHANGED.name)){
                                loadingDialog!!.dismissDialogSafely()
                                AppUtils.showAlertSnackbar(activity(),it.getmMessage())
                                sendMinTimeStatus(true, "MIN_TIME")
                            }
                            else if (it.getmMessageKey().equals(ErrorType.ADDTIONAL_FLEX_FIELD_REQUIRED.name)
                            || it.getmMessage().equals(ErrorType.ADDTIONAL_FLEX_FIELD_REQUIRED.name)){
                                // items is the JSONArray of required fields; each entry becomes a
                                // MetaModel, and its additionalValidations object is copied into a
                                // String map on the model.
                                it.items?.let {

                                    loadingDialog!!.dismissDialogSafely()
                                    var name: String? = null

                                    val gson = Gson()
                                    val jsonArray = it
                                    val list = ArrayList<MetaModel>()
                                    if (jsonArray != null && jsonArray.length() > 0) {
                                        for (i in 0..jsonArray.length() - 1) {
                                            val metaJson = jsonArray.getJSONObject(i).toString()
                                            val metaInput = gson.fromJson(metaJson, MetaModel::class.java)

                                            AppUtils.logDebug(
                                                "TAG",
                                                metaInput.field.name + "/" + metaInput.field.type
                                            )

                                            // getJSONObject throws JSONException for a missing key
                                            // rather than returning null, so every item needs
                                            // field and field.additionalValidations; a missing one
                                            // ends this handler.
                                            if (jsonArray.getJSONObject(i) != null
                                                && jsonArray.getJSONObject(i).getJSONObject("field") != null
                                                && jsonArray.getJSONObject(i).getJSONObject("field")
                                                    .getJSONObject("additionalValidations") != null) {
                                                val additionalValidationJson =
                                                    jsonArray.getJSONObject(i).getJSONObject("field")
                                                        .getJSONObject("additionalValidations")

                                                // name ends holding the field name of the last item
                                                // that has a label, so the INDIC1 test after the
                                                // loop looks at that last item.
                                                if (jsonArray.getJSONObject(i).getJSONObject("field")
                                                        .getString("label") != null) {
                                                    name =
                                                        jsonArray.getJSONObject(i).getJSONObject("field")
                                                            .getString("name")
                                                }

                                                if (jsonArray.getJSONObject(i) != null
                                                    && jsonArray.getJSONObject(i).getJSONObject("field") != null
                                                    && !jsonArray.getJSONObject(i).getJSONObject("field")
                                                        .isNull("possibleValues")
                                                    && name.equals("INDIC1",false)) {
                                                    val possibleValuesArray =
                                                        jsonArray.getJSONObject(i)
                                                            .getJSONObject("field")
                                                            .getJSONArray("possibleValues")

                                                    getSelectedCodeHolder().set("")

                                                    if (!jsonArray.getJSONObject(i).getJSONObject("field")
                                                            .isNull("defaultValue")
                                                    ) {
                                                        setSelectedCode(
                                                            jsonArray.getJSONObject(i).getJSONObject("field")
                                                                .getString("defaultValue")
                                                        )
                                                    }

                                                    applyRateArray(possibleValuesArray)
                                                }

                                                if (additionalValidationJson != null) {
                                                    val iterator = additionalValidationJson.keys()
                                                    val hashMap = HashMap<String, String>()
                                                    while (iterator.hasNext()) {
                                                        val key = iterator.next()
                                                        val value =
                                                            additionalValidationJson.getString(key)
                                                        hashMap[key] = value
                                                    }
                                                    metaInput.field.additionalValidations = hashMap
                                                }
                                            }

                                            list.add(metaInput)
                                        }

                                        // Fields other than INDIC1 are collected on the flex screen
                                        if (!name.equals("INDIC1",false)){
                                            if (srl!=null && showLoading && doFlexRedirect){
                                                loadingDialog!!.dismissDialogSafely()
                                                val intent = Intent(activity(), FlexActivity::class.java)
                                                intent.putExtra("meta", "null")
                                                intent.putExtra("additionalBankRuleFiledId", flexFieldId)
                                                intent.putExtra("isLoyaltyChecked", getPricingSummaryLive().get()!!)
                                                intent.putExtra("beneId", getCurrencyCode())
                                                intent.putExtra("foreignCurrency", getForeignAmountLive().get() as String?)
                                                intent.putExtra("domesticCurrency", domesticAmountValue().get() as String?)

                                                if (couponCodeLiveValue().get()!=null){
                                                    val selectedCoupon = couponCodeLiveValue().get() as CouponCodeListModel?
                                                    if (selectedCoupon?.couponCode!=null){
                                                        intent.putExtra("couponCode", selectedCoupon.couponCode)
                                                    }
                                                }

                                                val income = sourceIncomeModel
                                                val incomeId = if (income==null) "${getSelectedPosition()}"
                                                    else income.sourceofIncomeId.toString()

                                                intent.putExtra("sourceofIncomeId", incomeId)
                                                intent.putExtra("srlId",srl)
                                                intent.putExtra("exchangeRateResponse", getDynamicPricingModel())
                                                intent.putExtra("domesticCurrencyName", getDomesticCurrencyName())
                                                intent.putExtra("foreignCurrencyName", domCurrency)
                                                intent.putExtra("servicePackage", getBpiPackageModel())
                                                intent.putExtra("isDom", isCouponApplied)
                                                intent.putExtra("placeOrderId", getPageSize())
                                                intent.putExtra("isBeneDeductSelected", getPendingCount())
                                                intent.putExtra("flexFields", "${requestPayload}")
                                                intent.putExtra("isBeneDeductBucketAvailable", isDynamicEnabled())

                                                try {
                                                    activity().startActivity(intent)
                                                }catch (ex:Exception){
                                                    ex.printStackTrace()
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            else{
                                loadingDialog!!.dismissDialogSafely()
                            }

                            if (it.getmMessageKey().equals(ErrorType.EXCHANGE_RATE_CHANGED.name)
                                ||it.getmMessage().equals(ErrorType.EXCHANGE_RATE_CHANGED.name)){
                                AppUtils.showAlertSnackbar(activity(), it.getmMessage())

                            }
                            else if (it.getmMessageKey().contains(AuthStatus.USER_LOGIN_ATTEMPT_EXCEEDED.name,false)){
                                itemList.clear()

                                AppUtils.showOneButtonDialog(
                                    activity(),
                                    activity().getString(
                                    R.string.account_lock_dialog_message,
                                    AppSessionPrefs.initialize(activity()).helplineNumber,
                                    AppSessionPrefs.initialize(activity())
                                    .helplineEmail
                                    ),
                                    activity().getString(R.string.btn_ok),
                                    View.OnClickListener { view ->
                                        progressDialog?.dismiss()
                                        ActivityNavigator.openHome(activity());
                                    })
                            }
                            else if (it.getmMessageKey().contains(AuthStatus.TRANSACTION_MAX_ALLOWED_LIMIT_EXCEED_NEW_BENE.name,false)){
                                (domesticAmountValue().get() as String?)?.let {
                                    AnalyticsTracker.trackNewBeneficiaryLimitExceeded(
                                        activity(),
                                        getForCurrencyCode(),
                                        getDomCurrencyCode(),
                                        it
                                    )
                                }
                            }

                            if (!TextUtils.isEmpty(it.getmMessage()) && !it.getmMessage().equals("null")){
                                if (it.name.equals("ADDTIONAL_FLEX_FIELD_REQUIRED")
                                    || it.name.equals("REMITTANCE_TRANSACTION_DATA_VALIDATION_FAIL")
                                    || it.name.equals("JAX_FIELD_VALIDATION_FAILURE")){
                                    if (it.name.equals("REMITTANCE_TRANSACTION_DATA_VALIDATION_FAIL")){
                                        AppUtils.showAlertSnackbar(activity(), it.getmMessage())
                                    }
                                }else
                                    AppUtils.showAlertSnackbar(activity(), it.getmMessage())

                            }else{
                                AppUtils.showAlertSnackbar(activity(),activity().getString(R.string.error_general))
                            }
                        }
                    }else{
                        // Blacklisted customers only get an alert
                        loadingDialog!!.dismissDialogSafely()
                        var dialogHolder: DialogManager? = DialogManager(activity())
                        val message = activity().getString(R.string.label_blacklisted)
                        dialogHolder!!.showFlashbarAlert(
                            activity().getString(R.string.success),
                            message,
                            activity().getString(R.string.btn_ok), View.OnClickListener {
                                dialogHolder?.dismissDialogSafely()
                            })
                    }
                }
            }

            override fun onError(error: ApiError) {
                loadingDialog!!.dismissDialogSafely()
                AppUtils.showAlertSnackbar(activity(),activity().getString(R.string.error_general))
            }
        })
    }
    private fun fetchSourceIncome() {
        try {
            val request = IncomeSourcesRequest()
            loader.showErrorCode(4)
            request.execute(object : ApiClient.ResponseListener<Any?, Any?> {
                fun onFailure(error: ApiError?) {
                    if (error!!.getErrorType() == ErrorType.NO_CONNECTION_ERROR) {
                        loader.showErrorCode(6)
                    } else if (!TextUtils.isEmpty(error.getMessage())) {
                        AppUtils.showAlertSnackbar(activity(), error.getMessage())
                    } else {
                        loader.showErrorCode(9)
                    }
                    // Remit details are still requested after a failure when a beneficiary is
                    // set or getPageSize() is non-zero. This lets the rest of the form load even
                    // without income sources.
                    if (!TextUtils.isEmpty(beneId) || getPageSize() != 0) {
                        fetchRemitDetails(beneId ?: "", false)
                    }
                }

                fun onSuccess(array: JSONArray?, response: ResponseData?) {
                    if (array != null && response != null && response.getStatusCode() == "200") {
                        val incomes = Gson().fromJson(array.toString(), Array<SourceIncomeModel>::class.java)
                        setBeneficiaryList(incomes.toList())
                        if (getSourceIncomes().size > 0) {
                            // Preselect the first source of income
                            if ((getSourceIncomes()[0] as SourceIncomeModel).get_local_name() != null) {
                                getInputAmount().set((getSourceIncomes()[0] as SourceIncomeModel).get_local_name())
                            } else {
                                getInputAmount().set(AppUtils.capitalizeWords((getSourceIncomes()[0] as SourceIncomeModel).getDescription()))
                            }
                            sourceIncomeModel = getSourceIncomes()[0] as SourceIncomeModel
                        }
                        initSourceOfFundDialog()
                        fetchRemitDetails(beneId ?: "", false)
                        loader.hide()
                    } else if (response != null) {
                        if (TextUtils.isEmpty(response.getmMessage())) {
                            AppUtils.showAlertSnackbar(activity(), activity().getString(com.evvato.amxremit.R.string.error_general))
                        } else {
                            AppUtils.showAlertSnackbar(activity(), response.getmMessage())
                        }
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
            // Only progressDialog is dismissed here; the screen shown by loader.showErrorCode(4) is
            // left as it is.
            if (progressDialog != null) {
                progressDialog!!.dismiss()
            }
        }
    }

    private fun fetchSourceIncomeSilently() {
        try {
            IncomeSourcesRequest().execute(object : ApiClient.ResponseListener<Any?, Any?> {
                // Errors are ignored on this refresh
                fun onFailure(error: ApiError?) {}

                fun onSuccess(array: JSONArray?, response: ResponseData?) {
                    if (array != null && response != null && response.getStatusCode() == "200") {
                        val incomes = Gson().fromJson(array.toString(), Array<SourceIncomeModel>::class.java)
                        setBeneficiaryList(incomes.toList())
                        if (getSourceIncomes().size > 0) {
                            if ((getSourceIncomes()[0] as SourceIncomeModel).get_local_name() != null) {
                                getInputAmount().set((getSourceIncomes()[0] as SourceIncomeModel).get_local_name())
                            } else {
                                getInputAmount().set(AppUtils.capitalizeWords((getSourceIncomes()[0] as SourceIncomeModel).getDescription()))
                            }
                            sourceIncomeModel = getSourceIncomes()[0] as SourceIncomeModel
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

    private fun onTimerDialogRefreshClick(view: View?) {
        timerDialog!!.dismiss()
        timerDialog = null
        requestExchangeRate(true, "MIN_TIME")
    }

    private fun onDialogHelperClose(dialogHelper: Ref.ObjectRef<DialogManager>, view: View?) {
        dialogHelper.element.dismiss()
    }

    private fun initPurposeDialog() {
        purposeDialog = SpinnerDialog(activity2,
            activity2.resources.getString(com.evvato.amxremit.R.string.label_purpose_of_transaction),
            activity2.resources.getString(com.evvato.amxremit.R.string.btn_close))
        purposeDialog!!.setCancelable(true)
        if (sourceOfFundDialog != null) {
            sourceOfFundDialog!!.dismissDialog()
        }
        purposeDialog!!.setListener { item, position, text -> onPurposeSelected(item, position, text) }
    }

    private fun onDialogHelperCancel(dialogHelper: Ref.ObjectRef<DialogManager>, view: View?) {
        dialogHelper.element.dismiss()
    }

    private fun onPurposeSelected(item: DialogObject?, position: Int, text: String?) {
        val model = item as PurposeOfTransactionModel
        purposeModel = model
        if (model.localName != null) {
            purposeText.set(purposeModel!!.localName)
            Log.d("FIELD11:", purposeModel!!.localName)
        } else {
            Log.d("FIELD12:", purposeModel!!.value.amieceDescription)
            purposeText.set(AppUtils.capitalizeWords(purposeModel!!.value.amieceDescription))
        }
        updateTradeVisibility()
        AppUtils.hideKeyboard(activity2)
    }

    private fun onServiceInfoDialogClose(serviceInfoDialog: Ref.ObjectRef<DialogManager>, view: View?) {
        serviceInfoDialog.element.dismiss()
    }

    // Returns the last pricing entry that carries a service provider
    fun findServiceProviderPricing(list: ArrayList<DynamicPricingModel>): DynamicPricingModel {
        var model: DynamicPricingModel? = null
        for (i in 0..list.size - 1) {
            if (list[i].serviceProviderDto != null) {
                model = list[i]
            }
        }
        return model!!
    }

    private fun onProductDescriptionDialogClose(productDesDialog: Ref.ObjectRef<DialogManager>, view: View?) {
        productDesDialog.element.dismiss()
    }

    private fun onTimerDialogRetryClick(view: View?) {
        timerDialog!!.dismiss()
        timerDialog = null
        requestExchangeRate(true, "MIN_TIME")
    }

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
        promoList!!.clear()
        couponVisible.set(false)
        sourceOfFundText.set("")
        purposeText.set("")
        foreignAmount.set("")
        beneficiaryText = ""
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
        checkedState.set(false)
        purposeModel = null
        termsAccepted = false
        checkedChangeListener.set(CompoundButton.OnCheckedChangeListener { button, isChecked -> onCheckedChanged(button, isChecked) })
        loaderVisible.set(true)
        loaderVisible.set(false)
        submitEnabled.set(false)
    }

    private fun initSourceOfFundDialog() {
        sourceOfFundDialog = SpinnerDialog(activity2,
            activity2.resources.getString(com.evvato.amxremit.R.string.label_source_of_fund),
            activity2.resources.getString(com.evvato.amxremit.R.string.btn_close))
        sourceOfFundDialog!!.setCancelable(true)
        sourceOfFundDialog!!.dismissDialog()
        sourceOfFundDialog!!.setListener { item, position, text -> onSourceOfFundSelected(item, position, text) }
    }

    private fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        checkboxChecked = isChecked
        if (syncCheckState) {
            checkedState.set(isChecked)
        }
        // Re-request the rate once both amounts are filled in
        if (!TextUtils.isEmpty(localAmount.get()) && !TextUtils.isEmpty(foreignAmount.get())) {
            refreshRequired = true
            amountChanged = true
            requestExchangeRate(showLoader, "MIN_TIME")
        }
    }

    private fun onSourceOfFundSelected(item: DialogObject?, position: Int, text: String?) {
        sourceIncomeModel = item as SourceIncomeModel?
        if (sourceIncomeModel!!.get_local_name() != null) {
            sourceOfFundText.set(sourceIncomeModel!!.get_local_name())
        } else {
            sourceOfFundText.set(AppUtils.capitalizeWords(sourceIncomeModel!!.getDescription()))
        }
        AppUtils.hideKeyboard(activity2)
    }
    private fun submitRemittance(continueProcess: Boolean) {
        loadingDialog=DialogManager(activity2)
        if(continueProcess) loadingDialog!!.showLoading(activity2.getString(R.string.label_loading))


        var ruleField: String? = null
        if(purposeModel != null){
            if(purposeModel!!.value!=null){
                ruleField = purposeModel!!.value.additionalBankRuleFiledId.toString()
            }

        }

        if(purposeModel != null){
            if(purposeModel!!.value.srlId.toString() != null){
                amountTextB = purposeModel!!.value.srlId.toString()
            }

        }
        // Submits the remittance through the API and continues from its response
        if (isBusy) {
            if (bonusAmount.get() != null) {
                if (bonusAmount.get() as Boolean) {
                   dynamicPricingModel!!.isFcBonusApplied=bonusChecked
                } else {
                    dynamicPricingModel!!.isFcBonusApplied = false
                }
            } else {
                dynamicPricingModel!!.isFcBonusApplied = false
            }


            var src = ""
            if(sourceIncomeModel == null){
                src = cachedInteger.toString()

            }else {
                src= sourceIncomeModel!!.sourceofIncomeId.toString()
            }

            var couponCodee=""
            if(couponCode.get()!=null) {
                val codeValue = couponCode.get() as CouponCodeListModel?
                if (codeValue?.couponCode != null) {
                    couponCodee = (couponCode.get() as CouponCodeListModel?)?.couponCode.toString()
                }
            }
            var request: FlexFieldRequest = FlexFieldRequest(
                ruleField, localSelected.get()!!, beneId, foreignAmount.get() as String?, localAmount.get() as String?,
                src, amountTextB, dynamicPricingModel, pendingSelection, couponApplied, bpiPackageModel, requestJson, activity2, beneficiaryArray, couponCodee,
                dynamicPricingLive.get() as String?
            )
            request.submit(loadingDialog, activity2, object : ApiClient.ResponseListener<JSONObject, ApiError> {
                override fun onResponse(success: JSONObject, f: ResponseData?) {
                    if(f!=null ){
                        if (f.getmMessage().equals("BLACK_LISTED_CUSTOMER") || f.getmMessageKey().equals("BLACK_LISTED_CUSTOMER") || f.getmMessage().equals("BLACK_LISTED_EXISTING_CIVIL_ID") || f.getmMessageKey().equals("BLACK_LISTED_EXISTING_CIVIL_ID")) {
                            loadingDialog!!.dismiss()
                            var dialog: DialogManager? = DialogManager(activity())
                            val message = activity().getString(R.string.label_blacklisted)
                            dialog!!.showAlert(
                                activity().getString(R.string.success),
                                message,
                                activity().getString(R.string.btn_ok)
                            ) { view -> dialog!!.dismiss() }
                        }else{
                            if(f.name.equals("SUCCESS")){
                                loadingDialog!!.dismiss()
                               setRateRefreshed(true)
                                if(continueProcess){
                                    if(isSourceSet()) {
                                        val screenDetailBundle = Bundle()
                                        screenDetailBundle.putString("fromActivity",  "REMITTANCE")
                                        ActivityNavigator.openFlexScreen(activity(), screenDetailBundle)
                                    }else{
                                        val intent = Intent(activity(), AdditionalRemmitanceActivity::class.java)
                                        val screenDetailBundle = Bundle()


                                        screenDetailBundle.putString("beneDetails", getRateField().get() as String?)
                                        screenDetailBundle.putString("beneAccountId", getSelectedCurrency().get())
                                        screenDetailBundle.putString("beneRelationseqId", getServiceName().get())
                                        screenDetailBundle.putString("beneficaryMasterSeqId", beneficiaryMasterSeqId())
                                        screenDetailBundle.putString("localAmount", domesticAmountValue().get() as String?)
                                        screenDetailBundle.putString("foreignAmount", foreignAmountField.get() as String?)
                                        screenDetailBundle.putString("forCurrencyQuote", forCurrencyQuoteValue().get() as String?)
                                        screenDetailBundle.putString("youPay", getSendAmountText().get() as String?)
                                        screenDetailBundle.putString("youPayCurrency", getDomCurrencyCode2().get() as String?)
                                        screenDetailBundle.putString("recieve", getForNetAmountLive().get() as String?)
                                        screenDetailBundle.putString("recieveCurrency", getForCurrencyCodeLive.get() as String?)
                                        screenDetailBundle.putString("sourceSelected", getInputAmount().get() as String?)
                                        screenDetailBundle.putString("purposeOfTransaction", getHeaderText.get() as String?)
                                        screenDetailBundle.putString("transactionFee", getFField().get() as String?)
                                        screenDetailBundle.putParcelableArrayList("mListAdditionAmeicData", listItems!!)
                                        screenDetailBundle.putBoolean("isTransactionDone", true)
                                        screenDetailBundle.putBoolean("isBonusApplicable", optionsList.get()!!)
                                        intent.putExtra("screenDetailBundle", screenDetailBundle)
                                        intent.putExtra("meta", "null")
                                        intent.putExtra("additionalBankRuleFiledId", ruleField)
                                        intent.putExtra("isLoyaltyChecked", getPricingSummaryLive().get()!!)
                                        intent.putExtra("beneId", getCurrencyCode())
                                        if(couponCodeLiveValue().get()!=null) {
                                            val couponValue = couponCodeLiveValue().get() as CouponCodeListModel?
                                            if (couponValue?.couponCode != null) {
                                                intent.putExtra("couponCode", (couponCodeLiveValue().get() as CouponCodeListModel?)?.couponCode)
                                            }
                                        }
                                        intent.putExtra("foreignCurrency", foreignAmountField.get() as String?)
                                        intent.putExtra("domesticCurrency", domesticAmountValue().get() as String?)
                                        var sourceSeqId=""
                                        sourceSeqId= if(sourceIncomeModel == null) {
                                            getSelectedPosition().toString()
                                        }else{
                                            sourceIncomeModel!!.sourceofIncomeId.toString()
                                        }
                                        intent.putExtra("sourceofIncomeId", sourceSeqId)
                                        intent.putExtra("srlId", getSelectedAccount())
                                        intent.putExtra("exchangeRateResponse", getDynamicPricingModel())
                                        intent.putExtra("domesticCurrencyName", getDomesticCurrencyName())
                                        intent.putExtra("foreignCurrencyName", domCurrency)
                                        intent.putExtra("servicePackage", getBpiPackageModel())
                                        intent.putExtra("isDom", isCouponApplied)
                                        intent.putExtra("placeOrderId", getPageSize())
                                        intent.putExtra("isBeneDeductSelected", getPendingCount())
                                        intent.putExtra("isBeneDeductBucketAvailable", isDynamicEnabled())
                                        intent.putExtra("flexFields", requestPayload.toString())
                                        intent.putExtra("dynamicPricingModelJsonArray", getFlexFieldArray().toString())
                                        try {
                                            activity().startActivity(intent)
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }
                                    }
                                }

                            }else{
                                //failed for some reason
                                if(f.getmMessage().equals(ErrorType.EXCHANGE_RATE_CHANGED.name) || f.getmMessageKey().equals(ErrorType.EXCHANGE_RATE_CHANGED.name)){
                                    loadingDialog!!.dismiss()
                                    AppUtils.showAlertSnackbar(activity(), f.getmMessage())
                                    sendMinTimeStatus(true, "MIN_TIME")
                                }else if(f.getmMessageKey().equals(ErrorType.ADDTIONAL_FLEX_FIELD_REQUIRED.name) || f.getmMessage().equals(ErrorType.ADDTIONAL_FLEX_FIELD_REQUIRED.name)){
                                    if (f.items != null) {
                                        loadingDialog!!.dismiss()
                                        val gson = Gson()
                                        var items = f.items
                                        val list = ArrayList<MetaModel>()
                                        if (items != null) {
                                            if (items.length() > 0) {
                                                var indic: String? = null
                                                for (i in 0 until items.length()) {
                                                    val model = gson.fromJson(items.getJSONObject(i).toString(), MetaModel::class.java)
                                                    AppUtils.logDebug("TAG", model.field.name + "/" + model.field.type)
                                                    if (items.getJSONObject(i) != null && items.getJSONObject(i).getJSONObject("field") != null && items.getJSONObject(i).getJSONObject("field").getJSONObject("additionalValidations") != null) {
                                                        val validations = items.getJSONObject(i).getJSONObject("field").getJSONObject("additionalValidations")
                                                        if (items.getJSONObject(i).getJSONObject("field").getString("label") != null) {
                                                            indic = items.getJSONObject(i).getJSONObject("field").getString("name")
                                                        }
                                                        if (!items.getJSONObject(i).getJSONObject("field").isNull("defaultValue")) {
                                                            setSelectedCode(items.getJSONObject(i).getJSONObject("field").getString("defaultValue"))
                                                        }
                                                        if (items.getJSONObject(i) != null && items.getJSONObject(i).getJSONObject("field") != null && !items.getJSONObject(i).getJSONObject("field").isNull("possibleValues") && indic.equals("INDIC1")) {
                                                            val possibleValues = items.getJSONObject(i).getJSONObject("field").getJSONArray("possibleValues")
                                                            applyRateArray(possibleValues)
                                                        }
                                                        if (validations != null) {
                                                            val keys: Iterator<String> = validations.keys()
                                                            val validationMap = HashMap<String, String>()
                                                            while (keys.hasNext()) {
                                                                val key = keys.next()
                                                                val value = validations.getString(key)
                                                                validationMap.put(key, value)
                                                            }
                                                            model.field.additionalValidations = validationMap
                                                        }
                                                    }

                                                    list.add(model)

                                                }
                                                if (!indic.equals("INDIC1")) {
                                                    if (continueProcess) {
                                                        loadingDialog!!.dismiss()
                                                        AppUtils.logDebug("TAG", "${list.size}")

                                                        var intent: Intent? = null
                                                        if (isSourceSet()) {
                                                            intent =
                                                                Intent(activity(), FlexActivity::class.java)
                                                        } else {
                                                            intent =
                                                                Intent(
                                                                    activity(),
                                                                    AdditionalRemmitanceActivity::class.java
                                                                )
                                                        }
                                                        val screenDetailBundle =
                                                            Bundle()

                                                        screenDetailBundle.putString(
                                                            "beneDetails",
                                                            getRateField().get() as String?
                                                        )
                                                        screenDetailBundle.putString(
                                                            "beneAccountId",
                                                            getSelectedCurrency().get()
                                                        )
                                                        screenDetailBundle.putString(
                                                            "beneRelationseqId",
                                                            getServiceName().get()
                                                        )
                                                        screenDetailBundle.putString(
                                                            "beneficaryMasterSeqId",
                                                            beneficiaryMasterSeqId()
                                                        )
                                                        screenDetailBundle.putString(
                                                            "localAmount",
                                                            domesticAmountValue().get() as String?
                                                        )
                                                        screenDetailBundle.putString(
                                                            "foreignAmount",
                                                            foreignAmountField.get() as String?
                                                        )
                                                        screenDetailBundle.putString(
                                                            "forCurrencyQuote",
                                                            forCurrencyQuoteValue().get() as String?
                                                        )
                                                        screenDetailBundle.putString(
                                                            "youPay",
                                                            getSendAmountText().get() as String?
                                                        )
                                                        screenDetailBundle.putString(
                                                            "youPayCurrency",
                                                            getDomCurrencyCode2().get() as String?
                                                        )
                                                        screenDetailBundle.putString(
                                                            "recieve",
                                                            getForNetAmountLive().get() as String?
                                                        )
                                                        screenDetailBundle.putString(
                                                            "recieveCurrency",
                                                            getForCurrencyCodeLive.get() as String?
                                                        )
                                                        screenDetailBundle.putString(
                                                            "sourceSelected",
                                                            getInputAmount().get() as String?
                                                        )
                                                        screenDetailBundle.putString(
                                                            "purposeOfTransaction",
                                                            getHeaderText.get() as String?
                                                        )
                                                        screenDetailBundle.putString(
                                                            "transactionFee",
                                                            getFField().get() as String?
                                                        )
                                                        screenDetailBundle.putBoolean(
                                                            "isBonusApplicable",
                                                            optionsList.get()!!
                                                        )
                                                        screenDetailBundle.putParcelableArrayList(
                                                            "mListAdditionAmeicData",
                                                            listItems!!)
                                                        intent.putExtra(
                                                            "screenDetailBundle",
                                                            screenDetailBundle
                                                        )
                                                        intent.putExtra("meta", "null")
                                                        intent.putExtra(
                                                            "totalRateBucket",
                                                            getV1Value()
                                                        )
                                                        intent.putExtra(
                                                            "additionalBankRuleFiledId",
                                                            ruleField
                                                        )
                                                        intent.putExtra(
                                                            "isLoyaltyChecked",
                                                            getPricingSummaryLive().get()!!
                                                        )
                                                        intent.putExtra("beneId", getCurrencyCode())
                                                        if (couponCodeLiveValue().get() != null) {
                                                            val couponValue =
                                                                couponCodeLiveValue().get() as CouponCodeListModel?
                                                            if (couponValue?.couponCode != null) {
                                                                intent.putExtra(
                                                                    "couponCode",
                                                                    (couponCodeLiveValue().get() as CouponCodeListModel?)?.couponCode
                                                                )
                                                            }
                                                        }
                                                        intent.putExtra(
                                                            "foreignCurrency",
                                                            foreignAmountField.get() as String?
                                                        )
                                                        intent.putExtra(
                                                            "domesticCurrency",
                                                            domesticAmountValue().get() as String?
                                                        )
                                                        var sourceSeqId=""
                                                        sourceSeqId= if(sourceIncomeModel == null) {
                                                            getSelectedPosition().toString()
                                                        }else{
                                                            sourceIncomeModel!!.sourceofIncomeId.toString()
                                                        }
                                                        intent.putExtra("sourceofIncomeId", sourceSeqId)
                                                        intent.putExtra("srlId", getSelectedAccount())
                                                        intent.putExtra(
                                                            "exchangeRateResponse",
                                                            getDynamicPricingModel()
                                                        )
                                                        intent.putExtra(
                                                            "domesticCurrencyName",
                                                            getDomesticCurrencyName()
                                                        )
                                                        intent.putExtra(
                                                            "foreignCurrencyName",
                                                            domCurrency
                                                        )
                                                        intent.putExtra(
                                                            "servicePackage",
                                                            getBpiPackageModel()
                                                        )
                                                        intent.putExtra("isDom", isCouponApplied)
                                                        intent.putExtra(
                                                            "placeOrderId",
                                                            getPageSize()
                                                        )
                                                        intent.putExtra(
                                                            "isBeneDeductSelected",
                                                            getPendingCount()
                                                        )
                                                        intent.putExtra(
                                                            "isBeneDeductBucketAvailable",
                                                            isDynamicEnabled()
                                                        )
                                                        intent.putExtra(
                                                            "flexFields",
                                                            requestPayload.toString()
                                                        )
                                                        intent.putExtra(
                                                            "dynamicPricingModelJsonArray",
                                                            getFlexFieldArray().toString()
                                                        )
                                                        try {
                                                            activity().startActivity(intent)
                                                        } catch (e: Exception) {
                                                            e.printStackTrace()
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }else{
                                    loadingDialog!!.dismiss()
                                }
                                if(f.getmMessageKey().equals(ErrorType.EXCHANGE_RATE_CHANGED.name) || f.getmMessage().equals(ErrorType.EXCHANGE_RATE_CHANGED.name)){
                                    AppUtils.showAlertSnackbar(activity(), f.getmMessage())
                                }else if(f.getmMessageKey().contains(AuthStatus.USER_LOGIN_ATTEMPT_EXCEEDED.name)) {
                                    getItems().clear()

                                    AppUtils.showOneButtonDialog(
                                        activity(),
                                        activity().getString(R.string.account_lock_dialog_message),
                                        activity().getString(R.string.btn_ok)
                                    ) { view ->
                                        progressDialog!!.dismiss()
                                        ActivityNavigator.logout(
                                            activity()
                                        )
                                    }
                                }else {
                                    if(f.getmMessageKey().contains(AuthStatus.TRANSACTION_MAX_ALLOWED_LIMIT_EXCEED_NEW_BENE.name)) {
                                        val cardate = domesticAmountValue().get() as String?
                                        if( cardate != null){
                                            AnalyticsTracker.trackNewBeneficiaryLimitExceeded(
                                                activity(),
                                                getForCurrencyCode(),
                                                getDomCurrencyCode(),
                                                cardate
                                            )
                                        }
                                    }

                                    if(TextUtils.isEmpty(f.getmMessage()) || f.getmMessage().equals("null")){
                                        AppUtils.showAlertSnackbar(activity(), activity().getString(R.string.error_general))
                                    }else if(!f.name.equals("ADDTIONAL_FLEX_FIELD_REQUIRED")){
                                        AppUtils.showAlertSnackbar(activity(), f.getmMessage())
                                    }
                                }

                            }

                        }

                    }


                }

                override fun onError(failure: ApiError) {
                    loadingDialog!!.dismiss()
                    AppUtils.showAlertSnackbar(activity(), activity().getString(R.string.error_general))
                }
            })
        } else {
        if (listItems != null) {

            val intent = Intent(activity2, AdditionalRemmitanceActivity::class.java)

            if (bonusAmount.get() != null) {
                if (bonusAmount.get() as Boolean) {
                    dynamicPricingModel!!.isFcBonusApplied = bonusChecked
                } else {
                    dynamicPricingModel!!.isFcBonusApplied = false
                }
            } else {
                dynamicPricingModel!!.isFcBonusApplied = false
            }


            val screenDetailBundle = Bundle()

            screenDetailBundle.putString(
                "beneDetails",
                 beneficiaryNameField.get() as String?
            )
            screenDetailBundle.putString("beneAccountId", beneAccountIdValue)

            screenDetailBundle.putString("beneRelationseqId", description)
            screenDetailBundle.putString("beneficaryMasterSeqId", bankAccountLabel)
            screenDetailBundle.putString("localAmount", localAmount.get() as String?)
            screenDetailBundle.putString("foreignAmount", foreignAmount.get() as String?)
            screenDetailBundle.putString("forCurrencyQuote", accountField.get() as String?)
            screenDetailBundle.putString("youPay", bankField2.get() as String?)
            screenDetailBundle.putString("youPayCurrency", actionBinding.get() as String?)
            screenDetailBundle.putString("recieve", forAmountText.get()  as String?)
            screenDetailBundle.putString("recieveCurrency", dynamicRateLive.get()  as String?)
            screenDetailBundle.putString("sourceSelected", amountBinding.get() as String?)
            screenDetailBundle.putString("purposeOfTransaction", purposeField.get() as String?)
            screenDetailBundle.putString("transactionFee", feeField2.get() as String?)
            screenDetailBundle.putBoolean("isBonusApplicable", bonusAmount.get()!!)
            try {
                screenDetailBundle.putParcelableArrayList(
                    "mListAdditionAmeicData",
                    listItems!!)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            screenDetailBundle.putBoolean("isTransactionDone", true)
            intent.putExtra("screenDetailBundle", screenDetailBundle)
            intent.putExtra("meta", "null")
            intent.putExtra("additionalBankRuleFiledId", ruleField)
            intent.putExtra("isLoyaltyChecked", localSelected.get()!!)
            intent.putExtra("beneId", beneId)
            if (couponCode.get() != null) {
                val discountValue = couponCode.get() as CouponCodeListModel?
                if (discountValue?.couponCode != null) {
                    intent.putExtra("couponCode", (couponCode.get() as CouponCodeListModel?)?.couponCode)
                }
            }

            intent.putExtra("foreignCurrency", foreignAmount.get() as String?)
            intent.putExtra("domesticCurrency", localAmount.get() as String?)
            var sourceSeqId=""
            sourceSeqId= if(sourceIncomeModel == null) {
                cachedInteger.toString()
            }else{
                sourceIncomeModel!!.sourceofIncomeId.toString()
            }
            intent.putExtra("sourceofIncomeId", sourceSeqId)
            intent.putExtra("srlId", amountTextB)
            intent.putExtra("exchangeRateResponse", dynamicPricingModel)
            intent.putExtra("domesticCurrencyName", currencyCode2)
            intent.putExtra("foreignCurrencyName", beneId2)
            intent.putExtra("servicePackage", bpiPackageModel)
            intent.putExtra("isDom", couponApplied)
            intent.putExtra("placeOrderId", pendingSelection)
            intent.putExtra("isBeneDeductSelected", fromCache)
            intent.putExtra("isBeneDeductBucketAvailable", isBeneDeductBucketAvailable)
            intent.putExtra("flexFields", requestJson.toString())
            intent.putExtra("dynamicPricingModelJsonArray", beneficiaryArray.toString())

            try {
                loadingDialog!!.dismiss()
                activity2.startActivity(intent)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }


        } else {
            AppUtils.showAlertSnackbar(activity2, "Please wait data is loading")
        }
    }
     }


    fun findMaxDomRate(list: ArrayList<DynamicPricingModel>): String? {
        var maxDom: String? = ""
        var max = list[0].exRateBreakup.domXRate
        for (i in list.indices) {
            if (list[i].exRateBreakup.domXRate >= max) {
                max = list[i].exRateBreakup.domXRate
                maxDom = max.toString()
            }
        }
        return maxDom
    }

    private fun updateTradeVisibility() {
        // The trade banner only applies when the base URL contains "omn".
        if ("https://app-kwt.remit.example".contains("omn")) {
            if (promoVisible!!.get() == true) {
                val purpose = purposeField!!.get()
                if (purpose!!.contains("trade") || purpose.contains("Trade") || purpose.contains("TRADE")) {
                    bannerState.set(true)
                } else {
                    bannerState.set(false)
                }
            }
        }
    }

    private fun onDialogCancel(view: View) {
        if (alertDialog != null) alertDialog!!.dismissDialogSafely()
        confirmed = false
        alertDialog = null
    }

    private fun onDialogConfirm(view: View) {
        if (alertDialog != null) alertDialog!!.dismissDialogSafely()
        confirmed = true
        alertDialog = null
    }

    private fun validateBeneficiaryForm(): Boolean {
        if (TextUtils.isEmpty(accountField2!!.get())) {
            AppUtils.showAlertSnackbar(activity2!!, activity2!!.getString(R.string.error_bene_details))
            return false
        }
        if (isBusy) {
            if (TextUtils.isEmpty(actionBinding!!.get())) {
                AppUtils.showAlertSnackbar(activity2!!, activity2!!.getString(R.string.error_source))
                return false
            }
            if (TextUtils.isEmpty(purposeField!!.get())) {
                AppUtils.showAlertSnackbar(activity2!!, activity2!!.getString(R.string.error_purpose))
                return false
            }
        }

        if (TextUtils.isEmpty(localAmount!!.get())) {
            AppUtils.showAlertSnackbar(activity2!!, activity2!!.getString(R.string.error_domestic))
            return false
        }

        if (localAmount!!.get()!!.toDouble() > currencyCode!!.toDouble()) {
            AppUtils.showAlertSnackbar(activity2!!, activity2!!.getString(R.string.error_dom_cur))
            return false
        }

        if (TextUtils.isEmpty(foreignAmount!!.get())) {
            AppUtils.showAlertSnackbar(activity2!!, activity2!!.getString(R.string.error_domestic))
            return false
        }
        if (TextUtils.isEmpty(feeField2!!.get())) {
            AppUtils.showAlertSnackbar(activity2!!, activity2!!.getString(R.string.error_transaction_fee))
            return false
        }
        if (TextUtils.isEmpty(timerLabel.get() as String?)) {
            AppUtils.showAlertSnackbar(activity2!!, activity2!!.getString(R.string.error_loyalty))
            return false
        }
        return true
    }

    fun findFastestDeliveryDuration(list: ArrayList<DynamicPricingModel>): String {
        var maxDuration: String? = list[0].trnxRoutingPaths.estimatedDeliveryDetails.deliveryDuration
        var minTime = list[0].trnxRoutingPaths.estimatedDeliveryDetails.completionTT
        for (i in list.indices) {
            if (list[i].trnxRoutingPaths.estimatedDeliveryDetails.completionTT < minTime) {
                minTime = list[i].trnxRoutingPaths.estimatedDeliveryDetails.completionTT
                maxDuration = list[i].trnxRoutingPaths.estimatedDeliveryDetails.deliveryDuration
            }
        }
        return maxDuration!!
    }

    private fun resetBeneSelectionGuard() {
        beneSelectionGuard = false
    }

    private fun onMinTimeToggled(button: CompoundButton, checked: Boolean) {
        availLoyaltyPoints = checked
        if (beneSelected) localSelected!!.set(checked)

        if (!TextUtils.isEmpty(localAmount!!.get())) {
            if (!TextUtils.isEmpty(foreignAmount!!.get())) {

                canSubmit = true
                amountEditable2 = true
                requestExchangeRate(couponApplied, "MIN_TIME")
            }
        }
    }

    private fun onFlexToggled(button: CompoundButton, checked: Boolean) {
        flexChecked = checked
    }

    private fun onAlertOkClick(dialog: DialogManager, view: View) {
        dialog.dismissDialogSafely()
    }


    private fun onBonusToggled(button: CompoundButton, checked: Boolean) {
        bonusChecked = checked
        if (dynamicPricingModel?.exRateBreakup != null) {
            if (checked) {
                bonusTotalText!!.set(
                    AppUtils.formatGrouped(dynamicPricingModel!!.exRateBreakup.forAmountWithBonus) +
                            " " + defaultRemitModel!!.forCurrencyModel.quoteName
                )
            } else {
                bonusTotalText!!.set(
                    AppUtils.formatGrouped(
                        dynamicPricingModel!!.exRateBreakup.forAmount
                    ) + " " + defaultRemitModel!!.forCurrencyModel.quoteName
                )
            }
        }
    }

    private fun resetBeneficiaryList() {
        if (beneList != null && beneList!!.size > 0) {
            beneList!!.clear()
        }
        val loadingDialog = DialogManager(activity2!!)
        val listRequest = BeneficiaryListRequest(false)

    }

    private fun onBeneficiarySelected(adapter: AdapterView<*>, selectedView: View?, position: Int, rowId: Long) {
        val selectedBene = adapter.getItemAtPosition(position) as BeneficiaryModel
        beneSelected = true
        val formattedName = StringBuilder()
        if (selectedBene.firstName != null) {
            formattedName.append(selectedBene.firstName).append(" ")
        }
        if (selectedBene.secondName != null) {
            formattedName.append(selectedBene.secondName).append(" ")
        }
        if (selectedBene.thirdName != null) {
            formattedName.append(selectedBene.thirdName).append(" ")
        }
        if (selectedBene.fourthName != null) {
            formattedName.append(selectedBene.fourthName).append(" ")
        }
        if (selectedBene.fiftheName != null) {
            formattedName.append(selectedBene.fiftheName)
        }
        if (selectedBene.relationShipName != null) {
        }
        if (selectedBene.bankName != null) {
            formattedName.append(", ").append(selectedBene.bankName)
        }
        if (selectedBene.bankAccountNumber != null) {
            formattedName.append(", ").append(selectedBene.bankAccountNumber)
        }
        if (selectedBene.bankBranchName != null) {
            formattedName.append(", ").append(selectedBene.bankBranchName)
        }
        if (selectedBene.isUpiBene) {
            if (selectedBene.bankName != null && selectedBene.bankAccountNumber != null) {
                accountField2!!.set(selectedBene.bankAccountNumber + "\n" + selectedBene.bankName)
            }
        } else {
            accountField2!!.set(formattedName.toString())
        }

        beneId = selectedBene.idNo.toString()
        beneficiaryCountryId = selectedBene.countryId
        beneRelationId = selectedBene.currencyId

        feeField!!.set(false)
        beneDetailsVisible!!.set(true)
        fetchSourceIncome()
        var newBeneTransactionTimeLimit = "30"
        val sessionPrefs = AppSessionPrefs.initialize(activity2!!)
        val userProfile = sessionPrefs!!.profile
        if (userProfile != null && userProfile.config != null && userProfile.config.newBeneTransactionTimeLimit != null) newBeneTransactionTimeLimit =
            userProfile.config.newBeneTransactionTimeLimit

        // Newly added beneficiaries can only receive transfers after the configured number of minutes.
        if (selectedBene.createdDate != null) {
            val beneCreatedTimestamp = selectedBene.createdDate
            val timeout =
                beneCreatedTimestamp!!.toLong() + newBeneTransactionTimeLimit.toInt() * 60 * 1000
            val currentTime = System.currentTimeMillis()
            if (currentTime < timeout) {
                val loadingDialog = DialogManager(activity2!!)
                loadingDialog.showLoadingTimerDialog(
                    "Alert",
                    (timeout - currentTime),
                    activity2!!.getString(R.string.btn_ok)
                ){
                    onAlertOkClick(loadingDialog, it)
                }
            }
        }
    }

    private fun loadPurposeList(array: JSONArray?) {
        if (loadingDialog != null) loadingDialog!!.dismissDialogSafely()
        val ld = DialogManager(activity2!!)
        purposeModel = null
        if (listItems != null && listItems!!.size > 0) {
            listItems!!.clear()
            listItems = null
        }
        if (array != null) {
            val gson = Gson()
            loadingDialog!!.showLoaderDialog(activity2!!.getString(R.string.label_loading))
            initPurposeDialog()
            listItems = ArrayList()
            if (allIncomes!!.size > 0) allIncomes!!.clear()
            try {
                purposeModel =
                    gson.fromJson(array.getJSONObject(0).toString(), PurposeOfTransactionModel::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            for (i in 0 until array.length()) {
                try {
                    val pom: PurposeOfTransactionModel =
                        gson.fromJson(array.getJSONObject(i).toString(), PurposeOfTransactionModel::class.java)
                    listItems!!.add(pom)
                    allIncomes!!.add(pom)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            for (m in listItems!!) {
                if (pendingCode != null && pendingCode.equals(m.id.toString())) {
                    purposeModel = m
                    if (m.localName != null) {
                        purposeField!!.set(m.localName)
                    } else {
                        purposeField!!.set(AppUtils.capitalizeWords(purposeModel!!.optLable))
                    }
                    updateTradeVisibility()
                }
            }
            if (listItems != null && listItems!!.size > 0) {
                AppUtils.hideKeyboard(activity2!!)
            }
            loadingDialog!!.dismissDialogSafely()
        } else {
            loadingDialog!!.dismissDialogSafely()
        }
    }

    private fun requestPricingQuote() {

        try {
            val getDynamicPricingDialog = DialogManager(activity2!!)
            getDynamicPricingDialog!!.showLoaderDialog(activity2!!.getString(R.string.label_loading))
            val netAmount = dynamicPricingModel!!.exRateBreakup.netAmount.toString()
            val purposedId = purposeField!!.get()
            val description = this.description
            val beneAccountId = beneAccountIdValue
            val sourceOfIncomeId = sourceIncomeModel!!.sourceofIncomeId.toString()
            val deliveryType = errorLive.get()
            val bbkCode = bankAccountLabel

            val request = DualGoodsValidateRequest(
                purposedId,
                description,
                beneAccountId,
                sourceOfIncomeId,
                netAmount,
                deliveryType, bbkCode
            )
            val callback = GoodsMatchListener(getDynamicPricingDialog,this)
            request.execute(getDynamicPricingDialog,activity2!!,callback)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    private fun submitRequest(
        amount: String?,
        primaryBody: JSONObject,
        secondaryBody: JSONObject?,
        isDualGoods: Boolean
    ) {
        try {
            var financeDialog = DialogManager(activity2!!)
            financeDialog!!.showLoaderDialog(activity2!!.resources.getString(R.string.label_loading))

            val request = PackagesRequest(amount, primaryBody)
            val dialogRef = Ref.ObjectRef<DialogManager>()
            dialogRef.element = financeDialog
            val flexCallback = FlexFieldsListener(dialogRef, isDualGoods, this, amount,secondaryBody)
            request.execute(flexCallback)

        } catch (e: Exception) {
            // Failures here are ignored.
        }



    }




    private fun requestExchangeRate(useLocalAmount: Boolean, changeType: String) {
        var statusKey = changeType
        val falseFlag = false
        dialogBinding.set(falseFlag)
        beneDeductSelected.set(falseFlag)
        getRefreshLiveData.set(falseFlag)
        errorField.set(falseFlag)
        closeCards(filteredList)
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
                val hasAmount = (!TextUtils.isEmpty(request.getLocalAmount()) && useLocalAmount) ||
                    (!TextUtils.isEmpty(request.getForeignAmount()) && !useLocalAmount)
                if (hasAmount && beneSelected) {
                    if (canSubmit) {
                        val extraLoader = DialogManager(activity2)
                        loadingDialog = extraLoader
                        extraLoader.showLoading(activity2.getString(com.evvato.amxremit.R.string.label_loading))
                        canSubmit = false
                    }
                    listBinding.set(true)
                    val localValueRef = Ref.ObjectRef<Double>()
                    var foreignValue = 0.0
                    localValueRef.element = 0.0
                    if (request.getForeignAmount() != null) {
                        val foreignText = request.getForeignAmount()
                        foreignValue = foreignText.toDouble()
                    }
                    if (request.getLocalAmount() != null) {
                        val localText = request.getLocalAmount()
                        localValueRef.element = localText.toDouble()
                    }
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
                    val requestLoader = DialogManager(activity2)
                    loadingRef.element = requestLoader
                    requestLoader.showLoading(activity2.getResources().getString(com.evvato.amxremit.R.string.label_loading))
                    // Every pricing change type is requested with the MIN_TIME key.
                    when (changeType) {
                        "BUCKET_CHANGE" -> statusKey = "MIN_TIME"
                        "COUPON_REMOVE" -> statusKey = "MIN_TIME"
                        "COUPON_APPLY" -> statusKey = "MIN_TIME"
                        "AMOUNT_CHANGE" -> statusKey = "MIN_TIME"
                    }
                    val availLoyalityPoints = request.isAvailLoyalityPoints()
                    val beneRelationshipSeqId = try { beneficiaryText!!.toLong() } catch (e: Exception) { requestLoader.dismissDialogSafely(); throw e }
                    val localAmountValue: Double = localValueRef.element!!
                    val jsonRequest = requestJson
                    val xrateRequest = XrateRequest(
                        availLoyalityPoints, beneRelationshipSeqId, foreignValue, true, localAmountValue,
                        statusKey, jsonRequest, couponCodeValue
                    )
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

    fun getPendingCount(): Boolean = amountEditable

    fun setFromCache(enabled: Boolean) {
        fromCacheFlag = enabled
    }

    fun setLoyaltyEnabled(enabled: Boolean) {
        beneSelectionGuard = enabled
    }

    fun setDelivery(value: String?) {
        beneRelationSeqId = value
    }

    fun applyCoupon(couponCode: CouponCodeListModel) {
        couponApplied2.set(true)
        this.couponCode.set(couponCode)
        val couponErrorField = couponError
        if (couponErrorField != null) {
            couponErrorField.set("")
        }
        requestExchangeRate(couponApplied, "COUPON_APPLY")
    }

    fun onBackClicked(view: View) {
        activity2.finish()
        ActivityNavigator.navigator.navigate(activity2, null)
    }

    fun setPendingAmount(value: String?) {
        deliveryText = value
    }

    fun setRateLocked(locked: Boolean) {
        fromCache = locked
    }

    fun onSubmitClicked(view: View) {
        isDirty = true
        if (showPreFlex) {
            if (responseJson != null) {
                confirmDialog!!.showPreFlexDialog(
                    ArrayList<Any?>(rateOptions), beneId, responseJson, this, true, couponCode2, true, ""
                )
            }
        } else {
            val payload = requestJson
            if (payload != null) {
                submitRequest(beneId, payload, requestJson, true)
            } else {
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
        val listener = object : KeyboardVisibilityWatcher.VisibilityListener {
            override fun onVisibilityChanged(visible: Boolean) {
                if (visible) {
                    val host = this@DynamicPricingController.activity()
                    AppUtils.showInfoSnackbar(host, this@DynamicPricingController.activity().getResources()
                        .getString(com.evvato.amxremit.R.string.click_on_go_msg))
                    KeyboardVisibilityWatcher.unregister(this)
                }
            }
        }
        KeyboardVisibilityWatcher.register(activity2, listener)
        if (checkBeneUpdate && StringUtils.textEquals(pricingStatus, "B", false) && beneRelationSeqId == null) {
            Log.d("EDITCALL1:", "editcall")
            val message = String.format(activity2.getResources().getString(com.evvato.amxremit.R.string.err_bene_update_msg), beneDetail)
            AppUtils.showFlashBottomSheet(
                activity2,
                activity2.getResources().getString(com.evvato.amxremit.R.string.label_alert),
                message,
                activity2.getResources().getString(com.evvato.amxremit.R.string.btn_ok),
                null,
                SilentFlashbarListener()
            )
        }
        if (beneIdValue != 0 && !TextUtils.isEmpty(domCurrency)) {
            beneSelected = true
            isAmountValid = true
            beneId = beneIdValue.toString()
            localAmount.set(domCurrency)
            if (selectLocal) {
                localSelected.set(false)
                localSelected.set(true)
            } else {
                localSelected.set(true)
                localSelected.set(false)
            }
            loyaltyField.set(false)
            loyaltyField.set(true)
            fetchRemitDetails(beneIdValue.toString(), false)
            AppUtils.showAlertSnackbar(activity2, activity2.getString(com.evvato.amxremit.R.string.error_exchange_rate_changed))
        } else {
            resetForm()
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

    fun onCouponToggleClicked(view: View) {
        counterBinding.set(false)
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
        if (beneIdValue != 0 && !TextUtils.isEmpty(forCurrency)) {
            beneSelected = true
            isAmountValid = true
            beneId = beneIdValue.toString()
            foreignAmount.set(forCurrency)
            enteredAmount = forCurrency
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

    fun onOptionsToggleClicked(view: View?) {
        val expanded = compactModeLive.get() as Boolean
        compactModeLive.set(!expanded)
        val isExpanded = compactModeLive.get() as Boolean
        if (isExpanded) {
            val list = ArrayList<Any?>()
            if (filteredList.size >= 2) {
                list.add(filteredList.get(0))
                list.add(filteredList.get(1))
                bonusApplicableLive.set(DynamicPricingAdapter(list))
                val mode = minAmount
                if (mode != 1 && mode != 2) {
                    val foreignActivity = remittanceActivity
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

    fun onForeignAmountEntered(amountTv: String) {
        if (amountTv.toDouble() > 0.0 && StringUtils.textEquals(countryCode2, amountTv, false)) {
            countryCode2 = amountTv
            foreignAmount.set(amountTv)
            couponApplied = false
            if (amountWatching) {
                if (isCancelled) {
                    isCancelled = false
                } else {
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

    fun onLocalAmountEntered(amountTv: String) {
        if (amountTv.toDouble() > 0.0) {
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
                    requestExchangeRate(true, "AMOUNT_CHANGE")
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
                val currentFocus = activity2.getCurrentFocus()!!
                if (currentFocus.getId() == com.evvato.amxremit.R.id.edtDomestic) {
                    foreignAmount.set("")
                }
                bankField2.set("-")
                forAmountText.set("-")
                bonusApplied.set(false)
            }
        } else {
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

    fun onGoodsNoteSubmit(view: View) {
        // The goods note is only checked when the base URL contains "omn".
        if (StringUtils.textContains("https://app-kwt.remitapp.example", "omn", false) && bannerState.get() == true) {
            val note = dynamicPricingLive.get() as CharSequence
            if (note.length == 0) {
                AppUtils.showAlertSnackbar(activity2, activity2.getString(com.evvato.amxremit.R.string.note_empty_goods))
            } else {
                requestPricingQuote()
            }
        } else {
            dismissProgress()
        }
    }

    fun setSelectedOption(index: Int) {
        selectedItemIndex = index
    }

    fun onServiceInfoClick(view: View) {
        dynamicPricingModel?.let {
            if (it.serviceProviderDto != null) {
                val serviceInfo = it.serviceProviderDto!!.serviceProviderPriceDTO!!.serviceProviderPartnerDataInfo!!
                if (serviceInfo.payOutCountryInfo != null) {
                    val serviceInfoDialog = DialogManager(activity2)
                    serviceInfoDialog.showServiceInfoDialog(serviceInfo.payOutCountryInfo, serviceInfo.serviceInfoTitle, { serviceInfoDialog.dismissDynamicPriceDialog() }, false)
                }
            }
        }
    }

    fun setItemIndex(position: Int) {
        itemIndex = position
    }

    fun getBankRebate(): ObservableField<String> {
        return bankRebate
    }

    fun hasDuplicate(): Boolean {
        return hasDuplicate
    }

    fun setPageIndex(index: Int) {
        pageIndex = index
    }

    fun getDeliveryDuration(): String? {
        return deliveryDuration
    }

    fun getDiscountField(): ObservableField<String> {
        return discountField
    }

    fun onProductDescriptionClick(view: View) {
        deliveryText?.let {
            val productDesDialog = DialogManager(activity2)
            productDesDialog.showProductDialog(deliveryText, { productDesDialog.dismissDynamicPriceDialog() }, true)
        }
    }

    fun setPurpose(purpose: String?) {
        this.purpose = purpose
    }

    fun getAccountField(): ObservableField<String> {
        return accountField
    }

    fun getFeeBreakdownField(): ObservableField<String> {
        return feeBreakdownField
    }

    fun getDeductTextField(): ObservableField<String> {
        return deductTextField
    }

    fun setBalanceText(balanceText: String?) {
        this.balanceText = balanceText
    }

    fun getBeneDetailsField(): ObservableField<String> {
        return beneDetailsField
    }

    fun getCouponPool(): ArrayList<Any?> {
        return couponPool
    }

    fun getSelectedCurrency(): ObservableField<String> {
        return selectedCurrency
    }

    fun onCouponRemoveClick(view: View?) {
        couponField.set(false)
        couponCode.set(null)
        requestExchangeRate(couponApplied, "COUPON_REMOVE")
    }

    fun setBonusEnabled(bonusEnabled: Boolean) {
        isBonusEnabled = bonusEnabled
    }

    /** The beneficiary details line, the same field the beneficiary picker fills and the submit checks. */
    fun getBankDetailsField(): ObservableField<String> {
        return accountField2
    }

    fun getSelectedPricingItems(): ObservableField<String> {
        return selectedPricingItems
    }

    fun getServiceName(): ObservableField<String> {
        return serviceName
    }

    fun setFeeDeducted(feeDeducted: Boolean) {
        this.feeDeducted = feeDeducted
    }

    fun getBeneficiaryText(): String? {
        return beneficiaryText
    }

    fun getPromoField(): ObservableField<String> {
        return promoField
    }

    fun getReceiverField(): ObservableField<String> {
        return receiverField
    }

    // Opens the option list; without a purpose it waits until list items are loaded
    fun onSubmitClick(view: View) {
        if (!TextUtils.isEmpty(purposeField.get())) {
            if (allIncomes!!.size > 0)
                purposeDialog!!.showSpinner(allIncomes!!)
        } else {
            if (listItems != null && listItems!!.size > 0) {
                if (allIncomes!!.size > 0)
                    purposeDialog!!.showSpinner(allIncomes!!)
            }
        }
    }

    fun setBeneficiaryList(list: List<SourceIncomeModel>) {
        beneficiaryList = list
    }

    fun getBucketItems(): ArrayList<Any?> {
        return bucketItems
    }

    fun getSummaryLabel(): ObservableField<String> {
        return summaryLabel
    }

    fun getLoadingField(): ObservableField<String> {
        return loadingField
    }

    fun getRefreshLiveData(): ObservableField<String> {
        return refreshLiveData
    }

    fun getPageSize(): Int {
        return pageSize
    }

    fun isAmountEditable(): Boolean {
        return amountEditable2
    }

    fun getDescription(): String? {
        return description
    }

    fun isPriceLocked(): Int {
        return isPriceLocked
    }

    fun canSubmit(): Boolean {
        return canSubmit
    }

    fun setSelectedLimit(selectedItem: Int?) {
        cachedInteger = selectedItem
    }

    fun getBeneId(): String? {
        return beneId
    }

    fun getDialogHelper(): DialogManager? {
        return dialogHelper
    }

    fun isBeneChanged(): Boolean {
        return beneChanged
    }

    // Fills the pricing breakdown from the selected model and rebuilds the list of pricing items.
    fun renderPricing(isForeignAmount: Boolean, applyBestFee2: Boolean) {
        if (dynamicPricingModel != null) {
            isAmountSCInfo = true
            loader.hide()
            this.beneDeductBucket.set(false)
            this.beneficiaryItemCount.set(false)
            if (!(this.amountLiveData.get() as Boolean)) {
                val animation = AnimationUtils.loadAnimation(activity, R.anim.slide_in_up)
                this.getSliderAnimation.set(animation)
                this.amountLiveData.set(java.lang.Boolean.TRUE)
            }
            if (dynamicPricingModel!!.loyalityPointState != null && dynamicPricingModel!!.loyalityPointState == "CAN_NOT_AVAIL") {
                this.getCouponBonus.set(false)
            } else {
                this.getCouponBonus.set(true)
            }
            if (!isForeignAmount) {
                receivingTextWatchFlag = true
                sendBonusAmount = dynamicPricingModel!!.exRateBreakup.domAmount.toString()
                if (defaultRemitModel != null && defaultRemitModel!!.domCurrencyModel != null && defaultRemitModel!!.domCurrencyModel.decimalNumber > 0) {
                    this.getSendAmountLive.set(AppUtils.roundToScale(defaultRemitModel!!.domCurrencyModel.decimalNumber, dynamicPricingModel!!.exRateBreakup.domAmount.toString().toDouble()))
                } else {
                    this.getSendAmountLive.set(dynamicPricingModel!!.exRateBreakup.domAmount.toString())
                }
            } else {
                isXChangeFieldEnabled = true
                forBonusAmount = dynamicPricingModel!!.exRateBreakup.forAmount.toString()
                this.getForNetAmountLive.set(dynamicPricingModel!!.exRateBreakup.forAmount.toString())
                if (defaultRemitModel != null && defaultRemitModel!!.forCurrencyModel != null && defaultRemitModel!!.forCurrencyModel.decimalNumber > 0) {
                    this.getForNetAmountLive.set(AppUtils.roundToScale(defaultRemitModel!!.forCurrencyModel.decimalNumber, dynamicPricingModel!!.exRateBreakup.forAmount.toString().toDouble()))
                } else {
                    this.getForNetAmountLive.set(dynamicPricingModel!!.exRateBreakup.forAmount.toString())
                }
            }
            val quoteMatches = if (isForeignAmount) {
                if (TextUtils.isEmpty(this.getSendAmountLive.get()))
                    false
                else
                    this.getSendAmountLive.get()!!.toDouble() == dynamicPricingModel!!.exRateBreakup.domAmount
            } else {
                if (TextUtils.isEmpty(this.getForNetAmountLive.get()))
                    false
                else
                    java.lang.Double.parseDouble(this.getForNetAmountLive.get()!!) == dynamicPricingModel!!.exRateBreakup.forAmount
            }
            if (quoteMatches) {
                this.beneDeductBucket.set(true)
                this.beneficiaryItemCount.set(true)
                this.isBucketSelected.set(R.anim.layout_animation_fall_down)
                this.isAmountLimitSufficient = false
                this.availableLimit = AppUtils.formatGrouped(dynamicPricingModel!!.exRateBreakup.netAmount.toString().toDouble())
                // From here on, defaultRemitModel and both of its currency models must be
                // non-null; each !! throws otherwise.
                this.getSendNetAmountLive.set(AppUtils.formatGrouped(dynamicPricingModel!!.exRateBreakup.netAmount.toString().toDouble()) + " " + defaultRemitModel!!.domCurrencyModel.quoteName)
                this.getSendCurrencyCodeLive.set(defaultRemitModel!!.domCurrencyModel.quoteName.toString())
                this.getForTotalAmountLive.set(AppUtils.formatGrouped(dynamicPricingModel!!.exRateBreakup.forAmount) + " " + defaultRemitModel!!.forCurrencyModel.quoteName)
                this.getForBonusApplied.set("(You can choose if you want bonus to be applied to the amount beneficiary is going to receive in " + defaultRemitModel!!.forCurrencyModel.quoteName + ")")
                this.getForCurrencyCodeLive.set(defaultRemitModel!!.forCurrencyModel.quoteName.toString())
                this.getXchangeRateLive.set(dynamicPricingModel!!.exRateBreakup.forXRate.toString())
                this.getCommissionsLive.set(AppUtils.roundToScale(2, dynamicPricingModel!!.exRateBreakup.domXRate.toString().toDouble()))
                this.animationLive.set(true)
                if (dynamicPricingModel != null && dynamicPricingModel!!.bonusAmountDetails != null) {
                    dynamicPricingModel!!.bonusAmountDetails.getBonusApplicable()
                    this.getForBonusAmountLive.set(dynamicPricingModel!!.bonusAmountDetails.getBonusApplicable())
                    val exRateBreakup: ExRateBreakup = dynamicPricingModel!!.exRateBreakup
                    val forBonusAmountStr = exRateBreakup.forBonusAmountStr
                    val forAmountWithBonusStr = exRateBreakup.forAmountWithBonusStr
                    this.getTotalLoyaltyPoints.set(forBonusAmountStr + " " + defaultRemitModel!!.forCurrencyModel.quoteName)
                    this.getBonusOverlaySubtitle.set(forAmountWithBonusStr + " " + defaultRemitModel!!.forCurrencyModel.quoteName)
                } else {
                    this.getForBonusAmountLive.set(false)
                }
                if (this.availLoyaltyPoints) {
                    this.getSendNetTxnFeeLive.set("+" + AppUtils.roundToScale(3, dynamicPricingModel!!.txnFee - dynamicPricingModel!!.loyalityAmountAvailableForTxn))
                } else {
                    this.getSendNetTxnFeeLive.set("+" + dynamicPricingModel!!.txnFeeStr)
                }
                if (dynamicPricingModel!!.promotionDiscount != 0.0) {
                    this.getPromotionDiscountLive.set("-" + dynamicPricingModel!!.promotionDiscountStr)
                    this.isBonusApplicable.set(true)
                } else if (dynamicPricingModel!!.promotionErrorMessage != null) {
                    this.isBonusApplicable.set(false)
                    AppUtils.showAlertSnackbar(this.activity, dynamicPricingModel!!.promotionErrorMessage)
                } else {
                    if (dynamicPricingModel!!.promotionDiscountStr != null || dynamicPricingModel!!.couponDiscount != null) {
                        if (dynamicPricingModel!!.promotionDiscountStr == null) {
                            this.getPromotionDiscountLive.set("-" + dynamicPricingModel!!.promotionDiscount)
                        } else {
                            this.getPromotionDiscountLive.set("-" + dynamicPricingModel!!.promotionDiscountStr)
                        }
                        this.isBonusApplicable.set(true)
                    } else if (dynamicPricingModel!!.promotionDiscountStr == null || dynamicPricingModel!!.couponDiscount == null) {
                        this.isBonusApplicable.set(false)
                    }
                }
                if (dynamicPricingModel!!.otherCharges != 0.0) {
                    this.otherChargesVisible.set(true)
                    this.getOtherChargesLive.set("+" + dynamicPricingModel!!.otherChargesStr)
                }
                if (dynamicPricingModel!!.totalNetTrnxFeesStr != null) {
                    this.isBeneficeryListVisible.set(true)
                    this.getShowHeaderText.set(dynamicPricingModel!!.totalNetTrnxFeesStr)
                }
                if (dynamicPricingModel!!.bankRebateComm > 0.0 && dynamicPricingModel!!.bankRebateCommStr != null) {
                    this.getSendBankAnimateLive.set(true)
                    this.getSendBankRebateLabel.set("-" + dynamicPricingModel!!.bankRebateCommStr)
                }
                this.getSendBankRebateCommision.set(AppUtils.formatGrouped(dynamicPricingModel!!.totalLoyalityPoints))
            }
        }
        this.beneficiaryItemCount.set(true)
        if (couponRemittancesList != null) {
            closeCards(filteredList)
            filteredList.clear()
            this.isBucketSelected.set(R.anim.layout_animation_fall_down)
            var i = 1
            for (pricing in couponRemittancesList) {
                if (this.showViewAllButton) {
                    var listener = false
                    if (i == this.selectedIndex) {
                        listener = true
                    }
                    filteredList.add(DynamicPricingViewModel(this.activity, true, i, listener, this, pricing, this.countryId, this.beneId2, isForeignAmount, this, this.countryName, this.bonusLabel, this.primaryColor, this.textColor, this.secondaryColor, this.isUpdated))
                } else if (i == this.defaultCouponRemittanceId) {
                    filteredList.add(DynamicPricingViewModel(this.activity, true, i, true, this, pricing, this.countryId, this.beneId2, isForeignAmount, this, this.countryName, this.bonusLabel, this.primaryColor, this.textColor, this.secondaryColor, this.isUpdated))
                } else {
                    filteredList.add(DynamicPricingViewModel(this.activity, true, i, false, this, pricing, this.countryId, this.beneId2, isForeignAmount, this, this.countryName, this.bonusLabel, this.primaryColor, this.textColor, this.secondaryColor, this.isUpdated))
                }
                i++
            }
            if (filteredList.size > 0) {
                if (this.getZeroAmountError.get() == true) {
                    val arrayList = ArrayList<Any?>()
                    if (filteredList.size >= 2) {
                        arrayList.add(filteredList.get(0))
                        arrayList.add(filteredList.get(1))
                        this.isBonusApplicaleLive.set(DynamicPricingAdapter(arrayList))
                    } else {
                        this.isBonusApplicaleLive.set(DynamicPricingAdapter(filteredList))
                    }
                } else {
                    this.isBonusApplicaleLive.set(DynamicPricingAdapter(filteredList))
                }
            }
        }
    }

    fun setTextColor(i: Int) {
        this.textColor = i
    }

    fun setShowViewAllButton(show: Boolean) {
        this.showViewAllButton = show
    }

    fun setSecondaryColor(i: Int) {
        this.secondaryColor = i
    }

    fun setSelectedReference(reference: String?) {
        this.selectedReference = reference
    }

    fun setPrimaryColor(i: Int) {
        this.primaryColor = i
    }

    fun setUpdated(isUpdated: Boolean) {
        this.isUpdated = isUpdated
    }

    fun setPreFlexAmount(enabled: Boolean) {
        this.isPreFlexAmount = enabled
    }

    fun getRateVisible(): ObservableField<Boolean> {
        return rateVisible
    }

    fun getSubmitVisible(): ObservableField<Any?> {
        return submitVisible
    }

    fun getSummaryVisible(): ObservableField<Any?> {
        return summaryVisible
    }

    fun updatePricing(isFinalizedRate: Boolean, mDynamicPricingModel: DynamicPricingModel) {
        var isInputFilled: Boolean
        pricingUpdated = true
        loader.hide()
        compactModeLive.set(false)
        refreshLive.set(false)
        if (!(amountLiveData.get()!! as Boolean)) {
            var animation: Animation =
                AnimationUtils.loadAnimation(activity2, R.anim.slide_in_up)
            animationLive.set(animation)
            amountLiveData.set(true)
        }
        if (mDynamicPricingModel.loyalityPointState != null && mDynamicPricingModel.loyalityPointState
                .equals("CAN_NOT_AVAIL")
        ) {
            loyaltyAvailable.set(false)
        } else {
            loyaltyAvailable.set(true)
        }
        if (!isFinalizedRate) {
            isDomSelected = true
            domAmountInput = mDynamicPricingModel.exRateBreakup.domAmount.toString()
            if (defaultRemitModel != null) {
                if (defaultRemitModel!!.domCurrencyModel != null) {
                    if (defaultRemitModel!!.domCurrencyModel.decimalNumber > 0) {
                        localAmount.set(
                            AppUtils.roundToScale(
                                defaultRemitModel!!.domCurrencyModel.decimalNumber,
                                mDynamicPricingModel.exRateBreakup.domAmount.toString().toDouble()
                            )
                        )
                    } else {
                        localAmount.set(
                            mDynamicPricingModel.exRateBreakup.domAmount.toString()
                        )
                    }
                } else {
                    localAmount.set(
                        mDynamicPricingModel.exRateBreakup.domAmount.toString()
                    )
                }
            } else {
                localAmount.set(
                    mDynamicPricingModel.exRateBreakup.domAmount.toString()
                )
            }
        } else {
            errorVisible = true
            forAmountInput = mDynamicPricingModel.exRateBreakup.forAmount.toString()
            foreignAmount.set(mDynamicPricingModel.exRateBreakup.forAmount.toString())
            if (defaultRemitModel != null) {
                if (defaultRemitModel!!.forCurrencyModel != null) {
                    if (defaultRemitModel!!.forCurrencyModel.decimalNumber > 0) {
                        foreignAmount.set(
                            AppUtils.roundToScale(
                                defaultRemitModel!!.forCurrencyModel.decimalNumber,
                                mDynamicPricingModel.exRateBreakup.forAmount.toString()
                                    .toDouble()
                            )
                        )
                    } else {
                        foreignAmount.set(mDynamicPricingModel.exRateBreakup.forAmount.toString())
                    }
                } else {
                    foreignAmount.set(mDynamicPricingModel.exRateBreakup.forAmount.toString())
                }
            } else {
                foreignAmount.set(mDynamicPricingModel.exRateBreakup.forAmount.toString())
            }
        }
        // The breakup is only shown while the entered amount still matches the priced amount
        if (isFinalizedRate) {
            isInputFilled = if (TextUtils.isEmpty(localAmount.get() as CharSequence?))
                false
            else
                (localAmount.get()!! as String).toDouble() == mDynamicPricingModel.exRateBreakup.domAmount
        } else {
            isInputFilled = if (TextUtils.isEmpty(foreignAmount.get() as CharSequence?))
                false
            else
                (foreignAmount.get()!! as String).toDouble() == mDynamicPricingModel.exRateBreakup.forAmount
        }
        if (isInputFilled) {
            compactModeLive.set(true)
            refreshLive.set(true)
            bankNameField.set(R.anim.layout_animation_fall_down)
            fixedFee = false
            beneAccountId = AppUtils.formatGrouped(mDynamicPricingModel.exRateBreakup.netAmount.toString()
                .toDouble())
            bankField2.set(AppUtils.formatGrouped(mDynamicPricingModel.exRateBreakup.netAmount
                .toString().toDouble()) + " " + defaultRemitModel!!.domCurrencyModel.quoteName)
            accountField.set(defaultRemitModel!!.domCurrencyModel.quoteName.toString())
            forAmountText.set(AppUtils.formatGrouped(mDynamicPricingModel.exRateBreakup.forAmount) +
                    " " + defaultRemitModel!!.forCurrencyModel.quoteName)
            bannerBinding.set("(You can choose if you want bonus to be applied to the amount beneficiary is going to receive in " + defaultRemitModel!!.forCurrencyModel.quoteName + ")")
            actionBinding.set(defaultRemitModel!!.forCurrencyModel.quoteName.toString())
            bankAccountField.set(mDynamicPricingModel.exRateBreakup.forXRate.toString())
            commissionField.set(AppUtils.roundToScale(2, mDynamicPricingModel.exRateBreakup.domXRate.toString()
                .toDouble()))
            bonusApplied.set(true)
            if (dynamicPricingModel != null) {
                if (dynamicPricingModel!!.bonusAmountDetails != null) {
                    dynamicPricingModel!!.bonusAmountDetails.getBonusApplicable()
                    bonusAmount.set(dynamicPricingModel!!.bonusAmountDetails.getBonusApplicable())
                    var exRateBreakup: ExRateBreakup = dynamicPricingModel!!.exRateBreakup
                    val forBonusAmountStr: String? = exRateBreakup.forBonusAmountStr
                    val forAmountWithBonusStr: String? = exRateBreakup.forAmountWithBonusStr
                    balanceBinding.set(forBonusAmountStr + " " + defaultRemitModel!!.forCurrencyModel.quoteName)
                    bonusTotalText.set(forAmountWithBonusStr + " " + defaultRemitModel!!.forCurrencyModel.quoteName)
                } else {
                    bonusAmount.set(false)
                }
            } else {
                bonusAmount.set(false)
            }
            if (isLoyaltyAVailable) {
                val feeAfterLoyalty = mDynamicPricingModel.txnFee - mDynamicPricingModel.loyalityAmountAvailableForTxn
                feeField2.set("+" + AppUtils.roundToScale(3, feeAfterLoyalty))
            } else {
                feeField2.set("+" + mDynamicPricingModel.txnFeeStr)
            }
            if (dynamicPricingModel!!.promotionDiscount != 0.0) {
                labelBinding.set("-" + dynamicPricingModel!!.promotionDiscountStr)
                badgeBinding.set(true)
            } else if (dynamicPricingModel!!.promotionErrorMessage != null) {
                badgeBinding.set(false)
                AppUtils.showAlertSnackbar(
                    activity2,
                    dynamicPricingModel!!.promotionErrorMessage
                )
            } else if (dynamicPricingModel!!.promotionDiscountStr != null || dynamicPricingModel!!.couponDiscount != null) {
                labelBinding.set("-" + dynamicPricingModel!!.promotionDiscountStr)
                badgeBinding.set(true)
            } else if (dynamicPricingModel!!.promotionDiscountStr != null && dynamicPricingModel!!.couponDiscount != null) {
            } else {
                badgeBinding.set(false)
            }
            if (dynamicPricingModel!!.otherCharges != 0.0) {
                otherChargesVisible.set(true)
                rateField.set("+" + dynamicPricingModel!!.otherChargesStr)
            }
            if (dynamicPricingModel!!.totalNetTrnxFeesStr != null) {
                headingBinding.set(true)
                feeField3.set(dynamicPricingModel!!.totalNetTrnxFeesStr)
            }
            if (dynamicPricingModel!!.bankRebateComm > 0.0 && dynamicPricingModel!!.bankRebateCommStr != null) {
                captionBinding.set(true)
                bankRebate.set("-" + dynamicPricingModel!!.bankRebateCommStr)
            }
            detailBinding.set(AppUtils.formatGrouped(mDynamicPricingModel.totalLoyalityPoints))
        }
    }

    fun showImpsDialog(selectedDynamicPricingModel: DynamicPricingModel) {
        println("IMPS dialog")
        if (alertDialog == null) {
            alertDialog = DialogManager(activity2)
            alertDialog!!.showConfirmDialog(
                activity2.resources.getString(R.string.label_alert),
                selectedDynamicPricingModel.errorMessage,
                activity2.resources.getString(R.string.btn_yes),
                activity2.resources.getString(R.string.btn_no),
                { view -> onDialogConfirm(view) },
                { view -> onDialogCancel(view) }
            )
        }
    }

    fun getLoyaltyVisible(): ObservableField<Any?> {
        return loyaltyVisible
    }

    fun getNetFeesVisible(): ObservableField<Any?> {
        return headingBinding
    }

    fun getNetAmountVisible(): ObservableField<Any?> {
        return netAmountVisible
    }

    fun getPromoVisible(): ObservableField<Boolean> {
        return promoVisible
    }

    fun getPromoApplied(): ObservableField<Any?> {
        return badgeBinding
    }

    fun getAmountWithBonus(): ObservableField<Any?> {
        return amountWithBonus
    }

    fun getRebateAmount(): ObservableField<Any?> {
        return rebateAmount
    }

    fun getLayoutAnimation(): ObservableField<Any?> {
        return bankNameField
    }

    fun getBonusApplied(): ObservableField<Any?> {
        return bonusApplied
    }

    fun getBonusText(): ObservableField<Any?> {
        return bonusText
    }

    fun getLoyaltyPoints(): ObservableField<Any?> {
        return loyaltyPoints
    }

    fun getInputAmount(): ObservableField<String> {
        return amountBinding
    }
    fun getOtherChargesVisible(): ObservableField<Boolean> {
        return otherChargesVisible
    }

    fun getRateLabel(): ObservableField<Any?> {
        return rateLabel
    }

    fun getForFeeLabel(): ObservableField<Any?> {
        return forFeeLabel
    }

    fun getDomXRate2(): ObservableField<String> {
        return commissionField
    }

    fun getCompactModeLive(): ObservableField<Boolean> {
        return compactModeLive
    }

    fun getRefreshLive(): ObservableField<Any?> {
        return refreshLive
    }

    fun getSelectedAccount(): String? {
        return selectedAccount
    }

    fun getForCurrencyCode(): String {
        return beneficiaryCountryId
    }

    fun getDomCurrencyCode(): String {
        return beneRelationId
    }

    fun getBonusHintText(): ObservableField<Any?> {
        return bannerBinding
    }

    fun getBpiPackageModel(): BPIPackageModel? {
        return bpiPackageModel
    }

    fun getDynamicPricingModel(): DynamicPricingModel? {
        return dynamicPricingModel
    }

    fun submitSourceIncome(view: View) {
        if (TextUtils.isEmpty(amountBinding.get() as CharSequence?) || beneficiaryList.size <= 0) {
            return
        }
        if (cacheList!!.size > 0) {
            cacheList!!.clear()
        }
        for (sourceIncomeModel in beneficiaryList) {
            cacheList!!.add(sourceIncomeModel)
        }
        sourceOfFundDialog!!.showSpinner(cacheList!!)
    }

    fun getSourceIncomes(): List<SourceIncomeModel> {
        return beneficiaryList
    }

    override fun errorScreenCallback(errorCode: Int) {
        if (errorCode == 0) {
            beneId = ""
            beneficiaryText = ""
            countryCode = ""
            localAmount.set("")
            fetchSourceIncome()
            resetBeneficiaryList()
        }
    }

    fun setBeneId(value: String?) {
        beneId = value
    }

    fun setRemittanceId(value: String?) {
        beneficiaryText = value
    }

    fun setForCurrencyCode(forCurrencyCode: String) {
        beneficiaryCountryId = forCurrencyCode
    }

    fun setDomCurrencyCode(domCurrencyCode: String) {
        beneRelationId = domCurrencyCode
    }

    fun setDefaultRemitModel(model: DefaultRemitModel?) {
        defaultRemitModel = model
    }

    override fun onAddBetterRateSelected(model: DynamicPricingModel?) {
        model!!.betterRateAmountSlab
        foreignAmount.set(model.betterRateAmountSlab.toString())
        requestExchangeRate(false, "MAX_RATE")
        isPlaceOrderEnabled = false
        amountWatching = true
        isSubmitted = false
        customerChoice = "B"
        isCancelled = true
    }

    override fun onCloseClicked(closedByUser: Boolean, resetRequired: Boolean) {
        if (resetRequired) {
            resetForm()
        } else {
            beneSelected = true
        }
        confirmDialog?.dismissDialogSafely()
    }

    fun isSourceSet(): Boolean {
        return isBusy
    }

    fun setRateType(rateType: String?) {
        description = rateType
    }

    fun isLoyaltyApplied(): Boolean {
        return fromCache
    }

    fun isPromoShown(): Boolean {
        return promoShown
    }

    fun isRebateShown(): Boolean {
        return rebateShown
    }

    fun setCancelled(cancelled: Boolean) {
        isCancelled = cancelled
    }

    fun setPlaceOrderEnabled(enabled: Boolean) {
        isPlaceOrderEnabled = enabled
    }

    fun setSubmitted(submitted: Boolean) {
        isSubmitted = submitted
    }

    fun getSelectedPosition(): Int? {
        return cachedInteger
    }

    fun getTotalFees(): DefaultRemitModel? {
        return defaultRemitModel
    }

    fun getLoyaltyTier(): String? {
        return loyaltyTier
    }

    fun setFeeRef(value: String?) {
        deliveryDuration = value
    }

    fun setTransactionRef(value: String?) {
        transactionRef = value
    }

    fun setPromoCode(promoCode: String?) {
        this.promoCode = promoCode
    }

    override fun onDynamicPriceSelected(
        autoSelected: Boolean,
        position: Int,
        dynamicPricingModel: DynamicPricingModel,
        showDetails: Boolean,
        rateChanged: Boolean,
        customerChoice: String
    ) {
        loadingVisible.set(false)
        selectedPosition = position
        closeCards(pricingItems)
        pricingItems.clear()
        lastSelectedPosition = position
        listOfBonus.clear()
        this.customerChoice = customerChoice
        this.autoSelected = autoSelected
        purposeText.set("")
        pricingSelected = true
        flexAmountApplied = false
        if (dynamicPricingModel.serviceProviderDto != null) {
            payButtonText.set(activity2.resources.getString(R.string.btn_pay_now))
            AppUtils.showSnackbar(activity2, activity2.resources.getString(R.string.home_send_msg))
        }
        if (dynamicPricingModel.isBetterRateAvailable) {
            isPricingOpen = true
            isSubmitted = true
        }
        hasDuplicate = false
        if (dynamicPricingModel.errorMessage != null) {
            if (!isSubmitted) {
                showImpsDialog(dynamicPricingModel)
            }
            hasDuplicate = true
        }
        if (rateChanged) {
            if (domFlexListener == null) {
                domFlexListener = DialogManager(activity2)
                domFlexListener!!.showAlert(
                    activity2.getString(R.string.label_info),
                    activity2.getString(R.string.exchange_rate_changed_error_msg),
                    activity2.getString(R.string.btn_ok)
                ) { view ->
                    onMinTimeDialogOk(view)
                }
            }
        } else if (this.dynamicPricingModel != dynamicPricingModel) {
            this.dynamicPricingModel = dynamicPricingModel
            updatePricing(showDetails, dynamicPricingModel)
            purposeModel = null
            submitTransaction(true, false)
            var index = 1
            for (pricingModel in pricingModels) {
                var selected = false
                if (position == index) {
                    selectedItemIndex = index
                    selected = true
                }
                pricingItems.add(
                    DynamicPricingViewModel(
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
            if (pricingItems.size > 0) {
                // In compact mode only the first two pricing options are shown
                if (compactModeLive.get() == true) {
                    val list = ArrayList<DynamicPricingViewModel>()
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
            if (couponApplied2.get() == true) {
                couponLiveData.set(false)
                couponApplied2.set(false)
                couponCode.set(null)
                requestExchangeRate(bucketChangeEnabled, "BUCKET_CHANGE")
            }
        }
    }

    override fun onDynamicPricingInfoClicked(hasBeneficiary: Boolean) {
        val dialogRef = Ref.ObjectRef<DialogManager>()
        if (hasBeneficiary) {
            dialogRef.element = DialogManager(activity2)
            dialogRef.element
                .showInfoDialog(activity2.resources.getString(R.string.bene_msg)) { view ->
                    onDialogHelperClose(dialogRef, view)
                }
        } else {
            dialogRef.element = DialogManager(activity2)
            dialogRef.element
                .showInfoDialog(activity2.resources.getString(R.string.no_bene_msg)) { view ->
                    onDialogHelperCancel(dialogRef, view)
                }
        }
    }

    override fun onIntermediateFlexAmountRecieved(
        flexData: JSONObject?,
        rateData: JSONObject?,
        failed: Boolean
    ) {
        if (failed) {
            resetForm()
            if (confirmDialog != null) {
                confirmDialog!!.dismiss()
            }
        } else {
            isBonusEnabled = true
            try {
                requestJson = null
                responseJson = flexData
                if (confirmDialog != null) {
                    confirmDialog!!.dismiss()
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
                        dynamicPricingModel!!.exRateBreakup = exRateBreakup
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
                        dynamicPricingModel!!.exRateBreakup = exRateBreakup
                        netAmountText.set(
                            AppUtils.formatGrouped(dynamicPricingModel!!.exRateBreakup.netAmount.toString().toDouble()) + " " +
                                    defaultRemitModel!!.domCurrencyModel.quoteName
                        )
                        domCurrencyName.set(defaultRemitModel!!.domCurrencyModel.quoteName.toString())
                        forAmountText.set(
                            AppUtils.formatGrouped(dynamicPricingModel!!.exRateBreakup.forAmount) + " " +
                                    defaultRemitModel!!.forCurrencyModel.quoteName
                        )
                        bonusHintText.set("(You can choose if you want bonus to be applied to the amount beneficiary is going to receive in " + defaultRemitModel!!.forCurrencyModel.quoteName + ")")
                        forCurrencyName.set(defaultRemitModel!!.forCurrencyModel.quoteName.toString())
                        breakupVisible.set(true)
                        if (dynamicPricingModel != null) {
                            if (dynamicPricingModel!!.bonusAmountDetails != null) {
                                dynamicPricingModel!!.bonusAmountDetails.getBonusApplicable()
                                bonusAvailable.set(dynamicPricingModel!!.bonusAmountDetails.getBonusApplicable())
                                val exRateBreakup = dynamicPricingModel!!.exRateBreakup
                                val forBonusAmountStr = exRateBreakup.forBonusAmountStr
                                val forAmountWithBonusStr = exRateBreakup.forAmountWithBonusStr
                                bonusAmountText.set("$forBonusAmountStr ${defaultRemitModel!!.forCurrencyModel.quoteName}")
                                amountWithBonusText.set("$forAmountWithBonusStr ${defaultRemitModel!!.forCurrencyModel.quoteName}")
                            } else {
                                bonusAvailable.set(false)
                            }
                        } else {
                            bonusAvailable.set(false)
                        }
                        if (dynamicPricingModel!!.mapErrorMessage != null &&
                            dynamicPricingModel!!.mapErrorMessage
                                .messageS != null && dynamicPricingModel!!.mapErrorMessage
                                .messageN != null
                        ) {
                            AppUtils.showErrorWarningBottomSheet(
                                activity2,
                                activity2.getString(R.string.label_info),
                                dynamicPricingModel!!
                                    .mapErrorMessage
                                    .messageS,
                                dynamicPricingModel!!
                                    .mapErrorMessage
                                    .messageN,
                                activity2.getString(R.string.btn_ok),
                                null,
                                MapErrorOkListener()
                            )
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onItemSelected(item: Any?, tag: String?) {
        if (item is SourceIncomeModel) {
            if (progressDialog != null) {
                progressDialog!!.dismiss()
            }
            if (item.get_local_name() != null) {
                sourceOfIncomeText.set(item.get_local_name())
            } else {
                sourceOfIncomeText.set(AppUtils.capitalizeWords(item.description))
            }
            sourceIncomeModel = item
        } else if (item is PurposeOfTransactionModel) {
            if (progressDialog != null) {
                progressDialog!!.dismiss()
            }
            if (item.localName != null) {
                purposeText.set(item.localName)
            } else {
                purposeText.set(AppUtils.capitalizeWords(item.value.amieceDescription))
            }
            updateTradeVisibility()
            purposeModel = item
        }
    }

    override fun onPreFlexAmountRecieved(
        couponValue: String?,
        deliveryText: String?,
        jsonObject: JSONObject,
        failed: Boolean,
        showMessage: Boolean,
        successMessage: String
    ) {
        if (failed) {
            resetForm()
            if (confirmDialog != null && showMessage) {
                confirmDialog!!.dismiss()
                if (successMessage != "null") {
                    CouponAppliedDialog(successMessage)
                        .show(activity2.supportFragmentManager, "custom_dialog")
                }
            }
        } else {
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

    override fun onRetainOriginalRateSelected(model: DynamicPricingModel?) {
        isPricingOpen = false
        isSubmitted = false
        if (hasDuplicate) {
            hasDuplicate = false
            alertDialog = null
            showImpsDialog(model!!)
        }
    }

    override fun onTimeOver() {
        if (dynamicPricingModel2!!.serviceProviderDto != null &&
            dynamicPricingModel!!.serviceProviderDto != null &&
            dynamicPricingModel2!!.serviceProviderDto
                .offerStartingDate == dynamicPricingModel!!.serviceProviderDto.offerStartingDate
        ) {
            if (domFlexListener == null) {
                domFlexListener = DialogManager(activity2)
                domFlexListener!!.showAlert(
                    activity2.getString(R.string.label_info),
                    activity2.getString(R.string.exchange_rate_changed_error_msg),
                    activity2.getString(R.string.btn_ok)
                ) { view ->
                    onMinTimeDialogCancel(view)
                }
            }
        }
    }

    /** Stops the offer countdowns of the pricing cards; the screen calls it when it goes away. */
    fun close() {
        closeCards(pricingItems)
        closeCards(filteredList)
    }

    /** Cards dropped from a list are closed first, so their countdowns stop with them. */
    private fun closeCards(cards: List<Any?>) = cards.forEach { (it as? DynamicPricingViewModel)?.close() }

    fun domesticAmountValue(): ObservableField<String> {
        return localAmount
    }

    fun getChargesText(): ObservableField<String> {
        return chargesText
    }

    fun getCaptionBinding(): ObservableField<Any?> {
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
        Handler().postDelayed({ resetBeneSelectionGuard() }, 5000L)
    }

    fun setDomSelected(domSelected: Boolean) {
        this.domSelected = domSelected
    }

    fun dismissProgress() {
        if (AppUtils.isVpnConnected(activity2) &&
            !"kuwait".contains("oman", false) &&
            !"kuwait".contains("oman_qemos", false)
        ) {
            flowListener.show(activity2.supportFragmentManager, "VPNBottomSheetDialog")
        } else if (validateBeneficiaryForm()) {
            if (isPricingAcceptable) {
                // Ask for confirmation when the delivery duration differs from the selected route's
                if (deliveryDuration.equals(
                        dynamicPricingModel!!.trnxRoutingPaths.estimatedDeliveryDetails.deliveryDuration,
                        false
                    )
                ) {
                    if (listItems != null) {
                        submitRemittance(true)
                    }
                } else {
                    val proceedMessage = String.format(
                        activity2.getString(R.string.remittance_proceed_msg),
                        *arrayOf<Any?>(dynamicPricingModel!!.trnxRoutingPaths.estimatedDeliveryDetails.deliveryDuration)
                    )
                    AppUtils.showFlashBottomSheet(
                        activity2,
                        activity2.getString(R.string.label_alert),
                        proceedMessage,
                        activity2.getString(R.string.btn_proceed),
                        activity2.getString(R.string.btn_cancel),
                        object : FlashbarButtonClickListener {
                            override fun onNegativeBtnClicked() {
                                sendMinTimeStatus(true, "MIN_TIME")
                            }

                            override fun onPositiveBtnClicked() {
                                setSubmitEnabled(true)
                                if (listItems != null) {
                                    submitRemittance(true)
                                }
                            }
                        }
                    )
                }
            } else {
                showImpsDialog(dynamicPricingModel!!)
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
        return loader
    }

    fun getNoteText(): ObservableField<String> {
        return noteText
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
    private fun fetchCoupons() {

        val fxRateRequestDto = ExchangeRateRequest()
        couponList.clear()
        val gson = Gson()
        if (beneId != null)
            try {
                if(dtoModel!=null)
                    fxRateRequestDto.additionalBankRuleFiledId = dtoModel!!.additionalBankRuleFiledId.toString()
                if(beneId!=null)
                    fxRateRequestDto.beneId=beneId!!;


                if (!TextUtils.isEmpty(localAmount.get()))
                    fxRateRequestDto.localAmount = localAmount.get()

                if (!TextUtils.isEmpty(foreignAmount.get()))
                    fxRateRequestDto.foreignAmount = foreignAmount.get()

                fxRateRequestDto.isAvailLoyalityPoints = availLoyaltyPoints

                if (beneSelected) {
                    if (canSubmit) {
                        loadingDialog = DialogManager(activity2)
                        loadingDialog!!.showLoaderDialog(activity2.getString(R.string.label_loading))
                        canSubmit = false;
                    }

                    var forAmount: Double;
                    if (fxRateRequestDto.foreignAmount != null) {
                        forAmount = java.lang.Double.parseDouble(fxRateRequestDto.foreignAmount)
                    } else {
                        forAmount = 0.0
                    }
                    val showCoupon: Boolean = true;
                    val locAmount: Double = if (fxRateRequestDto.localAmount != null) {
                        java.lang.Double.parseDouble(fxRateRequestDto.localAmount)
                    } else {
                        0.0
                    }
                       var sourceincomeId = ""
                    if (sourceIncomeModel == null) {
                        sourceincomeId = cachedInteger.toString()

                    } else {
                         sourceincomeId = sourceIncomeModel!!.sourceofIncomeId.toString()
                    }

                    // Loader for this request, handed over to the callback
                    val loadingDialog = Ref.ObjectRef<DialogManager>()
                    loadingDialog.element = DialogManager(activity2)
                    loadingDialog.element.showLoaderDialog(activity2.resources.getString(R.string.label_loading))
                    val availLoyalityPonits=fxRateRequestDto.isAvailLoyalityPoints
                    val beneficiaryId:Long=beneficiaryText!!.toLong()
                    val request = CouponCodeDataRequest(
                        availLoyalityPonits,
                        beneficiaryId,
                        forAmount,
                        showCoupon,
                        locAmount,sourceincomeId,
                        dynamicPricingModel!!.trnxRoutingPaths.routingBankId,
                        dynamicPricingModel!!.trnxRoutingPaths.serviceMasterId,
                        dynamicPricingModel!!.trnxRoutingPaths.remittanceModeId,
                        dynamicPricingModel!!.trnxRoutingPaths.deliveryModeId
                    )
                    request.execute(CouponListListener(loadingDialog,this@DynamicPricingController))
                }
            } catch (e: Exception) {

                e.printStackTrace()
                loader.hide()
                if (progressDialog != null) {
                    progressDialog!!.dismiss()
                }
            }

        else {
            if (progressDialog != null) {
                progressDialog!!.dismiss()
            }
            loader.hide()
        }
        loader.hide()
    }

    private fun fetchRemitDetails(transactionId: String, errorScreen: Boolean) {
        showOffers.set(false)
        showPromotions.set(false)
        showCoupons.set(false)
        rateBreakupVisible.set(false)
        couponPool.clear()
        filteredList.clear()
        bucketItems.clear()
        purposeErrorVisible.set(false)
        feeBreakupVisible.set(false)
        purposeModel = null
        purposeSelected = false
        try {
            RemittDefaultRequest(transactionId, description, selectedProductId.toString(), currencyCodeB, amountTextA)
                .execute(object : ApiClient.ResponseListener<JSONObject, ApiError> {
                    override fun onError(error: ApiError?) {
                        loader.hide()
                        if (error!!.getErrorType().equals(ErrorType.NO_CONNECTION_ERROR)) {
                            loader.showErrorCode(6)
                        } else if (!TextUtils.isEmpty(error.getMessage())) {
                            AppUtils.showAlertSnackbar(getBaseActivity(), error.getMessage())
                        } else {
                            loader.showErrorCode(9)
                        }
                        requestRates(true, "MIN_TIME")
                    }

                    override fun onResponse(response: JSONObject?, responseData: ResponseData?) {
                        val gson = Gson()
                        AppSessionPrefs.getInstance(getBaseActivity()).setAttemptCount(0)
                        setDefaultRemitModel(gson.fromJson(response.toString(), DefaultRemitModel::class.java))
                        val loaded: Boolean
                        if (getDefaultRemitModel() != null && responseData != null && responseData.getStatusCode().equals("200")) {
                            if (getDefaultRemitModel()!!.forCurrencyModel != null
                                && getDefaultRemitModel()!!.forCurrencyModel.getQuoteName() != null
                                && getDefaultRemitModel()!!.domCurrencyModel != null
                                && getDefaultRemitModel()!!.domCurrencyModel.getQuoteName() != null
                            ) {
                                setBeneficiaryId(getDefaultRemitModel()!!.beneficiaryDTOModel.getIdNo().toString())
                                setBeneficiaryAccountSeqId(getDefaultRemitModel()!!.beneficiaryDTOModel.getBeneficiaryAccountSeqId())
                                setBeneficiaryRelationshipSeqId(getDefaultRemitModel()!!.beneficiaryDTOModel.getBeneficiaryRelationShipSeqId())
                                setBeneficiaryMasterSeqId(getDefaultRemitModel()!!.beneficiaryDTOModel.getBeneficaryMasterSeqId())
                                setRelationshipId(getDefaultRemitModel()!!.beneficiaryDTOModel.getBeneficiaryRelationShipSeqId())
                                setServiceGroupCode(getDefaultRemitModel()!!.beneficiaryDTOModel.getServiceGroupCode())
                                setLastRemittance(getDefaultRemitModel()!!.beneficiaryDTOModel.getLastJavaRemittance())
                                setDomesticCurrencyCode(getDefaultRemitModel()!!.domCurrencyModel.getQuoteName())
                                setForeignCurrencyCode(getDefaultRemitModel()!!.forCurrencyModel.getQuoteName())
                                setForeignCountryId(getDefaultRemitModel()!!.forCurrencyModel.getCountryId().toString())
                                setForeignCurrencyId(getDefaultRemitModel()!!.forCurrencyModel.getCurrencyId().toString())
                                getForeignToDomesticLabel().set(
                                    getDefaultRemitModel()!!.forCurrencyModel.getQuoteName() + " - "
                                            + getDefaultRemitModel()!!.domCurrencyModel.getQuoteName()
                                )
                                getDomesticToForeignLabel().set(
                                    getDefaultRemitModel()!!.domCurrencyModel.getQuoteName() + " - "
                                            + getDefaultRemitModel()!!.forCurrencyModel.getQuoteName()
                                )

                                // Beneficiary details line: name, bank, account number and branch
                                val builder = StringBuilder()
                                if (getDefaultRemitModel()!!.beneficiaryDTOModel.getBenificaryName() != null
                                    && !TextUtils.isEmpty(getDefaultRemitModel()!!.beneficiaryDTOModel.getBenificaryName())
                                    && !getDefaultRemitModel()!!.beneficiaryDTOModel.getBenificaryName().equals("null")
                                ) {
                                    builder.append(
                                        AppUtils.capitalizeWords(getDefaultRemitModel()!!.beneficiaryDTOModel.getBenificaryName() + ", ")
                                    )
                                }
                                if (getDefaultRemitModel()!!.beneficiaryDTOModel.getRelationShipName() != null
                                    && !TextUtils.isEmpty(getDefaultRemitModel()!!.beneficiaryDTOModel.getRelationShipName())
                                ) {
                                    // The relationship name is checked but not added to the details line
                                    getDefaultRemitModel()!!.beneficiaryDTOModel.getRelationShipName().equals("null")
                                }
                                if (getDefaultRemitModel()!!.beneficiaryDTOModel.getBankLocalName() != null
                                    && !getDefaultRemitModel()!!.beneficiaryDTOModel.getBankLocalName().equals("null")
                                ) {
                                    builder.append(getDefaultRemitModel()!!.beneficiaryDTOModel.getBankLocalName() + ", ")
                                } else if (getDefaultRemitModel()!!.beneficiaryDTOModel.getBankShortNames() != null
                                    && !TextUtils.isEmpty(getDefaultRemitModel()!!.beneficiaryDTOModel.getBankShortNames())
                                    && !getDefaultRemitModel()!!.beneficiaryDTOModel.getBankShortNames().equals("null")
                                ) {
                                    builder.append(getDefaultRemitModel()!!.beneficiaryDTOModel.getBankShortNames() + ", ")
                                }
                                if (getDefaultRemitModel()!!.beneficiaryDTOModel.getAccountNumber() != null
                                    && !TextUtils.isEmpty(getDefaultRemitModel()!!.beneficiaryDTOModel.getAccountNumber())
                                    && !getDefaultRemitModel()!!.beneficiaryDTOModel.getAccountNumber().equals("null")
                                ) {
                                    builder.append(getDefaultRemitModel()!!.beneficiaryDTOModel.getAccountNumber() + ", ")
                                }
                                if (response!!.getString("serviceProviderBankCode") != null) {
                                    setServiceProviderBankCode(response.getString("serviceProviderBankCode"))
                                    if (getServiceProviderBankCode().equals("null")) {
                                        getProductDetailsField().set(
                                            getBaseActivity().getResources().getString(R.string.product_details_str)
                                        )
                                    }
                                }
                                if (!getServiceProviderBankCode().equals("VINTJA")) {
                                    if (getDefaultRemitModel()!!.transactionHistoryDTOModel != null) {
                                        if (getDefaultRemitModel()!!.transactionHistoryDTOModel.getLocalTrnxAmount() != null) {
                                            setPrefilledAmount(true)
                                            if (isAmountLocked()) {
                                                getRateDetailsVisible().set(true)
                                                getAmountHintVisible().set(false)
                                            } else {
                                                getPayAmountField().set("")
                                                if (!errorScreen) {
                                                    getReceiveAmountField().set("")
                                                }
                                                getAmountHintVisible().set(true)
                                            }
                                        } else {
                                            getPayAmountField().set("")
                                            getReceiveAmountField().set("")
                                            getAmountHintVisible().set(true)
                                        }
                                    } else {
                                        getPayAmountField().set("")
                                        getReceiveAmountField().set("")
                                        getAmountHintVisible().set(true)
                                    }
                                } else {
                                    getProductDetailsField().set(
                                        getBaseActivity().getResources().getString(R.string.product_details_str)
                                    )
                                }
                                if (getDefaultRemitModel()!!.beneficiaryDTOModel.getBankBranchName() != null
                                    && !TextUtils.isEmpty(getDefaultRemitModel()!!.beneficiaryDTOModel.getBankBranchName())
                                    && !getDefaultRemitModel()!!.beneficiaryDTOModel.getBankBranchName().equals("null")
                                ) {
                                    builder.append(AppUtils.capitalizeWords(getDefaultRemitModel()!!.beneficiaryDTOModel.getBankBranchName()))
                                }
                                if (getDefaultRemitModel()!!.beneficiaryDTOModel.getIsUpiBene()) {
                                    if (getDefaultRemitModel()!!.beneficiaryDTOModel.getBankName() != null
                                        && getDefaultRemitModel()!!.beneficiaryDTOModel.getBankAccountNumber() != null
                                    ) {
                                        getBankDetailsField().set(
                                            getDefaultRemitModel()!!.beneficiaryDTOModel.getBankAccountNumber() + "\n"
                                                    + getDefaultRemitModel()!!.beneficiaryDTOModel.getBankName()
                                        )
                                    }
                                } else {
                                    getBankDetailsField().set(builder.toString())
                                }
                                getBeneficiaryDetailsVisible().set(true)
                                getBeneficiaryPlaceholderVisible().set(false)
                                if (getDefaultRemitModel()!!.getLoyalityPointState() != null
                                    && getDefaultRemitModel()!!.getLoyalityPointState().equals("LOYALTY_POINT_NOT_AVAILABLE")
                                ) {
                                    getLoyaltyVisible().set(false)
                                }
                                val sourceOfIncomeId = getDefaultRemitModel()!!.getSourceOfIncomeId()
                                if (getSourceIncomeList().size > 0) {
                                    for (income: SourceIncomeModel in getSourceIncomeList()) {
                                        if (income.getSourceofIncomeId() == sourceOfIncomeId) {
                                            if (income.get_local_name() != null) {
                                                getSourceIncomeNameField().set(income.get_local_name())
                                            } else {
                                                getSourceIncomeNameField().set(AppUtils.capitalizeWords(income.getDescription()))
                                            }
                                            sourceIncomeModel = income
                                        }
                                    }
                                }
                                if (getDefaultRemitModel()!!.placeOrderModel != null) {
                                    setPrefilledAmount(true)
                                    if (getDefaultRemitModel()!!.placeOrderModel.getSrlId() != null) {
                                        setPlaceOrderId(getDefaultRemitModel()!!.placeOrderModel.getSrlId().toInt())
                                    }
                                    if (getDefaultRemitModel()!!.placeOrderModel.getSourceOfIncomeId() != null) {
                                        setSourceOfIncomeId(getDefaultRemitModel()!!.placeOrderModel.getSourceOfIncomeId().toInt())
                                    }
                                    if (getDefaultRemitModel()!!.placeOrderModel.getPayAmount() != null) {
                                        getPayAmountField().set(getDefaultRemitModel()!!.placeOrderModel.getPayAmount().toString())
                                    }
                                    if (getDefaultRemitModel()!!.placeOrderModel.getReceiveAmount() != null) {
                                        getReceiveAmountField().set(getDefaultRemitModel()!!.placeOrderModel.getReceiveAmount().toString())
                                    }
                                }
                                getForeignCurrencyField().set(getDefaultRemitModel()!!.forCurrencyModel.getQuoteName())
                                loaded = true
                            } else {
                                loaded = false
                            }
                            val requestBody = JSONObject()
                            if (TextUtils.isEmpty(transactionId)) {
                                fetchRoutingDetails(
                                    getDefaultRemitModel()!!.beneficiaryDTOModel.getIdNo(), requestBody, getRoutingInfo(), false
                                )
                            } else {
                                fetchRoutingDetails(transactionId, requestBody, getRoutingInfo(), false)
                            }
                        } else {
                            if (responseData != null) {
                                if (responseData.getErrorCode().equals("PLACE_ORDER_ID_NOT_FOUND")) {
                                    AppUtils.showAlertSnackbar(
                                        getBaseActivity(),
                                        getBaseActivity().getString(R.string.error_place_order_not_found)
                                    )
                                } else if (responseData.getErrorCode().equals("PLACE_ORDER_NOT_ACTIVE_OR_EXPIRED")) {
                                    var dialog: DialogManager? = null
                                    dialog = DialogManager(getBaseActivity())
                                    dialog!!.showAlert(
                                        getBaseActivity().getString(R.string.label_error),
                                        getBaseActivity().getString(R.string.error_expired_place_order),
                                        getBaseActivity().getString(R.string.btn_ok)
                                    ) { dialog!!.dismiss() }
                                } else if (!responseData.getErrorCode().equals("BENEFICIARY_LIST_NOT_FOUND")) {
                                    if (TextUtils.isEmpty(responseData.getmMessage())) {
                                        AppUtils.showAlertSnackbar(
                                            getBaseActivity(),
                                            getBaseActivity().getString(R.string.error_general)
                                        )
                                    } else {
                                        AppUtils.showAlertSnackbar(getBaseActivity(), responseData.getmMessage())
                                    }
                                }
                            }
                            loaded = false
                        }
                        if (loaded) {
                            loader.hide()
                            if (timerDialog != null) {
                                timerDialog!!.dismiss()
                                setTimerDialogShowing(false)
                            }
                            getProgressVisible().set(false)
                            getRateDetailsVisible().set(true)
                        } else {
                            loader.hide()
                            if (timerDialog != null) {
                                timerDialog!!.dismiss()
                                setTimerDialogShowing(false)
                            }
                            getProgressVisible().set(false)
                        }
                        if (errorScreen) {
                            val amount = getEnteredAmount() ?: ""
                            setAmountEdited(true)
                            if (!TextUtils.isEmpty(amount.toString())) {
                                if (amount.toDouble() > 0.0) {
                                    setReceiveAmountText(amount)
                                    getReceiveAmountField().set(amount)
                                    setPayAmountEdited(false)
                                    if (isPricingEnabled()) {
                                        if (isOfferApplied()) {
                                            applyOffers(false)
                                        } else {
                                            getOfferList().clear()
                                            couponList.clear()
                                            getBucketList().clear()
                                            setRefreshOffers(true)
                                            setRecalculate(true)
                                            clearSelection()
                                            requestRates(false, "MIN_TIME")
                                        }
                                    }
                                }
                            } else {
                                if (!(getFlexAmountSelected().get()!! as Boolean) && !isAmountPrefilled) {
                                    getPayAmountField().set("")
                                }
                                getExchangeRateField().set("-")
                                getFeeField().set("-")
                                getRateVisible().set(false)
                                getAmountHintVisible().set(true)
                            }
                        }
                    }
                })
        } catch (e: Exception) {
            if (progressDialog != null) {
                progressDialog!!.dismiss()
            }
        }
    }


/*********************** members the sections above call under these names ***********************/

    /** Analytics events of the log call being built (terms click, visit). */
    private fun getItems(): ArrayList<EventModel> = couponItems

    /** Raised when the entered domestic amount is zero or empty. */
    private fun getAmountRequired(): ObservableField<Any?> = amountErrorFlag

    /** The domestic amount cap: the profile's maxDomAmountLimit, else "20000". */
    private fun getProductName(): String = currencyCode

    private fun isTimerComplete(): Boolean = isTimerCompleted

    /** Clears the one-shot skip that updatePricing sets when it fills the domestic amount itself. */
    private fun setRateValid(valid: Boolean) {
        isDomSelected = valid
    }

    /** One-shot skip for the foreign amount, set when updatePricing fills it itself. */
    private fun isEditable(): Boolean = errorVisible

    private fun setEditable(editable: Boolean) {
        errorVisible = editable
    }

    private fun getBonusSelected(): ObservableField<Any?> = getRefreshLiveData

    private fun getSendAmountText(): ObservableField<String> = bankField2

    fun getForNetAmountLive(): ObservableField<String> = forAmountText

    /** Amount edits are acted on only while the watchers are armed. */
    private fun isLoading(): Boolean = amountWatching

    private fun setForeignUpdatePending(pending: Boolean) {
        isAmountChanged = pending
    }

    /** A foreign amount is repriced only once a beneficiary is chosen. */
    private fun isValidated(): Boolean = beneSelected

    private fun setUseDefaultRate(useDefault: Boolean) {
        isCancelled = useDefault
    }

    fun flexFieldsArrayList(): ArrayList<Any?> = bucketItems

    private fun getAppliedOffers(): ArrayList<Any?> = couponPool

    fun setSubmitEnabled(enabled: Boolean) {
        hasDuplicate = enabled
    }

    /** Requests a fresh quote driven by the local (true) or foreign (false) amount. */
    fun sendMinTimeStatus(useLocalAmount: Boolean, changeType: String) {
        requestExchangeRate(useLocalAmount, changeType)
    }

    /** Loads the source-of-income list without the loading screen. */
    private fun retrieveIncome() {
        fetchSourceIncomeSilently()
    }

    /** Goods not matched: carry on with the normal submit checks. */
    fun proceedToNextStep() {
        dismissProgress()
    }

    /** The package description that onProductDescriptionClick shows. */
    fun setPackageDescription(description: String?) {
        deliveryText = description
    }

    /** OK on the "exchange rate changed" alert: close it and fetch a fresh quote. */
    private fun onMinTimeDialogOk(view: View?) {
        domFlexListener?.dismissDialogSafely()
        domFlexListener = null
        requestExchangeRate(true, "MIN_TIME")
    }

    private fun onMinTimeDialogCancel(view: View?) {
        onMinTimeDialogOk(view)
    }

    /** The purpose shown for the INDIC1 (purpose) list. */
    private fun getSelectedCodeHolder(): ObservableField<String> = purposeField

    /** The purpose code to preselect when the purpose list is loaded. */
    private fun setSelectedCode(code: String?) {
        pendingCode = code
    }

    /** INDIC1 possible values are the purpose-of-transaction list. */
    private fun applyRateArray(values: JSONArray) {
        loadPurposeList(values)
    }

    fun getPricingSummaryLive(): ObservableField<Boolean> = localSelected

    fun getForeignAmountLive(): ObservableField<String> = foreignAmount

    fun couponCodeLiveValue(): ObservableField<Any?> = couponCode

    fun getDomesticCurrencyName(): String? = currencyCode2

    private fun isDynamicEnabled(): Boolean = isBeneDeductBucketAvailable

    private fun getRateField(): ObservableField<String> = beneficiaryNameField

    private fun beneficiaryMasterSeqId(): String? = bankAccountLabel

    private fun forCurrencyQuoteValue(): ObservableField<String> = accountField

    private fun getDomCurrencyCode2(): ObservableField<String> = actionBinding

    private fun getFField(): ObservableField<String> = feeField2


    private fun getBaseActivity(): BaseActivity = activity

    fun getDefaultRemitModel(): DefaultRemitModel? = defaultRemitModel

    private fun setBeneficiaryId(id: String?) {
        setBeneId(id)
    }

    private fun setBeneficiaryAccountSeqId(id: String?) {
        beneAccountIdValue = id
    }

    /** The relationship seq id that the rate and coupon requests send. */
    private fun setBeneficiaryRelationshipSeqId(id: String?) {
        setRemittanceId(id)
    }

    private fun setBeneficiaryMasterSeqId(id: String?) {
        bankAccountLabel = id
    }

    private fun setRelationshipId(id: String?) {
        description = id
    }

    private fun setServiceGroupCode(code: String?) {
        serviceGroupCode = code
    }

    private fun setLastRemittance(value: String?) {
        lastRemittance = value
    }

    private fun setDomesticCurrencyCode(code: String) {
        setDomCurrencyCode(code)
    }

    private fun setForeignCurrencyCode(code: String) {
        setForCurrencyCode(code)
    }

    private fun setForeignCountryId(id: String?) {
        countryId = id
    }

    private fun setForeignCurrencyId(id: String?) {
        selectedId = id
    }

    private fun getForeignToDomesticLabel(): ObservableField<Any?> = receiveCurrencyText

    private fun getDomesticToForeignLabel(): ObservableField<Any?> = sendCurrencyText

    private fun getProductDetailsField(): ObservableField<Any?> = servicePartnerText

    private fun setServiceProviderBankCode(code: String?) {
        servicePartnerCode = code
    }

    private fun getServiceProviderBankCode(): String? = servicePartnerCode

    private fun setPrefilledAmount(prefilled: Boolean) {
        isAmountEntered = prefilled
    }

    private val isAmountPrefilled: Boolean
        get() = isAmountEntered

    private fun getEnteredAmount(): String? = enteredAmount

    private fun isAmountLocked(): Boolean = isRateLocked

    private fun getRateDetailsVisible(): ObservableField<Boolean> = detailsVisible

    private fun getAmountHintVisible(): ObservableField<Any?> = limitField

    private fun getPayAmountField(): ObservableField<String> = localAmount

    private fun getReceiveAmountField(): ObservableField<String> = foreignAmount

    private fun getExchangeRateField(): ObservableField<Any?> = exchangeRateText

    private fun getBeneficiaryDetailsVisible(): ObservableField<Boolean> = beneDetailsVisible

    private fun getBeneficiaryPlaceholderVisible(): ObservableField<Any?> = beneAddVisibleField

    private fun getSourceIncomeList(): List<SourceIncomeModel> = getSourceIncomes()

    private fun getSourceIncomeNameField(): ObservableField<String> = getInputAmount()

    private fun setPlaceOrderId(id: Int) {
        pendingSelection = id
    }

    private fun setSourceOfIncomeId(id: Int) {
        cachedInteger = id
    }

    private fun getForeignCurrencyField(): ObservableField<String> = dynamicRateLive

    /** The routing and package options of the beneficiary: PackagesRequest, then the flex fields. */
    private fun fetchRoutingDetails(beneId: String?, body: JSONObject, flexFields: JSONObject?, isDualGoods: Boolean) {
        submitRequest(beneId, body, flexFields, isDualGoods)
    }

    private fun getRoutingInfo(): JSONObject? = requestJson

    private fun setTimerDialogShowing(showing: Boolean) {
        timerVisible.set(showing)
    }

    private fun getProgressVisible(): ObservableField<Boolean> = loaderVisible

    private fun setAmountEdited(edited: Boolean) {
        amountChanged = edited
    }

    private fun setReceiveAmountText(amount: String?) {
        setCountryCode(amount)
    }

    /** Records which side drives the next request, as requestExchangeRate does. */
    private fun setPayAmountEdited(edited: Boolean) {
        couponApplied = edited
    }

    private fun isPricingEnabled(): Boolean = amountWatching

    private fun isOfferApplied(): Boolean = couponApplied2.get() == true

    /** Drops the applied coupon and reprices the amount. */
    private fun applyOffers(useLocalAmount: Boolean) {
        couponLiveData.set(false)
        couponApplied2.set(false)
        couponCode.set(null)
        requestExchangeRate(useLocalAmount, "AMOUNT_CHANGE")
    }

    private fun getOfferList(): ArrayList<Any?> = bucketItems

    private fun getBucketList(): ArrayList<Any?> = couponPool

    private fun setRefreshOffers(refresh: Boolean) {
        setSubmitEnabled(refresh)
    }

    private fun setRecalculate(recalculate: Boolean) {
        setLoyaltyEnabled(recalculate)
    }

    private fun clearSelection() {
        scheduleRetry()
    }

    private fun requestRates(useLocalAmount: Boolean, changeType: String) {
        requestExchangeRate(useLocalAmount, changeType)
    }

    private fun getFlexAmountSelected(): ObservableField<Any?> = showFlexFields

    private fun getFeeField(): ObservableField<String> = feeText


    /** The number of rate options of the last quote. */
    fun getV1Value(): Int = pricingModels.size

    /** The options of the last quote, in display order. */
    fun getPricingModels(): ArrayList<DynamicPricingModel> = pricingModels

    /** A zero beneficiary id: load the default beneficiary again. */
    private fun onRefreshRequested() {
        fetchSourceIncome()
    }

    /** The source-of-income id that RemittanceActivity passes on for a repeated transaction. */
    fun setMaxAmountValue(value: Int) {
        cachedInteger = value
    }

    fun setCustomerChoice(choice: String?) {
        customerChoice = choice
    }

/************************ members that PricingResponseCallback (the rate reply) uses ************************/

    /** True while a quote is being fetched. */
    fun getPricingLoading(): ObservableField<Any?> = listBinding

    /** False until the breakdown's slide-in has been loaded. */
    fun getAmountLiveData(): ObservableField<Any?> = amountLiveData

    fun getAnimationLive(): ObservableField<Any?> = animationLive

    fun setRemitSaved(saved: Boolean) {
        isOrderSubmitted = saved
    }

    fun getStatusText(): String? = statusText

    fun isBetterRateAvailable(): Boolean = dynamicPricingModel?.isBetterRateAvailable == true

    fun setBonusDescription(description: String?) {
        bonusDescription = description
    }

    /** Flex fields plus rate options. */
    fun setItemLimit(limit: Int) {
        itemIndex = limit
    }

    fun setListColumnCount(count: Int) {
        pageIndex = count
    }

    fun setListRowCount(count: Int) {
        rateIndex = count
    }

    fun getPricingListVisible(): ObservableField<Boolean> = pricingListVisible

    /** Shown from three rate options on. */
    fun getViewAllVisible(): ObservableField<Any?> = secondaryBinding

    fun setLoyaltyAvailable(available: Boolean) {
        isLoyaltyAVailable = available
    }

    fun setRateLockedState(locked: Boolean) {
        isRateLocked = locked
    }

    fun setAmountEditable(editable: Boolean) {
        amountEditable2 = editable
    }

    /** 1-based position of the chosen rate option. */
    fun getSelectedItemIndex(): Int = selectedItemIndex

    fun getServiceInfoVisible(): ObservableField<Boolean> = serviceInfoVisible

    fun isPlaceOrderEnabled(): Boolean = isPlaceOrderEnabled

    /** The dialog that shows the pre-flex and flex field forms. */
    fun getConfirmDialog(): DialogManager? = confirmDialog

    fun setFormFlags(placeOrderEnabled: Boolean, submitted: Boolean) {
        isPlaceOrderEnabled = placeOrderEnabled
        isSubmitted = submitted
    }

    fun setAutoSelected(selected: Boolean) {
        autoSelected = selected
    }

    fun getPayButtonText(): ObservableField<String> = payButtonText

    fun setRateChanged(changed: Boolean) {
        isRateChanged = changed
    }


    class SilentFlashbarListener : FlashbarButtonClickListener {
        override fun onPositiveBtnClicked() {}
        override fun onNegativeBtnClicked() {}
    }

    class MapErrorOkListener constructor() : FlashbarButtonClickListener {

        override fun onPositiveBtnClicked() {
        }

        override fun onNegativeBtnClicked() {
        }
    }

    class EmptyFlashbarListener : FlashbarButtonClickListener {
        override fun onPositiveBtnClicked() {}
        override fun onNegativeBtnClicked() {}
    }

    /**
     * Dismisses the dialog held in [dialogRef] when the view is clicked.
     */
    class DismissDialogClickListener(private val dialogRef: Ref.ObjectRef<DialogManager?>) : View.OnClickListener {
        override fun onClick(view: View) {
            dialogRef.element!!.dismissDialogSafely()
        }
    }

    /**
     * Dismisses the dialog held in [dialogRef] when the view is clicked.
     */
    class CloseDialogClickListener(private val dialogRef: Ref.ObjectRef<DialogManager?>) : View.OnClickListener {
        override fun onClick(view: View) {
            dialogRef.element!!.dismissDialogSafely()
        }
    }

    /**
     * Handles the goods match check: shows a note when the goods match, otherwise continues the flow.
     */
    class GoodsMatchListener(
        private val dialog: DialogManager,
        private val controller: DynamicPricingController
    ) : ApiClient.ResponseListener<JSONObject, ApiError> {

        override fun onError(error: ApiError?) {
            dialog.dismissDialogSafely()
            AppUtils.showAlertSnackbar(controller.activity(), controller.activity().getString(R.string.error_general))
        }

        override fun onResponse(response: JSONObject?, responseData: ResponseData?) {
            dialog.dismissDialogSafely()
            if (response != null && responseData != null && "200" == responseData.statusCode) {
                val isMatched: Boolean? = try {
                    if (response.has("results")) {
                        val results = response.getJSONArray("results")
                        if (results != null && results.length() > 0) {
                            val first = results.getJSONObject(0)
                            if (first != null && first.has("isMatched")) {
                                first.optBoolean("isMatched", false)
                            } else {
                                null
                            }
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                if (isMatched == true) {
                    AppUtils.showAlertSnackbar(controller.activity(), controller.activity().getString(R.string.note_goods_match))
                } else {
                    controller.proceedToNextStep()
                }
            }
        }
    }

    /**
     * Handles the pre flex call: either applies the returned foreign amount or shows the required flex fields.
     */
    class FlexFieldsListener(
        private val dialogRef: Ref.ObjectRef<DialogManager>,
        private val skipForeignAmount: Boolean,
        private val controller: DynamicPricingController,
        private val url: String?,
        private val request: JSONObject?
    ) : ApiClient.ResponseListener<JSONObject, ApiError> {

        override fun onError(error: ApiError?) {
            dialogRef.element.dismissDialogSafely()
            if (error!!.type == ErrorType.NO_CONNECTION_ERROR) {
                controller.loader.showErrorCode(6)
            } else if (!TextUtils.isEmpty(error.message)) {
                AppUtils.showAlertSnackbar(controller.activity(), error.message)
            } else {
                controller.loader.showErrorCode(9)
            }
        }

        override fun onResponse(response: JSONObject?, responseData: ResponseData?) {
            dialogRef.element.dismissDialogSafely()
            if (responseData != null && responseData.status == "SUCCESS") {
                if (response != null && response.getString("fcAmount") != null
                    && response.getString("fcAmount") != "null" && !skipForeignAmount
                ) {
                    if (response.getString("fcAmount").toInt() != 0 && response.getBoolean("preFlexCallComplete")) {
                        controller.foreignAmountField.set(response.getString("fcAmount"))
                        controller.showPreFlex = false
                        controller.sendMinTimeStatus(false, "MIN_TIME")
                        if (response.getString("packageDescription") != null) {
                            controller.packageDescriptionVisible.set(true)
                            controller.setPackageDescription(response.getString("packageDescription"))
                        }
                        return
                    }
                }
                if (response != null && response.get("requiredFlexFields") != null) {
                    val gson = Gson()
                    var header = controller.activity().resources.getString(R.string.label_enter_details)
                    if (response.has("header") && response.getString("header") != null) {
                        header = response.getString("header").toString()
                    }
                    if (response.has("requiredFlexFields") && response.getString("requiredFlexFields") != "null") {
                        val fields = response.getJSONArray("requiredFlexFields")
                        val list = ArrayList<MetaModel>()
                        if (fields != null && fields.length() > 0) {
                            for (i in 0 until fields.length()) {
                                val model = gson.fromJson(fields.getJSONObject(i).toString(), MetaModel::class.java)
                                AppUtils.logDebug("TAG", model.field.name + "/" + model.field.type)
                                // optJSONObject gives null for a missing additionalValidations,
                                // so such an entry is kept without extra validations.
                                if (fields.getJSONObject(i) != null
                                    && fields.getJSONObject(i).getJSONObject("field") != null
                                    && fields.getJSONObject(i).getJSONObject("field")
                                        .optJSONObject("additionalValidations") != null
                                ) {
                                    val validations = fields.getJSONObject(i).getJSONObject("field")
                                        .getJSONObject("additionalValidations")
                                    if (fields.getJSONObject(i) != null
                                        && fields.getJSONObject(i).getJSONObject("field") != null
                                    ) {
                                        fields.getJSONObject(i).getJSONObject("field").isNull("possibleValues")
                                    }
                                    if (validations != null) {
                                        val keys = validations.keys()
                                        val map = HashMap<String, String>()
                                        while (keys.hasNext()) {
                                            val key = keys.next()
                                            map[key] = validations.getString(key)
                                        }
                                        model.field.additionalValidations = map
                                    }
                                }
                                list.add(model)
                            }
                            controller.setRateOptions(list)
                            controller.flexFieldsLoaded.set(true)
                            controller.activity().runOnUiThread {
                                if (controller.activity().isRunning) {
                                    controller.confirmDialog!!.showFlexFieldsDialog(
                                        controller.getFragmentTag(), url, request, controller,
                                        skipForeignAmount, controller.isAssistedService, false, header
                                    )
                                }
                            }
                        }
                    }
                }
            } else {
                if (responseData != null && responseData.messageKey == "PREFLEX_BLOCKED") {
                    controller.showPreFlex = false
                }
                if (responseData!!.getmMessage() != null) {
                    AppUtils.showAlertSnackbar(controller.activity(), responseData.getmMessage())
                }
            }
        }
    }

    /**
     * Loads the coupon code list and updates the coupon section state.
     */
    class CouponListListener(
        private val dialogRef: Ref.ObjectRef<DialogManager>,
        private val controller: DynamicPricingController
    ) : ApiClient.ResponseListener<JSONObject, ApiError> {

        override fun onError(error: ApiError?) {
            controller.loader.hide()
            if (controller.progressDialog != null) {
                controller.progressDialog!!.dismissDialogSafely()
                controller.isDetailsOpen = false
            }
            if (error!!.type == ErrorType.NO_CONNECTION_ERROR) {
                controller.loader.showErrorCode(6)
            } else if (!TextUtils.isEmpty(error.message)) {
                controller.loader.showError(error.message, true)
            } else {
                controller.loader.showErrorCode(9)
            }
        }

        override fun onResponse(response: JSONObject?, responseData: ResponseData?) {
            dialogRef.element.dismissDialogSafely()
            if (response != null && response.length() > 0) {
                val gson = Gson()
                try {
                    val results = response.getJSONArray("results")
                    for (i in 0 until results.length()) {
                        val result = results.getJSONObject(i)
                        val coupons = result.optJSONArray("couponCodeList")
                        val freeTextDisplay = result.optBoolean("couponFreeTextDisplay", false)
                        if (coupons != null && coupons.length() != 0) {
                            controller.couponListAvailable.set(true)
                            for (j in 0 until coupons.length()) {
                                val model = gson.fromJson(
                                    coupons.getJSONObject(j).toString(),
                                    CouponCodeListModel::class.java
                                )
                                controller.items2!!.add(model)
                            }
                        } else {
                            controller.couponListAvailable.set(false)
                        }
                        controller.couponFreeTextDisplay.set(freeTextDisplay)
                    }
                    controller.couponListAvailable.set(controller.items2!!.isNotEmpty())
                    if (controller.couponListAvailable.get() == true || controller.couponFreeTextDisplay.get() == true) {
                        controller.couponLiveData.set(!(controller.couponLiveData.get() as Boolean))
                    }
                    if (controller.couponListAvailable.get() == false && controller.couponFreeTextDisplay.get() == false) {
                        controller.counterBinding.set(true)
                        controller.couponLiveData.set(true)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (responseData != null && TextUtils.isEmpty(responseData.getmMessage())) {
                AppUtils.showAlertSnackbar(controller.activity(), controller.activity().getString(R.string.error_general))
            }
        }
    }

    companion object {
        fun getDialog(controller: DynamicPricingController): DialogManager? = controller.progressDialog
    }
}
