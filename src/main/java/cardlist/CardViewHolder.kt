package cardlist

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A row of the card list.
 */
abstract class CardViewHolder(view: View) : RecyclerView.ViewHolder(view)
