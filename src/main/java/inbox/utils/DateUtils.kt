/*
 * Turns ISO-8601 UTC text into a local day-month-year, 12-hour display string.
 */
package inbox.utils

import utils.TimeHelper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Dates shown in the inbox.
 */
object DateUtils {
    /**
     * The received time (ISO-8601 UTC) in the device's time zone, e.g. "31 Jan 2024, 03:45 PM";
     * text in another form is shown as it is.
     */
    @JvmStatic
    fun formatDate(isoTime: String): String =
        try {
            // Any exception from TimeHelper.toMillis or from formatting is caught, so the raw text
            // is shown instead.
            SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.getDefault()).format(Date(TimeHelper.toMillis(isoTime)))
        } catch (e: Exception) {
            isoTime
        }
}
