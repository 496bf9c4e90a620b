/*
 * Forwards card events (setup, app open, database migration, logout and campaign sync) to a
 * handler created by reflection on first use of the singleton. If that handler cannot be created,
 * it stays null and every forwarding call does nothing, so callers need no check of their own.
 * Only the sync path adds a config gate and error handling.
 */
package app.cardmanager

import android.content.Context
import com.moengage.cards.core.internal.CardHandlerImpl
import analytics.data.SdkInstance
import storage.DbAdapter
import logging.Logger

object CardManager {

    /**
     * Set only by loadHandler during object initialisation; while null, every public method below
     * is a no-op.
     */
    private var handler: CardHandler? = null

    init {
        loadHandler()
    }

    // The card module is optional; the handler stays null when it is absent.
    private fun loadHandler() {
        try {
            // Any Throwable is caught here, whether the class is missing or the cast fails, and
            // handler then stays null.
            handler = CardHandlerImpl::class.java.newInstance() as CardHandler
        } catch (e: Throwable) {
            Logger.print(Logger.LEVEL_INFO, message = LoadHandlerMessage())
        }
    }

    private class LoadHandlerMessage : Function0<String> {
        override fun invoke(): String = "Core_CardManager loadHandler() : Card module not found."
    }

    fun initialise(context: Context) {
        handler?.initialiseModule(context)
    }

    fun onAppOpen(context: Context, sdkInstance: SdkInstance) {
        handler?.onAppOpen(context, sdkInstance)
    }

    fun onDatabaseMigration(
        context: Context,
        unencryptedSdkInstance: SdkInstance,
        encryptedSdkInstance: SdkInstance,
        unencryptedDbAdapter: DbAdapter,
        encryptedDbAdapter: DbAdapter
    ) {
        handler?.onDatabaseMigration(
            context,
            unencryptedSdkInstance,
            encryptedSdkInstance,
            unencryptedDbAdapter,
            encryptedDbAdapter
        )
    }

    fun onLogout(context: Context, sdkInstance: SdkInstance) {
        handler?.onLogout(context, sdkInstance)
    }

    fun syncCampaignsIfRequired(context: Context, sdkInstance: SdkInstance) {
        // Errors from the config lookup or the sync are logged through the instance's own logger
        // and are not rethrown.
        try {
            // With cards disabled in the sync config, nothing is sent even when a handler is
            // loaded.
            if (sdkInstance.config.syncConfig.cardsEnabled) {
                handler?.syncCampaigns(context, sdkInstance)
            }
        } catch (t: Throwable) {
            sdkInstance.logger.log(Logger.LEVEL_ERROR, t, SyncCampaignsMessage())
        }
    }

    private class SyncCampaignsMessage : Function0<String> {
        override fun invoke(): String = "Core_CardManager syncCampaignsIfRequired(): "
    }
}
