/*
 * toJson returns the held object itself, so changing it changes this request's parameters.
 */
package request2

import org.json.JSONObject

/**
 * The default query parameters of an SDK request (app id, os, app and SDK versions ...), sent as
 * the "query_params" object.
 */
class RequestParams(private val params: JSONObject = JSONObject()) {

    fun toJson(): JSONObject = params
}
