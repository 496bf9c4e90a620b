package inbox.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The row holder that an [InboxAdapter] creates and binds.
 */
abstract class InboxViewHolder(view: View) : RecyclerView.ViewHolder(view)
