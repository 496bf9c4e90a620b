/*
 * Walks a list of interceptors by position. Each proceed call hands the next interceptor a new
 * executor one index further on, and once the index passes the end of the list the request is sent
 * over HttpURLConnection. With two interceptors, index 0 calls the first, index 1 calls the second
 * and index 2 sends.
 */
package interceptor

import analytics.data.SdkInstance
import core.rest.ErrorResponse
import core.rest.HttpMethod
import core.rest.RequestEnvelope
import core.rest.ResponseHolder
import core.rest.SuccessResponse
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

/**
 * Runs a request through its interceptors in order; after the last one the request is sent to the
 * server and its answer comes back through the chain.
 */
class RequestExecutor(
    private val interceptors: List<Interceptor>,
    val interceptorRequest: RequestEnvelope,
    val sdkInstance: SdkInstance,
    private val index: Int = 0
) {

    fun proceed(request: RequestEnvelope): ResponseHolder {
        // An interceptor that never calls proceed ends the chain without sending anything.
        if (index < interceptors.size) {
            return interceptors[index].intercept(RequestExecutor(interceptors, request, sdkInstance, index + 1))
        }
        return ResponseHolder(send(request))
    }

    private fun send(envelope: RequestEnvelope): core.rest.CardsResponse {
        val request = envelope.request
        val connection = URL(request.uri.toString()).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = request.requestType.name
            // timeOut is in seconds: 30 becomes 30000 ms for both connecting and reading.
            connection.connectTimeout = request.timeOut * 1000
            connection.readTimeout = request.timeOut * 1000
            for ((key, value) in request.headers) {
                connection.setRequestProperty(key, value)
            }
            val body = request.requestBody
            // A GET never carries a body, even when one is set.
            if (body != null && request.requestType != HttpMethod.GET) {
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", request.contentType)
                connection.outputStream.use { it.write(body.toString().toByteArray(Charsets.UTF_8)) }
            }
            val code = connection.responseCode
            return if (code in 200..299) {
                SuccessResponse(read(connection.inputStream))
            } else {
                ErrorResponse(code, read(connection.errorStream))
            }
        } finally {
            // Disconnects on every path, including when the request throws.
            connection.disconnect()
        }
    }

    private fun read(stream: InputStream?): String =
        stream?.bufferedReader(Charsets.UTF_8)?.use { it.readText() } ?: ""
}
