package utils

/**
 * Reads times written by [DateHelper].
 */
object TimeHelper {
    /** Milliseconds since the epoch of an ISO-8601 UTC time; text in another form throws. */
    @JvmStatic
    fun toMillis(isoTime: String): Long =
        DateHelper.formatter().parse(isoTime)?.time
            ?: throw IllegalArgumentException("Not an ISO-8601 time: $isoTime")
}
