/*
 * Reads and writes per-instance on/off switches in a private preferences file whose name ends in
 * the instance id, so two instances never share switches. Every switch defaults to on, so nothing
 * is off until a setter writes false. Whether the SDK is enabled also depends on the remote
 * config's eState. getSdkState joins that result with the sync switch into one SdkState.
 */
package state

import analytics.data.SdkInstance
import android.content.Context

/**
 * Whether an SDK instance may run, sync and store: the account must be enabled in the remote
 * config, and the user may have switched the SDK, its syncing or its storage off locally.
 */
object SdkStateHelper {
    private const val KEY_SDK_ENABLED = "sdk_enabled"
    private const val KEY_SYNC_ENABLED = "data_sync_enabled"
    private const val KEY_STORAGE_ENABLED = "storage_and_network_enabled"

    private fun preferences(context: Context, sdkInstance: SdkInstance) =
        context.applicationContext.getSharedPreferences(
            "moe_state_${sdkInstance.instanceMeta.instanceId}", Context.MODE_PRIVATE
        )

    /**
     * Both must hold. With eState false the SDK counts as off even when the stored switch is true;
     * with eState true, a stored false turns it off.
     */
    @JvmStatic
    fun isSdkEnabled(context: Context, sdkInstance: SdkInstance): Boolean =
        sdkInstance.config.eState && preferences(context, sdkInstance).getBoolean(KEY_SDK_ENABLED, true)

    @JvmStatic
    fun getSyncState(context: Context, sdkInstance: SdkInstance): SyncState =
        SyncState(preferences(context, sdkInstance).getBoolean(KEY_SYNC_ENABLED, true))

    @JvmStatic
    fun getSdkState(context: Context, sdkInstance: SdkInstance): SdkState =
        SdkState(isSdkEnabled(context, sdkInstance), getSyncState(context, sdkInstance).isEnabled)

    /** Stored data and network calls are both allowed unless the user turned them off. */
    @JvmStatic
    fun checkStorageAndNetworkDataRequest(context: Context, sdkInstance: SdkInstance): Boolean =
        preferences(context, sdkInstance).getBoolean(KEY_STORAGE_ENABLED, true)

    @JvmStatic
    fun setSdkEnabled(context: Context, sdkInstance: SdkInstance, enabled: Boolean) {
        // apply() updates the in-memory value at once and writes to disk in the background, so a
        // read right after this call already sees the new value.
        preferences(context, sdkInstance).edit().putBoolean(KEY_SDK_ENABLED, enabled).apply()
    }

    @JvmStatic
    fun setSyncEnabled(context: Context, sdkInstance: SdkInstance, enabled: Boolean) {
        preferences(context, sdkInstance).edit().putBoolean(KEY_SYNC_ENABLED, enabled).apply()
    }
}

class SyncState(val isEnabled: Boolean)

class SdkState(val isEnabled: Boolean, private val syncEnabled: Boolean) {
    /** Syncing needs the SDK itself to be enabled too. */
    val isSyncAllowed: Boolean get() = isEnabled && syncEnabled
}
