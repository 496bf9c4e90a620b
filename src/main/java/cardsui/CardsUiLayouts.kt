/*
 * Exposes the card screens' layout resource ids as static fields for Java callers.
 */
package cardsui

import com.evvato.amxremit.R

/** The layouts of the cards screens. */
object CardsUiLayouts {
    @JvmField val activityCard = R.layout.moe_activity_card
    @JvmField val cardList = R.layout.moe_card_list
    @JvmField val basicCard = R.layout.moe_card_item_basic
}
