/*
 * A single-method interface, so a Kotlin lambda can stand for it.
 */
package callbacks

import model.RequestClient

/**
 * Hears the cards of the inbox once they are loaded; null when they could not be.
 */
fun interface InboxCallback {
    fun onResult(cards: RequestClient?)
}
