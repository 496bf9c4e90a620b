/*
 * Filters and records the main field of a TextConfirmViewHolder. When the item has validation
 * rules, each edit keeps only the characters that match the first rule's pattern and writes the
 * filtered text back if anything was dropped. It then stores the main text, with the confirmation
 * field's text as the comparison value. Without rules, nothing is filtered or stored.
 */
package app.beneficiary.ui

import android.text.Editable
import android.text.TextWatcher
import com.evvato.amxremit.quick_add_beneficiary.model.AddBenePushValueFieldsModel

class ConfirmTextWatcher( private val item: DynamicItem, private val holder:DynamicItemAdapter.TextConfirmViewHolder) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        if(s!=null ) {
            if (item.addBeneFieldModel?.validationRegex?.isNotEmpty() == true) {
                val value = s.toString()
                val allowedText = StringBuilder()
                for (char in value) {
                    // Each character is matched alone against the whole pattern: with a pattern
                    // such as [0-9], the text 12a3 filters to 123.
                    if (Regex(item.addBeneFieldModel?.validationRegex!![0].value).matches(
                            char.toString()
                        )
                    ) {
                        allowedText.append(char)
                    }
                }
                val newValue = allowedText.toString()
                if (value != newValue) {
                    holder.editText.setText(newValue)
                    holder.editText.setSelection(newValue.length)
                }
                val currentValue = holder.editText.text.toString()
                val compareValue = holder.confirmEditText.text.toString()
                val defaultValue =
                    AddBenePushValueFieldsModel(1, "", "", currentValue, false, compareValue)
                item.addBeneFieldModel?.defaultValue = defaultValue
            }
        }
    }
}
