/*
 * Turns one transaction history record into row state for a list. The constructor reads the
 * TransactionHistoryModel once and drops empty or literal "null" text. It then derives status
 * flags, icon, bank label, amount and avatar colour, storing each in an ObservableField. Getters
 * hand those fields out for binding, and the two click handlers pass the same record to the
 * TransactionClickListener. Nothing is recomputed after construction.
 */
package app.pricing

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import androidx.databinding.ObservableField
import app.analytics.AnalyticsTracker
import app.common.AppUtils
import app.common.StringUtils
import com.evvato.amxremit.AppController
import com.evvato.amxremit.AppSessionPrefs
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R
import com.evvato.amxremit.interfaces.TransactionClickListener
import com.evvato.amxremit.interfaces.ViewModel
import com.evvato.amxremit.model.TransactionHistoryModel

class SummaryModel(position: Int, private val activity: BaseActivity, private val transactionModel: TransactionHistoryModel, private val clickListener: TransactionClickListener): ViewModel {
    private val bankName = ObservableField<String>()
    private val documentDate = ObservableField<String>()
    private val beneficiaryName = ObservableField<String>()
    private val transactionStatusDesc = ObservableField<String>()
    private val hasRemitTrnxId = ObservableField<Boolean>(false)
    private val finalStatus = ObservableField<Boolean>(false)
    private val pendingStatus = ObservableField<Boolean>(false)
    private val statusIcon = ObservableField<Drawable>()
    private val beneficiaryInitial = ObservableField<String>()
    private val currencyPair = ObservableField<String>()
    private val currencyPair2 = ObservableField<String>()
    private val exchangeRateReversed = ObservableField<String>()
    private val reservedFieldN = ObservableField<String>()
    private val reservedFieldO = ObservableField<String>()
    private val foreignAmount = ObservableField<String>()
    private val reservedFieldQ = ObservableField<String>()
    private val beneficiaryInitial2 = ObservableField<String>()
    private val avatarColor = ObservableField<String>()
    private val userSession: AppSessionPrefs = AppSessionPrefs()
    /**
     * The user's own currency quote name from the saved profile, used as the left side of
     * currencyPair2; stays null when the profile, its currencyModel or quoteName is missing.
     */
    private var currencyQuoteName: String? = null

    init {
        if (userSession.profile != null) {
            if (userSession.profile!!.currencyModel != null) {
                if (userSession.profile!!.currencyModel!!.quoteName != null) {
                    currencyQuoteName = userSession.profile!!.currencyModel!!.quoteName
                }
            }
        }

        // The date is formatted only when it is non-empty and not the text "null" or "0" under
        // StringUtils.equals; otherwise documentDate stays unset.
        if (!TextUtils.isEmpty(transactionModel.documentDate) && !StringUtils.equals(transactionModel.documentDate, "null", true) && !StringUtils.equals(transactionModel.documentDate, "0", true))
            documentDate.set(AppUtils.formatDdMmmYy(transactionModel.documentDate))

        if (!TextUtils.isEmpty(transactionModel.beneficaryName) && !StringUtils.equals(transactionModel.beneficaryName, "null", true)) {
            beneficiaryName.set(AppUtils.capitalizeWords(transactionModel.beneficaryName))
            // beneficiaryInitial2 takes the first character of the capitalised name and is what
            // getBeneficiaryInitial returns.
            beneficiaryInitial2.set(AppUtils.capitalizeWords(transactionModel.beneficaryName)!!.substring(0, 1))
        }

        if (transactionModel.transactionStatusDesc != null && transactionModel.transactionStatusDesc != "null") {
            transactionStatusDesc.set(transactionModel.transactionStatusDesc)
            // Status uses exact string equality, so only "PAID" and "CANCELLED" in that spelling
            // count as final; any other text, e.g. "Paid", makes the row pending.
            if (transactionModel.transactionStatusDesc == "PAID" || transactionModel.transactionStatusDesc == "CANCELLED") {

                hasRemitTrnxId.set(false)

                if (transactionModel.transactionStatusDesc == "PAID") {
                    if (AppController.arabicSelected)
                        statusIcon.set(activity.getDrawable(R.drawable.paid_ar))
                    else
                        statusIcon.set(activity.getDrawable(R.drawable.paid_en))
                }
                if (transactionModel.transactionStatusDesc == "CANCELLED") {
                    if (AppController.arabicSelected)
                        statusIcon.set(activity.getDrawable(R.drawable.cancel_ar))
                    else
                        statusIcon.set(activity.getDrawable(R.drawable.cancel_en))
                }
                finalStatus.set(true)
                pendingStatus.set(false)
            } else {
                finalStatus.set(false)
                pendingStatus.set(true)
                // Example: status "IN PROCESS" with remitTrnxId "R123" gives pendingStatus true,
                // finalStatus false and hasRemitTrnxId true; with remitTrnxId null the track flag
                // stays false.
                if (transactionModel.remitTrnxId != null && transactionModel.remitTrnxId != "null")
                    hasRemitTrnxId.set(true)
            }
        } else {
            // With no status text, only hasRemitTrnxId can change; both status flags keep their
            // false defaults and no icon is set.
            if (transactionModel.remitTrnxId != null && transactionModel.remitTrnxId != "null") {
                hasRemitTrnxId.set(true)
            }
        }

        // currencyPair gets the bank label: bankLocalName when present and not "null", else
        // beneficaryBankName when usable.
        if (transactionModel.bankLocalName != null && !StringUtils.equals(transactionModel.bankLocalName, "null", true))
            currencyPair.set(transactionModel.bankLocalName)
        else if (!TextUtils.isEmpty(transactionModel.beneficaryBankName) && !StringUtils.equals(transactionModel.beneficaryBankName, "null", true))
            currencyPair.set(transactionModel.beneficaryBankName)

        if (!TextUtils.isEmpty(transactionModel.beneficaryBankName) && !StringUtils.equals(transactionModel.beneficaryBankName, "null", true) &&
                !TextUtils.isEmpty(transactionModel.foreignTransactionAmount) && !StringUtils.equals(transactionModel.foreignTransactionAmount, "null", true) &&
                !StringUtils.equals(transactionModel.foreignTransactionAmount, "0", true)) {
            foreignAmount.set(transactionModel.currencyQuoteName + " " +
                    AppUtils.formatGrouped(transactionModel.foreignTransactionAmount.toDouble()))
        }

        // If beneficiaryName was never set, the cast to String throws, the exception is printed,
        // and avatarColor stays unset.
        try {
            var code = 0
            for (index in (beneficiaryName.get() as String).toCharArray().indices) {
                code += (beneficiaryName.get() as String).toCharArray()[index].toInt()
            }
            val length: Int = code % 10
            // The colour alternates by list position: rows 0, 1, 2 get the first, second, then
            // first colour again.
            if (position % 2 == 0)
                avatarColor.set("#1b9d3a")
            else
                avatarColor.set("#1fb5aa")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (transactionModel.currencyQuoteName != null) {
            // Example: profile quote "KWD" and record quote "INR" give "KWD-INR".
            currencyPair2.set(currencyQuoteName + "-" + transactionModel.currencyQuoteName)
        }

        if (transactionModel.exRateReversed != null) {
            exchangeRateReversed.set(transactionModel.exRateReversed)
        }
    }

    /**
     * Returns currencyPair, the bank label chosen in init.
     */
    fun getBankName(): ObservableField<String> {
        return currencyPair
    }

    fun getDocumentDate2(): ObservableField<String> {
        return documentDate
    }

    fun getCurrencyPair(): ObservableField<String> {
        return currencyPair2
    }

    fun getExchangeRateReversed(): ObservableField<String> {
        return exchangeRateReversed
    }

    fun getForeignAmount(): ObservableField<String> {
        return foreignAmount
    }

    fun getStatusIcon(): ObservableField<Drawable> {
        return statusIcon
    }

    fun getTransactionStatusDesc(): ObservableField<String> {
        return transactionStatusDesc
    }

    fun getAvatarColor(): ObservableField<String> {
        return avatarColor
    }

    fun getBeneficiaryName(): ObservableField<String> {
        return beneficiaryName
    }

    fun getBeneficiaryInitial(): ObservableField<String> {
        return beneficiaryInitial2
    }

    fun getFinalStatus(): ObservableField<Boolean> {
        return finalStatus
    }

    fun getPendingStatus(): ObservableField<Boolean> {
        return pendingStatus
    }

    fun getHasRemitTrnxId(): ObservableField<Boolean> {
        return hasRemitTrnxId
    }

    override fun close() {

    }

    fun onTrackYourTrnxClick(view: View) {
        // Logs the tracking click to analytics with the remittance id before the listener handles
        // the record.
        AnalyticsTracker.trackMyTrnxTrackStatus(activity, transactionModel.remitTrnxId)
        clickListener.onTrackYourTrnxClicked(transactionModel)
    }

    fun onViewClicked(view: View) {
        clickListener.onViewClicked(transactionModel)
    }
}
