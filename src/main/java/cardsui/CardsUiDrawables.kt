package cardsui

import com.evvato.amxremit.R

/** The drawables of the cards screens. */
object CardsUiDrawables {
    /** Shown while a card image loads. */
    @JvmField val placeholder = R.drawable.placeholder
}
