/*
 * Converts string collections to JSON arrays and back. Null input gives an empty array, and
 * reading back drops duplicates.
 */
package utils

import org.json.JSONArray

/** The strings as a JSON array, in iteration order. */
fun Collection<String>.toJsonArray(): JSONArray {
    val array = JSONArray()
    for (value in this) {
        array.put(value)
    }
    return array
}

/** As [toJsonArray]; a null collection gives an empty array. */
fun Collection<String>?.toJsonArrayOrEmpty(): JSONArray = this?.toJsonArray() ?: JSONArray()

/** The array's values as strings; repeated values collapse into one. */
fun JSONArray.toSet(): Set<String> {
    // A LinkedHashSet keeps first-seen order: ["a","b","a"] gives {a, b}.
    val set = LinkedHashSet<String>(length())
    for (i in 0 until length()) {
        set.add(getString(i))
    }
    return set
}
