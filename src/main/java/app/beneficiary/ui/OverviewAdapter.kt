/*
 * Shows a list of label and value pairs in a RecyclerView, one row for each entry.
 * onCreateViewHolder inflates the same row layout whatever the view type, and the holder looks up
 * its two text views once. onBindViewHolder then casts the entry at that position to OverViewModel
 * and copies its label and value into those views.
 */
package app.beneficiary.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evvato.amxremit.R
import com.evvato.amxremit.quick_add_beneficiary.model.OverViewModel

class OverviewAdapter(
    private val items: List<Any>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The list is typed List<Any>, so an entry of any other type passes construction and only
        // throws ClassCastException when its row is bound.
        val item = items[position] as OverViewModel
        val overviewHolder = holder as OverviewViewHolder

        overviewHolder.labelView.text = item.label
        overviewHolder.valueView.text = item.value
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_overview_add_bene, parent, false)

        return OverviewViewHolder(binding)
    }

    inner class OverviewViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val labelView: TextView = itemView.findViewById(R.id.text_view_label)
        val valueView: TextView = itemView.findViewById(R.id.text_view_value)
    }
}
