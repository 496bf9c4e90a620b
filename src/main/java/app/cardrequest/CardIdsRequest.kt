/*
 * Wraps a BaseRequest with a request id and card ids; the Set removes duplicate ids.
 */
package app.cardrequest

import request2.BaseRequest

class CardIdsRequest(
    baseRequest: BaseRequest,
    val cardIds: Set<String>,
    val requestId: String
) : BaseRequest(baseRequest)
