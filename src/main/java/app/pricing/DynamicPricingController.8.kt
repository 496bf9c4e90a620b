package app.pricing

import android.text.TextUtils
import android.view.View
import androidx.databinding.ObservableField
import app.common.DialogManager
import app.dialog.SpinnerDialog
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.interfaces.DynamicPricingItemSelectedListener
import com.evvato.amxremit.interfaces.ItemSelectionListener
import com.evvato.amxremit.interfaces.OnErrorScreenCallback
import com.evvato.amxremit.interfaces.PreFlexAmountListener
import com.evvato.amxremit.interfaces.TimeCompletionListener
import com.evvato.amxremit.model.DynamicPricingModel
import com.evvato.amxremit.model.ExchangeRateResponse

class DynamicPricingController : OnErrorScreenCallback, ItemSelectionListener, DynamicPricingItemSelectedListener, TimeCompletionListener, PreFlexAmountListener {

    private var pageIndex: Int = 0
    private var itemIndex: Int = 0
    private var dynamicPricingModel: DynamicPricingModel? = null
    private var exchangeRateResponse: ExchangeRateResponse? = null
    private var description: String? = null
    private var countryCode: String? = null
    private var ratesLoaded: Boolean = false
    private var countryCode2: String? = null
    private var pricingStatus: String? = null
    private var domAmountInput: String? = null
    private var currencyCodeB: String? = null
    private var currencyCode: String? = null
    private var amountTextA: String? = null
    private var currencyCode2: String? = null
    private var feeIndexA: Int = 0
    private var amountTextB: String? = null
    private var feeIndexB: Int = 0
    private var bonusDescription: String? = null
    private var selectedIndex: Int = 0
    private var limitText: String? = null
    private var offersLoaded: Boolean = false
    private var beneficiaryText: String? = null
    private var beneId: String? = null
    private var canSubmit: Boolean = false
    private var listItems: ArrayList<Any?>? = null
    private var deliveryText: String? = null
    private var purpose: String? = null
    private var isBonusEnabled: Boolean = false
    private var feeDeducted: Boolean = false
    private var beneChanged: Boolean = false
    private var amountEditable2: Boolean = false
    private var cachedInteger: Int? = null
    private var optionHandler: SpinnerDialog? = null
    private var purposeField: ObservableField<String> = ObservableField()
    private var selectedPricingItems: ObservableField<String> = ObservableField()
    private var feeBreakdownField: ObservableField<String> = ObservableField()
    private var bankDetailsField: ObservableField<String> = ObservableField()
    private var refreshLiveData: ObservableField<String> = ObservableField()
    private var discountField: ObservableField<String> = ObservableField()
    private var feeField: ObservableField<String> = ObservableField()
    private var rateField: ObservableField<String> = ObservableField()
    private var summaryField: ObservableField<String> = ObservableField()
    private var beneAddVisibleField: ObservableField<String> = ObservableField()
    private var beneDeductBucket: ObservableField<String> = ObservableField()
    private var bonusTotalText: ObservableField<String> = ObservableField()
    private var payoutField: ObservableField<String> = ObservableField()
    private var promoField: ObservableField<String> = ObservableField()
    private var summaryLabel: ObservableField<String> = ObservableField()
    private var receiverField: ObservableField<String> = ObservableField()
    /**
     * These fields are val, so bound views always observe the same instance. Their values change
     * only through set.
     */
    private val serviceName: ObservableField<String> = ObservableField()
    private val selectedCurrency: ObservableField<String> = ObservableField()
    private var accountField: ObservableField<String> = ObservableField()
    private var beneDetailsField: ObservableField<String> = ObservableField()
    private var deliveryDuration: String? = null
    private var isPriceLocked: Int = 0
    /**
     * Any read before setBeneficiaryList throws UninitializedPropertyAccessException, because this
     * field has no default value.
     */
    private lateinit var beneficiaryList: List<Any?>
    private var loadingField: ObservableField<String> = ObservableField()
    private var couponApplied: Boolean = false
    /**
     * Both lists are created once and never reassigned. Their getters hand out these same
     * instances, so changes made by callers show up here directly.
     */
    private val couponPool: ArrayList<Any?> = ArrayList()
    private val bucketItems: ArrayList<Any?> = ArrayList()
    private var rateIndex: Int = 0
    private var payoutIndex: Int = 0
    private var hasDuplicate: Boolean = false
    private var balanceText: String? = null
    private var couponField: ObservableField<Boolean> = ObservableField()
    private var couponCode: ObservableField<String?> = ObservableField()
    private var deductTextField: ObservableField<String> = ObservableField()
    private var bankRebate: ObservableField<String> = ObservableField()
    private val validatedField: ObservableField<String> = ObservableField()
    private var activity2: BaseActivity? = null
    private var dialogHelper: DialogManager? = null
    private var allIncomes: ArrayList<Any?>? = null
    private var pageSize: Int = 0

/*************************************** click listeners *****************************************/

    fun onServiceInfoClick(view: View) {
        dynamicPricingModel?.let {
            if (it.serviceProviderDto != null) {
                // Once serviceProviderDto is present, serviceProviderPriceDTO and
                // serviceProviderPartnerDataInfo are both required to be non-null. A null at
                // either level throws instead of skipping the dialog.
                val serviceInfo = it.serviceProviderDto!!.serviceProviderPriceDTO!!.serviceProviderPartnerDataInfo!!
                // No dialog opens when the payout country info is absent; only the title alone is
                // not enough.
                if (serviceInfo.payOutCountryInfo != null) {
                    val serviceInfoDialog = DialogManager(activity2)
                    // The dismiss callback captures this same DialogManager instance, so it closes
                    // the dialog it opened.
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
        // The dialog opens only when deliveryText is non-null. The property itself is passed on,
        // not the let value.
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

    /**
     * This returns the live list, not a copy.
     */
    fun getCouponPool(): ArrayList<Any?> {
        return couponPool
    }

    fun getSelectedCurrency(): ObservableField<String> {
        return selectedCurrency
    }

    fun onCouponRemoveClick(view: View?) {
        // The coupon flag and code are cleared before the rate request is made. couponApplied is
        // not changed here, so the request receives whatever value it already holds.
        couponField.set(false)
        couponCode.set(null)
        requestExchangeRate(couponApplied, "COUPON_REMOVE")
    }

    fun setBonusEnabled(bonusEnabled: Boolean) {
        isBonusEnabled = bonusEnabled
    }

    fun getBankDetailsField(): ObservableField<String> {
        return bankDetailsField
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
        // allIncomes and optionHandler must both be set before this click arrives, because the !!
        // on either throws a NullPointerException. An empty allIncomes list opens nothing.
        if (!TextUtils.isEmpty(purposeField.get())) {
            if (allIncomes!!.size > 0)
                optionHandler!!.showSpinner(allIncomes!!)
        } else {
            // A null listItems and an empty one are treated the same here: both mean the items are
            // not loaded yet, so no list is shown.
            if (listItems != null && listItems!!.size > 0) {
                if (allIncomes!!.size > 0)
                    optionHandler!!.showSpinner(allIncomes!!)
            }
        }
    }

    fun setBeneficiaryList(list: List<Any?>) {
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

    /**
     * This returns the stored Int unchanged. It starts at 0, and no setter for it is shown in this
     * class.
     */
    fun isPriceLocked(): Int {
        return isPriceLocked
    }

    fun canSubmit(): Boolean {
        return canSubmit
    }

    /**
     * Null is accepted and stored as is, which clears any earlier selection.
     */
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

}
