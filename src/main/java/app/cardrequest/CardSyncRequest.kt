/*
 * Adds a request id, timestamp and ordered card id list, which may hold duplicates, to a
 * BaseRequest.
 */
package app.cardrequest

import request2.BaseRequest

class CardSyncRequest(
    baseRequest: BaseRequest,
    val requestId: String,
    val timestamp: Long,
    val cardIdList: List<String>
) : BaseRequest(baseRequest)
