package utils

/**
 * The current time in milliseconds since the epoch, as stored for the last sync.
 */
fun currentMillis(): Long = System.currentTimeMillis()
