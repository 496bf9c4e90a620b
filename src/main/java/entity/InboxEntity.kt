package entity

/**
 * One stored inbox message: times in milliseconds, clicked as 1 or 0, payload as JSON text.
 */
data class InboxEntity(
    val id: Long,
    val campaignId: String,
    val isClicked: Int,
    val messageTag: String,
    val campaignReceiveTime: Long,
    val expiryTime: Long,
    val payload: String
)
