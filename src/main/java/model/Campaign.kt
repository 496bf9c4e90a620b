package model

/**
 * A geofence campaign from the location sync: the campaign and the geofence that triggers it.
 */
data class Campaign(val campaignId: String?, val geofenceId: String?)
