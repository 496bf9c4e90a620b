package location

/**
 * A point in degrees: a user's last known location or a location attribute.
 */
data class GeoLocation(val latitude: Double, val longitude: Double)
