/*
 * Fills an AttributesBuilder with the fields that card events are tracked with. Both functions
 * only add to the builder the caller passes in and return nothing, leaving the builder with the
 * caller.
 */
package module

import attributes.AttributesBuilder
import model.Card

/** The attributes of a card's events: its id, category and campaign. */
fun addCardAttributes(card: Card, attributesBuilder: AttributesBuilder) {
    // When the campaign payload has no campaign_id, the card id is used instead; a missing
    // campaign_name becomes empty text.
    attributesBuilder
        .add("card_id", card.cardId)
        .add("category", card.category)
        .add("campaign_id", card.metaData.campaignPayload.optString("campaign_id", card.cardId))
        .add("campaign_name", card.metaData.campaignPayload.optString("campaign_name", ""))
}

/** The attributes of a card's delivery event: the campaign it belongs to. */
fun addDeliveryAttributes(campaignName: String, campaignId: String, attributesBuilder: AttributesBuilder) {
    attributesBuilder
        .add("campaign_name", campaignName)
        .add("campaign_id", campaignId)
}
