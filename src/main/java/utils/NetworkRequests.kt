/*
 * Builds the SDK's https base address from the instance's data-centre host. It also wraps a URI
 * and method into a NetworkRequest carrying the app id header, the encryption key and, when one is
 * held, an authorization header.
 */
package utils

import analytics.data.EncryptionKey
import analytics.data.SdkInstance
import android.net.Uri
import authorization.AuthorizationHandler
import core.rest.HttpMethod
import core.rest.NetworkRequest

/**
 * The SDK's base address: https on the data host the instance was set up with.
 */
fun baseUriBuilder(sdkInstance: SdkInstance): Uri.Builder =
    Uri.Builder()
        .scheme("https")
        .encodedAuthority(sdkInstance.initConfig.dataCenterHost)

/**
 * A request to the SDK's server: JSON, tagged with the instance's app id, authorised when a token
 * is held, with the given payload key.
 */
fun networkRequest(
    uri: Uri,
    requestType: HttpMethod,
    sdkInstance: SdkInstance,
    authorizationHandler: AuthorizationHandler,
    networkDataEncryptionKey: EncryptionKey
): NetworkRequest {
    val request = NetworkRequest(uri, requestType)
        .addHeader("MOE-APPKEY", sdkInstance.instanceMeta.appId)
        .setNetworkDataEncryptionKey(networkDataEncryptionKey)
    // The header is added only when the handler returns a value; with null the request goes out
    // without authorization.
    authorizationHandler.getAuthorizationHeader()?.let { request.addHeader("Authorization", it) }
    return request
}
