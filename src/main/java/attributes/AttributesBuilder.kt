/*
 * Collects named values in a map that keeps their order. build turns them into a JSONObject,
 * adding a flag when the event was marked as not caused by the user. Every adder returns this
 * builder, so calls can be chained.
 */
package attributes

import org.json.JSONObject

/**
 * The attributes of one tracked event, in the order they were added. A later value under the same
 * name replaces the earlier one; a null value is kept as JSON null.
 */
class AttributesBuilder {
    /**
     * A LinkedHashMap keeps the first insertion order. Replacing a value keeps the name at its
     * original place.
     */
    private val attributes = LinkedHashMap<String, Any?>()

    /** False for an event that the user did not cause (it then does not extend the session). */
    var isInteractive: Boolean = true
        private set

    fun add(name: String, value: Any?): AttributesBuilder {
        attributes[name] = value
        return this
    }

    /** Same as [add]. */
    fun putAttribute(name: String, value: Any?): AttributesBuilder = add(name, value)

    /** A date attribute, kept as the ISO-8601 text it was given in. */
    fun putDateAttribute(name: String, value: String): AttributesBuilder = add(name, value)

    fun setNonInteractive(): AttributesBuilder {
        isInteractive = false
        return this
    }

    /** The attributes as a JSON object, ready to be sent with the event. */
    fun build(): JSONObject {
        val json = JSONObject()
        for ((name, value) in attributes) {
            // A null value is written as JSONObject.NULL, because putting a plain null would
            // remove the key instead of keeping it.
            json.put(name, value ?: JSONObject.NULL)
        }
        if (!isInteractive) {
            // This flag is written after the attributes, so it replaces any attribute added under
            // the same name.
            json.put("moe_non_interactive", 1)
        }
        return json
    }

    override fun toString(): String = attributes.toString()
}
