/*
 * Holds one event; time, in epoch milliseconds, defaults to the moment the object is built, and
 * the name is read through getName().
 */
package analytics.data

import org.json.JSONObject

/**
 * One tracked event: its name, its attributes and when it was tracked.
 */
class Event(
    private val name: String,
    val attributes: JSONObject,
    val time: Long = System.currentTimeMillis()
) {
    fun getName(): String = name

    override fun toString(): String = "Event(name='$name', attributes=$attributes, time=$time)"
}
