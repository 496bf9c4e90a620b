/*
 * Recognises JSON text by trying to parse it, first as an object and then as an array.
 */
package core.utils

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/** Whether the text is a JSON object or array (e.g. an inbox message's attribute string). */
fun String.isJson(): Boolean {
    return try {
        JSONObject(this)
        true
    } catch (notObject: JSONException) {
        // "[1,2]" fails the object parse and passes this one; "abc" fails both.
        try {
            JSONArray(this)
            true
        } catch (notArray: JSONException) {
            false
        }
    }
}
