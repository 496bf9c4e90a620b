/*
 * Hands the event's name and time to the instance's CoreRepository, which adds one to that name's
 * counter and saves the time as the latest.
 */
package analytics.events

import analytics.data.Event
import analytics.data.SdkInstance
import analytics.internal.ComponentProvider
import android.content.Context

/**
 * Counts each tracked event and stamps the time of the last one, before the event is stored.
 */
object EventProcessor {
    @JvmStatic
    fun processEvent(context: Context, event: Event, sdkInstance: SdkInstance) {
        ComponentProvider.getRepository(context, sdkInstance).recordEvent(event.getName(), event.time)
    }
}
