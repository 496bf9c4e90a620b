/*
 * An immutable holder for a card from the server; id returns cardId, and toString prints only that
 * id, not the payload.
 */
package entity

import model.DisplayControls
import org.json.JSONObject

/**
 * A card as received from the server: its id, the user's activity with it, its display controls
 * and its whole payload.
 */
class CardPayload(
    val cardId: String,
    val userActivity: UserActivity,
    val displayControls: DisplayControls,
    val campaignPayload: JSONObject
) {
    val id: String get() = cardId

    override fun toString(): String = "CardPayload(cardId='$cardId')"
}
