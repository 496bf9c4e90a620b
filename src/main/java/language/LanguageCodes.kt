/*
 * Converts freely typed language labels to server codes and back through a fixed table, checking
 * the app's own English and Arabic button labels first. applyLanguage uses the resulting code to
 * set AppController.arabicSelected and the default locale, which the date formatters read.
 */
package language

import com.evvato.amxremit.AppController
import com.evvato.amxremit.R
import java.util.Locale

/**
 * Maps between the language labels the app stores in the session ("English", the Arabic button
 * label, ...) and the two-letter codes the server uses ("EN", "AR", ...), and applies a chosen
 * language to the running app. Java callers use `LanguageCodes.holder`.
 */
object LanguageCodes {

    @JvmField
    val holder: LanguageCodes = this

    /**
     * Names must be lower-case, because they are matched against lower-cased text, and the first
     * name is the English one that toLanguageName shows.
     */
    private class Language(val code: String, vararg val names: String)

    private val languages = listOf(
        Language("EN", "english", "en"),
        Language("AR", "arabic", "ar", "\u0639\u0631\u0628\u064a", "\u0627\u0644\u0639\u0631\u0628\u064a\u0629"),
        Language("HI", "hindi", "hi", "\u0939\u093f\u0928\u094d\u0926\u0940", "\u0939\u093f\u0902\u0926\u0940"),
        Language("MR", "marathi", "mr", "\u092e\u0930\u093e\u0920\u0940"),
        Language("ML", "malayalam", "ml", "\u0d2e\u0d32\u0d2f\u0d3e\u0d33\u0d02"),
        Language("GU", "gujarati", "gu", "\u0a97\u0ac1\u0a9c\u0ab0\u0abe\u0aa4\u0ac0"),
        Language("TE", "telugu", "te", "\u0c24\u0c46\u0c32\u0c41\u0c17\u0c41"),
        Language("TL", "tagalog", "tl", "filipino"),
        Language("TA", "tamil", "ta", "\u0ba4\u0bae\u0bbf\u0bb4\u0bcd"),
    )

    /**
     * The server code of a stored language label or code; unknown or empty text gives "EN".
     * For example "English" and "en" give "EN", the Arabic button label gives "AR".
     */
    @JvmStatic
    fun toLanguageCode(label: String?): String {
        val text = label?.trim()?.lowercase(Locale.ROOT) ?: return "EN"
        if (text.isEmpty()) return "EN"
        /**
         * The resource labels are checked before the table, so the app's own button texts match
         * whatever they read.
         */
        if (text == resourceLabel(R.string.btn_arabic)?.trim()?.lowercase(Locale.ROOT)) return "AR"
        if (text == resourceLabel(R.string.english)?.trim()?.lowercase(Locale.ROOT)) return "EN"
        /**
         * "  Hindi " becomes "hindi" and gives "HI"; "fr" matches nothing and gives "EN".
         */
        return languages.firstOrNull { lang -> lang.names.any { it == text } }?.code ?: "EN"
    }

    /** The code sent to the server for a stored language label; same mapping as [toLanguageCode]. */
    @JvmStatic
    fun toServerCode(label: String?): String = toLanguageCode(label)

    /**
     * The label stored in the session for a server code: the app's own button labels for English
     * and Arabic, the English name for the others. Unknown codes give the English label.
     */
    @JvmStatic
    fun toLanguageName(code: String?): String {
        // "hi" becomes "HI" and gives "Hindi"; "xx" gives the English label.
        return when (val upper = code?.trim()?.uppercase(Locale.ROOT)) {
            "AR" -> resourceLabel(R.string.btn_arabic) ?: "Arabic"
            null, "", "EN" -> resourceLabel(R.string.english) ?: "English"
            else -> languages.firstOrNull { it.code == upper }?.names?.first()
                ?.replaceFirstChar { it.titlecase(Locale.ROOT) }
                ?: (resourceLabel(R.string.english) ?: "English")
        }
    }

    /**
     * Makes the label's language current: the Arabic flag that screens and the request headers
     * read, and the default locale used for formatting.
     */
    @JvmStatic
    fun applyLanguage(label: String?) {
        val code = toLanguageCode(label)
        AppController.arabicSelected = code == "AR"
        // "TL" sets the locale to Locale("tl"); an unknown label sets English.
        Locale.setDefault(Locale(code.lowercase(Locale.ROOT)))
    }

    private fun resourceLabel(id: Int): String? =
        try {
            AppController.getInstance().getString(id)
        } catch (e: Exception) {
            null
        }
}
