package model

import request2.BaseRequest

/**
 * Reports that the user crossed a geofence: which geofence, how (the transition type) and for which
 * user; testServer marks hits sent to the test environment.
 */
class GeofenceHitRequest(
    baseRequest: BaseRequest,
    val testServer: Boolean,
    val transitionType: String,
    val geoId: String,
    val userId: String?
) : BaseRequest(baseRequest)
