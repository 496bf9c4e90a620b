package model

import action.Action
import org.json.JSONObject

/**
 * A stored inbox message as read back: times as ISO-8601 text, [visibility] true once clicked.
 */
data class InboxMessage(
    val id: Long,
    val campaignId: String,
    val content: MessageContent,
    val primaryActions: List<Action>,
    val visibility: Boolean,
    val tag: String,
    val receivedTime: String,
    val expiryTime: String,
    val media: InboxImage?,
    val extraPayload: JSONObject
)
