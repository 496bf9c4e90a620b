package analytics.data

/**
 * How a user attribute's value is to be read.
 */
enum class AttributeType {
    /**
     * Reordering these constants changes their ordinals, which any value stored by ordinal depends
     * on.
     */
    GENERAL,
    TIMESTAMP,
    LOCATION,
    DEVICE
}
