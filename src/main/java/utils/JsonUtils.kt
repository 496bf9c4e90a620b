package utils

import org.json.JSONObject

/**
 * JSON helpers of the cards module.
 */
object JsonUtils {
    /** Same conversion as [JsonHelper.jsonToMap]. */
    @JvmStatic
    fun jsonToMap(json: JSONObject): Map<String, Any> = JsonHelper.jsonToMap(json)
}
