/*
 * Both calls return their SdkResult directly, with no callback, and take a request already built
 * on a BaseRequest.
 */
package remote

import analytics.data.SdkResult
import model.GeofenceHitRequest
import model.LocationSyncRequest

/**
 * The geofence module's server calls: the campaign sync for a location and the geofence hit report.
 */
interface RemoteRepository {
    fun sendSyncRequest(request: LocationSyncRequest): SdkResult

    fun sendGeofenceHit(request: GeofenceHitRequest): SdkResult
}
