package inbox.ui

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import logging.Logger
import com.evvato.amxremit.R
import inbox.adapter.InboxListAdapter
import inbox.adapter.InboxViewHolder
import com.moengage.inbox.core.model.InboxMessage
import inbox.utils.DateUtils

class BasicViewHolder(private val view: View) : InboxViewHolder(view) {
    private val tag = "InboxUi_2.4.0_BasicViewHolder"
    private val messageView: TextView = view.findViewById(R.id.moeMessage)
    private val dateView: TextView = view.findViewById(R.id.moeDate)
    private val titleView: TextView = view.findViewById(R.id.moeTitle)

    /**
     * Any exception while binding is logged and swallowed, so one bad message leaves the row
     * partly filled instead of crashing the list.
     */
    fun bind(
        position: Int,
        inboxMessage: InboxMessage,
        inboxListAdapter: InboxListAdapter,
    ) {
        try {
            Logger.print { "$tag onBind() : " }
            /* Background color update */
            view.setBackgroundColor(
                ContextCompat.getColor(
                    view.context,
                    if (inboxMessage.isClicked) R.color.moe_read_message_color else R.color.moe_unread_message_color
                )
            )
            titleView.text = inboxMessage.textContent.title
            messageView.text = inboxMessage.textContent.message
            dateView.text = DateUtils.formatDate(inboxMessage.receivedTime)

            // The position is captured at bind time, so the click reports the position this row
            // had when it was last bound.
            view.setOnClickListener {
                inboxListAdapter.onItemClicked(position, inboxMessage)
                // a clicked message is shown as read
                view.setBackgroundColor(ContextCompat.getColor(view.context, R.color.moe_read_message_color))
            }
        } catch (e: Exception) {
            Logger.log(Logger.LEVEL_ERROR, e) { "$tag onBind() : " }
        }
    }
}
