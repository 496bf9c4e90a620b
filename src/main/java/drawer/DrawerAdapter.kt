/*
 * A RecyclerView adapter with a single view type, inflating one data-bound row per item. The list
 * is typed List<*> and cast on bind, so every element must be a NavigationItemViewModel or binding
 * throws ClassCastException.
 */
package drawer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.NavItemBinding
import com.evvato.amxremit.R
import com.evvato.amxremit.navigation.NavigationItemViewModel

/**
 * Shows the drawer's entries, one row_navigation_item row per [NavigationItemViewModel].
 */
class DrawerAdapter(private val items: List<*>) : RecyclerView.Adapter<DrawerAdapter.ItemHolder>() {

    class ItemHolder(val binding: NavItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        /**
         * Not attached to the parent, because RecyclerView adds the row view itself.
         */
        val binding: NavItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.row_navigation_item, parent, false
        )
        return ItemHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        holder.binding.setNavigationItem(items[position] as NavigationItemViewModel)
        // Applies the binding at once, so a recycled row shows the new item rather than the old
        // one until the next frame.
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int = items.size
}
