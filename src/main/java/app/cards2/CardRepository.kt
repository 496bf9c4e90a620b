/*
 * Joins the remote cards API and the local card store by delegating both interfaces, and adds the
 * sync logic between them. syncCards asks CardExpiryValidator whether enough time has passed, then
 * posts the local card list. It then stores intervals and sync state, applies server deletions and
 * categories, prunes stale cards, and merges the returned cards into local storage. The other sync
 * methods drain the shared CardsModuleStore cache and the stored stats or deleted ids to the
 * server; stored stats and deleted ids are cleared only after a SuccessResult. Reads go through
 * getCardsByCategory, which puts a pinned card first and drops expired cards.
 */
package app.cards2

import analytics.data.FailureResult
import analytics.data.SdkInstance
import analytics.data.SuccessResult
import app.cardrequest.CardIdsRequest
import app.cardrequest.CardPayloadRequest
import app.cardrequest.CardSyncRequest
import cards.CardsRepository
import com.moengage.core.internal.exception.NetworkRequestDisabledException
import local.CardsLocalRepository
import entity.CardMeta as CardData
import entity.CardPayload as CardMeta
import entity.CardEntity as CardModel
import model.CardsSyncResponse as SyncData
import model.SyncIntervals
import module.CardsModuleStore
import org.json.JSONArray
import org.json.JSONObject
import sync.SyncType
import utils.CardsUtils
import utils.DateUtils
import utils.JsonPayload
import logging.Logger

/**
 * Members not overridden here forward to remoteRepository or localRepository. Unqualified calls
 * such as getRequestHeader, deleteCards and syncCards(request) therefore reach those objects.
 */
class CardRepository(
        private val remoteRepository: CardsRepository,
        private val localRepository: CardsLocalRepository,
        private val sdkInstance: SdkInstance
) : CardsRepository by remoteRepository, CardsLocalRepository by localRepository {

    private val tag = "CardsCore_1.4.0_CardRepository"

    /**
     * Removes the local cards older than the given sync time and caches their ids
     * so that the deletion is reported to the server later.
     */
    private fun removeStaleCards(syncTime: Long) {

        // store card ids of removed cards to be sent to server later
        val cardIds = getCardIdsForTime(syncTime)
        // The ids are read before removeCardsBefore runs with the same cutoff. The cached set is
        // later moved into storage by markCardsDeleted in syncCardActions.
        if (cardIds.isNotEmpty()) {
            CardsModuleStore.getCache(sdkInstance).deletedCardIds.addAll(cardIds)
        }
        // remove all cards that are before this sync time
        removeCardsBefore(syncTime)
    }

    private fun getPinnedCard(category: String): CardData? {
        try {
            // The literal "All" selects every local card; any other string is treated as a
            // category name.
            val localCards = if (category == "All") {
                localRepository.getAllCards()
            } else {
                localRepository.getCardsForCategory(category)
            }
            // With no local cards the method returns null without building a parser.
            if (localCards.isEmpty()) {
                return null
            }
            val cardTemplates = CardParser(sdkInstance.logger).cardMetasFromEntities(localCards)
            val currentTime = DateUtils.currentTimeMillis()
            val expiryValidator = CardExpiryValidator(sdkInstance.logger)
            // the first pinned card that has not expired is the pinned one
            cardTemplates.forEach { card ->
                if (card.isActive && expiryValidator.isNotExpired(card, currentTime)) {
                    // This returns from getPinnedCard itself, because forEach is inline. The first
                    // pinned unexpired card in parser order wins.
                    return card
                }
            }
        } catch (e: Exception) {
            // Errors are logged and the method falls through to null, so getCardsByCategory
            // continues without a pinned card.
            sdkInstance.logger.log(Logger.LEVEL_ERROR, e) { "$tag getPinnedCardForCategory() : " }
        }

        return null
    }

    fun isModuleEnabled(): Boolean {
        // && short-circuits, so the later config checks and isCardsEnabled are not evaluated once
        // an earlier check is false.
        val isEnabled = isSdkEnabled()
                && sdkInstance.config.eState
                && sdkInstance.config.syncConfig.cardsEnabled
                && isCardsEnabled()
        sdkInstance.logger.log { "$tag isModuleEnabled() : isEnabled? $isEnabled" }
        return isEnabled
    }

    private fun processSyncedCards(
            localCards: MutableMap<String, CardModel>,
            serverCards: List<CardMeta>,
            request: CardSyncRequest
    ) {

        val parser = CardParser(sdkInstance.logger)
        val uid = request.uniqueId
        // With an empty local map, every server payload is converted and inserted, with no
        // existing cards to update. Unlike the merge branch, this path adds no ids to
        // shownCardIds.
        if (localCards.isEmpty()) {
            // if no cards are present locally, just add all
            val newCards = parser.cardModelsFromPayloads(serverCards, uid)
            saveCardUpdates(newCards, emptyList())

        } else {

            // if local card list is not empty, compare the cards and perform necessary operations
            val existingCards = mutableListOf<CardModel>()
            val newCards = mutableListOf<CardModel>()
            serverCards.forEach {
                val existingCard = localCards[it.id]
                if (existingCard != null) {
                    // card is present
                    val cardModel = parser.mergeCardModel(it, existingCard, uid)
                    // Removing the matched id from the map copy means that a second server entry
                    // with the same id finds no match and takes the new-card path.
                    localCards.remove(it.id)
                    existingCards.add(cardModel)
                } else {
                    // card is new
                    val cardModel = parser.cardDataToCardModel(it, uid)
                    // A payload for which cardDataToCardModel returns null is dropped without
                    // logging.
                    if (cardModel != null) {
                        newCards.add(cardModel)
                    }
                }
            }

            // mark the newCards as shown
            newCards.forEach { CardsModuleStore.getCache(sdkInstance).shownCardIds.add(it.id) }

            // save all cards to local repository
            saveCardUpdates(newCards, existingCards)
        }
    }

    /**
     * Zero or false stats are omitted. For example, showCount 3, not clicked, firstDelivered 0 and
     * firstSeen 5000 produce card_id, show_count 3 and first_seen 5000 only.
     */
    private fun cardStatsToJson(card: CardModel): JSONObject {
        return JsonPayload().apply {
            addString("card_id", card.cardId)
            if (card.stats.showCount > 0)
                addLong("show_count", card.stats.showCount)
            if (card.stats.isClicked)
                addBoolean("is_clicked", true)
            if (card.stats.firstDelivered > 0)
                addLong("first_delivered", card.stats.firstDelivered)
            if (card.stats.firstSeen > 0)
                addLong("first_seen", card.stats.firstSeen)
        }.build()
    }

    private fun getLastSyncTimeFor(syncType: SyncType, syncIntervals: SyncIntervals): Long {
        // Returns the configured interval for the sync type, which syncCards passes as
        // minTimeElapsed. Because the when is an expression over an enum, adding a SyncType will
        // not compile until a branch is added here.
        return when (syncType) {
            SyncType.APP_OPEN -> syncIntervals.appOpen
            SyncType.INBOX_OPEN -> syncIntervals.inboxOpen
            SyncType.PULL_TO_REFRESH -> syncIntervals.pullToRefresh
        }
    }

    /**
     * Example: pinned card A and local cards [A, B, C] with C expired yield [A, B]. If the module
     * is disabled or anything throws, the result is an empty list.
     */
    fun getCardsByCategory(category: String): List<CardData> {
        try {
            sdkInstance.logger.log { "$tag cardsByCategory() : Fetching for category: $category" }
            if (!isModuleEnabled()) {
                return emptyList()
            }

            val cards = mutableListOf<CardData>()
            val pinnedCard = getPinnedCard(category)
            if (pinnedCard != null) {
                cards.add(pinnedCard)
            }

            // filtered cards shouldn't contain the pinned card, we will be adding it to the top manually
            val localCards = if (category == "All") {
                getUndeliveredCards()
            } else {
                getCategoryCards(category)
            }
            sdkInstance.logger.log { "$tag cardsByCategory() : " +
                    "Cards for category $localCards" }

            // When pinnedCard is null the predicate compares ids to null, so every card is kept.
            val filteredCards = localCards.filter { it.id != pinnedCard?.id }
            sdkInstance.logger.log { "$tag cardsByCategory() : " +
                    "Filtered Cards: $filteredCards" }

            val cardTemplates = CardParser(sdkInstance.logger).cardMetasFromEntities(filteredCards)
            val expiryValidator = CardExpiryValidator(sdkInstance.logger)

            val notExpired = expiryValidator.filterNotExpired(
                    cardTemplates,
                    DateUtils.currentTimeMillis()
            )

            cards.addAll(notExpired)
            return cards

        } catch (e: Exception) {
            sdkInstance.logger.log(Logger.LEVEL_ERROR, e) { "$tag cardsByCategory() : " }
            return emptyList()
        }
    }

    fun syncShownCards() {
        val shownCards = CardsModuleStore.getCache(sdkInstance).shownCardIds
        if (shownCards.isNotEmpty()) {
            sendShownCards(shownCards)
        }
        // The set is cleared whether or not sendShownCards succeeded, because no result is
        // checked. The stats sync then runs independently.
        CardsModuleStore.getCache(sdkInstance).shownCardIds.clear()

        syncCardStats()
    }

    fun syncCardActions() {
        // Queued ids are first written to storage through markCardsDeleted, the cache is emptied,
        // and syncDeletedCards then sends whatever the store holds.
        markCardsDeleted(CardsModuleStore.getCache(sdkInstance).deletedCardIds)
        CardsModuleStore.getCache(sdkInstance).deletedCardIds.clear()

        syncDeletedCards()
    }

    fun syncCardStats() {
        sdkInstance.logger.log { "$tag syncCardStats() : Will sync stats now" }
        if (!isModuleEnabled()) {
            return
        }

        val ids = getCardIdsToSync()
        sdkInstance.logger.log { "$tag syncCardStats() : " +
                "Will sync stats for ids: $ids" }
        if (ids.isEmpty()) {
            return
        }

        val payload = JSONArray()
        for (id in ids) {
            // Ids with no stored card are skipped. If every id is missing, the empty-payload check
            // below returns before any request is made.
            val cardModel = getCard(id) ?: continue
            payload.put(cardStatsToJson(cardModel))
        }
        if (payload.length() == 0) {
            sdkInstance.logger.log { "$tag syncCardStats() : Not stats to sync" }
            return
        }

        // send stats to remote repository
        val statsRequest = CardPayloadRequest(
                getRequestHeader(),
                CardsUtils.generateRequestId(),
                payload
        )
        val result = remoteRepository.syncStats(statsRequest)
        // Only a SuccessResult clears the stored stats and calls clearCardsBefore with the current
        // UTC time; on any other result the stats are kept for the next attempt.
        if (result is SuccessResult) {
            clearStats()
            clearCardsBefore(DateUtils.currentUtcTimeMillis())
        }
    }

    fun syncCards(syncType: SyncType): Boolean {
        // The lock is the class object, so only one sync runs at a time across all CardRepository
        // instances. When the module is disabled, this method throws rather than returning false,
        // so callers must handle NetworkRequestDisabledException.
        synchronized(CardRepository::class.java) {
            if (!isModuleEnabled()) {
                throw NetworkRequestDisabledException("Account/SDK disabled.")
            }

            sdkInstance.logger.log { "$tag syncCards() : Will try to sync cards, type: $syncType" }
            var hasManipulated = false
            // The time is captured before the request. It is later stored as the last sync time
            // and used as the stale-card cutoff.
            val currentSyncTime = DateUtils.currentUtcTimeMillis()
            sdkInstance.logger.log { "$tag syncCards() : Last Sync Time: " +
                    "${getLastSyncTime()}" }
            sdkInstance.logger.log { "$tag syncCards() : Sync Interval: ${getSyncInterval()}" }
            val shouldSync = CardExpiryValidator(sdkInstance.logger).shouldSync(
                    cardIds = CardsModuleStore.getCache(sdkInstance).cardIdsToSync,
                    minTimeElapsed = getLastSyncTimeFor(syncType, getSyncInterval()),
                    lastSyncTime = getLastSyncTime(),
                    currentTime = currentSyncTime
            )
            if (shouldSync) {
                // if we need to sync, do sync cards
                sdkInstance.logger.log { "$tag syncCards() : Syncing Cards." }
                val request = CardSyncRequest(
                        localRepository.getRequestHeader(),
                        CardsUtils.generateRequestId(),
                        getLastSyncTime(),
                        localRepository.getCardList()
                )
                // This call takes a CardSyncRequest, so it resolves to the delegated remote
                // syncCards and not to this method.
                val result = syncCards(request)
                // On failure the last sync time is not updated, so the interval check lets the
                // next call try again.
                if (result is FailureResult) {
                    return false
                }
                val response = (result as SuccessResult).data as SyncData
                // The last sync time is stored before the response is applied. An exception in the
                // later steps still leaves this sync counted.
                updateLastSyncTime(currentSyncTime)
                // update the sync intervals
                response.syncIntervals?.let { saveSyncInterval(it) }
                // update cards module sync state
                saveSyncState(response.syncState)
                // delete the cards removed on the server
                if (response.deletedCardIds.isNotEmpty()) {
                    // Each server-side deletion is applied one id at a time.
                    response.deletedCardIds.forEach { deleteCard(it) }
                    hasManipulated = true
                }
                // save the categories
                saveCategories(response.categories)

                // remove any stale cards locally
                removeStaleCards(currentSyncTime)
                // read the current state of the local cards
                val localCards = localRepository.getCardsByIdMap().toMutableMap()
                // process the cards to be added
                if (response.cards.isNotEmpty()) {
                    // A mutable copy is passed because processSyncedCards removes matched ids from
                    // it while merging.
                    processSyncedCards(localCards, response.cards, request)
                    hasManipulated = true
                }
                // The result is true only when the server deleted or returned cards. Changes to
                // intervals, sync state or categories alone return false.
                return hasManipulated

            } else {
                sdkInstance.logger.log { "$tag syncCards() : Sync not required." }
            }

            return false // data not manipulated
        }
    }

    fun syncDeletedCards() {
        try {
            sdkInstance.logger.log { "$tag syncDeletedCards() : Will sync deleted cards." }
            if (!isModuleEnabled()) {
                // check if module is enabled
                return
            }

            val cardIds = getDeletedCardIds()
            if (cardIds.isEmpty()) {
                // no deleted cards
                sdkInstance.logger.log { "$tag syncDeletedCards() : No cards to delete." }
                return
            }

            sdkInstance.logger.log { "$tag syncDeletedCards() : Deleting cards: $cardIds" }
            val request = CardIdsRequest(
                    getRequestHeader(),
                    cardIds,
                    CardsUtils.generateRequestId()
            )
            val result = deleteCards(request)
            // Stored deleted ids are cleared only on success, so a failed request is retried on
            // the next call with the same ids.
            if (result is SuccessResult) {
                clearDeletedCards()
            }

        } catch (e: Exception) {
            sdkInstance.logger.log(Logger.LEVEL_ERROR, e) { "$tag syncDeletedCards() : " }
        }
    }
}
