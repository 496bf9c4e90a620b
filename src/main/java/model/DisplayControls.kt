package model

/**
 * When a card expires and how often it may show. Each time is -1 when not set: [expireAt] is a
 * fixed time, [expireAfterSeen] and [expireAfterDelivered] are durations counted from the first
 * view or the first delivery.
 */
data class DisplayControls(
    val expireAt: Long,
    val expireAfterSeen: Long,
    val expireAfterDelivered: Long,
    val maxTimesToShow: Long,
    val isPin: Boolean,
    val showTime: ShowTime
) {
    /** The duration counted from the first view, -1 when none. */
    val expiryDuration: Long get() = expireAfterSeen
}
