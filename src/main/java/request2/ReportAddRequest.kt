/*
 * A BaseRequest for report batches, with a request id, a payload and a test-server flag.
 */
package request2

data class ReportAddRequest(
    private val baseRequest: BaseRequest,
    val requestId: String,
    val reportAddPayload: ReportAddPayload,
    val shouldSendRequestToTestServer: Boolean
) : BaseRequest(baseRequest)
