/*
 * Holds the SDK settings groups that ConfigMapper assembles and exposes two derived views.
 * isAppEnabled reads eState directly. moduleStatus wraps the tracking settings so callers can ask
 * about each module. Being a data class, it compares by value over all eight properties, and each
 * read of moduleStatus creates a new ModuleStatus over the same trackingSettings.
 */
package app.config

import moduleconfig.BatchSettings
import moduleconfig.FeatureToggle
import moduleconfig.LimitSettings
import moduleconfig.SyncConfig
import moduleconfig.SyncSettings
import moduleconfig.TimeoutSettings
import moduleconfig.TrackingSettings

/**
 * The analytics SDK's module configuration, built by [ConfigMapper] from the remote config.
 */
data class SdkModuleConfig(
    val eState: Boolean,
    val trackingSettings: TrackingSettings,
    val syncConfig: SyncConfig,
    val batchSettings: BatchSettings,
    val fetchSettings: SyncSettings,
    val logLimitSettings: LimitSettings,
    val timeoutSettings: TimeoutSettings,
    val featureToggle: FeatureToggle
) {
    /** Whether the app may use the SDK at all (the app state of the remote config). */
    val isAppEnabled: Boolean
        get() = eState

    /** Which of the SDK's modules the remote config switches on. */
    val moduleStatus: ModuleStatus
        get() = ModuleStatus(trackingSettings)
}

/**
 * The modules of the SDK that the remote config switches on or off, read from its tracking
 * settings.
 */
class ModuleStatus(private val trackingSettings: TrackingSettings) {
    /**
     * Reads geofenceEnabled from the tracking settings on each access, with nothing cached.
     */
    val isGeofenceModuleEnabled: Boolean
        get() = trackingSettings.geofenceEnabled
}
