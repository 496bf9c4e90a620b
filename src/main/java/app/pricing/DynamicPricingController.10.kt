package app.pricing

import android.app.Dialog
import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.databinding.j_2

import app.common.AppUtils
import app.common.DialogManager
import app.dialog.SpinnerDialog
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
import com.evvato.amxremit.model.SourceIncomeModel
import com.evvato.amxremit.model.bpi.BPIPackageModel

import java.util.ArrayList

import org.json.JSONObject

// This file holds one section of the pricing controller. It covers pushing model values
// into the pricing fields, opening the IMPS dialog, refreshing the source of income list, and
// the simple accessors and setters for the screen state. The members used here but declared
// elsewhere in the class have these signatures:
// private fun fetchSourceIncome()
// private fun resetFormState()
// private fun resetBeneficiaryList()
// private fun requestExchangeRate(isForeignInput: Boolean, rateType: String)
// private fun onDialogConfirm(controller: DynamicPricingController, view: View)
// private fun onDialogCancel(controller: DynamicPricingController, view: View)
class DynamicPricingController : OnErrorScreenCallback, ItemSelectionListener,
    DynamicPricingItemSelectedListener,
    TimeCompletionListener, PreFlexAmountListener {

    private var beneAccountId: String? = null
    private var alertDialog: DialogManager? = null
    private var isBusy = false
    private var dynamicPricingModel: DynamicPricingModel? = null
    private var defaultRemitModel: DefaultRemitModel? = null
    private var bpiPackageModel: BPIPackageModel? = null
    private var beneId: String? = null
    private var selectedAccount: String? = null
    private var beneficiaryText: String? = null
    private var transactionRef: String? = null
    private var countryCode: String? = null
    private var deliveryDuration: String? = null
    private var forAmountInput: String? = null
    private var domAmountInput: String? = null
    private var isPlaceOrderEnabled = false
    private var description: String? = null
    private var promoCode: String? = null
    private var responseJson: JSONObject? = null
    private var isRateLocked = false
    private var isSubmitted = false
    private var isRateChanged = false
    private var isCancelled = false
    private var beneSelected = false
    private var isOrderSubmitted = false
    private var progressDialog: Dialog? = null
    private var allIncomes: ArrayList<SourceIncomeModel?>? = null
    private var isLoyaltyAVailable = false
    private var isOperationCancelled = false
    private var isErrorShown = false
    private var isFirstVisitToFragment = false
    private var fixedFee = false
    private var isDomSelected = false
    private var errorVisible = false
    private var cardBinding: SpinnerDialog? = null
    private var cachedInteger: Int? = null
    private var pricingUpdated = false
    private var amountBinding: j_2<Any?>
    private var localAmount: j_2<Any?>
    private var foreignAmount: j_2<Any?>
    private var feeField2: j_2<Any?>
    private var labelBinding: j_2<Any?>
    private var rateField: j_2<Any?>
    private var feeField3: j_2<Any?>
    private var bankRebate: j_2<Any?>
    private var beneficiaryCountryId: String
    private var beneRelationId: String
    private var detailBinding: j_2<Any?>
    private var bankAccountField: j_2<Any?>
    private var rateLabel: j_2<Any?>
    private var commissionField: j_2<Any?>
    private var bankField2: j_2<Any?>
    private var accountField: j_2<Any?>
    private var forAmountText: j_2<Any?>
    private var bannerBinding: j_2<Any?>
    private var actionBinding: j_2<Any?>
    private var amountWithBonus: j_2<Any?>
    private var bankNameField: j_2<Any?>
    private var amountLiveData: j_2<Any?>
    private var netAmountVisible: j_2<Any?>
    private var bonusApplied: j_2<Any?>
    private var bonusText: j_2<Any?>
    private var couponSelected: j_2<Any?>
    private var refreshLive: j_2<Any?>
    private var compactModeLive: j_2<Any?>
    private var promoBinding: j_2<Any?>
    private var loyaltyAvailable: j_2<Any?>
    private var badgeBinding: j_2<Any?>
    private var otherChargesVisible: j_2<Any?>
    private var headingBinding: j_2<Any?>
    private var captionBinding: j_2<Any?>
    private var bannerLiveDataState: j_2<Any?>
    private var submitVisible: j_2<Any?>
    private var couponLive: j_2<Any?>
    private var promoApplied: j_2<Any?>
    private var rateVisible: j_2<Any?>
    private val beneHintLive: j_2<Any?>
    private val couponLoading: j_2<Any?>
    private var promoMessage: j_2<Any?>
    private var loyaltyPoints: j_2<Any?>
    private var timerBinding: j_2<Any?>
    private var bonusAmount: j_2<Any?>
    private var balanceBinding: j_2<Any?>
    private var bonusTotalText: j_2<Any?>
    private var animationLive: j_2<Any?>
    private var beneficiaryList: List<SourceIncomeModel>
    private var rateHolder: j_2<Any?>
    private var forFeeLabel: j_2<Any?>
    private var availCoupon: j_2<Any?>
    private var txnFeeLive: j_2<Any?>
    private var outputText: j_2<Any?>
    private var couponMessage: j_2<Any?>
    private var finalRate: j_2<Any?>
    private var beneDeductBucket: j_2<Any?>
    private var amountWatching = false
    private var hasAPIBeenCalled = false
    private var customerChoice: String? = null
    private var retryCount = 0
    private var summaryVisible: j_2<Any?>
    private var loyaltyTier: String? = null
    private val promoVisible: j_2<Any?>
    private var loyaltyVisible: j_2<Any?>
    private var rebateAmount: j_2<Any?>
    private var activity2: BaseActivity
    private var rebateShown = false
    private var fromCache = false
    private var loader: ErrorScreenPresenter
    private var promoShown = false
    private var confirmDialog: DialogManager? = null
    private var cacheList: ArrayList<SourceIncomeModel?>? = null
    private var cacheList2: ArrayList<Any?>? = null

    fun getRateVisible(): j_2<Any?> {
        return rateVisible
    }

    fun getSubmitVisible(): j_2<Any?> {
        return submitVisible
    }

    fun getSummaryVisible(): j_2<Any?> {
        return summaryVisible
    }

    fun updatePricing(isFinalizedRate: Boolean, mDynamicPricingModel: DynamicPricingModel) {
        var isInputFilled: Boolean
        pricingUpdated = true
        loader.hide()
        compactModeLive.i(false)
        refreshLive.i(false)
        // The slide-in animation is loaded only on the false branch of amountLiveData, and true is
        // passed to it right after. The !! and Boolean cast throw if it holds null or another
        // type.
        if (!(amountLiveData.f()!! as Boolean)) {
            var animation: Animation =
                AnimationUtils.loadAnimation(activity2, R.anim.slide_in_up)
            animationLive.i(animation)
            amountLiveData.i(true)
        }
        // "CAN_NOT_AVAIL" is the only state that disables loyalty. A null state counts as
        // available.
        if (mDynamicPricingModel.loyalityPointState != null && mDynamicPricingModel.loyalityPointState
                .equals("CAN_NOT_AVAIL")
        ) {
            loyaltyAvailable.i(false)
        } else {
            loyaltyAvailable.i(true)
        }
        if (!isFinalizedRate) {
            isDomSelected = true
            domAmountInput = mDynamicPricingModel.exRateBreakup.domAmount.toString()
            if (defaultRemitModel != null) {
                if (defaultRemitModel!!.domCurrencyModel != null) {
                    // The amount is rounded only when the currency declares a positive number of
                    // decimals. A zero count, or a missing model or currency, leaves the raw
                    // Double text.
                    if (defaultRemitModel!!.domCurrencyModel.decimalNumber > 0) {
                        localAmount.i(
                            AppUtils.roundToScale(
                                defaultRemitModel!!.domCurrencyModel.decimalNumber,
                                mDynamicPricingModel.exRateBreakup.domAmount.toString().toDouble()
                            )
                        )
                    } else {
                        localAmount.i(
                            mDynamicPricingModel.exRateBreakup.domAmount.toString()
                        )
                    }
                } else {
                    localAmount.i(
                        mDynamicPricingModel.exRateBreakup.domAmount.toString()
                    )
                }
            } else {
                localAmount.i(
                    mDynamicPricingModel.exRateBreakup.domAmount.toString()
                )
            }
        } else {
            errorVisible = true
            forAmountInput = mDynamicPricingModel.exRateBreakup.forAmount.toString()
            foreignAmount.i(mDynamicPricingModel.exRateBreakup.forAmount.toString())
            if (defaultRemitModel != null) {
                if (defaultRemitModel!!.forCurrencyModel != null) {
                    // The foreign amount follows the same decimals rule as the local side.
                    if (defaultRemitModel!!.forCurrencyModel.decimalNumber > 0) {
                        foreignAmount.i(
                            AppUtils.roundToScale(
                                defaultRemitModel!!.forCurrencyModel.decimalNumber,
                                mDynamicPricingModel.exRateBreakup.forAmount.toString()
                                    .toDouble()
                            )
                        )
                    } else {
                        foreignAmount.i(mDynamicPricingModel.exRateBreakup.forAmount.toString())
                    }
                } else {
                    foreignAmount.i(mDynamicPricingModel.exRateBreakup.forAmount.toString())
                }
            } else {
                foreignAmount.i(mDynamicPricingModel.exRateBreakup.forAmount.toString())
            }
        }
        // The breakup is only shown while the entered amount still matches the priced amount
        if (isFinalizedRate) {
            isInputFilled = if (TextUtils.isEmpty(localAmount.f() as CharSequence?))
                false
            else
                (localAmount.f()!! as String).toDouble() == mDynamicPricingModel.exRateBreakup.domAmount
        } else {
            isInputFilled = if (TextUtils.isEmpty(foreignAmount.f() as CharSequence?))
                false
            else
                (foreignAmount.f()!! as String).toDouble() == mDynamicPricingModel.exRateBreakup.forAmount
        }
        if (isInputFilled) {
            compactModeLive.i(true)
            refreshLive.i(true)
            bankNameField.i(R.anim.layout_animation_fall_down)
            fixedFee = false
            // Unlike the amount branches above, this block needs defaultRemitModel and both its
            // currency models to be non-null. The !! throws otherwise.
            beneAccountId = AppUtils.formatGrouped(mDynamicPricingModel.exRateBreakup.netAmount.toString()
                .toDouble())
            bankField2.i(AppUtils.formatGrouped(mDynamicPricingModel.exRateBreakup.netAmount
                .toString().toDouble()) + " " + defaultRemitModel!!.domCurrencyModel.quoteName)
            accountField.i(defaultRemitModel!!.domCurrencyModel.quoteName.toString())
            forAmountText.i(AppUtils.formatGrouped(mDynamicPricingModel.exRateBreakup.forAmount) +
                    " " + defaultRemitModel!!.forCurrencyModel.quoteName)
            bannerBinding.i("(You can choose if you want bonus to be applied to the amount beneficiary is going to receive in " + defaultRemitModel!!.forCurrencyModel.quoteName + ")")
            actionBinding.i(defaultRemitModel!!.forCurrencyModel.quoteName.toString())
            bankAccountField.i(mDynamicPricingModel.exRateBreakup.forXRate.toString())
            // The domestic rate is shown rounded to two places, while the foreign rate above is
            // shown as raw Double text.
            commissionField.i(AppUtils.roundToScale(2, mDynamicPricingModel.exRateBreakup.domXRate.toString()
                .toDouble()))
            bonusApplied.i(true)
            // The bonus, promotion and charge fields below read the dynamicPricingModel field, not
            // the mDynamicPricingModel argument. From the promotion check on, that field is
            // dereferenced with !!, so it must already be set.
            if (dynamicPricingModel != null) {
                if (dynamicPricingModel!!.bonusAmountDetails != null) {
                    dynamicPricingModel!!.bonusAmountDetails.isApplicable()
                    bonusAmount.i(dynamicPricingModel!!.bonusAmountDetails.isApplicable())
                    var exRateBreakup: ExRateBreakup = dynamicPricingModel!!.exRateBreakup
                    val forBonusAmountStr: String? = exRateBreakup.forBonusAmountStr
                    val forAmountWithBonusStr: String? = exRateBreakup.forAmountWithBonusStr
                    balanceBinding.i(forBonusAmountStr + " " + defaultRemitModel!!.forCurrencyModel.quoteName)
                    bonusTotalText.i(forAmountWithBonusStr + " " + defaultRemitModel!!.forCurrencyModel.quoteName)
                } else {
                    bonusAmount.i(false)
                }
            } else {
                bonusAmount.i(false)
            }
            if (isLoyaltyAVailable) {
                // This uses the isLoyaltyAVailable field, not the loyaltyAvailable binding set
                // above. Example: a txnFee of 2.0 with 0.5 loyalty available gives 1.5 before
                // rounding to three places.
                val feeAfterLoyalty = mDynamicPricingModel.txnFee - mDynamicPricingModel.loyalityAmountAvailableForTxn
                feeField2.i("+" + AppUtils.roundToScale(3, feeAfterLoyalty))
            } else {
                feeField2.i("+" + mDynamicPricingModel.txnFeeStr)
            }
            // Order matters here. A non-zero discount wins first. Next, a promotion error message
            // hides the badge and shows a snackbar, even when a coupon discount is present. Only
            // after that does a non-null discount string or coupon show the badge.
            if (dynamicPricingModel!!.promotionDiscount != 0.0) {
                labelBinding.i("-" + dynamicPricingModel!!.promotionDiscountStr)
                badgeBinding.i(true)
            } else if (dynamicPricingModel!!.promotionErrorMessage != null) {
                badgeBinding.i(false)
                AppUtils.showAlertSnackbar(
                    activity2,
                    dynamicPricingModel!!.promotionErrorMessage
                )
            } else if (dynamicPricingModel!!.promotionDiscountStr != null || dynamicPricingModel!!.couponDiscount != null) {
                labelBinding.i("-" + dynamicPricingModel!!.promotionDiscountStr)
                badgeBinding.i(true)
            } else if (dynamicPricingModel!!.promotionDiscountStr != null && dynamicPricingModel!!.couponDiscount != null) {
            } else {
                badgeBinding.i(false)
            }
            // The other-charges, net-fees and rebate flags are only switched on here. Nothing in
            // this method switches them back off for a later pricing with zero values.
            if (dynamicPricingModel!!.otherCharges != 0.0) {
                otherChargesVisible.i(true)
                rateField.i("+" + dynamicPricingModel!!.otherChargesStr)
            }
            if (dynamicPricingModel!!.totalNetTrnxFeesStr != null) {
                headingBinding.i(true)
                feeField3.i(dynamicPricingModel!!.totalNetTrnxFeesStr)
            }
            // The rebate row needs both a positive amount and a non-null string. A positive amount
            // with a null string shows nothing.
            if (dynamicPricingModel!!.bankRebateComm > 0.0 && dynamicPricingModel!!.bankRebateCommStr != null) {
                captionBinding.i(true)
                bankRebate.i("-" + dynamicPricingModel!!.bankRebateCommStr)
            }
            detailBinding.i(AppUtils.formatGrouped(mDynamicPricingModel.totalLoyalityPoints))
        }
    }

    fun showImpsDialog(selectedDynamicPricingModel: DynamicPricingModel) {
        println("IMPS dialog")
        // A dialog is built only while alertDialog is null. This method never clears it, so once
        // it is set, later calls show nothing.
        if (alertDialog == null) {
            alertDialog = DialogManager(activity2)
            alertDialog!!.showConfirmDialog(
                activity2.resources.getString(R.string.label_alert),
                selectedDynamicPricingModel.errorMessage,
                activity2.resources.getString(R.string.btn_yes),
                activity2.resources.getString(R.string.btn_no),
                { view -> onDialogConfirm(this, view) },
                { view -> onDialogCancel(this, view) }
            )
        }
    }

    fun getLoyaltyVisible(): j_2<Any?> {
        return loyaltyVisible
    }

    /**
     * This is backed by headingBinding, which updatePricing sets when totalNetTrnxFeesStr is
     * non-null.
     */
    fun getNetFeesVisible(): j_2<Any?> {
        return headingBinding
    }

    fun getNetAmountVisible(): j_2<Any?> {
        return netAmountVisible
    }

    fun getPromoVisible(): j_2<Any?> {
        return promoVisible
    }

    /**
     * This is backed by badgeBinding, which the promotion checks in updatePricing drive.
     */
    fun getPromoApplied(): j_2<Any?> {
        return badgeBinding
    }

    fun getAmountWithBonus(): j_2<Any?> {
        return amountWithBonus
    }

    fun getRebateAmount(): j_2<Any?> {
        return rebateAmount
    }

    /**
     * This is backed by bankNameField, which receives the fall-down layout animation resource when
     * the amounts match.
     */
    fun getLayoutAnimation(): j_2<Any?> {
        return bankNameField
    }

    fun getBonusApplied(): j_2<Any?> {
        return bonusApplied
    }

    fun getBonusText(): j_2<Any?> {
        return bonusText
    }

    fun getLoyaltyPoints(): j_2<Any?> {
        return loyaltyPoints
    }

    fun getInputAmount(): j_2<Any?> {
        return amountBinding
    }
    fun getOtherChargesVisible(): j_2<Any?> {
        return otherChargesVisible
    }

    fun getRateLabel(): j_2<Any?> {
        return rateLabel
    }

    fun getForFeeLabel(): j_2<Any?> {
        return forFeeLabel
    }

    /**
     * This is backed by commissionField, which holds domXRate rounded to two places.
     */
    fun getDomXRate2(): j_2<Any?> {
        return commissionField
    }

    fun getCompactModeLive(): j_2<Any?> {
        return compactModeLive
    }

    fun getRefreshLive(): j_2<Any?> {
        return refreshLive
    }

    fun getSelectedAccount(): String? {
        return selectedAccount
    }

    /**
     * This is stored in beneficiaryCountryId by setForCurrencyCode.
     */
    fun getForCurrencyCode(): String {
        return beneficiaryCountryId
    }

    /**
     * This is stored in beneRelationId by setDomCurrencyCode.
     */
    fun getDomCurrencyCode(): String {
        return beneRelationId
    }

    /**
     * This is backed by bannerBinding, which holds the bonus hint naming the foreign currency.
     */
    fun getBonusHintText(): j_2<Any?> {
        return bannerBinding
    }

    fun getBpiPackageModel(): BPIPackageModel? {
        return bpiPackageModel
    }

    fun getDynamicPricingModel(): DynamicPricingModel? {
        return dynamicPricingModel
    }

    /**
     * Nothing happens when the input amount is empty or there are no source incomes. cacheList is
     * cleared before copying, so repeated calls do not duplicate entries. cacheList and
     * cardBinding must be non-null.
     */
    fun submitSourceIncome(view: View) {
        if (TextUtils.isEmpty(amountBinding.f() as CharSequence?) || beneficiaryList.size <= 0) {
            return
        }
        if (cacheList!!.size > 0) {
            cacheList!!.clear()
        }
        for (sourceIncomeModel in beneficiaryList) {
            cacheList!!.add(sourceIncomeModel)
        }
        cardBinding!!.updateItems(cacheList!!)
    }

    fun getSourceIncomes(): List<SourceIncomeModel> {
        return beneficiaryList
    }

    override fun errorScreenCallback(errorCode: Int) {
        // Only code 0 triggers a reset. Other codes are ignored. The beneficiary fields and local
        // amount are cleared before the source incomes are fetched again.
        if (errorCode == 0) {
            beneId = ""
            beneficiaryText = ""
            countryCode = ""
            localAmount.i("")
            fetchSourceIncome()
            resetBeneficiaryList()
        }
    }

    fun setBeneId(value: String?) {
        beneId = value
    }

    /**
     * The value is stored in beneficiaryText, which errorScreenCallback clears.
     */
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
        // model must be non-null. The foreign amount is replaced by the better-rate slab before
        // the MAX_RATE request, and the order flags are reset with customerChoice "B".
        model!!.betterRateAmountSlab
        foreignAmount.i(model.betterRateAmountSlab.toString())
        requestExchangeRate(false, "MAX_RATE")
        isPlaceOrderEnabled = false
        amountWatching = false
        isSubmitted = false
        customerChoice = "B"
        isCancelled = true
    }

    override fun onCloseClicked(closedByUser: Boolean, resetRequired: Boolean) {
        // Without a reset, the beneficiary is kept and marked selected. The confirm dialog is
        // dismissed either way, and a null dialog is skipped.
        if (resetRequired) {
            resetFormState()
        } else {
            beneSelected = true
        }
        confirmDialog?.dismissDialogSafely()
    }

    /**
     * This reports isBusy.
     */
    fun isSourceSet(): Boolean {
        return isBusy
    }

    fun setRateType(rateType: String?) {
        description = rateType
    }

    /**
     * This reports fromCache.
     */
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

    /**
     * This returns cachedInteger. It may be null.
     */
    fun getSelectedPosition(): Int? {
        return cachedInteger
    }

    /**
     * This returns the whole defaultRemitModel, which may be null.
     */
    fun getTotalFees(): DefaultRemitModel? {
        return defaultRemitModel
    }

    fun getLoyaltyTier(): String? {
        return loyaltyTier
    }

    /**
     * The value is stored in deliveryDuration.
     */
    fun setFeeRef(value: String?) {
        deliveryDuration = value
    }

    fun setTransactionRef(value: String?) {
        transactionRef = value
    }

    fun setPromoCode(promoCode: String?) {
        this.promoCode = promoCode
    }

}
