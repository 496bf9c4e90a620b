package core.rest

import android.net.Uri
import analytics.data.EncryptionKey
import interceptor.Interceptor
import org.json.JSONObject

/**
 * Request object that contains all the required data for network request.
 */
data class Request(
    val requestType: HttpMethod,
    val headers: Map<String, String>,
    val requestBody: JSONObject?,
    val contentType: String,
    val uri: Uri,
    val timeOut: Int,
    val shouldLogRequest: Boolean,
    val interceptors: List<Interceptor>,
    val networkDataEncryptionKey: EncryptionKey
)
