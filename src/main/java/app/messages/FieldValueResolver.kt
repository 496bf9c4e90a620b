/*
 * Two flags gate syncing. The last-sync time is read, overwritten or reset through the three
 * methods, so implementations own where it is stored.
 */
package app.messages

/**
 * The message-sync state a store keeps: whether syncing may run, the request base for a sync and
 * the time of the last one.
 */
internal interface FieldValueResolver {

    val isSyncEnabled: Boolean

    val isSyncAllowed: Boolean

    /** The request base a sync sends. */
    val syncResult: Any?

    fun clearLastSyncTime()

    fun getLastSyncTime(): Long

    fun setLastSyncTime(lastSyncTime: Long)
}
