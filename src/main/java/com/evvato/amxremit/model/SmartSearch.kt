package com.evvato.amxremit.model

/**
 * A generic smart search/match utility for matching a query string
 * against multiple fields of a list of items.
 *
 * Scoring algorithm (higher = better match):
 * 1. Exact full-value match: 100 × fieldWeight
 * 2. Starts-with on full value: 80 × fieldWeight
 * 3. Multi-word query: (50 per matched word + 50 if the last query word is in the value) × fieldWeight
 * 4. Token starts-with: 40 × fieldWeight (+20 × fieldWeight if the token is the value's last word)
 * 5. Contains match on full value: 20 × fieldWeight
 * 6. Numeric query contained in the value: 60 × fieldWeight
 *
 * Field weight: the first field gets 40, later fields get (number of keys - index).
 */
object SmartSearch {

    /**
     * Search and score a list of items.
     *
     * @param list The list of items to search through
     * @param query The search query string
     * @param keys Ordered list of field keys to search (first = highest priority)
     * @param extractor Function that extracts a map of field key → value from an item
     * @return List of scored results sorted by score descending
     */
    fun <T> search(
        list: List<T>,
        query: String,
        keys: List<String>,
        extractor: (T) -> Map<String, String?>
    ): List<ScoredResult<T>> {
        val normalizedQuery = query.simplified()
        // Splitting on a single space leaves empty tokens between repeated spaces, so blank ones
        // are filtered out here.
        val queryTokens = normalizedQuery.split(" ").filter { it.isNotBlank() }
        // simplified() has trimmed the ends, so any space found here lies between two non-blank
        // tokens. That keeps queryTokens.last() below from running on an empty list.
        val hasWordBoundary = normalizedQuery.contains(" ")
        // A digits-only query skips every text rule, so even an exact numeric match scores only 60
        // × weight.
        val isNumericQuery = normalizedQuery.isNumeric()
        // An empty query still matches every present field, because contains("") and
        // startsWith("") are true.
        return list.mapNotNull { item ->
            val fields = extractor(item)
            var bestScore = 0
            var bestField = ""
            var bestValue = ""
            var bestMatchedWord = ""

            // Scores never add up across fields. Each item keeps only its single best field and
            // rule.
            keys.forEachIndexed { index, key ->
                val rawValue = fields[key] ?: return@forEachIndexed
                val normalizedValue = rawValue.simplified()
                // Value tokens are not blank-filtered, so repeated spaces in a value leave empty
                // tokens.
                val valueTokens = normalizedValue.split(" ")
                // The weight is never 0. With three keys the weights are 40, 2 and 1.
                val fieldWeight = if (index == 0) 40 else keys.size - index // first field gets ×40, others decay

                // Numeric query: prioritize number contains matches (for mobile search)
                if (isNumericQuery) {
                    if (normalizedValue.contains(normalizedQuery)) {
                        val numberScore = 60 * fieldWeight
                        // The strict > means that on ties the earlier field and earlier rule win.
                        if (numberScore > bestScore) {
                            bestScore = numberScore
                            bestField = key
                            bestValue = rawValue
                            bestMatchedWord = normalizedQuery
                        }
                    }
                } else {

                // ── Full-value scoring ──
                // Contains full-value
                if (normalizedValue.contains(normalizedQuery)) {
                    val containsScore = 20 * fieldWeight
                    if (containsScore > bestScore) {
                        bestScore = containsScore
                        bestField = key
                        bestValue = rawValue
                        bestMatchedWord = normalizedQuery
                    }
                }

                // An exact match takes the else branch and skips the other text rules.
                if (normalizedQuery != normalizedValue) {
                    // Starts-with full-value
                    if (normalizedValue.startsWith(normalizedQuery)) {
                        val startsWithScore = 80 * fieldWeight
                        if (startsWithScore > bestScore) {
                            bestScore = startsWithScore
                            bestField = key
                            bestValue = rawValue
                            bestMatchedWord = normalizedQuery
                        }
                    }

                // ── Multi-word matching ──
                if (hasWordBoundary) {
                    // A query word repeated in the query counts once per repeat.
                    val matchedWords = queryTokens.filter { it in valueTokens }
                    if (matchedWords.isNotEmpty()) {
                        // Base: 50 per matched word + 50 bonus if the last query word matched
                        val wordScore = matchedWords.size * 50
                        val lastWordBonus = if (queryTokens.last() in valueTokens) 50 else 0
                        val combinedScore = (wordScore + lastWordBonus) * fieldWeight
                        if (combinedScore > bestScore) {
                            bestScore = combinedScore
                            bestField = key
                            bestValue = rawValue
                            bestMatchedWord = matchedWords.joinToString(" ")
                        }
                    }
                }

                // ── Token scoring: only the first token starting with the query counts ──
                for (token in valueTokens) {
                    // This is a prefix test of the whole query against one word. A multi-word
                    // query only matches here when the query itself has no space.
                    if (token.startsWith(normalizedQuery)) {
                        var tokenScore = 40 * fieldWeight
                        // Boost: if the token is the last token of the value
                        val lastToken = valueTokens.lastOrNull()
                        if (lastToken != null && token.equals(lastToken.simplified(), ignoreCase = true)) {
                            tokenScore += 20 * fieldWeight
                        }
                        if (tokenScore > bestScore) {
                            bestScore = tokenScore
                            bestField = key
                            bestValue = rawValue
                            bestMatchedWord = token
                        }
                        // Only the first matching token is scored, even if a later token would
                        // earn the last-word boost.
                        break
                    }
                }
                } else {
                    // normalizedQuery == normalizedValue → exact full match
                    val exactScore = 100 * fieldWeight
                    if (exactScore > bestScore) {
                        bestScore = exactScore
                        bestField = key
                        bestValue = rawValue
                        // The raw, unnormalized value is reported as the matched word.
                        bestMatchedWord = bestValue
                    }
                }
                } // end if/else numeric vs text

            }

            // All weights are at least 1, so a score of 0 means no rule matched, and the item is
            // dropped.
            if (bestScore > 0) {
                // sortedByDescending is stable, so equal scores keep their input order.
                ScoredResult(
                    item = item,
                    score = bestScore,
                    matchedField = bestField,
                    matchedValue = bestValue,
                    matchedWord = bestMatchedWord
                )
            } else null
        }.sortedByDescending { it.score }
    }

}
