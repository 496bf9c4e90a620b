/*
 * Holds one card's state. Several properties are only other names for the same fields: isPinned
 * for isActive, campaignState for userActivity, expiry for expireAt, and both updatedTime and
 * lastUpdateTime for updatedAt.
 */
package model

import org.json.JSONObject

/**
 * A card's state and settings: pinned or not, the user's activity with it, when it expires
 * ([expiry], -1 for never), its display controls and meta data, whether its delivery is still to
 * be reported, and when the server last updated it (seconds).
 */
class CardMetaInfo(
    val isActive: Boolean,
    val userActivity: CardCounts,
    var expireAt: Long,
    val displayControls: DisplayControls,
    val metaData: Map<String, Any>,
    var isNew: Boolean,
    val updatedAt: Long,
    val campaignPayload: JSONObject
) {
    val isPinned: Boolean get() = isActive

    val campaignState: CardCounts get() = userActivity

    var expiry: Long
        get() = expireAt
        set(value) {
            expireAt = value
        }

    /** A card is delivered once its delivery has been reported. */
    val isDelivered: Boolean get() = !isNew

    val updatedTime: Long get() = updatedAt

    val lastUpdateTime: Long get() = updatedAt
}
