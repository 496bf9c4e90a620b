/*
 * Formats epoch milliseconds as day, month and 12-hour time in the default locale, which
 * LanguageCodes.applyLanguage sets, and logs the input with the result.
 */
package helpers

import analytics.data.SdkInstance
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The time shown on a card: its last update, e.g. "31 Jan, 03:45 PM".
 */
object CardTimeFormatter {
    @JvmStatic
    fun formatTime(sdkInstance: SdkInstance, timeMillis: Long): String {
        val text = SimpleDateFormat("dd MMM, hh:mm a", Locale.getDefault()).format(Date(timeMillis))
        sdkInstance.logger.log { "CardsUI_1.4.0_CardTimeFormatter formatTime() : $timeMillis -> $text" }
        return text
    }
}
