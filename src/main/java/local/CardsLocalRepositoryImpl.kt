/*
 * Stores an SDK instance's cards and the module's bookkeeping in one key-value file per instance.
 * The cards are one JSON array under a single key, and the id queues, categories, intervals and
 * switches sit under keys of their own. Each change to the cards reads the whole array, alters it
 * and writes it back, and most of these methods are @Synchronized so that two such
 * read-modify-writes do not overwrite each other; plain reads are not synchronized. Row ids come
 * from a stored counter, while server card ids key the stats queue and the deletion queue. Shown
 * or updated cards join the stats queue, dismissed cards join the deletion queue, and each queue
 * is emptied once the server has it.
 */
package local

import analytics.data.SdkInstance
import android.content.Context
import entity.CardEntity
import model.CardCounts
import model.CardStatus
import model.SyncIntervals
import org.json.JSONArray
import org.json.JSONObject
import request2.BaseRequest
import rest.RequestBuilder
import state.SdkStateHelper
import storage.KeyValueStore

/**
 * Keeps an SDK instance's cards and the cards module's bookkeeping in the instance's own
 * preferences file, the cards as one JSON array. Cards come back ordered by priority, highest
 * first, then by last update, newest first.
 */
class CardsLocalRepositoryImpl(
    private val context: Context,
    private val sdkInstance: SdkInstance
) : CardsLocalRepository {

    /**
     * The file name carries the instance id, so two SDK instances never share cards or sync state.
     */
    private val store = KeyValueStore(context, "moe_cards_${sdkInstance.instanceMeta.instanceId}")

    /**
     * Sorted on every call: a card of priority 5 comes before one of priority 3, and of two
     * priority-3 cards the one with the larger updatedAt comes first.
     */
    @Synchronized
    override fun getAllCards(): List<CardEntity> =
        readCards().sortedWith(compareByDescending<CardEntity> { it.priority }.thenByDescending { it.updatedAt })

    /**
     * Filters the already sorted list, so the order of getAllCards is kept.
     */
    override fun getCardsForCategory(category: String): List<CardEntity> =
        getAllCards().filter { it.category == category }

    /**
     * isNew stays true until updateCardDeliveryStatus or updateCardState stores it as false.
     */
    override fun getUndeliveredCards(): List<CardEntity> = getAllCards().filter { it.isNew }

    /**
     * Dismissed cards stay stored until clearDeletedCards or clearCardsBefore removes them, so
     * they have to be filtered out here.
     */
    override fun getCategoryCards(category: String): List<CardEntity> =
        getCardsForCategory(category).filter { !it.isLocallyDismissed }

    /**
     * Searches the stored, unsorted order; null when no card has that server id.
     */
    override fun getCard(cardId: String): CardEntity? = readCards().firstOrNull { it.cardId == cardId }

    override fun getCardsByIdMap(): Map<String, CardEntity> = readCards().associateBy { it.cardId }

    /**
     * Server ids in stored order, not sorted.
     */
    override fun getCardList(): List<String> = readCards().map { it.cardId }

    /** New cards get the next row id; updated cards replace the stored card with their id. */
    @Synchronized
    override fun saveCardUpdates(newCards: List<CardEntity>, updatedCards: List<CardEntity>) {
        // Keyed by server id, so a new card whose id is already stored replaces that card instead
        // of being added twice.
        val cards = readCards().associateBy { it.cardId }.toMutableMap()
        // The counter starts at 1 for an empty store, and clearLocalCache removes it, so row ids
        // start again from 1 after a clear.
        var nextId = store.getLong(KEY_NEXT_ID, 1L)
        for (card in newCards) {
            // Only cards carrying the placeholder row id -1 take a counter value. For example,
            // with next_id at 7, two such cards get 7 and 8 and next_id is saved as 9. Cards that
            // already have a row id keep it.
            cards[card.cardId] = if (card.id == -1L) card.copy(id = nextId++) else card
        }
        // Applied after the new cards, so an updated card wins when both lists hold the same
        // cardId.
        for (card in updatedCards) {
            cards[card.cardId] = card
        }
        // Saved even when no id was handed out, which writes back the same value.
        store.putLong(KEY_NEXT_ID, nextId)
        // The map keeps insertion order, so existing cards stay in place and new ones go at the
        // end; the display order comes from getAllCards.
        writeCards(cards.values)
    }

    @Synchronized
    override fun deleteCard(cardId: String) {
        writeCards(readCards().filter { it.cardId != cardId })
    }

    /**
     * An expireAt of -1 means the card never expires, so it is never returned; an expireAt equal
     * to time counts as expired.
     */
    override fun getCardIdsForTime(time: Long): Set<String> =
        readCards().filter { it.expireAt != -1L && it.expireAt <= time }.map { it.cardId }.toSet()

    @Synchronized
    override fun removeCardsBefore(time: Long) {
        // Keeps exactly the cards that getCardIdsForTime would not return for the same time.
        writeCards(readCards().filter { it.expireAt == -1L || it.expireAt > time })
    }

    @Synchronized
    override fun clearCardsBefore(time: Long) {
        // updatedAt is in seconds and time in milliseconds, hence the factor of 1000. With
        // updatedAt 100, a dismissed card is removed at time 100000 and kept at time 99999. Cards
        // that were not dismissed are always kept.
        writeCards(readCards().filter { !(it.isLocallyDismissed && it.updatedAt * 1000L <= time) })
    }

    @Synchronized
    override fun updateCardDeliveryStatus(id: Long, isNew: Boolean) {
        // Matches by row id; an unknown id changes no card, but the array is still rewritten.
        writeCards(readCards().map { if (it.id == id) it.copy(isNew = isNew) else it })
    }

    @Synchronized
    override fun updateCardState(cardId: Long, campaignState: CardCounts, isDelivered: Boolean, systemTime: Long) {
        // Replaces the whole activity object and stores isNew as the opposite of isDelivered.
        writeCards(readCards().map {
            if (it.id == cardId) it.copy(userActivity = campaignState, isNew = !isDelivered) else it
        })
        // Reads the cards again after the write to turn the row id into a server id for the stats
        // queue; if no card has that row id, nothing is queued.
        readCards().firstOrNull { it.id == cardId }?.let { addIdsToSync(setOf(it.cardId)) }
    }

    @Synchronized
    override fun sendShownCards(cardIds: Set<Long>) {
        // Row ids with no stored card are dropped, and an empty result leaves the queue as it is.
        addIdsToSync(readCards().filter { it.id in cardIds }.map { it.cardId }.toSet())
    }

    /**
     * Empty when nothing is queued and after clearStats.
     */
    override fun getCardIdsToSync(): Set<String> = readIdSet(KEY_IDS_TO_SYNC)

    /** Stats were sent: nothing waits to be synced any more. */
    override fun clearStats() {
        store.remove(KEY_IDS_TO_SYNC)
    }

    @Synchronized
    override fun markCardsDeleted(cardIds: Set<String>) {
        // An empty set writes nothing at all.
        if (cardIds.isEmpty()) {
            return
        }
        // Dismissed cards are kept and hidden by getCategoryCards until clearDeletedCards drops
        // them.
        writeCards(readCards().map { if (it.cardId in cardIds) it.copy(isLocallyDismissed = true) else it })
        // A set union, so marking the same id twice queues it only once.
        writeIdSet(KEY_DELETED_IDS, readIdSet(KEY_DELETED_IDS) + cardIds)
    }

    override fun getDeletedCardIds(): Set<String> = readIdSet(KEY_DELETED_IDS)

    /** The server knows of the deletions: the dismissed cards go for good. */
    @Synchronized
    override fun clearDeletedCards() {
        // Every queued id is removed from the cards, including ids whose cards are already gone,
        // and then the queue itself is emptied.
        val deleted = readIdSet(KEY_DELETED_IDS)
        writeCards(readCards().filter { it.cardId !in deleted })
        store.remove(KEY_DELETED_IDS)
    }

    override fun saveCategories(categories: List<String>) {
        // Stored as a JSON array string; getCategories reads it back in the same order.
        store.putString(KEY_CATEGORIES, JSONArray(categories).toString())
    }

    fun getCategories(): List<String> {
        // Gives an empty list when no categories have been saved yet.
        val array = JSONArray(store.getString(KEY_CATEGORIES, null) ?: return emptyList())
        return (0 until array.length()).map { array.getString(it) }
    }

    override fun saveSyncState(showAllTab: Boolean) {
        store.putBoolean(KEY_SHOW_ALL_TAB, showAllTab)
    }

    override fun saveSyncInterval(syncIntervals: SyncIntervals) {
        // Each interval has its own key, so getSyncInterval falls back to its default key by key.
        store.putLong(KEY_INTERVAL_APP_OPEN, syncIntervals.appOpen)
        store.putLong(KEY_INTERVAL_INBOX_OPEN, syncIntervals.inboxOpen)
        store.putLong(KEY_INTERVAL_PULL_TO_REFRESH, syncIntervals.pullToRefresh)
    }

    /** The saved intervals; before the first sync, 15 minutes, 5 minutes and 1 minute. */
    override fun getSyncInterval(): SyncIntervals = SyncIntervals(
        store.getLong(KEY_INTERVAL_APP_OPEN, 15 * 60 * 1000L),
        store.getLong(KEY_INTERVAL_INBOX_OPEN, 5 * 60 * 1000L),
        store.getLong(KEY_INTERVAL_PULL_TO_REFRESH, 60 * 1000L)
    )

    /**
     * Stays 0 until updateLastSyncTime is first called, and again after clearLocalCache.
     */
    override fun getLastSyncTime(): Long = store.getLong(KEY_LAST_SYNC_TIME, 0L)

    override fun updateLastSyncTime(time: Long) {
        store.putLong(KEY_LAST_SYNC_TIME, time)
    }

    /**
     * True unless false has been stored under this key; clearLocalCache does not remove it.
     */
    override fun isCardsEnabled(): Boolean = store.getBoolean(KEY_CARDS_ENABLED, true)

    /**
     * Read from the SDK's own state, not from this store.
     */
    override fun isSdkEnabled(): Boolean = SdkStateHelper.isSdkEnabled(context, sdkInstance)

    override fun getRequestHeader(): BaseRequest = RequestBuilder.build(context, sdkInstance)

    @Synchronized
    override fun clearLocalCache() {
        // The sync intervals and the cards-enabled switch are not in this list, so they survive a
        // clear. The row-id counter is in it, so row ids start again at 1.
        for (key in listOf(
            KEY_CARDS, KEY_NEXT_ID, KEY_IDS_TO_SYNC, KEY_DELETED_IDS, KEY_CATEGORIES, KEY_SHOW_ALL_TAB,
            KEY_LAST_SYNC_TIME
        )) {
            store.remove(key)
        }
    }

    private fun addIdsToSync(cardIds: Set<String>) {
        // An empty set would only rewrite the same queue, so it is skipped.
        if (cardIds.isNotEmpty()) {
            writeIdSet(KEY_IDS_TO_SYNC, readIdSet(KEY_IDS_TO_SYNC) + cardIds)
        }
    }

    private fun readIdSet(key: String): Set<String> {
        // A missing key gives an empty set; a stored value is a JSON array of strings.
        val array = JSONArray(store.getString(key, null) ?: return emptySet())
        return (0 until array.length()).map { array.getString(it) }.toSet()
    }

    private fun writeIdSet(key: String, ids: Set<String>) {
        store.putString(key, JSONArray(ids.toList()).toString())
    }

    private fun readCards(): List<CardEntity> {
        // No stored cards gives an empty list; an entry with a missing field makes fromJson throw.
        val array = JSONArray(store.getString(KEY_CARDS, null) ?: return emptyList())
        return (0 until array.length()).map { fromJson(array.getJSONObject(it)) }
    }

    private fun writeCards(cards: Collection<CardEntity>) {
        val array = JSONArray()
        // The whole array is rebuilt and written on every change, so the cost grows with the
        // number of stored cards.
        cards.forEach { array.put(toJson(it)) }
        store.putString(KEY_CARDS, array.toString())
    }

    /**
     * The field names are the stored format and must match those read in fromJson, or stored cards
     * cannot be read back.
     */
    private fun toJson(card: CardEntity): JSONObject = JSONObject()
        .put("id", card.id)
        .put("card_id", card.cardId)
        .put("status", card.status.name)
        .put("category", card.category)
        .put("updated_at", card.updatedAt)
        .put("payload", card.campaignPayload)
        .put("is_active", card.isActive)
        .put(
            "stats", JSONObject()
                .put("show_count", card.userActivity.showCount)
                .put("clicked", card.userActivity.clicked)
                .put("first_seen", card.userActivity.firstSeen)
                .put("first_delivered", card.userActivity.firstDelivered)
                .put("total_seen", card.userActivity.totalSeen)
                .put("impression_count", card.userActivity.impressionCount)
        )
        .put("priority", card.priority)
        .put("expire_at", card.expireAt)
        .put("is_new", card.isNew)
        .put("is_dismissed", card.isLocallyDismissed)

    /**
     * Every field is read with a get method that throws a JSONException when the key is missing,
     * and valueOf throws unless the stored status names a CardStatus constant.
     */
    private fun fromJson(json: JSONObject): CardEntity {
        val stats = json.getJSONObject("stats")
        return CardEntity(
            id = json.getLong("id"),
            cardId = json.getString("card_id"),
            status = CardStatus.valueOf(json.getString("status")),
            category = json.getString("category"),
            updatedAt = json.getLong("updated_at"),
            campaignPayload = json.getJSONObject("payload"),
            isActive = json.getBoolean("is_active"),
            userActivity = CardCounts(
                stats.getLong("show_count"),
                stats.getBoolean("clicked"),
                stats.getLong("first_seen"),
                stats.getLong("first_delivered"),
                stats.getLong("total_seen"),
                stats.getLong("impression_count")
            ),
            priority = json.getInt("priority"),
            expireAt = json.getLong("expire_at"),
            isNew = json.getBoolean("is_new"),
            isLocallyDismissed = json.getBoolean("is_dismissed")
        )
    }

    /**
     * These key names are the stored format; renaming one leaves the data under the old name
     * unread.
     */
    private companion object {
        const val KEY_CARDS = "cards"
        const val KEY_NEXT_ID = "next_id"
        const val KEY_IDS_TO_SYNC = "ids_to_sync"
        const val KEY_DELETED_IDS = "deleted_ids"
        const val KEY_CATEGORIES = "categories"
        const val KEY_SHOW_ALL_TAB = "show_all_tab"
        const val KEY_INTERVAL_APP_OPEN = "interval_app_open"
        const val KEY_INTERVAL_INBOX_OPEN = "interval_inbox_open"
        const val KEY_INTERVAL_PULL_TO_REFRESH = "interval_pull_to_refresh"
        const val KEY_LAST_SYNC_TIME = "last_sync_time"
        const val KEY_CARDS_ENABLED = "cards_enabled"
    }
}
