package locale

import java.util.Locale

/**
 * The locale that date and number formatting use. Screens switch it to en-US while they build or
 * parse request dates and put the saved one back afterwards.
 */
object LocaleUtils {

    @JvmStatic
    fun getCurrentLocale(): Locale = Locale.getDefault()

    /**
     * A null locale (nothing was saved) leaves the current one in place.
     */
    @JvmStatic
    fun setLocale(locale: Locale?) {
        if (locale != null) {
            Locale.setDefault(locale)
        }
    }
}
