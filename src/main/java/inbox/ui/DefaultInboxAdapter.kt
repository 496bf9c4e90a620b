package inbox.ui

import analytics.data.SdkInstance
import android.view.LayoutInflater
import android.view.ViewGroup
import com.evvato.amxremit.R
import inbox.adapter.InboxAdapter
import inbox.adapter.InboxListAdapter
import inbox.adapter.InboxViewHolder
import com.moengage.inbox.core.model.InboxMessage

class DefaultInboxAdapter(private val sdkInstance: SdkInstance) : InboxAdapter() {
    private val tag =
        "InboxUi_2.4.0_DefaultInboxAdapter"

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getItemViewType(position: Int, inboxMessage: InboxMessage): Int {
        // Every item reports the same view type, so every holder is a BasicViewHolder.
        return 1001
    }

    override fun onBindViewHolder(
        viewHolder: InboxViewHolder,
        position: Int,
        inboxMessage: InboxMessage,
        inboxListAdapter: InboxListAdapter
    ) {
        sdkInstance.logger.print { "$tag onBindViewHolder() : " }

        (viewHolder as BasicViewHolder).bind(position, inboxMessage, inboxListAdapter)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): InboxViewHolder {
        sdkInstance.logger.print { "$tag onCreateViewHolder() : " }
        val view =
            LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.inbox_item_view, viewGroup, false)
        return BasicViewHolder(view)
    }
}
