/*
 * Renders each beneficiary group as one row that holds its own nested RecyclerView of form fields.
 * On bind, the group's steps are flattened into DynamicItem entries whose itemType picks the
 * widget, and a new DynamicItemAdapter is attached to the row. Clicks from the nested adapter are
 * logged to analytics by widget type and then handed to the click listener set here. Value changes
 * write the edited field object back into the matching step of the shared items list.
 */
package app.beneficiary.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsTracker
import com.evvato.amxremit.R
import com.evvato.amxremit.quick_add_beneficiary.QuickAddBeneficiaryActivity
import com.evvato.amxremit.quick_add_beneficiary.model.AddBeneOptionsModel
import com.evvato.amxremit.quick_add_beneficiary.model.AddBenePullModel
import com.evvato.amxremit.quick_add_beneficiary.model.AddBenePushValueFieldsModel

class QuickAddAdapter(
    private val activity: QuickAddBeneficiaryActivity,
    items: ArrayList<AddBenePullModel>)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * This is the caller's own ArrayList, not a copy, so the field edits stored by onValueChanged
     * are visible to whoever passed it in.
     */
    private val items = items

    private var itemClickListener: OnItemClickListener? = null
    private var fieldChangeListener: FieldChangeListener? = null

    interface FieldChangeListener {
        fun onNextItemClick(position: Int, itemGroup: AddBenePullModel)
    }

    /**
     * Receives every click relayed from a row's nested adapter, after analytics logging;
     * groupPosition is the index of the outer row.
     */
    interface OnItemClickListener {
        fun onItemClick(position: Int, itemDynamicItem: DynamicItem, model: AddBeneOptionsModel?, groupPosition: Int)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        itemClickListener = listener
    }

    fun setOnFieldChangeListener(listener: FieldChangeListener) {
        fieldChangeListener = listener
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val `object` = items[position]
        val model = `object` as AddBenePullModel
        val nestedHolder = holder as NestedRecyclerHolder

        val dynamicItems: MutableList<DynamicItem> = ArrayList()
        // The first group is reduced to a single dropdown entry whose default name joins a country
        // name and a currency code.
        if (position == 0) {
            // Starts empty, so the first field with a non-empty default name sets it. The next
            // field then appends its code; for example "India" and then "INR" give "India-INR".
            // Once a hyphen is present, later fields are ignored, and a name that already contains
            // a hyphen gets no code appended.
            var selectedCountryName = ""
            val steps = model.steps
            for (step in steps) {
                for (field in step.getFields()) {
                    if (selectedCountryName == "") {
                        selectedCountryName = field.defaultValue.name
                    } else if (!selectedCountryName.contains("-")) {
                        val selectedCurrencyCode = field.defaultValue.code
                        selectedCountryName += "-$selectedCurrencyCode"
                    }
                }
            }
            // Position is 0 in this branch, so this reads the first step and shows only its first
            // field. Its label and default value are changed in place on the shared model.
            val field = model.steps[position].fields.firstOrNull()
            if (field != null) {
                field.label =
                    activity.getString(R.string.please_choose_the_country_and_currency_of_remittance)
                // Id, code, value and isEmptyValue are copied over unchanged; only the name is
                // replaced with the combined string.
                field.defaultValue = AddBenePushValueFieldsModel(field.defaultValue.id, field.defaultValue.code,
                    selectedCountryName, field.defaultValue.value, field.defaultValue.isEmptyValue)
                dynamicItems.add(
                    DynamicItem(0, position, field, position, ""))
            }
        } else {
            val steps = model.steps
            for (i in steps.indices) {
                val step = steps[i]
                // Help text becomes its own itemType 4 entry, placed before the fields of its step
                // and tagged with that step's index.
                if (step.helpText != null) {
                    val helpText = step.helpText
                    dynamicItems.add(DynamicItem(4, i, null, position, helpText))
                }
                for (field in step.getFields()) {
                    // OPTION maps to 0, OPTION_RADIO to 2, TEXT_CONFIRM to 3, TEXT to 1 and
                    // VISA_CARD_NUMBER to 5. OPTION_RADIO_OR_DROPDOWN becomes a radio group (2)
                    // with up to 4 options and a dropdown (0) with 5 or more. Any other type falls
                    // back to a dropdown.
                    if (field.type.equals(FieldType.OPTION.toString())) dynamicItems.add(DynamicItem(
                        0, i, field, position, "")) else if (field.type.equals(FieldType.OPTION_RADIO.toString())) dynamicItems.add(
                        DynamicItem(2, i, field, position, "")) else if (field.type
                        .equals(FieldType.TEXT_CONFIRM.toString())) dynamicItems.add(DynamicItem(
                                3, i, field, position,
                                "")) else if (field.type.equals(FieldType.TEXT.toString())) dynamicItems.add(
                                    DynamicItem(1, i, field, position, "")) else if (field.type
                                    .equals(FieldType.VISA_CARD_NUMBER.toString())) dynamicItems.add(
                                        DynamicItem(5, i, field, position,
                                            "")) else if (field.type
                                            .equals(FieldType.OPTION_RADIO_OR_DROPDOWN.toString())) if (field.options.size <=
                    4) {
                        dynamicItems.add(
                                DynamicItem(2, i, field, position, ""))
                    } else {
                        dynamicItems.add(DynamicItem(
                                0, i, field, position, ""))
                    } else dynamicItems.add(
                            DynamicItem(0, i, field, position, ""))
                }
            }
        }
        // A new nested adapter and listener pair is built on every bind, so the callbacks always
        // close over this bind's position.
        val adapter = DynamicItemAdapter(activity, dynamicItems)
        adapter.setOnItemClickListener(object : DynamicItemAdapter.DynamicItemClickListener {
            override fun onItemClick(position: Int, itemDynamicItem: DynamicItem, model: AddBeneOptionsModel?, groupPosition: Int) {
                // Radio selections log the field label and the option's name and id, and dropdowns
                // log the label and the option id. Other item types log nothing, but every type is
                // still forwarded.
                if (itemDynamicItem.itemType == 2) {
                    AnalyticsTracker
                        .trackAddBeneDynamicFlowRadioSelect(activity,
                            itemDynamicItem.addBeneFieldModel?.label, model?.name, model?.id)
                } else if (itemDynamicItem.itemType == 0) {
                    AnalyticsTracker
                        .trackAddBeneDynamicFlowDropDownSelect(activity,
                            itemDynamicItem.addBeneFieldModel?.label, model?.id)
                }
                itemClickListener?.onItemClick(position, itemDynamicItem, model, groupPosition)
            }

        })
        adapter.valueChangedListener = object : DynamicItemAdapter.OnValueChangedListener {
            override fun onValueChanged(fieldPosition: Int, itemDynamicItem: DynamicItem, model: AddBenePushValueFieldsModel) {
                // Here position is the outer row's index captured from onBindViewHolder, not the
                // nested field position.
                val pullModel =
                    items[position] as AddBenePullModel
                val step = pullModel.steps[itemDynamicItem.stepsPosition]
                val fields = step.fields
                // The reported position is only a fallback. The index of the last field in the
                // step whose name matches the edited field wins; for example, a match at index 2
                // writes fields[2] even if fieldPosition is 4.
                var currentFieldPosition = fieldPosition
                for (i in fields.indices) {
                    val fieldModel = fields[i]
                    // A null entry in the step's fields throws here because of the non-null
                    // assertion.
                    if (itemDynamicItem.addBeneFieldModel?.name.equals(fieldModel!!.name)) {
                        currentFieldPosition = i
                    }
                }
                // Stores the field object held by the DynamicItem itself; the model argument of
                // this callback is not read.
                step.fields[currentFieldPosition] = itemDynamicItem.addBeneFieldModel
                items[position] = pullModel
            }
        }
        // The layout manager is replaced on every bind, along with the adapter.
        nestedHolder.recyclerView.layoutManager = LinearLayoutManager(holder.itemView.context)
        nestedHolder.recyclerView.adapter = adapter
    }

    /**
     * Every row uses the same nested-list layout; viewType is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_dynamic_recyclerview, parent, false)
        return NestedRecyclerHolder(view)
    }

    inner class NestedRecyclerHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val recyclerView: RecyclerView = itemView.findViewById(R.id.recycler_view)
    }
}
