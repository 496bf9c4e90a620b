/*
 * Declares the geofence module's local state. It offers read-only views of the module's switches,
 * the request setup, the user id and the monitored campaigns, plus writes for the last sync time
 * and the campaigns' identifiers.
 */
package local

import model.Campaign
import model.GeoCampaign
import request2.BaseRequest

/**
 * What the geofence module keeps on the device: its switches, the base request and user id for its
 * calls, the campaigns being monitored and the last sync time.
 */
interface LocalRepository {
    /** Whether storage and API calls are allowed for this instance. */
    val localFlag: Boolean
    val requestConfig: BaseRequest
    val userId: String?
    val campaigns: List<Campaign>

    fun isGeofenceEnabled(): Boolean

    fun isLocalEnabled(): Boolean

    fun setLastSyncTime(time: Long)

    fun storeIdentifiers(identifiers: List<GeoCampaign>)
}
