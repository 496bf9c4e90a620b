/*
 * Keeps its own list of cards and builds every row as a basic card holder. A long-press option
 * calls back into onCardOptionSelected. That call checks that the position still holds the same
 * card, records the card's id in the module cache and removes the row.
 */
package cardlist

import analytics.data.SdkInstance
import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cardsui.CardsUiLayouts
import com.moengage.cards.ui.internal.adapter.BasicViewHolder
import helpers.CardImageLoader
import model.Card
import module.CardsModuleStore

/**
 * The card list: one basic row per card. Choosing the long-press option deletes the card here at
 * once; the deletion reaches the server with the next sync.
 */
class CardListAdapter(
    private val activity: Activity,
    private val sdkInstance: SdkInstance,
    cards: List<Card>
) : RecyclerView.Adapter<CardViewHolder>() {

    /**
     * A private copy, so removing a card here leaves the caller's list unchanged.
     */
    private val cards = ArrayList(cards)
    private val imageLoader = CardImageLoader(activity)

    override fun getItemCount(): Int = cards.size

    /**
     * There is one view type, so every row is inflated from the basic card layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder =
        BasicViewHolder(
            LayoutInflater.from(parent.context).inflate(CardsUiLayouts.basicCard, parent, false),
            sdkInstance
        )

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        (holder as BasicViewHolder).onBind(activity, cards[position], imageLoader, position, this)
    }

    fun onCardOptionSelected(position: Int, card: Card) {
        // A position that is out of range or now holds a different card is ignored. This keeps a
        // stale callback from deleting the wrong row.
        if (position !in cards.indices || cards[position].id != card.id) {
            return
        }
        // The id goes into the cache's deleted set before the row is removed, so it is recorded
        // even though the list changes right away.
        CardsModuleStore.getCache(sdkInstance).deletedCardIds.add(card.cardId)
        cards.removeAt(position)
        notifyItemRemoved(position)
        // The rows after the removed one are rebound, so the positions they hold match their new
        // places.
        notifyItemRangeChanged(position, cards.size - position)
    }
}
