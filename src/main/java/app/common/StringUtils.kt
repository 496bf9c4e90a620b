/*
 * Static wrappers over Kotlin's null-tolerant String extensions, so Java code can call them too.
 * None of them keeps state.
 */
package app.common

/**
 * Null-safe string checks used by Java and Kotlin callers alike.
 */
object StringUtils {

    /** True for null or "". */
    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()

    /** Compares two strings, ignoring case when asked; two nulls are equal. */
    @JvmStatic
    fun equals(first: String?, second: String?, ignoreCase: Boolean): Boolean =
        first.equals(second, ignoreCase)

    /**
     * Gives the same result as equals. For example, "Ab" and "aB" match only when ignoreCase is
     * true, and null matches only null.
     */
    @JvmStatic
    fun textEquals(first: String?, second: String?, ignoreCase: Boolean): Boolean =
        first.equals(second, ignoreCase)

    /** Whether [text] contains [part]; a null text contains nothing. */
    @JvmStatic
    fun textContains(text: String?, part: String, ignoreCase: Boolean): Boolean =
        text?.contains(part, ignoreCase) ?: false

    /** [text] without one trailing [suffix] (e.g. "1,2," and "," give "1,2"). */
    @JvmStatic
    fun removeTrailing(text: String, suffix: String): String = text.removeSuffix(suffix)
}
