package app.beneficiary2.adapter

import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evvato.amxremit.beneficiaryManagement.viewModel.UpiBeneDataModel

/**
 * Row of UPI handle chips under the UPI-ID field. It shows all known handles until the typed text
 * narrows them; a tap hands the handle to the callback, which appends it to the ID.
 */
class UpiAdapter(
    items: List<UpiBeneDataModel>?,
    private val callback: UpiClickCallback
) : RecyclerView.Adapter<UpiAdapter.HandleHolder>() {

    interface UpiClickCallback {
        fun onItemClick(widgetDataModel: UpiBeneDataModel, i: Int)
    }

    private val allItems = ArrayList<UpiBeneDataModel>()
    private val shownItems = ArrayList<UpiBeneDataModel>()

    init {
        if (items != null) setAllItems(items)
    }

    fun setAllItems(list: List<UpiBeneDataModel>) {
        allItems.clear()
        allItems.addAll(list)
        setFilteredItems(allItems)
    }

    fun setFilteredItems(list: List<UpiBeneDataModel>) {
        val copy = ArrayList(list)
        shownItems.clear()
        shownItems.addAll(copy)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = shownItems.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HandleHolder {
        val context = parent.context
        val pad = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, context.resources.displayMetrics).toInt()
        val chip = TextView(context)
        chip.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        chip.setPadding(pad * 2, pad, pad * 2, pad)
        chip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        return HandleHolder(chip)
    }

    override fun onBindViewHolder(holder: HandleHolder, position: Int) {
        val item = shownItems[position]
        holder.text.text = item.handelName
        holder.text.setOnClickListener {
            val pos = holder.bindingAdapterPosition
            if (pos != RecyclerView.NO_POSITION) callback.onItemClick(shownItems[pos], pos)
        }
    }

    class HandleHolder(val text: TextView) : RecyclerView.ViewHolder(text)
}
