package app.cards2

import entity.CardMeta
import logging.Logger

/**
 * The expiry and sync rules of the cards module.
 */
class CardExpiryValidator(private val logger: Logger) {

    private val tag = "CardsCore_1.4.0_CardExpiryValidator"

    /** A card with no expiry (-1) never expires; otherwise it lives until its expiry time. */
    fun isNotExpired(card: CardMeta, currentTime: Long): Boolean {
        val notExpired = card.expireAt == -1L || currentTime < card.expireAt
        if (!notExpired) {
            logger.log { "$tag isNotExpired() : Card ${card.cardId} expired at ${card.expireAt}" }
        }
        return notExpired
    }

    fun filterNotExpired(cards: List<CardMeta>, currentTime: Long): List<CardMeta> =
        cards.filter { isNotExpired(it, currentTime) }

    /**
     * Cards are synced when some card ids wait to be synced, or when at least [minTimeElapsed]
     * has passed since the last sync.
     */
    fun shouldSync(cardIds: Set<String>, minTimeElapsed: Long, lastSyncTime: Long, currentTime: Long): Boolean =
        cardIds.isNotEmpty() || lastSyncTime + minTimeElapsed <= currentTime
}
