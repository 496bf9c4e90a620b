package app.common

import java.util.Locale

/**
 * Reads and switches the process-wide default locale, which number and date formatting follow
 * (e.g. English digits while a receipt or a request body is being formatted).
 */
object LocaleUtils {

    /** A null locale (nothing was saved) leaves the current one in place. */
    @JvmStatic
    fun setLocale(locale: Locale?) {
        if (locale != null) {
            Locale.setDefault(locale)
        }
    }

    @JvmStatic
    fun getCurrentLocale(): Locale = Locale.getDefault()

    @JvmStatic
    fun currentLocale(): Locale = Locale.getDefault()

    @JvmStatic
    fun getLocale(): Locale = Locale.getDefault()
}
