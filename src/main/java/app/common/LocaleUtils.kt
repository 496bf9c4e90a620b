package app.common

import java.util.Locale

/**
 * Reads and switches the process-wide default locale, which number and date formatting follow
 * (e.g. English digits while a receipt or a request body is being formatted).
 */
object LocaleUtils {

    @JvmStatic
    fun setLocale(locale: Locale?) {
        Locale.setDefault(locale)
    }

    @JvmStatic
    fun getCurrentLocale(): Locale = Locale.getDefault()

    @JvmStatic
    fun currentLocale(): Locale = Locale.getDefault()

    @JvmStatic
    fun getLocale(): Locale = Locale.getDefault()
}
