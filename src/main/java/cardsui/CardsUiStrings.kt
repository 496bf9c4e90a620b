package cardsui

import com.evvato.amxremit.R

/** The texts of the cards screens. */
object CardsUiStrings {
    /** The one item of a card's long-press menu. */
    @JvmField val cardMenuOption = R.string.moe_card_menu_delete
}
