/*
 * Plain value holders for the remote configuration, grouped by area: which features are switched
 * on, how syncing and batching behave, limits, timeouts and the tracking toggle. Being data
 * classes, two instances with equal fields are equal, and copy() changes one field and keeps the
 * rest.
 */
package moduleconfig

/**
 * The parts of the analytics SDK's remote module configuration (see app.config.ConfigMapper).
 */
data class TrackingSettings(
    val inAppEnabled: Boolean,
    val geofenceEnabled: Boolean,
    val inboxEnabled: Boolean,
    val miPushEnabled: Boolean,
    val pushFallbackEnabled: Boolean,
    val remoteLoggingEnabled: Boolean
)

/**
 * Collections are Sets, so a name listed twice in the configuration is held once.
 */
data class SyncConfig(
    val dataSyncRetryInterval: Long,
    val pushSyncDelay: Long,
    val eventBatchCount: Int,
    val sourceExtras: Set<String>,
    val blockedEvents: Set<String>,
    val mergeSyncTime: Long,
    val flushEvents: Set<String>,
    val blockedUniqueIdAttributes: Set<String>,
    val whitelistedOnlyEvents: Set<String>,
    val cardsEnabled: Boolean,
    val whitelistedEvents: Set<String>,
    val backgroundMinDataSyncInterval: Long
)

data class BatchSettings(val userAttributeCacheTime: Long, val trackedWhitelistedEvents: Set<String>)

data class SyncSettings(val deviceTriggerSyncTime: Long, val sessionInactiveDuration: Long, val blockedUniqueIds: Set<String>)

data class LimitSettings(val logLevel: Int, val inStoreEnabled: Boolean)

data class TimeoutSettings(val configExpiry: Long)

data class FeatureToggle(val dataTrackingEnabled: Boolean)
