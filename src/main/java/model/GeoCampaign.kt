package model

/**
 * The identifiers stored for one monitored geofence: the geofence id and its campaign id.
 */
data class GeoCampaign(val geofenceId: String?, val campaignId: String?)
