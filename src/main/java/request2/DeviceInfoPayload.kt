/*
 * Bundles device-info JSON, SDK metadata and query parameters for a PayloadRequest.
 */
package request2

import org.json.JSONObject
import meta.SdkMeta

class DeviceInfoPayload(deviceInfo: JSONObject, sdkMeta: SdkMeta,queryParams: JSONObject) {
       val deviceInfo = deviceInfo
       val sdkMeta =sdkMeta
       val queryParams = queryParams
}
