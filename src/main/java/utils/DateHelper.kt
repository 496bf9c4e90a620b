/*
 * Formats dates with a fresh SimpleDateFormat set to UTC and English digits; TimeHelper parses
 * with the same formatter.
 */
package utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Dates as the SDK writes them: ISO-8601 in UTC with milliseconds, e.g. 2024-01-31T10:15:30.000Z.
 */
object DateHelper {
    /**
     * The Z is a quoted literal, not a zone field, so only the formatter's UTC zone makes the text
     * correct.
     */
    const val ISO_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"

    @JvmStatic
    fun format(date: Date): String = formatter().format(date)

    /** A new formatter each time: SimpleDateFormat is not safe to share between threads. */
    internal fun formatter(): SimpleDateFormat =
        SimpleDateFormat(ISO_PATTERN, Locale.ENGLISH).apply { timeZone = TimeZone.getTimeZone("UTC") }
}
