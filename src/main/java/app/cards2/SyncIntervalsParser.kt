package app.cards2

import model.SyncIntervals
import org.json.JSONObject

/**
 * Reads the server's "sync_intervals" (seconds) into milliseconds; a missing interval keeps its
 * default (15 minutes on app open, 5 on inbox open, 1 on pull to refresh).
 */
object SyncIntervalsParser {
    @JvmStatic
    fun parse(json: JSONObject): SyncIntervals = SyncIntervals(
        json.optLong("app_open", 15 * 60L) * 1000L,
        json.optLong("inbox_open", 5 * 60L) * 1000L,
        json.optLong("pull_to_refresh", 60L) * 1000L
    )
}
