/*
 * The copy constructor lets each request type take the four shared fields from one base request;
 * it copies references, so queryParams and the key object are shared, not duplicated.
 */
package request2

import analytics.data.EncryptionKey

/**
 * What every SDK request carries: the user's unique id, the platform, the default query parameters
 * and the key that encrypts the payload. Each request type copies it from the base request it is
 * built on.
 */
open class BaseRequest(
    val uniqueId: String,
    val platform: String,
    val queryParams: RequestParams,
    val networkDataEncryptionKey: EncryptionKey
) {
    constructor(request: BaseRequest) : this(
        request.uniqueId,
        request.platform,
        request.queryParams,
        request.networkDataEncryptionKey
    )
}
