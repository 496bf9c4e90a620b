/*
 * Holds a card's activity counters. The local show and impression counts, the clicked flag and
 * firstSeen can be changed in place, while firstDelivered and totalSeen are fixed when the object
 * is made.
 */
package model

/**
 * What the user did with a card on this device: local shows and impressions, whether it was
 * clicked, the first view and delivery times (-1 when not yet), and the views counted on all of
 * the user's devices.
 */
class CardCounts(
    var showCount: Long,
    var clicked: Boolean,
    var firstSeen: Long,
    val firstDelivered: Long,
    val totalSeen: Long,
    var impressionCount: Long = 0
) {
    val isClicked: Boolean get() = clicked

    /**
     * Reads and writes the same field as firstSeen, so a change through either name shows in both.
     */
    var firstSeenTime: Long
        get() = firstSeen
        set(value) {
            firstSeen = value
        }

    override fun toString(): String =
        "CardCounts(showCount=$showCount, clicked=$clicked, firstSeen=$firstSeen, firstDelivered=$firstDelivered, totalSeen=$totalSeen, impressionCount=$impressionCount)"
}
