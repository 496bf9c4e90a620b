/*
 * Collects the view ids of the card screens as @JvmField constants, so Java reads them as static
 * fields of CardsUiIds and Kotlin reads them as plain properties.
 */
package cardsui

import com.evvato.amxremit.R

/** The view ids of the cards screens. */
object CardsUiIds {
    @JvmField val toolbar = R.id.moe_card_toolbar
    @JvmField val container = R.id.moe_card_container
    @JvmField val list = R.id.moe_card_list
    @JvmField val imageView = R.id.moe_card_image
    @JvmField val header = R.id.moe_card_header
    @JvmField val unClickedIndicator = R.id.moe_card_unclicked_indicator
    @JvmField val message = R.id.moe_card_message
    @JvmField val time = R.id.moe_card_time
    @JvmField val ctaButton = R.id.moe_card_cta
    @JvmField val pin = R.id.moe_card_pin
}
