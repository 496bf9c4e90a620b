/*
 * Handles the card lifecycle for one SDK instance: clearing data and logout, pushing pending
 * actions, delivery and impression events, and saving card state. Each method fetches the
 * repository and the in-memory cache from CardsModuleStore on every call, so the handler holds no
 * state of its own beyond the log tag. The cache sets deletedCardIds, shownCardIds and
 * impressionCardIds are shared with CardRepository, which drains shownCardIds and deletedCardIds
 * during sync. onCardShown fills the sets, and clearData and onLogout empty them.
 */
package app.cards2

import analytics.data.SdkInstance
import android.content.Context
import attributes.AttributesBuilder
import model.Card
import module.CardsModuleStore
import module.addCardAttributes
import module.addDeliveryAttributes
import tracking.Tracker
import utils.DateUtils
import logging.Logger

internal class CardHandler(private val sdkInstance: SdkInstance) {

    private val tag = "CardsCore_1.4.0_CardsBL"

    fun clearData(context: Context) {
        try {
            sdkInstance.logger.log { "$tag clearData() : " }
            CardsModuleStore.getRepository(context, sdkInstance).clearLocalCache()
            with(CardsModuleStore.getCache(sdkInstance)) {
                // Emptying impressionCardIds here means a card shown again after clearData is
                // counted as a fresh impression.
                deletedCardIds.clear()
                shownCardIds.clear()
                impressionCardIds.clear()
            }

        } catch (e: Throwable) {
            sdkInstance.logger.log(Logger.LEVEL_ERROR, e) { "$tag clearData() : " }
        }
    }

    fun onCardShown(context: Context, campaign: Card) {
        sdkInstance.logger.log { "$tag onCardShown() : Card $campaign" }
        val cache = CardsModuleStore.getCache(sdkInstance)
        // A card is counted at most once while its id stays in impressionCardIds. A repeat call
        // returns before any counter changes, until clearData or onLogout empties the set.
        if (cache.impressionCardIds.contains(campaign.id)) {
            // impression already tracked for card
            return
        }

        // Both counters rise together on the first impression, e.g. showCount 2 and
        // impressionCount 2 become 3 and 3.
        campaign.status.campaignState.apply {
            showCount++
            impressionCount++
        }
        // -1 marks a card never seen. firstSeenTime is stamped before updateCardState so that the
        // campaignState passed to the repository already carries it.
        if (campaign.status.campaignState.firstSeenTime == -1L) {
            // also update the first seen
            // update expiry as well
            updateFirstSeen(campaign)
        }

        // add card to cache
        cache.impressionCardIds.add(campaign.id)
        // shownCardIds is the set that CardRepository.syncShownCards later sends and empties.
        cache.shownCardIds.add(campaign.id)

        // update campaign
        updateCardState(context, campaign)

        // add impression event
        sendImpressionEvent(context, campaign)
    }

    fun onLogout(context: Context) {
        try {
            sdkInstance.logger.log { "$tag onLogout() : " }
            val repo = CardsModuleStore.getRepository(context, sdkInstance)
            // sync the pending card actions
            repo.syncCardActions()
            // Syncing before the clear pushes queued deleted and shown ids to the server before
            // they are wiped. All steps share one try block, so if a sync call throws, the local
            // cache and the three sets are left untouched.
            repo.syncShownCards()
            // clear the data
            repo.clearLocalCache()
            // clear all caches
            with(CardsModuleStore.getCache(sdkInstance)) {
                deletedCardIds.clear()
                shownCardIds.clear()
                impressionCardIds.clear()
            }

        } catch (e: Throwable) {
            sdkInstance.logger.log(Logger.LEVEL_ERROR, e) { "$tag onLogout() : " }
        }
    }

    fun syncData(context: Context) {
        try {
            sdkInstance.logger.log { "$tag syncData() : " }
            val repo = CardsModuleStore.getRepository(context, sdkInstance)
            repo.syncCardActions()
            repo.syncShownCards()

        } catch (e: Throwable) {
            sdkInstance.logger.log(Logger.LEVEL_ERROR, e) { "$tag syncData() : " }
        }
    }

    fun trackCardDelivered(context: Context) {
        try {
            sdkInstance.logger.log { "$tag trackCardDelivered() : " }
            val repo = CardsModuleStore.getRepository(context, sdkInstance)
            val undeliveredCards = repo.getUndeliveredCards()
            if (undeliveredCards.isEmpty()) {
                return
            }

            val parser = CardParser(sdkInstance.logger)
            val expiryValidator = CardExpiryValidator(sdkInstance.logger)
            val cardTemplates = parser.cardMetasFromEntities(undeliveredCards)

            // track card delivered event, only if the card:
            // a. is pending delivery
            // b. is not expired
            val currentTime = DateUtils.currentTimeMillis()
            cardTemplates.forEach {
                // Cards that fail either check are left unchanged and are checked again on the
                // next call.
                if (it.isPendingDelivery && expiryValidator.isNotExpired(it, currentTime)) {

                    // add card delivered event
                    val eventAttributes = AttributesBuilder()
                    addDeliveryAttributes(it.campaignName, it.campaignId, eventAttributes)
                    eventAttributes.build()

                    // One MOE_CARD_DELIVERED event is sent for each qualifying card, followed by a
                    // delivery-status update with false. An exception part way through stops the
                    // loop: earlier cards stay updated and later cards wait for the next call.
                    Tracker.trackEvent(
                            context,
                        "MOE_CARD_DELIVERED",
                        eventAttributes,
                            sdkInstance.instanceMeta.appId
                    )

                    // update the card
                    repo.updateCardDeliveryStatus(it.id, false)
                }
            }
        } catch (e: Throwable) {
            sdkInstance.logger.log(Logger.LEVEL_ERROR, e) { "$tag trackCardDelivered() : " }
        }
    }

    fun updateCardState(context: Context, campaign: Card) {
        try {
            sdkInstance.logger.log { "$tag updateCardState() : $campaign" }
            CardsModuleStore.getRepository(context, sdkInstance).updateCardState(
                cardId = campaign.id,
                campaignState = campaign.status.campaignState,
                isDelivered = campaign.status.isDelivered,
                systemTime = campaign.status.lastUpdateTime
            )

        } catch (e: Throwable) {
            sdkInstance.logger.log(Logger.LEVEL_ERROR, e) { "$tag updateCardState() : " }
        }
    }

    private fun sendImpressionEvent(context: Context, card: Card) {
        val eventAttributes = AttributesBuilder()
        addCardAttributes(card, eventAttributes)
        eventAttributes.build()

        Tracker.trackEvent(
                context,
            "MOE_CARD_IMPRESSION",
            eventAttributes,
                sdkInstance.instanceMeta.appId
        )
    }

    /**
     * Worked example: firstSeenTime 1_000_000 and expiryDuration 86_400_000 give expiry
     * 87_400_000. An expiryDuration of -1 leaves expiry as it was.
     */
    private fun updateFirstSeen(campaign: Card) {
        campaign.status.campaignState.firstSeenTime = DateUtils.currentUtcTimeMillis()
        if (campaign.status.displayControls.expiryDuration != -1L) {
            campaign.status.expiry = campaign.status.campaignState.firstSeenTime +
                    campaign.status.displayControls.expiryDuration
        }
    }
}
