package app.pricing

import android.app.Dialog
import android.os.Handler

import androidx.databinding.j_2

import adapters.SelectionAdapter
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.dashboard.RemittanceActivity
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
import com.evvato.amxremit.model.bpi.BPIPackageModel
import com.evvato.amxremit.model.purposerOfTransactionModel.PurposeOfTransactionModel
import org.json.JSONArray
import org.json.JSONObject
import repository.RemitRepository
import storage.AppPreferences
import timers.CountdownTimer

/**
 * One instance can be registered as the listener for item selection, pricing-item selection, timer
 * completion, pre-flex amounts and the error screen, so every callback lands on this shared state.
 */
class DynamicPricingController : OnErrorScreenCallback, ItemSelectionListener, DynamicPricingItemSelectedListener, TimeCompletionListener, PreFlexAmountListener {
    private var purposeOfTransactionModel: PurposeOfTransactionModel? = null
    /**
     * Selection indices start at 0, which is the first entry, until a selection changes them.
     */
    private var purposeSelectionIndex: Int = 0
    private var selectedPurposeCode: String? = null
    private var sourceSelectionIndex: Int = 0
    private var selectedSourceCode: String? = null
    private var flexFieldsArray: JSONArray? = null
    private var purposeAdapter: SelectionAdapter? = null
    private var sourceAdapter: SelectionAdapter? = null
    private var isPurposeSelected = false
    private var dynamicModel: DynamicPricingModel? = null
    private var selectedPricingModel: DynamicPricingModel? = null
    private var defaultRemitModel: DefaultRemitModel? = null
    private var currentBpiModelData: BPIPackageModel? = null
    private var remitDto: Dto? = null
    private var exchangeRateResponse: ExchangeRateResponse? = null
    private var beneficiaryId: String? = null
    private var beneficiaryName: String? = null
    private var isRateLocked = false
    private var beneficiaryBankName: String? = null
    private var corporateBeneId: String? = null
    private var beneficiaryCountryId: String? = null
    private var corporateLimitMessage: String? = null
    private var beneficiaryCurrencyId: String? = null
    private var bonusAmountToApply: String? = null
    private var beneficiaryCurrencyCode: String? = null
    /**
     * These order counters start at zero and are plain Ints, so nothing stops them from
     * overflowing or going negative.
     */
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
    private var isBonusApplied = false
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
    private var transactionHistoryModel: TransactionHistoryModel? = null
    private var isMCollectEnabled: Boolean = false
    private var defaultFlow = false
    private var isROLInfo: Boolean = false
    private var automationTest = false
    private var availLoyaltyPoints = false
    private var autoApplyBonus = false
    private var amtAvailOrders = false
    private var isUtilizeClubCurrentIndex: Boolean = false
    /**
     * Kept apart from offerTimer, so the two countdowns have separate state.
     */
    private var rateTimer: CountdownTimer? = null
    /**
     * This index is nullable, unlike the other selection indices, so "not set" stays distinct from
     * a real index of 0.
     */
    private var flexIndex: Int? = null
    private var bankAdapter: SelectionAdapter? = null
    private var offerTimer: CountdownTimer? = null
    private var isSelfTransfer = false
    private var sourceIncomeDropdownModel: SourceIncomeModel? = null
    private var activity: RemittanceActivity? = null
    private var foreignAmount: j_2? = null
    private var localAmount: j_2? = null
    private var exchangeRateText: j_2? = null
    private var commissionText: j_2? = null
    private var totalAmountText: j_2? = null
    private var beneficiaryNameText: j_2? = null
    private var beneficiaryBankText: j_2? = null
    private var beneficiaryAccountText: j_2? = null
    private var beneficiaryCountryText: j_2? = null
    private var currencyCodeText: j_2? = null
    private var minAmount: String? = null
    private var maxAmount: String? = null
    private var amountLimitMessage: String? = null
    private var purposeText: j_2? = null
    private var sourceOfIncomeText: j_2? = null
    private var deliveryTimeText: j_2? = null
    private var promotionText: j_2? = null
    private var loyaltyPointsText: j_2? = null
    private var vatAmountText: j_2? = null
    private var netAmountText: j_2? = null
    private var feeText: j_2? = null
    private var discountText: j_2? = null
    private var savingsText: j_2? = null
    private var rateExpiryText: j_2? = null
    private var timerText: j_2? = null
    private var errorText: j_2? = null
    private var bonusText: j_2? = null
    private var couponCodeText: j_2? = null
    private var couponMessageText: j_2? = null
    private var clubPointsText: j_2? = null
    private var freeOrdersText: j_2? = null
    private var rebateText: j_2? = null
    private var insuranceText: j_2? = null
    private var bpiPackageText: j_2? = null
    private var selectedPurposeText: j_2? = null
    private var selectedSourceText: j_2? = null
    private var payoutModeText: j_2? = null
    private var servicePartnerText: j_2? = null
    private var corporateLimitText: j_2? = null
    private var minAmountLabel: j_2? = null
    private var maxAmountLabel: j_2? = null
    private var sendCurrencyText: j_2? = null
    private var receiveCurrencyText: j_2? = null
    private var showLoader: j_2? = null
    private var showError: j_2? = null
    private var showRateTimer: j_2? = null
    private var showPromotion: j_2? = null
    private var showBonus: j_2? = null
    private var showCoupon: j_2? = null
    private var showClub: j_2? = null
    private var showRebate: j_2? = null
    private var showInsurance: j_2? = null
    private var showBpi: j_2? = null
    private var showFlexFields: j_2? = null
    private var showCorporateLimit: j_2? = null
    private val amountErrorText: j_2
    private val isProceedEnabled: j_2
    private var balanceText: j_2? = null
    private var showBalance: j_2? = null
    private var balanceAppliedText: j_2? = null
    private var earlyBirdText: j_2? = null
    private var showEarlyBird: j_2? = null
    private var specialRateText: j_2? = null
    private var showSpecialRate: j_2? = null
    private var remarksText: j_2? = null
    private var enteredAmount: String? = null
    private var isAmountEntered = false
    private var selectedBankIndex: Int = 0
    private var selectedCurrencyIndex: Int = 0
    private var selectedModeIndex: Int = 0
    private var deliveryModes: List<Any?>? = null
    private var mClubTitle: j_2? = null
    private var mClubSubtitle: j_2? = null
    private var mClubAmountText: j_2? = null
    private var showMClub: j_2? = null
    private var bankRebateBucketText: j_2? = null
    private var showBankRebateBucket: j_2? = null
    private var rebateProgressText: j_2? = null
    private var rebateAmountText: j_2? = null
    private var showRebateProgress: j_2? = null
    private var isRemittClubAdded: Boolean = false
    private var disableLoyaltyClubPlus: Boolean = false
    /**
     * The list reference is fixed for the life of the controller, but its contents can still
     * change, and anyone holding the reference sees those changes.
     */
    private val bonusList: ArrayList<Any?>
    private var selectedDeliveryMode: j_2? = null
    /**
     * Like bonusList, this reference never changes, so entries are added or removed in place.
     */
    private val couponList: ArrayList<Any?>
    /**
     * This list is also changed in place rather than replaced.
     */
    private val earlyBirdList: ArrayList<Any?>
    private var flexCountryList: ArrayList<Any?>? = null
    private var corporateList: ArrayList<Any?>? = null

    // Serial numbers for the Indonesia, Bangladesh and Sri Lanka entries
    private var indo_sl_no: Int = 0
    private var ban_sl_no: Int = 0
    private var lka_sl_no: Int = 0

    private val flexFieldsVisible: j_2
    private val flexFieldsError: j_2
    private var isVpnPromptShown = false
    private var isFailDialogShown: Boolean = false
    private var passportName: String? = null
    var indexTrak = 0
        /**
         * Other classes can read indexTrak, but only this class can change it.
         */
        private set
    private var transferTypeText: j_2? = null
    private var mClubCountryList: ArrayList<Any?>? = null
    private var txnLimitApiData: String? = null
    private val plusAmountText: j_2
    /**
     * This is fixed as a reference only, and its contents can still change.
     */
    private val bonusPageList: ArrayList<Any?>
    private var corporatePlusText: j_2? = null
    private var showCorporatePlus: j_2? = null
    private var foreignPlusText: j_2? = null
    private var showForeignPlus: j_2? = null
    private var premiumRateText: j_2? = null
    private var showPremiumRate: j_2? = null
    private var normalRateText: j_2? = null
    private val buyingRateText: j_2
    private val sellingRateText: j_2
    private var baseActivity: BaseActivity? = null
    private var handler: Handler? = null
    private var repository: RemitRepository? = null
    private var feeCollectFromPayout: Boolean = false
    private var isMetaSynced: Boolean = false
    private var rateCalcRequired: Boolean = false
    /**
     * This is a separate field from activity even though it has the same type, so assigning one
     * does not set the other.
     */
    private var remittanceActivity: RemittanceActivity? = null
    private var preferences: AppPreferences? = null
    private var toastShown = false
    private var couponAdapter: SelectionAdapter? = null
    private var bonusForeignAmount: ArrayList<Any?>? = null
    private var clubIds: ArrayList<Any?>? = null
    private var corporateBeneLimits: ArrayList<Any?>? = null
    private var selectedIndex: Int = 0
    private var creditAmount: String? = null
}
