/*
 * Tracks the last retype segment of a VisaCardViewHolder. Unlike the other retype watchers, it
 * changes no focus and enables no field. Every edit only joins the four card segments and the four
 * retype segments and stores both strings on the bound item.
 */
package app.beneficiary.ui

import android.text.Editable
import android.text.TextWatcher
import com.evvato.amxremit.quick_add_beneficiary.model.AddBenePushValueFieldsModel

class RetypeSegment4Watcher(private val holder: DynamicItemAdapter.VisaCardViewHolder, private val  item: DynamicItem) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        // Reading all eight fields, not just s, keeps both stored strings right whichever segment
        // changed last.
        var value  = "${holder.cardEditText1.text}" +
                "${holder.cardEditText2.text}" +
                "${holder.cardEditText3.text}" +
                "${holder.cardEditText4.text}"
        var reTypeValue = "${holder.retypeEditText1.text}" +
                "${holder.retypeEditText2.text}" +
                "${holder.retypeEditText3.text}" +
                "${holder.retypeEditText4.text}"
        val defaultValue = AddBenePushValueFieldsModel(1, "", "", value, false, reTypeValue)
        item.addBeneFieldModel?.defaultValue = defaultValue
    }
}
