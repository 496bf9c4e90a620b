/*
 * Abstract row strategy for the inbox list. InboxListAdapter forwards item ids, view types, holder
 * creation and binding to it, passing the message at each position and itself, whose onItemClicked
 * a bound row can call.
 */
package inbox.adapter

import android.view.ViewGroup
import com.moengage.inbox.core.model.InboxMessage

/**
 * How inbox rows look: [InboxListAdapter] asks it for view types, holders and their binding.
 */
abstract class InboxAdapter {

    abstract fun getItemId(position: Int): Long

    abstract fun getItemViewType(position: Int, inboxMessage: InboxMessage): Int

    abstract fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): InboxViewHolder

    abstract fun onBindViewHolder(
        viewHolder: InboxViewHolder,
        position: Int,
        inboxMessage: InboxMessage,
        inboxListAdapter: InboxListAdapter
    )
}
