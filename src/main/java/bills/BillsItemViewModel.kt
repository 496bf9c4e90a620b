/*
 * Turns one payment record into display fields for a history row, skipping placeholder text. It
 * marks the row cancelled when the payment has no transaction id. Taps forward the record
 * unchanged to the listener.
 */
package bills

import android.text.TextUtils
import android.view.View
import androidx.databinding.ObservableField
import app.common.AppUtils
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.interfaces.BillsClickListener
import com.evvato.amxremit.interfaces.ViewModel
import com.evvato.amxremit.model.EnetTransactionHistoryModel

/**
 * Row model for one bill payment of the history's bills tab. Every field is filled once, in the
 * constructor, from the EnetTransactionHistoryModel; a tap hands the payment to the listener.
 */
class BillsItemViewModel(
    private val activity: BaseActivity,
    private val transaction: EnetTransactionHistoryModel,
    private val clickListener: BillsClickListener,
    position: Int
) : ViewModel {

    val dateText = ObservableField<String>()
    val serviceTypeName = ObservableField<String>()
    val serviceDescription = ObservableField<String>()
    val amountText = ObservableField<String>()
    val paymentTranId = ObservableField<String>()
    val cancelled = ObservableField<Boolean>(false)
    val rowColor = ObservableField<String>()

    init {
        // The server sends "null" or "0" for a missing date; the date part before the first space
        // is shown as "dd MMM yy".
        val date = transaction.transactionDateStr
        if (!TextUtils.isEmpty(date) && date != "null" && date != "0") {
            // Only the text before the first space is reformatted, read as MM/dd/yyyy. A missing
            // or placeholder date leaves the field null.
            dateText.set(AppUtils.reformatDate(date.split(" ")[0], "MM/dd/yyyy", "dd MMM yy"))
        }
        // The literal text "null" is treated like an empty value and is not shown.
        if (!TextUtils.isEmpty(transaction.serviceTypeName) && transaction.serviceTypeName != "null") {
            serviceTypeName.set(transaction.serviceTypeName)
        }
        if (!TextUtils.isEmpty(transaction.serviceDescription) && transaction.serviceDescription != "null") {
            serviceDescription.set(transaction.serviceDescription)
        }
        // Amounts are shown with three decimal places, so 12.5 becomes "KD12.500".
        amountText.set("KD" + String.format("%.3f", transaction.amount))
        // A payment without a payment transaction id was not completed.
        if (TextUtils.isEmpty(transaction.paymentTranID) || transaction.paymentTranID == "null") {
            // A cancelled payment shows the word Cancelled in place of an id.
            cancelled.set(true)
            paymentTranId.set("Cancelled")
        } else {
            paymentTranId.set(transaction.paymentTranID)
        }
        // Alternate row colour by position
        rowColor.set(if (position % 2 == 0) "#1b9d3a" else "#07571a")
    }

    fun onItemClicked(view: View) {
        // Hands the listener the same record that filled this row.
        clickListener.onBillsClicked(transaction)
    }

    /**
     * Nothing here is released. The fields are only read by the row binding.
     */
    override fun close() {
    }
}
