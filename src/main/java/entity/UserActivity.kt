package entity

/**
 * A card's user activity as the server sends it: shows per unique id of the user's devices,
 * whether it was clicked, and the first view and delivery times (-1 when not yet).
 */
class UserActivity(
    val showCount: Map<String, Long>,
    val isClicked: Boolean,
    val firstSeen: Long,
    val firstDelivered: Long
)
