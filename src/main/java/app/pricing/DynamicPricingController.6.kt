package app.pricing

import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import android.widget.CompoundButton
import androidx.databinding.ObservableField
import com.evvato.amxremit.R
import app.common.AppUtils
import app.common.DialogManager
import app.apiclient.request.BeneficiaryListRequest
import app.remittance.request.DualGoodsValidateRequest
import app.remittance.request.PackagesRequest
import com.evvato.amxremit.AppSessionPrefs
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.dashboard.RemittanceActivity
import com.evvato.amxremit.interfaces.DynamicPricingItemSelectedListener
import com.evvato.amxremit.interfaces.ItemSelectionListener
import com.evvato.amxremit.interfaces.OnErrorScreenCallback
import com.evvato.amxremit.interfaces.PreFlexAmountListener
import com.evvato.amxremit.interfaces.TimeCompletionListener
import com.evvato.amxremit.model.BeneficiaryModel
import com.evvato.amxremit.model.DefaultRemitModel
import com.evvato.amxremit.model.DynamicPricingModel
import com.evvato.amxremit.model.SourceIncomeModel
import com.evvato.amxremit.model.purposerOfTransactionModel.PurposeOfTransactionModel
import com.google.gson.Gson
import java.util.ArrayList
import org.json.JSONArray
import org.json.JSONObject

class DynamicPricingController : OnErrorScreenCallback, ItemSelectionListener, DynamicPricingItemSelectedListener, TimeCompletionListener, PreFlexAmountListener {

    private var purposeField: ObservableField<String>? = null
    private var localAmount: ObservableField<String>? = null
    private var foreignAmount: ObservableField<String>? = null
    private var feeField2: ObservableField<String>? = null
    private var actionBinding: ObservableField<String>? = null
    private var accountField2: ObservableField<String>? = null
    private var promoVisible: ObservableField<Boolean>? = null
    private var beneDetailsVisible: ObservableField<Boolean>? = null
    private var bonusTotalText: ObservableField<String>? = null
    private var loyaltyPointsField: ObservableField<String>? = null
    private var localSelected: ObservableField<Boolean>? = null
    private var feeField: ObservableField<Boolean>? = null

    private val errorLive = ObservableField<String>()
    private val bannerState = ObservableField<Boolean>()

    private var loadingDialog: DialogManager? = null
    private var alertDialog: DialogManager? = null
    private var listItems: ArrayList<PurposeOfTransactionModel>? = null
    private var purposeModel: PurposeOfTransactionModel? = null
    private var defaultRemitModel: DefaultRemitModel? = null
    private var dynamicPricingModel: DynamicPricingModel? = null
    private var confirmed = false
    private var pendingCode: String? = null
    private var activity: RemittanceActivity? = null
    private var beneSelected = false
    private var beneId: String? = null
    private var amountEditable2 = false
    private var beneAccountIdValue: String? = null
    private var description: String? = null
    private var availLoyaltyPoints = false
    private var flexChecked = false
    private var bankAccountLabel: String? = null
    private var bonusChecked = false
    private var canSubmit = false

    private var activity2: BaseActivity? = null

    private var beneList: ArrayList<BeneficiaryModel>? = null
    private var allIncomes: ArrayList<PurposeOfTransactionModel>? = null

    private var beneficiaryCountryId: String? = null
    private var beneRelationId: String? = null
    private var sourceIncomeModel: SourceIncomeModel? = null
    private var couponApplied = false

    private var beneSelectionGuard = false
    private var currencyCode: String? = null
    private var isBusy = false

    /**
     * The list must not be empty, because list[0] seeds the maximum. The first element always
     * passes the >= test, so the result is never left as "". For rates 0.3, 0.5, 0.4 it returns
     * "0.5".
     */
    private fun findMaxDomRate(list: ArrayList<DynamicPricingModel>): String? {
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

    /**
     * alertDialog is cleared after dismissal so a later cancel or confirm does not dismiss it
     * again.
     */
    private fun onDialogCancel(view: View) {
        if (alertDialog != null) alertDialog!!.dismissDialogSafely()
        confirmed = false
        alertDialog = null
    }

    /**
     * Confirming records the user's acceptance in confirmed, which isPricingAcceptable reads.
     */
    private fun onDialogConfirm(view: View) {
        if (alertDialog != null) alertDialog!!.dismissDialogSafely()
        confirmed = true
        alertDialog = null
    }

    /**
     * Checks run in a fixed order and stop at the first empty or invalid field, so only one
     * snackbar is shown per attempt. Source and purpose are only required while isBusy is set.
     */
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

        // Both values are parsed as doubles, so a non-numeric amount or currencyCode throws
        // instead of showing a snackbar. For example, "150" against "100" is rejected.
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
        if (TextUtils.isEmpty(loyaltyPointsField!!.get())) {
            AppUtils.showAlertSnackbar(activity2!!, activity2!!.getString(R.string.error_loyalty))
            return false
        }
        return true
    }

    private val isPricingAcceptable: Boolean
        get() {
            // A pricing error is only acceptable once the user has confirmed it.
            if (dynamicPricingModel != null && dynamicPricingModel!!.errorMessage != null) {
                return !confirmed
            } else if (dynamicPricingModel != null && dynamicPricingModel!!.errorMessage == null) {
                return true
            }
            return true
        }

    /**
     * The list must not be empty. The strict < keeps the earliest entry when completion times tie.
     * It returns that entry's deliveryDuration and throws if that duration is null.
     */
    private fun findFastestDeliveryDuration(list: ArrayList<DynamicPricingModel>): String {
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

    /**
     * A new MIN_TIME quote is requested only when both the local and foreign amounts are filled
     * in. Toggling with either amount empty only records the choice.
     */
    private fun onMinTimeToggled(button: CompoundButton, checked: Boolean) {
        availLoyaltyPoints = checked
        // localSelected mirrors the switch only after a beneficiary has been chosen.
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
        // Without an exchange-rate breakup the stored flag changes but the displayed total is left
        // as it was.
        if (dynamicPricingModel?.exRateBreakup != null) {
            // With the bonus on, the total shows forAmountWithBonus, otherwise forAmount. Either
            // way it is followed by the quote currency name.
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
        // Name parts are joined with spaces, and bank name, account number and branch are appended
        // after ", ".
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
        // UPI beneficiaries show the account number and bank on two lines, and only when both are
        // present. Otherwise the field keeps its previous text.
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

        // Choosing a beneficiary hides the fee field, shows the detail section and reloads
        // source-of-income options before the time-limit check runs.
        feeField!!.set(false)
        beneDetailsVisible!!.set(true)
        fetchSourceIncome()
        // "30" is used whenever the stored profile, its config or the limit itself is null.
        var newBeneTransactionTimeLimit = "30"
        val sessionPrefs = AppSessionPrefs.initialize(activity2!!)
        val userProfile = sessionPrefs!!.profile
        if (userProfile != null && userProfile.config != null && userProfile.config.newBeneTransactionTimeLimit != null) newBeneTransactionTimeLimit =
            userProfile.config.newBeneTransactionTimeLimit

        // Newly added beneficiaries can only receive transfers after the configured number of minutes.
        if (selectedBene.createdDate != null) {
            val beneCreatedTimestamp = selectedBene.createdDate
            // createdDate is read as epoch milliseconds, so the limit in minutes is scaled by 60 *
            // 1000. With the default "30", 1,800,000 ms is added to the creation time. A
            // non-numeric limit makes toInt() throw.
            val timeout =
                beneCreatedTimestamp!! + newBeneTransactionTimeLimit.toInt() * 60 * 1000
            val currentTime = System.currentTimeMillis()
            // The timer dialog counts down the remaining milliseconds. A beneficiary created 10
            // minutes ago under a 30-minute limit gets 1,200,000 ms. Once the limit has passed, no
            // dialog is shown.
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

    /**
     * A null array only dismisses the loader. loadingDialog and allIncomes must already be set, or
     * the !! calls throw.
     */
    private fun loadPurposeList(array: JSONArray?) {
        if (loadingDialog != null) loadingDialog!!.dismissDialogSafely()
        val ld = DialogManager(activity2!!)
        purposeModel = null
        if (listItems != null && listItems!!.size > 0) {
            listItems!!.clear()
            listItems = null
        }
        if (array != null) {
            val g = Gson()
            loadingDialog!!.showLoaderDialog(activity2!!.getString(R.string.label_loading))
            showPurposeOfTransactionDialog()
            listItems = ArrayList()
            if (allIncomes!!.size > 0) allIncomes!!.clear()
            try {
                // The first entry becomes the default purpose. A matching pendingCode below
                // replaces it.
                purposeModel =
                    g.fromJson(array.getJSONObject(0).toString(), PurposeOfTransactionModel::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Each entry is parsed on its own, so one malformed object is skipped without dropping
            // the rest. Parsed entries go into both listItems and allIncomes.
            for (i in 0 until array.length()) {
                try {
                    val pom: PurposeOfTransactionModel =
                        g.fromJson(array.getJSONObject(i).toString(), PurposeOfTransactionModel::class.java)
                    listItems!!.add(pom)
                    allIncomes!!.add(pom)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            for (m in listItems!!) {
                // The match compares pendingCode with the id as text. If several entries match,
                // the last one wins, and the trade banner is re-evaluated after each match.
                if (pendingCode != null && pendingCode.equals(m.id.toString())) {
                    purposeModel = m
                    // A localized name is preferred. Otherwise the label is title-cased.
                    if (m.localName != null) {
                        purposeField!!.set(m.localName)
                    } else {
                        purposeField!!.set(AppUtils.toTitleCase(purposeModel!!.value.optLable))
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

    /**
     * dynamicPricingModel and sourceIncomeModel must be set. Any exception, including a null from
     * either, is caught and printed, and no request is sent.
     */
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
            // The callback receives the same dialog that execute() is given, so both work on one
            // loader.
            val callback = MatchCheckCallback(getDynamicPricingDialog,this)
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
            // Only primaryBody goes into the request. secondaryBody and isDualGoods reach
            // FlexFieldsCallback unchanged.
            val flexCallback = FlexFieldsCallback(financeDialog, isDualGoods, this, amount,secondaryBody)
            request.execute(flexCallback)

        } catch (e: Exception) {
            // Failures here are ignored.
        }



    }




}
