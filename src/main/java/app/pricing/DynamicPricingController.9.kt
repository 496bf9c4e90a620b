package app.pricing

import android.text.TextUtils
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.databinding.j_2
import app.adapter.DynamicPricingAdapter
import app.common.AppUtils
import app.common.PricingHelper
import app.model.ErrorScreenPresenter
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R
import com.evvato.amxremit.interfaces.DynamicPricingItemSelectedListener
import com.evvato.amxremit.interfaces.ItemSelectionListener
import com.evvato.amxremit.interfaces.OnErrorScreenCallback
import com.evvato.amxremit.interfaces.PreFlexAmountListener
import com.evvato.amxremit.interfaces.TimeCompletionListener
import com.evvato.amxremit.model.DefaultRemitModel
import com.evvato.amxremit.model.DynamicPricingModel
import com.evvato.amxremit.model.ExRateBreakup
import com.evvato.amxremit.model.TransactionHistoryModel
import dynamicpricing.DynamicPricingViewModel
import org.json.JSONObject

/**
 * Builds the pricing breakdown and the list of pricing options from the current quote, and acts as
 * the selection, timer, error-screen and pre-flex listener for those items.
 */
class DynamicPricingController : OnErrorScreenCallback,
    ItemSelectionListener, DynamicPricingItemSelectedListener, TimeCompletionListener,
    PreFlexAmountListener {

    private var getForNetAmountLive = j_2<String>()
    var getForCurrencyCodeLive = j_2<String>()
        private set
    private var getSendAmountLive = j_2<String>()
    private var getSendNetAmountLive = j_2<String>()
    private var getSendCurrencyCodeLive = j_2<String>()
    private var getXchangeRateLive = j_2<String>()
    private var getCommissionsLive = j_2<String>()
    var getRefreshLiveData = j_2<Any>()
        private set
    private var getListVisibleLive = j_2<Any>()
    var getSelectedPricingItems = j_2<Any>()
        private set
    var getPromotionDiscountLive = j_2<String>()
        private set
    private var getForBonusApplied = j_2<String>()
    private var getForBonusAmountLive = j_2<Any>()
    var getForTotalAmountLive = j_2<String>()
        private set
    private var getSendNetTxnFeeLive = j_2<String>()
    private var otherChargesVisible = j_2<Boolean>()
    private var getOtherChargesLive = j_2<String>()
    private var getSendBankRebateLabel = j_2<String>()
    private var getSendBankRebateCommision = j_2<String>()
    private var getSendBankAnimateLive = j_2<Boolean>()
    var getTotalLoyaltyPoints = j_2<String>()
        private set
    private val getBonusBoxOverlayLive = j_2<Any>()
    private var getBonusOverlaySubtitle = j_2<String>()
    private var isBonusApplicable = j_2<Boolean>()
    var getHeaderText = j_2<Any>()
        private set
    private val getZeroAmountError = j_2<Boolean>()
    private var getStyledText = j_2<Any>()
    private var getCallbackHandler = j_2<Any>()
    var getTimeLive = j_2<Any>()
        private set
    private var getAmountLiveData = j_2<Any>()
    private var getSliderAnimation = j_2<Animation>()
    private var getEndDate = j_2<Any>()
    private var isBonusApplicaleLive = j_2<DynamicPricingAdapter>()
    private var getShowHeaderText = j_2<String>()
    private val getPricingSummaryLive = j_2<Any>()
    private var animationLive = j_2<Boolean>()
    private var getRulesURL = j_2<Any>()
    private var getBranchID = j_2<Any>()
    private var getShowLoader = j_2<Any>()
    private var beneDeductBucket = j_2<Boolean>()
    private var beneficiaryItemCount = j_2<Boolean>()
    private var isBeneDeductBucketAvailable = j_2<Boolean>()
    private var getCouponBonus = j_2<Boolean>()
    private var isBucketSelected = j_2<Int>()
    private var isBeneficeryListVisible = j_2<Boolean>()

    private var dynamicPricingModel: DynamicPricingModel? = null
    private var defaultCurrencyModel: DefaultRemitModel? = null
    private var transactionHistoryModel: TransactionHistoryModel? = null
    private var pricingJson: JSONObject? = null
    private var activity: BaseActivity
    private var errorScreenPresenter: ErrorScreenPresenter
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
    private var selectedId: String? = null
    private var selectedReference: String? = null
    private var transferNote: String? = null

    private var showViewAllButton: Boolean = false
    private var isRateRefreshed: Boolean = false
    private var isCouponChecked: Boolean = false
    private var isUpdated: Boolean = false
    private var availLoyaltyPoints: Boolean = false
    private var isLimitChecked: Boolean = false
    private var isBucketApplied: Boolean = false
    private var isAmountLimitSufficient: Boolean = false
    private var receivingTextWatchFlag: Boolean = false
    private var isXChangeFieldEnabled: Boolean = false
    private var isAmountSCInfo: Boolean = false
    private var isPreFlexAmount: Boolean = false
    private var isTimerCompleted: Boolean = false
    private var isItemSelected: Boolean = false
    var isDirty: Boolean = false
        private set

    private var primaryColor: Int = 0
    private var secondaryColor: Int = 0
    private var textColor: Int = 0
    private var defaultCouponRemittanceId: Int = 0
    private var selectedIndex: Int = 0
    private var retryCount: Int = 0

    private var bucketList: ArrayList<Any>? = null
    private var thirdPartyList: ArrayList<Any>? = null
    /**
     * Initialised here and never reassigned, so the null check below always passes.
     */
    private val couponRemittancesList: ArrayList<DynamicPricingModel>? = ArrayList()
    private var filteredList: ArrayList<DynamicPricingViewModel> = ArrayList()

    // Fills the pricing breakdown from the selected model and rebuilds the list of pricing items.
    fun renderPricing(isForeignAmount: Boolean, applyBestFee2: Boolean) {
        if (dynamicPricingModel != null) {
            isAmountSCInfo = true
            errorScreenPresenter.hide()
            this.beneDeductBucket.i(false)
            this.beneficiaryItemCount.i(false)
            // The slide-in animation is loaded only while the flag is false. Setting the flag
            // afterwards keeps later renders from loading it again.
            if (!this.isBeneDeductBucketAvailable.f()!!) {
                val animation = AnimationUtils.loadAnimation(activity, R.anim.slide_in_up)
                this.getSliderAnimation.i(animation)
                this.isBeneDeductBucketAvailable.i(java.lang.Boolean.TRUE)
            }
            // Any state other than "CAN_NOT_AVAIL", null included, enables the coupon bonus.
            if (dynamicPricingModel!!.loyalityPointState != null && dynamicPricingModel!!.loyalityPointState == "CAN_NOT_AVAIL") {
                this.getCouponBonus.i(false)
            } else {
                this.getCouponBonus.i(true)
            }
            // Only the field on the opposite side of isForeignAmount is filled from the quote. The
            // side that was passed in is left as it is, for the check below.
            if (!isForeignAmount) {
                receivingTextWatchFlag = true
                // Kept unrounded, unlike the displayed send amount.
                sendBonusAmount = dynamicPricingModel!!.exRateBreakup.domAmount.toString()
                // Rounding to the currency's decimals applies only when decimalNumber is positive.
                // A zero or missing setting shows the raw value.
                if (defaultCurrencyModel != null && defaultCurrencyModel!!.domCurrencyModel != null && defaultCurrencyModel!!.domCurrencyModel.decimalNumber > 0) {
                    this.getSendAmountLive.i(AppUtils.roundToScale(defaultCurrencyModel!!.domCurrencyModel.decimalNumber, dynamicPricingModel!!.exRateBreakup.domAmount.toString().toDouble()))
                } else {
                    this.getSendAmountLive.i(dynamicPricingModel!!.exRateBreakup.domAmount.toString())
                }
            } else {
                isXChangeFieldEnabled = true
                forBonusAmount = dynamicPricingModel!!.exRateBreakup.forAmount.toString()
                this.getForNetAmountLive.i(dynamicPricingModel!!.exRateBreakup.forAmount.toString())
                if (defaultCurrencyModel != null && defaultCurrencyModel!!.forCurrencyModel != null && defaultCurrencyModel!!.forCurrencyModel.decimalNumber > 0) {
                    this.getForNetAmountLive.i(AppUtils.roundToScale(defaultCurrencyModel!!.forCurrencyModel.decimalNumber, dynamicPricingModel!!.exRateBreakup.forAmount.toString().toDouble()))
                } else {
                    this.getForNetAmountLive.i(dynamicPricingModel!!.exRateBreakup.forAmount.toString())
                }
            }
            // Compares the amount field this call did not fill against the quote, so the breakdown
            // below is only filled when the quote still matches what that field holds. The
            // comparison is exact: "100.0" parses to 100.0 and matches a domAmount of 100.0, while
            // an empty field never matches.
            val matches3 = if (isForeignAmount) {
                if (TextUtils.isEmpty(this.getSendAmountLive.f()))
                    false
                else
                    this.getSendAmountLive.f()!!.toDouble() == dynamicPricingModel!!.exRateBreakup.domAmount
            } else {
                if (TextUtils.isEmpty(this.getForNetAmountLive.f()))
                    false
                else
                    java.lang.Double.parseDouble(this.getForNetAmountLive.f()!!) == dynamicPricingModel!!.exRateBreakup.forAmount
            }
            if (matches3) {
                this.beneDeductBucket.i(true)
                this.beneficiaryItemCount.i(true)
                this.isBucketSelected.i(R.anim.layout_animation_fall_down)
                this.isAmountLimitSufficient = false
                this.availableLimit = AppUtils.formatGrouped(dynamicPricingModel!!.exRateBreakup.netAmount.toString().toDouble())
                // From here on, defaultCurrencyModel and both of its currency models must be
                // non-null; each !! throws otherwise.
                this.getSendNetAmountLive.i(AppUtils.formatGrouped(dynamicPricingModel!!.exRateBreakup.netAmount.toString().toDouble()) + " " + defaultCurrencyModel!!.domCurrencyModel.quoteName)
                this.getSendCurrencyCodeLive.i(defaultCurrencyModel!!.domCurrencyModel.quoteName.toString())
                this.getForTotalAmountLive.i(AppUtils.formatGrouped(dynamicPricingModel!!.exRateBreakup.forAmount) + " " + defaultCurrencyModel!!.forCurrencyModel.quoteName)
                this.getForBonusApplied.i("(You can choose if you want bonus to be applied to the amount beneficiary is going to receive in " + defaultCurrencyModel!!.forCurrencyModel.quoteName + ")")
                this.getForCurrencyCodeLive.i(defaultCurrencyModel!!.forCurrencyModel.quoteName.toString())
                this.getXchangeRateLive.i(dynamicPricingModel!!.exRateBreakup.forXRate.toString())
                // The domestic rate is shown rounded to 2 places, whatever the currency's decimals
                // are.
                this.getCommissionsLive.i(AppUtils.roundToScale(2, dynamicPricingModel!!.exRateBreakup.domXRate.toString().toDouble()))
                this.animationLive.i(true)
                if (dynamicPricingModel != null && dynamicPricingModel!!.bonusAmountDetails != null) {
                    dynamicPricingModel!!.bonusAmountDetails.getBonusAmount()
                    this.getForBonusAmountLive.i(dynamicPricingModel!!.bonusAmountDetails.getBonusAmount())
                    val exRateBreakup: ExRateBreakup = dynamicPricingModel!!.exRateBreakup
                    val forBonusAmountStr = exRateBreakup.forBonusAmountStr
                    val forAmountWithBonusStr = exRateBreakup.forAmountWithBonusStr
                    this.getTotalLoyaltyPoints.i(forBonusAmountStr + " " + defaultCurrencyModel!!.forCurrencyModel.quoteName)
                    this.getBonusOverlaySubtitle.i(forAmountWithBonusStr + " " + defaultCurrencyModel!!.forCurrencyModel.quoteName)
                } else {
                    this.getForBonusAmountLive.i(false)
                }
                if (this.availLoyaltyPoints) {
                    // When loyalty points are used, the fee is shown net of the loyalty amount,
                    // rounded to 3 places. For example, txnFee 1.5 and
                    // loyalityAmountAvailableForTxn 0.5 give a difference of 1.0.
                    this.getSendNetTxnFeeLive.i("+" + AppUtils.roundToScale(3, dynamicPricingModel!!.txnFee - dynamicPricingModel!!.loyalityAmountAvailableForTxn))
                } else {
                    this.getSendNetTxnFeeLive.i("+" + dynamicPricingModel!!.txnFeeStr)
                }
                // Order of precedence: a nonzero promotionDiscount wins, then a promotion error
                // message (shown as a snackbar), then a discount string or coupon discount.
                if (dynamicPricingModel!!.promotionDiscount != 0.0) {
                    this.getPromotionDiscountLive.i("-" + dynamicPricingModel!!.promotionDiscountStr)
                    this.isBonusApplicable.i(true)
                } else if (dynamicPricingModel!!.promotionErrorMessage != null) {
                    this.isBonusApplicable.i(false)
                    AppUtils.showAlertSnackbar(this.activity, dynamicPricingModel!!.promotionErrorMessage)
                } else {
                    if (dynamicPricingModel!!.promotionDiscountStr != null || dynamicPricingModel!!.couponDiscount != null) {
                        if (dynamicPricingModel!!.promotionDiscountStr == null) {
                            // promotionDiscount is 0.0 in this branch, so this renders "-0.0" when
                            // only couponDiscount is set.
                            this.getPromotionDiscountLive.i("-" + dynamicPricingModel!!.promotionDiscount)
                        } else {
                            this.getPromotionDiscountLive.i("-" + dynamicPricingModel!!.promotionDiscountStr)
                        }
                        this.isBonusApplicable.i(true)
                    } else if (dynamicPricingModel!!.promotionDiscountStr == null || dynamicPricingModel!!.couponDiscount == null) {
                        this.isBonusApplicable.i(false)
                    }
                }
                // These are only switched on when nonzero and are never switched off here, so a
                // value from an earlier render stays visible.
                if (dynamicPricingModel!!.otherCharges != 0.0) {
                    this.otherChargesVisible.i(true)
                    this.getOtherChargesLive.i("+" + dynamicPricingModel!!.otherChargesStr)
                }
                if (dynamicPricingModel!!.totalNetTrnxFeesStr != null) {
                    this.isBeneficeryListVisible.i(true)
                    this.getShowHeaderText.i(dynamicPricingModel!!.totalNetTrnxFeesStr)
                }
                // The rebate is shown only when it is positive and its formatted string is
                // present.
                if (dynamicPricingModel!!.bankRebateComm > 0.0 && dynamicPricingModel!!.bankRebateCommStr != null) {
                    this.getSendBankAnimateLive.i(true)
                    this.getSendBankRebateLabel.i("-" + dynamicPricingModel!!.bankRebateCommStr)
                }
                this.getSendBankRebateCommision.i(AppUtils.formatGrouped(dynamicPricingModel!!.totalLoyalityPoints))
            }
        }
        this.beneficiaryItemCount.i(true)
        if (couponRemittancesList != null) {
            // The list is cleared and rebuilt from couponRemittancesList on every call, whether or
            // not a model is present.
            filteredList.clear()
            this.isBucketSelected.i(R.anim.layout_animation_fall_down)
            // Item positions are 1-based, so a selectedIndex or defaultCouponRemittanceId of 1
            // marks the first item, and the default of 0 marks none.
            var i = 1
            for (pricing in couponRemittancesList) {
                // With the view-all mode on, selectedIndex picks the marked item; otherwise
                // defaultCouponRemittanceId does. Every item is built with this controller in both
                // listener slots.
                if (this.showViewAllButton) {
                    var listener = false
                    if (i == this.selectedIndex) {
                        listener = true
                    }
                    filteredList.add(DynamicPricingViewModel(this.activity, true, i, listener, this, pricing, this.countryId, this.selectedId, isForeignAmount, this, this.countryName, this.bonusLabel, this.primaryColor, this.textColor, this.secondaryColor, this.isUpdated))
                } else if (i == this.defaultCouponRemittanceId) {
                    filteredList.add(DynamicPricingViewModel(this.activity, true, i, true, this, pricing, this.countryId, this.selectedId, isForeignAmount, this, this.countryName, this.bonusLabel, this.primaryColor, this.textColor, this.secondaryColor, this.isUpdated))
                } else {
                    filteredList.add(DynamicPricingViewModel(this.activity, true, i, false, this, pricing, this.countryId, this.selectedId, isForeignAmount, this, this.countryName, this.bonusLabel, this.primaryColor, this.textColor, this.secondaryColor, this.isUpdated))
                }
                i++
            }
            if (filteredList.size > 0) {
                // In the zero-amount error state only the first two items are handed to the
                // adapter. An empty list creates no new adapter, so the previous one stays in
                // place.
                if (this.getZeroAmountError.f() == true) {
                    val arrayList: ArrayList<DynamicPricingViewModel> = arrayListOf()
                    if (filteredList.size >= 2) {
                        arrayList.add(filteredList.get(0))
                        arrayList.add(filteredList.get(1))
                        this.isBonusApplicaleLive.i(DynamicPricingAdapter(arrayList))
                    } else {
                        this.isBonusApplicaleLive.i(DynamicPricingAdapter(filteredList))
                    }
                } else {
                    this.isBonusApplicaleLive.i(DynamicPricingAdapter(filteredList))
                }
            }
        }
    }

    fun setTextColor(i: Int) {
        this.textColor = i
    }

    /**
     * Takes effect on the next renderPricing call, when the items are rebuilt.
     */
    fun setShowViewAllButton(show: Boolean) {
        this.showViewAllButton = show
    }

    fun setSecondaryColor(i: Int) {
        this.secondaryColor = i
    }

    fun setSelectedReference(str: String?) {
        this.selectedReference = str
    }

    fun setPrimaryColor(i: Int) {
        this.primaryColor = i
    }

    /**
     * Passed to every item built on the next renderPricing call.
     */
    fun setUpdated(isUpdated: Boolean) {
        this.isUpdated = isUpdated
    }

    fun setPreFlexAmount(enabled: Boolean) {
        this.isPreFlexAmount = enabled
    }

}
