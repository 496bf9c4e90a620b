/*
 * A plain holder for a stored card. stats is another name for userActivity. copy lets only the row
 * id, the activity, the expiry and the two flags change; every other field is always carried over.
 */
package entity

import model.CardCounts
import model.CardStatus
import org.json.JSONObject

/**
 * A card as stored on the device: row id (-1 before it is first saved), server id, status,
 * category, last server update (seconds), payload, pinned or not, the user's activity, priority,
 * expiry (-1 for never), whether its delivery is still to be reported, and whether the user
 * dismissed it here.
 */
class CardEntity(
    val id: Long,
    val cardId: String,
    val status: CardStatus,
    val category: String,
    val updatedAt: Long,
    val campaignPayload: JSONObject,
    val isActive: Boolean,
    val userActivity: CardCounts,
    val priority: Int,
    val expireAt: Long,
    val isNew: Boolean,
    val isLocallyDismissed: Boolean
) {
    /** The user's activity, under the name the sync code reads it by. */
    val stats: CardCounts get() = userActivity

    /**
     * copy(isLocallyDismissed = true) returns a new entity with all other fields the same, and the
     * original is left unchanged.
     */
    fun copy(
        id: Long = this.id,
        userActivity: CardCounts = this.userActivity,
        expireAt: Long = this.expireAt,
        isNew: Boolean = this.isNew,
        isLocallyDismissed: Boolean = this.isLocallyDismissed
    ): CardEntity = CardEntity(
        id, cardId, status, category, updatedAt, campaignPayload, isActive, userActivity, priority,
        expireAt, isNew, isLocallyDismissed
    )

    /**
     * Leaves out the payload and activity, so logging an entity never prints the campaign JSON.
     */
    override fun toString(): String = "CardEntity(id=$id, cardId='$cardId', status=$status, category='$category')"
}
