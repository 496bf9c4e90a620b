/*
 * Builds each row in code, with no XML layout: a vertical LinearLayout holding a name TextView and
 * a smaller codes TextView. The adapter keeps its own copy of the entries, and updateItems swaps
 * them and redraws every row. Binding fills both texts and hides the codes line when there are no
 * codes. It also sets a click listener that looks up the row's position at tap time.
 */
package adapter

import android.util.TypedValue
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evvato.amxremit.widgets.generic_dropdown.GenericDropDownApiDataModel

/**
 * Plain list of picker entries (countries, currencies, banks, branches): each row shows the
 * entry's name and, when it has any, its short codes (IFSC, SWIFT ...). A tap hands the entry and
 * its position to the listener.
 */
class BranchListAdapter(
    items: List<GenericDropDownApiDataModel>?,
    private val listener: ItemClickListener2
) : RecyclerView.Adapter<BranchListAdapter.RowHolder>() {

    interface ItemClickListener2 {
        fun onItemClick(item: GenericDropDownApiDataModel, position: Int)
    }

    /**
     * Own copy of the entries, so later changes to the caller's list show only after updateItems.
     */
    private val items = ArrayList<GenericDropDownApiDataModel>()

    init {
        if (items != null) this.items.addAll(items)
    }

    /** Shows the given entries in place of the current ones (a new list or a filtered one). */
    fun updateItems(list: List<GenericDropDownApiDataModel>?) {
        items.clear()
        if (list != null) items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder {
        val context = parent.context
        // Example: 16dp is 32px on a 2.0-density screen, giving 32px side padding and 16px top and
        // bottom.
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, context.resources.displayMetrics).toInt()
        val row = LinearLayout(context)
        row.orientation = LinearLayout.VERTICAL
        row.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        row.setPadding(padding, padding / 2, padding, padding / 2)
        val name = TextView(context)
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        val codes = TextView(context)
        codes.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        row.addView(name)
        row.addView(codes)
        return RowHolder(row, name, codes)
    }

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val item = items[position]
        holder.name.text = item.name
        // A null list and null or empty codes are dropped, so ["ABC", "", null, "XYZ"] shows "ABC
        // / XYZ".
        val codes = item.shortcodeList?.filterNot { it.isNullOrEmpty() }.orEmpty()
        holder.codes.text = codes.joinToString(" / ")
        holder.codes.visibility = if (codes.isEmpty()) TextView.GONE else TextView.VISIBLE
        holder.itemView.setOnClickListener {
            // The position is read at tap time because rows can move after binding; NO_POSITION
            // means the row is being removed, so the tap is ignored.
            val pos = holder.bindingAdapterPosition
            if (pos != RecyclerView.NO_POSITION) listener.onItemClick(items[pos], pos)
        }
    }

    class RowHolder(row: LinearLayout, val name: TextView, val codes: TextView) : RecyclerView.ViewHolder(row)
}
