/*
 * Writes each event's name and attribute JSON to the instance's logger at debug level, under the
 * Core_EventReporter tag.
 */
package analytics.reports

import analytics.data.Event
import analytics.data.SdkInstance
import android.content.Context
import logging.Logger

/**
 * Reports each stored event in the instance's log, with its attributes.
 */
object EventReporter {
    @JvmStatic
    fun reportEvent(context: Context, sdkInstance: SdkInstance, event: Event) {
        sdkInstance.logger.log(Logger.LEVEL_DEBUG) { "Core_EventReporter reportEvent() : ${event.getName()} ${event.attributes}" }
    }
}
