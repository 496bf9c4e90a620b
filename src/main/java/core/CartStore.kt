/*
 * Holds the card operations, each taking the SdkInstance it works for and reaching that instance's
 * repository and memory cache through CardsModuleStore. Reads of cards run on the caller's thread.
 * A deletion is marked in storage at once and then synced on the worker. Opening the inbox and
 * refreshing both go through syncAndAnswer, which syncs and reads on the worker and posts the
 * result to the handler from HandlerProvider. Because the executor has one thread, deletion syncs
 * and card syncs from one CartStore run one at a time, in the order they were submitted.
 */
package core

import analytics.data.SdkInstance
import android.content.Context
import app.cards2.CardHandler
import app.cards2.CardParser
import attributes.AttributesBuilder
import callbacks.InboxCallback
import com.moengage.core.internal.exception.NetworkRequestDisabledException
import model.Card
import model.RequestClient
import module.CardsModuleStore
import module.addCardAttributes
import sync.SyncType
import tracking.Tracker
import utils.HandlerProvider
import java.util.concurrent.Executors

/**
 * The work behind the cards helper for one SDK instance at a time: a card shown, clicked or
 * deleted, the cards of a category, and the syncs the inbox asks for (when it opens and on pull to
 * refresh). Network work runs on one background thread; the inbox callback is answered on the main
 * thread.
 */
class CartStore {

    private val tag = "CardsCore_1.4.0_CardsController"
    /**
     * One thread, so submitted tasks never overlap and run in submission order.
     */
    private val worker = Executors.newSingleThreadExecutor()

    /** Counts the card's impression once (see CardHandler.onCardShown). */
    fun onCardShown(context: Context, sdkInstance: SdkInstance, card: Card, impressions: Int) {
        // The impressions count is only logged here; the counting itself is left to CardHandler.
        sdkInstance.logger.log { "$tag onCardShown() : ${card.cardId}, shown $impressions time(s) on screen" }
        CardHandler(sdkInstance).onCardShown(context, card)
    }

    /** Marks the card clicked (saved once) and tracks the click. */
    fun onCardClicked(context: Context, sdkInstance: SdkInstance, card: Card) {
        sdkInstance.logger.log { "$tag onCardClicked() : ${card.cardId}" }
        // The state is changed on the card object the caller holds.
        val state = card.metaData.campaignState
        // Only the first click saves the state; later clicks still track an event below.
        if (!state.clicked) {
            state.clicked = true
            CardHandler(sdkInstance).updateCardState(context, card)
        }
        val attributes = AttributesBuilder()
        addCardAttributes(card, attributes)
        Tracker.trackEvent(context, "MOE_CARD_CLICKED", attributes, sdkInstance.instanceMeta.appId)
    }

    /**
     * The cards are dismissed on the device at once; the server hears of it in the background (ids
     * it could not be told of are sent again with the next deletion).
     */
    fun deleteCards(context: Context, sdkInstance: SdkInstance, cards: List<Card>) {
        // Building a set drops duplicate ids, and an empty list returns before any logging or
        // storage call.
        val cardIds = cards.map { it.cardId }.toSet()
        if (cardIds.isEmpty()) {
            return
        }
        sdkInstance.logger.log { "$tag deleteCards() : $cardIds" }
        val repository = CardsModuleStore.getRepository(context, sdkInstance)
        // The cards are marked in storage and added to the cache on the caller's thread, and only
        // the server call waits for the worker.
        repository.markCardsDeleted(cardIds)
        CardsModuleStore.getCache(sdkInstance).deletedCardIds.addAll(cardIds)
        worker.execute { repository.syncDeletedCards() }
    }

    /** Every card to show, the pinned one first; empty while the module is off. */
    fun getCards(context: Context, sdkInstance: SdkInstance): List<Card> =
        cardsFor(context, sdkInstance, ALL_CATEGORIES)

    /**
     * Reads one category on the caller's thread with no sync, wrapped with the category name.
     */
    fun getCardForCategory(context: Context, sdkInstance: SdkInstance, category: String): RequestClient =
        RequestClient(category, cardsFor(context, sdkInstance, category))

    /**
     * The result arrives later through callback.onResult, never as a return value.
     */
    fun onInboxOpen(context: Context, sdkInstance: SdkInstance, callback: InboxCallback) {
        syncAndAnswer(context, sdkInstance, SyncType.INBOX_OPEN, callback)
    }

    fun refresh(context: Context, sdkInstance: SdkInstance, callback: InboxCallback) {
        syncAndAnswer(context, sdkInstance, SyncType.PULL_TO_REFRESH, callback)
    }

    /** Forgets what this instance holds in memory: impressions, shown and deleted card ids. */
    fun clearCards(sdkInstance: SdkInstance) {
        // Only the in-memory cache is cleared; the cards in storage are kept.
        sdkInstance.logger.log { "$tag clearCards() : " }
        with(CardsModuleStore.getCache(sdkInstance)) {
            deletedCardIds.clear()
            shownCardIds.clear()
            impressionCardIds.clear()
        }
    }

    private fun cardsFor(context: Context, sdkInstance: SdkInstance, category: String): List<Card> {
        // Stored metadata is read and then turned into Card objects by a new CardParser on each
        // call.
        val metas = CardsModuleStore.getRepository(context, sdkInstance).getCardsByCategory(category)
        return CardParser(sdkInstance.logger).cardTemplatesFromMetas(metas)
    }

    /**
     * Syncs the cards when the sync type's interval has passed, then answers with every card. A
     * failed sync still answers with the cards on the device; null only when the module is off.
     */
    private fun syncAndAnswer(context: Context, sdkInstance: SdkInstance, syncType: SyncType, callback: InboxCallback) {
        worker.execute {
            val result: RequestClient? = try {
                CardsModuleStore.getRepository(context, sdkInstance).syncCards(syncType)
                RequestClient(ALL_CATEGORIES, cardsFor(context, sdkInstance, ALL_CATEGORIES))
            } catch (disabled: NetworkRequestDisabledException) {
                sdkInstance.logger.log { "$tag syncAndAnswer() : cards are off" }
                null
            } catch (e: Exception) {
                sdkInstance.logger.log(1, e) { "$tag syncAndAnswer() : " }
                RequestClient(ALL_CATEGORIES, cardsFor(context, sdkInstance, ALL_CATEGORIES))
            }
            // Posted after the try, so each call answers exactly once, on the handler from
            // HandlerProvider.
            HandlerProvider.getHandler().post { callback.onResult(result) }
        }
    }

    private companion object {
        /** The category that stands for every card. */
        const val ALL_CATEGORIES = "All"
    }
}
