/*
 * Shows options as radio buttons with at most one checked, starting from the index given at
 * construction. Clicking an unchecked button moves the selection, redraws every row and reports
 * the new index together with the full option list to the listener. Calling setSelectedPosition
 * directly moves the check without notifying the listener.
 */
package app.beneficiary.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.evvato.amxremit.R
import com.evvato.amxremit.quick_add_beneficiary.model.AddBeneOptionsModel

class RadioOptionsAdapter(
    private val items: List<AddBeneOptionsModel>,
    private val position: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Index of the checked option. A value outside 0 until items.size, such as -1, leaves every
     * button unchecked.
     */
    private var selectedPosition: Int

    private var listener: OnSelectionChangedListener? = null

    init {
        this.selectedPosition = position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RadioOptionHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_dynamic_radio_button, parent, false)
        return RadioOptionHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as RadioOptionHolder, position)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun bindItem(holder: RadioOptionHolder, position: Int) {
        val item = items[position]
        holder.radioButton.text = item.name
        holder.radioButton.isChecked = position == selectedPosition
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        // Rebinds every row because the row that was checked before is not tracked separately and
        // must be cleared too.
        notifyDataSetChanged()
    }

    fun setOnSelectionChangedListener(listener: OnSelectionChangedListener?) {
        this.listener = listener
    }

    inner class RadioOptionHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val radioButton: RadioButton = itemView.findViewById(R.id.radioButton)

        init {
            radioButton.setOnClickListener {
                val position = adapterPosition
                // NO_POSITION skips clicks on a row that is no longer bound to an adapter
                // position. Clicking the option that is already checked does nothing and fires no
                // callback.
                if (position != RecyclerView.NO_POSITION && position != selectedPosition) {
                    setSelectedPosition(position)
                    listener?.onSelectionChanged(position, items)
                }
            }
        }
    }

    interface OnSelectionChangedListener {
        fun onSelectionChanged(selectedPosition: Int, items: List<AddBeneOptionsModel>)
    }
}
