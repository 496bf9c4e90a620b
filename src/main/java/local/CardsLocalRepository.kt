/*
 * Declares the card store that the cards module reads and writes. It holds the card list itself,
 * queues of server card ids that wait for a stats sync or a deletion report, and sync settings
 * such as intervals, categories and the last sync time. Callers mark cards as shown or dismissed,
 * later read the queued ids to send them with a sync, and clear each queue once the server has it.
 */
package local

import entity.CardEntity
import model.CardCounts
import model.SyncIntervals
import request2.BaseRequest

/**
 * The cards kept on the device, with the module's sync bookkeeping.
 */
interface CardsLocalRepository {
    /**
     * In the implementation here, ordered by priority and then by last update, both highest first.
     */
    fun getAllCards(): List<CardEntity>

    fun getCardsForCategory(category: String): List<CardEntity>

    /** Cards whose delivery has not been reported yet. */
    fun getUndeliveredCards(): List<CardEntity>

    /** The category's cards that the user has not dismissed. */
    fun getCategoryCards(category: String): List<CardEntity>

    fun getCard(cardId: String): CardEntity?

    fun getCardsByIdMap(): Map<String, CardEntity>

    /** Ids of the stored cards, sent with a sync. */
    fun getCardList(): List<String>

    /**
     * New and changed cards come in separate lists so that new ones can be given fresh row ids
     * while changed ones keep theirs.
     */
    fun saveCardUpdates(newCards: List<CardEntity>, updatedCards: List<CardEntity>)

    fun deleteCard(cardId: String)

    /** Ids of the cards that expired at or before [time]. */
    fun getCardIdsForTime(time: Long): Set<String>

    /** Removes the cards that expired at or before [time]. */
    fun removeCardsBefore(time: Long)

    /** Removes the cards the user dismissed, once their last activity was sent. */
    fun clearCardsBefore(time: Long)

    fun updateCardDeliveryStatus(id: Long, isNew: Boolean)

    /**
     * cardId here is the row id, a Long, not the server card id String that getCard takes.
     */
    fun updateCardState(cardId: Long, campaignState: CardCounts, isDelivered: Boolean, systemTime: Long)

    /** Queues the shown cards (row ids) for the next stats sync. */
    fun sendShownCards(cardIds: Set<Long>)

    /**
     * Server ids of the cards whose stats changed since the last clearStats.
     */
    fun getCardIdsToSync(): Set<String>

    fun clearStats()

    fun markCardsDeleted(cardIds: Set<String>)

    fun getDeletedCardIds(): Set<String>

    fun clearDeletedCards()

    fun saveCategories(categories: List<String>)

    fun saveSyncState(showAllTab: Boolean)

    fun saveSyncInterval(syncIntervals: SyncIntervals)

    fun getSyncInterval(): SyncIntervals

    fun getLastSyncTime(): Long

    /**
     * getLastSyncTime returns whatever was last passed here.
     */
    fun updateLastSyncTime(time: Long)

    fun isCardsEnabled(): Boolean

    fun isSdkEnabled(): Boolean

    fun getRequestHeader(): BaseRequest

    fun clearLocalCache()
}
