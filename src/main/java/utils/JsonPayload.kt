/*
 * Collects fields into a single JSONObject, which build returns.
 */
package utils

import org.json.JSONArray
import org.json.JSONObject

/**
 * Builds a request body field by field; each add returns the builder so that calls chain.
 */
class JsonPayload {
    private val json = JSONObject()

    /**
     * A null value is stored as JSONObject.NULL, so the key appears with a JSON null rather than
     * being left out of the body.
     */
    fun add(key: String, value: Any?): JsonPayload = apply { json.put(key, value ?: JSONObject.NULL) }

    fun addString(key: String, value: String?): JsonPayload = apply { json.put(key, value ?: JSONObject.NULL) }

    fun addLong(key: String, value: Long): JsonPayload = apply { json.put(key, value) }

    fun addBoolean(key: String, value: Boolean): JsonPayload = apply { json.put(key, value) }

    fun addArray(key: String, value: JSONArray): JsonPayload = apply { json.put(key, value) }

    fun addObject(key: String, value: JSONObject): JsonPayload = apply { json.put(key, value) }

    /**
     * Returns the builder's own object, not a copy, so adds made after build still change it.
     */
    fun build(): JSONObject = json
}
