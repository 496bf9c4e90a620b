/*
 * Tracks the second card-number segment of a VisaCardViewHolder. An edit that leaves exactly four
 * characters enables and focuses the third segment. Every edit then joins all four card segments
 * and all four retype segments and stores both strings on the bound item.
 */
package app.beneficiary.ui

import android.text.Editable
import android.text.TextWatcher
import com.evvato.amxremit.quick_add_beneficiary.model.AddBenePushValueFieldsModel

class CardSegment2Watcher(private val holder: DynamicItemAdapter.VisaCardViewHolder, private  val item: DynamicItem) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        if (s != null && s.length==4){
            holder.cardEditText3.isEnabled = true
            holder.cardEditText3.requestFocus()
        }
        // Empty segments add nothing: with 1234 and 56 typed in the first two card segments and
        // the rest empty, the card string is 123456.
        var value  = "${holder.cardEditText1.text}" +
                "${holder.cardEditText2.text}" +
                "${holder.cardEditText3.text}" +
                "${holder.cardEditText4.text}"
        var reTypeValue ="${holder.retypeEditText1.text}" +
                "${holder.retypeEditText2.text}" +
                "${holder.retypeEditText3.text}" +
                "${holder.retypeEditText4.text}"
        val defaultValue = AddBenePushValueFieldsModel(1, "", "", value, false, reTypeValue)
        item.addBeneFieldModel?.defaultValue = defaultValue
    }
}
