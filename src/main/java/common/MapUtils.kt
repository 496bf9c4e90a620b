package common

/**
 * Map helpers.
 */
object MapUtils {
    /** A new, empty map that the caller may fill. */
    @JvmStatic
    fun <K, V> emptyMap(): MutableMap<K, V> = HashMap()
}
