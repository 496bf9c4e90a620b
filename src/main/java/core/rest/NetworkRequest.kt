/*
 * Builds a Request step by step. The constructor takes a URI and a method, and the setters and add
 * calls change private fields and return the same builder for chaining. build checks the settings
 * and passes them into a Request. A builder can also start from an existing Request, taking copies
 * of its headers and interceptors. Checks run only in build: a GET with a body, or an enabled
 * encryption key with an empty key or version, throws there rather than when set.
 */
package core.rest

import android.net.Uri
import com.moengage.core.internal.rest.exceptions.InvalidRequestException
import analytics.data.EncryptionKey
import interceptor.Interceptor
import java.security.InvalidKeyException
import org.json.JSONObject

class NetworkRequest(
    private val uri: Uri,
    private val requestType: HttpMethod
) {
    private var requestBody: JSONObject? = null
    private var headers: MutableMap<String, String> = mutableMapOf()
    /**
     * These defaults apply unless the builder starts from a Request; the class has no setter for
     * content type or timeout, so they change only through that constructor.
     */
    private var contentType: String = "application/json"
    private var timeOut: Int = 10
    private var shouldLogRequest: Boolean = true
    private var interceptors: MutableList<Interceptor> = mutableListOf()
    /**
     * Comes from EncryptionKey.defaultKey() unless replaced; build validates it only when
     * isEnabled is true.
     */
    private var networkDataEncryptionKey: EncryptionKey = EncryptionKey.defaultKey()

    constructor(request: Request) :
        this(uri = request.uri, requestType = request.requestType) {
        // toMutableMap and toMutableList make new collections, so adding headers or interceptors
        // here leaves the source Request's collections unchanged.
        headers = request.headers.toMutableMap()
        requestBody = request.requestBody
        contentType = request.contentType
        timeOut = request.timeOut
        shouldLogRequest = request.shouldLogRequest
        interceptors = request.interceptors.toMutableList()
        networkDataEncryptionKey = request.networkDataEncryptionKey
    }

    /**
     * Method to set request body
     */
    fun setRequestBody(requestBody: JSONObject?): NetworkRequest {
        this.requestBody = requestBody
        return this
    }

    /** The request body, under the name the cards client uses. */
    fun setBody(requestBody: JSONObject?): NetworkRequest = setRequestBody(requestBody)

    /**
     * Method to add header to request
     */
    fun addHeader(headerKey: String, headerValue: String): NetworkRequest {
        // A repeated key replaces the earlier value.
        this.headers[headerKey] = headerValue
        return this
    }

    /**
     * Method to add interceptor
     */
    fun addInterceptor(interceptor: Interceptor) = this.apply {
        interceptors.add(interceptor)
    }

    /**
     * Method to add interceptors
     */
    fun addInterceptors(interceptors: List<Interceptor>) = this.apply {
        // Appends after any interceptors already added, keeping their order.
        this.interceptors.addAll(interceptors)
    }

    /**
     * Build [Request] from [NetworkRequest]
     */
    @Throws(InvalidKeyException::class)
    fun build(): Request {
        // The check runs here rather than in setRequestBody, so a body set on a GET builder fails
        // only at build time.
        if (requestType == HttpMethod.GET && requestBody != null) {
            throw InvalidRequestException("GET request cannot have a body.")
        }

        // A disabled key passes whatever its key and version hold.
        if (networkDataEncryptionKey.isEnabled && (networkDataEncryptionKey.key
                .isEmpty() || networkDataEncryptionKey.version.isEmpty())
        ) {
            throw InvalidKeyException("Encryption key & version cannot be null.")
        }

        return Request(
            requestType = requestType,
            headers = headers,
            requestBody = requestBody,
            contentType = contentType,
            uri = uri,
            timeOut = timeOut,
            shouldLogRequest = shouldLogRequest,
            interceptors = interceptors,
            networkDataEncryptionKey = networkDataEncryptionKey
        )
    }

    /** Builds the [Request], under the name the cards client uses. */
    @Throws(InvalidKeyException::class)
    fun prepare(): Request = build()

    /**
     * Method to disable logging of request & response
     */
    fun disableLogging(): NetworkRequest = this.apply {
        // This flag also gates failure logging in NetworkResponseHandler.
        shouldLogRequest = false
    }

    /**
     * This method helps configure encryption key on Request
     */
    fun setNetworkDataEncryptionKey(networkDataEncryptionKey: EncryptionKey): NetworkRequest =
        this.apply {
            this.networkDataEncryptionKey = networkDataEncryptionKey
        }
}
