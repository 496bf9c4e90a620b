/*
 * Builds an InboxListAdapter over a DefaultInboxAdapter, binds rows for two messages into a plain
 * FrameLayout parent and reads the row views directly. The click callback collects message ids, so
 * the list shows both that a click reached it and in which order.
 */
package inbox.ui

import analytics.data.InstanceMeta
import analytics.data.SdkInstance
import android.graphics.drawable.ColorDrawable
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.config.ConfigMapper
import com.evvato.amxremit.R
import com.moengage.inbox.core.model.InboxMessage
import com.moengage.inbox.core.model.TextContent
import inbox.adapter.InboxListAdapter
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import setup.InitConfig

/**
 * J30 inbox rows: each message shows its title, text and received date (unknown date text as it
 * is), unread rows are tinted, and a click marks the message read and hands it on.
 */
@RunWith(RobolectricTestRunner::class)
class InboxListTest {

    @Test
    fun rowsShowTheMessageAndAClickMarksItRead() {
        val context = RuntimeEnvironment.getApplication()
        val mapper = ConfigMapper()
        val sdk = SdkInstance(InstanceMeta("app-1"), InitConfig("app-1"), mapper.toModuleConfig(mapper.parseConfig(JSONObject())))
        val clicked = ArrayList<Long>()
        val list = InboxListAdapter(DefaultInboxAdapter(sdk)) { _, message -> clicked.add(message.id) }
        // The last argument is the clicked state that isClicked later reports; false makes this
        // the unread row.
        val unread = InboxMessage(1, TextContent("Rate alert", "INR is up"), emptyList(), null, "2024-01-31T15:45:00.000Z", false)
        val odd = InboxMessage(2, TextContent("Offer", "Zero fee"), emptyList(), null, "yesterday", true)
        list.setMessages(listOf(unread, odd))
        assertEquals(2, list.itemCount)

        val parent = FrameLayout(context)
        val row = list.onCreateViewHolder(parent, list.getItemViewType(0))
        list.onBindViewHolder(row, 0)
        val view = row.itemView
        assertEquals("Rate alert", view.findViewById<TextView>(R.id.moeTitle).text.toString())
        assertEquals("INR is up", view.findViewById<TextView>(R.id.moeMessage).text.toString())
        // Only the year is checked: 15:45 UTC on 31 January is still 2024 in every time zone,
        // while the day, month name and layout change with locale and zone.
        assertTrue(view.findViewById<TextView>(R.id.moeDate).text.toString().contains("2024"))
        val unreadColor = ContextCompat.getColor(context, R.color.moe_unread_message_color)
        // The cast requires the row background to be a plain ColorDrawable.
        assertEquals(unreadColor, (view.background as ColorDrawable).color)

        view.performClick()
        assertTrue(unread.isClicked)
        assertEquals(listOf(1L), clicked)
        // The same bound view is retinted at once, without binding it again.
        assertEquals(ContextCompat.getColor(context, R.color.moe_read_message_color), (view.background as ColorDrawable).color)

        val other = list.onCreateViewHolder(parent, list.getItemViewType(1))
        list.onBindViewHolder(other, 1)
        // A date string that cannot be read is shown as given.
        assertEquals("yesterday", other.itemView.findViewById<TextView>(R.id.moeDate).text.toString())
    }
}
