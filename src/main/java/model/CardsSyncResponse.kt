/*
 * Carries one card sync reply. The categories stay a raw JSON array and are turned into a new list
 * each time categories is read, and syncIntervals can be null.
 */
package model

import entity.CardPayload
import org.json.JSONArray

/**
 * The server's answer to a card sync: the categories, the sync intervals, the cards deleted on the
 * server, the cards to add or update, and whether the "All" tab is shown.
 */
class CardsSyncResponse(
    val cardCategories: JSONArray,
    val syncIntervals: SyncIntervals?,
    val deletedCardIds: Set<String>,
    val cards: List<CardPayload>,
    val showAllTab: Boolean
) {
    val categories: List<String>
        get() = (0 until cardCategories.length()).map { cardCategories.getString(it) }

    /** The module's sync state that is kept: whether the "All" tab is shown. */
    val syncState: Boolean get() = showAllTab
}
