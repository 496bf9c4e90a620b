/*
 * Decides whether an analytics event may be recorded for one SDK instance and, if so, stores it
 * and triggers flushes. trackEvent checks that the SDK and its storage and network use are
 * enabled, then filters the name through isEventAllowed. It then runs persistEvent, notifies
 * EventTracker, flushes at once for listed names, and flushes again when the counter reaches the
 * batch size. The counter belongs to this handler object, and any failure along the path is
 * logged, not thrown.
 */
package analytics.core

import android.content.Context
import analytics.data.Event
import analytics.data.SdkInstance
import analytics.events.EventProcessor
import analytics.flush.FlushManager
import analytics.internal.ComponentProvider
import analytics.reports.EventReporter
import analytics.tracking.EventTracker
import state.SdkStateHelper
import utils.CardsUtils
import logging.Logger

internal class CoreEventHandler(private val sdkInstance: SdkInstance) {

    private val tag = "Core_EventHandler"

    /**
     * Events stored since the last batch flush; only the batch check resets it, never the
     * immediate flush.
     */
    private var eventCount = 0

    /**
     * The blocklist is checked first, then opt-out limits tracking to the allowlist; e.g. a name
     * in both sets with opt-out on returns false, and with opt-out off any unblocked name returns
     * true.
     */
    internal fun isEventAllowed(
        isGdprEnabled: Boolean,
        gdprWhitelistEvent: Set<String>,
        blackListEvents: Set<String>,
        eventName: String
    ): Boolean {
        return when {
            blackListEvents.contains(eventName) -> false
            isGdprEnabled -> gdprWhitelistEvent.contains(eventName)
            else -> true
        }
    }


    /**
     * Tracks an event and flushes the batch once the configured batch count is reached.
     */
    internal fun trackEvent(context: Context, event: Event) {
        try {
            sdkInstance.logger.log { "$tag trackEvent() : $event" }

            if (!CardsUtils.isSdkEnabled(context, sdkInstance) || !SdkStateHelper.checkStorageAndNetworkDataRequest(
                    context,
                    sdkInstance
                )
            ) {
                sdkInstance.logger.log { "$tag trackEvent() : Sdk disabled or Storage and Network calls are disabled" }
                return
            }

            val initialState = ComponentProvider.getRepository(context, sdkInstance)
            val config = sdkInstance.config
            val isEventAllowed: Boolean = isEventAllowed(
                isGdprEnabled = initialState.getTrackingState().isOptedOut(),
                gdprWhitelistEvent = config.syncConfig.whitelistedEvents,
                blackListEvents = config.syncConfig.blockedEvents,
                eventName = event.getName()
            )
            if (!isEventAllowed) {
                sdkInstance.logger.log(Logger.LEVEL_INFO) { "$tag trackEvent() : Cannot track event ${event.getName()}" }
                return
            }

            persistEvent(context, event)
            // Counted only after the event is stored, so rejected events never advance the batch.
            eventCount++

            EventTracker.onEventTracked(context, event, sdkInstance)

            flushIfImmediate(context, event)

            sdkInstance.logger.log { "$tag trackEvent() : Cache counter $eventCount" }
            // Exact equality: with a batch count of 30 the 30th stored event flushes and the
            // counter resets to 0; a batch count of 0 or less is never reached.
            if (eventCount == config.syncConfig.eventBatchCount) {
                sdkInstance.logger.log { "$tag trackEvent() : Batch count reached will flush events" }
                FlushManager.flush(context, sdkInstance)
                eventCount = 0
            }
        } catch (e: Throwable) {
            sdkInstance.logger.log(Logger.LEVEL_ERROR, e) { "$tag trackEvent() : " }
        }
    }

    private fun flushIfImmediate(context: Context, event: Event) {
        with(sdkInstance) {
            if (config.syncConfig.flushEvents.contains(event.getName())) {
                FlushManager.flush(context, this)
            }
        }
    }

    private fun persistEvent(context: Context, event: Event) {
        with(sdkInstance) {
            EventProcessor.processEvent(context, event, this)
            ComponentProvider.getEventStorage(context, this).addEvent(event)
            EventReporter.reportEvent(context, this, event)
        }
    }
}
