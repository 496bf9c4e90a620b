package cardsui

import androidx.fragment.app.Fragment
import cardlist.CardListFragment

/** The fragments of the cards screens. */
object CardsUiFragments {
    /** The list of all cards of the SDK instance with this id. */
    @JvmStatic
    fun newInstance(instanceId: String): Fragment = CardListFragment.newInstance(instanceId)
}
