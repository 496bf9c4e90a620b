/*
 * Filters and records the text of a TextViewHolder field. When the item has validation rules, each
 * edit keeps only the characters that match the first rule's pattern and writes the filtered text
 * back if anything was dropped. It then stores the result as the item's default value and reports
 * it to the adapter's valueChangedListener, using the position captured at bind. Without rules,
 * nothing is filtered, stored or reported.
 */
package app.beneficiary.ui

import android.text.Editable
import android.text.TextWatcher
import com.evvato.amxremit.quick_add_beneficiary.model.AddBenePushValueFieldsModel

class PlainTextWatcher( private  val item: DynamicItem, private val holder: DynamicItemAdapter.TextViewHolder, private val adapter: DynamicItemAdapter, private val position: Int ) : TextWatcher {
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
                    if (Regex(item.addBeneFieldModel?.validationRegex!![0].value).matches(
                            char.toString()
                        )
                    ) {
                        allowedText.append(char)
                    }
                }
                val newValue = allowedText.toString()
                if (value != newValue) {
                    // The nested afterTextChanged that setText triggers sees already-filtered
                    // text, so it stores and reports once; the outer call then does both a second
                    // time.
                    holder.editText.setText(newValue)
                    holder.editText.setSelection(newValue.length)
                }
                val currentValue = holder.editText.text.toString()
                val defaultValue =
                    AddBenePushValueFieldsModel(1, "", "", currentValue, false)
                item.addBeneFieldModel?.defaultValue = defaultValue
                adapter.valueChangedListener?.onValueChanged(position, item, defaultValue)
            }
        }
    }
}
