/*
 * Keeps an instance's listener list. The static onEventTracked reaches the instance's EventTracker
 * through its controller and calls notifyTracked, which hands the event to each listener in the
 * order they were added.
 */
package analytics.tracking

import analytics.data.Event
import analytics.data.SdkInstance
import android.content.Context
import logging.Logger
import java.util.concurrent.CopyOnWriteArrayList

/**
 * An SDK instance's event hook: listeners added here hear of every event the instance stores.
 */
class EventTracker(private val logger: Logger) {

    fun interface EventListener {
        fun onEventTracked(context: Context, event: Event)
    }

    /**
     * A copy-on-write list, so listeners added or removed during a notification don't disturb the
     * loop in progress.
     */
    private val listeners = CopyOnWriteArrayList<EventListener>()

    fun addListener(listener: EventListener) {
        // Adding the same listener twice keeps one entry, so it hears each event once.
        listeners.addIfAbsent(listener)
    }

    fun removeListener(listener: EventListener) {
        listeners.remove(listener)
    }

    private fun notifyTracked(context: Context, event: Event) {
        for (listener in listeners) {
            try {
                listener.onEventTracked(context, event)
            } catch (e: Exception) {
                // One failing listener does not keep the event from the others.
                logger.log(Logger.LEVEL_ERROR, e) { "Core_EventTracker notifyTracked() : " }
            }
        }
    }

    companion object {
        /** Tells the instance's listeners that [event] was stored. */
        @JvmStatic
        fun onEventTracked(context: Context, event: Event, sdkInstance: SdkInstance) {
            sdkInstance.controller.notifyTracked(context, event)
        }
    }
}
