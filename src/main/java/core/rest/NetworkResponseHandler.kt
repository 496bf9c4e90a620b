/*
 * Runs a built Request through its interceptors and turns any thrown failure into an
 * ErrorResponse, so callers always get a CardsResponse back.
 */
package core.rest

import analytics.data.SdkInstance
import interceptor.RequestExecutor

class NetworkResponseHandler(private val request: Request, private val sdkInstance: SdkInstance) {

    private val tag = "Core_RestClient ${request.uri.encodedPath} ${request.requestType}"

    fun execute(): CardsResponse {
        return executeRequest()
    }

    /** Sends the request, under the name the cards client uses. */
    fun handle(): CardsResponse = execute()

    private fun executeRequest(): CardsResponse {
        try {
            // This local shadows the request field, so the catch block uses this.request to reach
            // the field.
            val request = RequestEnvelope(request)
            val requestExecutor = RequestExecutor(
                interceptors = request.request.interceptors,
                interceptorRequest = request,
                sdkInstance = sdkInstance
            )
            return requestExecutor.proceed(request).response
        } catch (e: Throwable) {
            if (this.request.shouldLogRequest) {
                sdkInstance.logger.log(1, e) { "$tag execute(): " }
            }
            // Any throwable, including one from an interceptor, becomes status -100 with an empty
            // message.
            return ErrorResponse(-100, "")
        }
    }
}
