package app.beneficiary2.adapter

import android.util.TypedValue
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evvato.amxremit.beneficiaryManagement.viewModel.UpiBeneDataModel

/**
 * List of the UPI handles with their bank names, shown below the UPI-ID field while a wallet
 * (Paytm) prefix is typed; a tap hands the handle to the callback, which appends it to the ID.
 */
class PaytmAdapter(
    items: List<UpiBeneDataModel>?,
    private val callback: ShareListCallback
) : RecyclerView.Adapter<PaytmAdapter.RowHolder>() {

    interface ShareListCallback {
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

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder {
        val context = parent.context
        val pad = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, context.resources.displayMetrics).toInt()
        val row = LinearLayout(context)
        row.orientation = LinearLayout.VERTICAL
        row.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        row.setPadding(pad, pad / 2, pad, pad / 2)
        val handle = TextView(context)
        handle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        val bank = TextView(context)
        bank.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        row.addView(handle)
        row.addView(bank)
        return RowHolder(row, handle, bank)
    }

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val item = shownItems[position]
        holder.handle.text = item.handelName
        holder.bank.text = item.bankName
        holder.itemView.setOnClickListener {
            val pos = holder.bindingAdapterPosition
            if (pos != RecyclerView.NO_POSITION) callback.onItemClick(shownItems[pos], pos)
        }
    }

    class RowHolder(row: LinearLayout, val handle: TextView, val bank: TextView) : RecyclerView.ViewHolder(row)
}
