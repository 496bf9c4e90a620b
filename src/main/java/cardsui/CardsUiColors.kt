/*
 * Exposes the card background colour resource id as a static field for Java.
 */
package cardsui

import com.evvato.amxremit.R

/** The colours of the cards screens. */
object CardsUiColors {
    @JvmField val cardBackground = R.color.moe_card_background
}
