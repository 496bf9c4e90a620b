/*
 * Keeps one instance's pending events as a single JSON array string. Each add reads the whole
 * array, appends an object with name, attributes and time, and writes the array back. Every public
 * method locks this object, so adds, reads and clears on one store never interleave.
 */
package analytics.internal

import analytics.data.Event
import android.content.Context
import org.json.JSONArray
import org.json.JSONObject

/**
 * The events of one SDK instance waiting to be flushed, kept in its own preferences file so they
 * survive a restart.
 */
class EventStorage(context: Context, instanceId: String) {
    private val preferences =
        context.applicationContext.getSharedPreferences("moe_events_$instanceId", Context.MODE_PRIVATE)

    @Synchronized
    fun addEvent(event: Event) {
        val batch = readBatch()
        batch.put(
            JSONObject()
                .put("name", event.getName())
                .put("attributes", event.attributes)
                .put("time", event.time)
        )
        preferences.edit().putString(KEY_BATCH, batch.toString()).apply()
    }

    /** The pending events in the order they were added. */
    @Synchronized
    fun getPendingEvents(): List<JSONObject> {
        val batch = readBatch()
        // Parsed fresh from the stored text, so editing the returned objects doesn't change what
        // is stored.
        return (0 until batch.length()).map { batch.getJSONObject(it) }
    }

    @Synchronized
    fun clear() {
        preferences.edit().remove(KEY_BATCH).apply()
    }

    private fun readBatch(): JSONArray {
        val stored = preferences.getString(KEY_BATCH, null) ?: return JSONArray()
        return try {
            JSONArray(stored)
        } catch (e: Exception) {
            JSONArray()
        }
    }

    private companion object {
        const val KEY_BATCH = "pending_events"
    }
}
