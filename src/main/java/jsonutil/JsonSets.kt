/*
 * Builds a string set from a JSON array. Duplicates collapse, and with lowercase so do entries
 * that differ only in case: ["A","a"] gives {"a"}.
 */
package jsonutil

import org.json.JSONArray

/**
 * The strings of [array] as a set; with [lowercase] each is lower-cased. A null array gives an
 * empty set.
 */
fun parseSet(array: JSONArray?, lowercase: Boolean = false): Set<String> {
    val set = HashSet<String>()
    if (array == null) return set
    for (i in 0 until array.length()) {
        val value = array.optString(i, null) ?: continue
        set.add(if (lowercase) value.lowercase() else value)
    }
    return set
}
