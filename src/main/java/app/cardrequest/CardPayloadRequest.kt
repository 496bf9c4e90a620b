/*
 * Pairs a request id and a JSON array payload with a BaseRequest.
 */
package app.cardrequest

import org.json.JSONArray
import request2.BaseRequest

class CardPayloadRequest(
    baseRequest: BaseRequest,
    val requestId: String,
    val payloadJson: JSONArray
) : BaseRequest(baseRequest)
