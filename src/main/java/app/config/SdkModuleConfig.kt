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
)
