package app.cardmanager

import analytics.data.SdkInstance
import android.content.Context
import storage.DbAdapter

/**
 * What the cards module, when present, does at the SDK's life-cycle points.
 */
interface CardHandler {
    fun initialiseModule(context: Context)

    fun onAppOpen(context: Context, sdkInstance: SdkInstance)

    fun onDatabaseMigration(
        context: Context,
        unencryptedSdkInstance: SdkInstance,
        encryptedSdkInstance: SdkInstance,
        unencryptedDbAdapter: DbAdapter,
        encryptedDbAdapter: DbAdapter
    )

    fun onLogout(context: Context, sdkInstance: SdkInstance)

    fun syncCampaigns(context: Context, sdkInstance: SdkInstance)
}
