/*
 * RecyclerView adapter that owns the message list and delegates all row work to an InboxAdapter.
 * setMessages replaces the whole list. A row's click goes through onItemClicked, which flags the
 * message as clicked before passing it on.
 */
package inbox.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.moengage.inbox.core.model.InboxMessage

/**
 * The inbox list: shows [messages] through [inboxAdapter]; a clicked message is marked read and
 * handed to [onMessageClicked].
 */
class InboxListAdapter(
    private val inboxAdapter: InboxAdapter,
    private val onMessageClicked: (position: Int, message: InboxMessage) -> Unit
) : RecyclerView.Adapter<InboxViewHolder>() {

    private val messages = ArrayList<InboxMessage>()

    init {
        // Stable ids make RecyclerView rely on getItemId, which the InboxAdapter supplies for each
        // position.
        setHasStableIds(true)
    }

    fun setMessages(newMessages: List<InboxMessage>) {
        messages.clear()
        messages.addAll(newMessages)
        // The whole list is swapped, so every row is rebound rather than updated one by one.
        notifyDataSetChanged()
    }

    fun onItemClicked(position: Int, inboxMessage: InboxMessage) {
        inboxMessage.isClicked = true
        onMessageClicked(position, inboxMessage)
    }

    override fun getItemCount(): Int = messages.size

    override fun getItemId(position: Int): Long = inboxAdapter.getItemId(position)

    override fun getItemViewType(position: Int): Int =
        inboxAdapter.getItemViewType(position, messages[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InboxViewHolder =
        inboxAdapter.onCreateViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: InboxViewHolder, position: Int) {
        inboxAdapter.onBindViewHolder(holder, position, messages[position], this)
    }
}
