/*
 * A holder for a stored card whose campaign id and name are read from the payload on every access.
 * The pending-delivery flag is simply isNew.
 */
package entity

import model.CardCounts
import model.DisplayControls
import org.json.JSONObject

/**
 * A stored card with its display controls and meta data read from the payload, before its
 * template is parsed.
 */
class CardMeta(
    val id: Long,
    val cardId: String,
    val category: String,
    val isActive: Boolean,
    val userActivity: CardCounts,
    val expireAt: Long,
    val displayControls: DisplayControls,
    val metaData: Map<String, Any>,
    val isNew: Boolean,
    val updatedAt: Long,
    val campaignPayload: JSONObject
) {
    /** The card's delivery is reported once, while it is new. */
    val isPendingDelivery: Boolean get() = isNew

    /**
     * Falls back to cardId when the payload has no "campaign_id" key.
     */
    val campaignId: String get() = campaignPayload.optString("campaign_id", cardId)

    /**
     * An empty string when "campaign_name" is absent.
     */
    val campaignName: String get() = campaignPayload.optString("campaign_name", "")

    override fun toString(): String = "CardMeta(id=$id, cardId='$cardId', category='$category')"
}
