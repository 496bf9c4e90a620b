@file:JvmName("SmartSearchKt")

package com.evvato.amxremit.model

/**
 * Normalize a string for search: trim and lowercase.
 */
fun String.simplified(): String {
    // Kotlin's lowercase() is locale-independent, so results do not vary with device language.
    return this.trim().lowercase()
}

/**
 * Check if the query occurs within the initials of the given phrase.
 */
fun String.isAbbreviationOf(phrase: String): Boolean {
    val query = this.lowercase()
    // Empty pieces from repeated spaces have no first character and are dropped.
    val initials = phrase.split(" ")
        .mapNotNull { it.firstOrNull()?.lowercaseChar() }
        .joinToString("")
    // An empty query is contained in any initials string and so returns true.
    return initials.contains(query)
}

/**
 * Returns true if the string is purely numeric (digits only).
 */
fun String.isNumeric(): Boolean {
    // Only ASCII digits are accepted. The empty string fails because + needs at least one digit.
    return "^[0-9]+$".toRegex().matches(this)
}

/**
 * Check if all characters of query appear in target in the same order (subsequence).
 */
fun isOrderedSubsequence(query: String, target: String): Boolean {
    var queryIndex = 0
    val q = query.lowercase()
    val t = target.lowercase()
    for (char in t) {
        // The greedy match is enough for subsequence. For example, "jsm" matches "john smith".
        if (queryIndex < q.length && char == q[queryIndex]) {
            queryIndex++
        }
    }
    // An empty query is always a subsequence.
    return queryIndex == q.length
}

/**
 * Computes a word-level match score of the query against the target string.
 * Filters stop words, awards scores based on full containment or percentage of query words found in the target.
 * 
 * Hierarchy:
 *  - 100: The whole query found as a contiguous string in the target
 *  - 90: The query words (stop words removed) found contiguous in the filtered target words
 *  - 45-75: Score based on percentage of matched words (partial matches)
 *  - below 45: ratio × 40
 */
fun tokenMatchRatio(query: String, target: String): Int {
    val stopWords = setOf("of", "the", "in", "at", "on", "to", "for", "by")
    
    val qTokens = query.lowercase()
        .split(" ")
        .filter { it.isNotBlank() && it !in stopWords }

    val tTokens = target.lowercase()
        .split(" ")
        .filter { it.isNotBlank() && it !in stopWords }

    // A query made only of stop words scores 0, even against an identical target.
    if (qTokens.isEmpty()) return 0

    val qString = query.lowercase()
    val tString = target.lowercase()
    
    // Full contiguous substring match
    if (tString.contains(qString))
        // This check runs before filtering, so spacing and stop words must match exactly.
        return 100

    // Check if the target contains all query words contiguously once stop words
    // and empty tokens are removed from both.
    val tFilteredString = tTokens.joinToString(" ")
    val qFilteredString = qTokens.joinToString(" ")

    if (tFilteredString.contains(qFilteredString))
        // For example, "bank america" scores 90 against "bank of america".
        return 90


    // Set intersection counts duplicates once, although the ratio's denominator still counts them.
    val matched = qTokens.toSet()
        .intersect(tTokens.toSet())

    val ratio = matched.size.toDouble() / qTokens.size

    return when {
        // All words are present but not contiguous. For example, 3 of 4 words gives 60, and 1 of 4
        // gives 10.
        ratio == 1.0 -> 75
        ratio >= 0.75 -> 60
        ratio >= 0.50 -> 45
        else -> (ratio * 40).toInt()
    }
}
