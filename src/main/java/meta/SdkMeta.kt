package meta

/**
 * The SDK's metadata sent with a device-info payload: the batch the payload belongs to and when it
 * was requested.
 */
data class SdkMeta(val batchId: String, val requestTime: String)
