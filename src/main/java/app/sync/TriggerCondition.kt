/*
 * Pairs an event name with a JSON object holding the condition to check.
 */
package app.sync

import org.json.JSONObject

data class TriggerCondition(
    val eventName: String,
    val condition: JSONObject,
)
