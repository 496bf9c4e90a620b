/*
 * Two clocks for the cards logic; both return epoch milliseconds, which do not depend on a time
 * zone.
 */
package utils

import java.util.Calendar
import java.util.TimeZone

/**
 * The clock of the cards business logic.
 */
object DateUtils {
    @JvmStatic
    fun currentTimeMillis(): Long = System.currentTimeMillis()

    /** The current instant read from a UTC calendar (the same instant as [currentTimeMillis]). */
    @JvmStatic
    fun currentUtcTimeMillis(): Long = Calendar.getInstance(TimeZone.getTimeZone("UTC")).timeInMillis
}
