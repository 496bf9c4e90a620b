/*
 * Reads the instance's pending events from EventStorage, logs their count and names at info level,
 * then clears the store.
 */
package analytics.flush

import analytics.data.SdkInstance
import analytics.internal.ComponentProvider
import android.content.Context
import logging.Logger

/**
 * Ends the pending batch of an instance: no marketing server is reached from this build, so the
 * batch is written to the instance's log and then cleared.
 */
object FlushManager {
    @JvmStatic
    fun flush(context: Context, sdkInstance: SdkInstance) {
        val storage = ComponentProvider.getEventStorage(context, sdkInstance)
        val events = storage.getPendingEvents()
        // An empty store is left as it is, and nothing is logged.
        if (events.isEmpty()) {
            return
        }
        sdkInstance.logger.log(Logger.LEVEL_INFO) {
            "Core_FlushManager flush() : ${events.size} events: ${events.joinToString { it.optString("name") }}"
        }
        // The store is cleared only after logging, so the removed events are named in the log
        // first.
        storage.clear()
    }
}
