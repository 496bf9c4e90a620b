/*
 * Reads and writes one instance's SharedPreferences file: an opt-out flag, a count per event name
 * and the time of the last recorded event. recordEvent is the method EventProcessor calls for each
 * event.
 */
package analytics.internal

import android.content.Context

/**
 * An SDK instance's tracking settings and event counters, kept in its own preferences file.
 */
class CoreRepository(context: Context, instanceId: String) {
    /**
     * The application context keeps this cached repository from holding an Activity; the instance
     * id in the file name gives each instance its own values.
     */
    private val preferences =
        context.applicationContext.getSharedPreferences("moe_core_$instanceId", Context.MODE_PRIVATE)

    /** Whether the user opted out of data tracking; only whitelisted events are then tracked. */
    fun getTrackingState(): TrackingState =
        TrackingState(preferences.getBoolean(KEY_OPTED_OUT, false))

    fun setTrackingOptedOut(optedOut: Boolean) {
        preferences.edit().putBoolean(KEY_OPTED_OUT, optedOut).apply()
    }

    /** How many times the named event was tracked so far. */
    fun getEventCount(eventName: String): Long = preferences.getLong(KEY_COUNT_PREFIX + eventName, 0L)

    /**
     * Example: a stored count of 4 becomes 5, and the last event time becomes time, both in one
     * commit.
     */
    fun recordEvent(eventName: String, time: Long) {
        preferences.edit()
            .putLong(KEY_COUNT_PREFIX + eventName, getEventCount(eventName) + 1)
            .putLong(KEY_LAST_EVENT_TIME, time)
            .apply()
    }

    fun getLastEventTime(): Long = preferences.getLong(KEY_LAST_EVENT_TIME, 0L)

    private companion object {
        const val KEY_OPTED_OUT = "data_tracking_opted_out"
        const val KEY_COUNT_PREFIX = "event_count_"
        const val KEY_LAST_EVENT_TIME = "last_event_time"
    }
}

class TrackingState(private val optedOut: Boolean) {
    fun isOptedOut(): Boolean = optedOut
}
