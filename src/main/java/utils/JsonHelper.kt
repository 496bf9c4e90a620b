/*
 * Walks a JSONObject recursively. Nested objects become LinkedHashMaps and arrays become lists;
 * other values, JSONObject.NULL included, pass through unchanged.
 */
package utils

import org.json.JSONArray
import org.json.JSONObject

/**
 * JSON to plain Kotlin values: objects become maps and arrays lists, all the way down.
 */
object JsonHelper {
    @JvmStatic
    fun jsonToMap(json: JSONObject): Map<String, Any> {
        // Keys keep the order in which the object's key iterator yields them.
        val map = LinkedHashMap<String, Any>(json.length())
        val keys = json.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            map[key] = toValue(json.get(key))
        }
        return map
    }

    private fun toValue(value: Any): Any = when (value) {
        is JSONObject -> jsonToMap(value)
        is JSONArray -> (0 until value.length()).map { toValue(value.get(it)) }
        else -> value
    }
}
