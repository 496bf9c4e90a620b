package model

import location.GeoLocation
import org.json.JSONObject
import request2.BaseRequest

/**
 * Asks for the geofence campaigns around the user's last known location, with the request metadata
 * of the SDK.
 */
class LocationSyncRequest(
    baseRequest: BaseRequest,
    val lastKnownLocation: GeoLocation,
    val requestMetadata: JSONObject
) : BaseRequest(baseRequest)
