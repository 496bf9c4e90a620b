/*
 * Carries whether device authorization succeeded, its optional token and response code.
 */
package request2

data class DeviceAuthorizationResponse(
    val isSuccess: Boolean,
    val token: String?,
    val responseCode: Int
)
