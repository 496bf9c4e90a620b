package com.evvato.amxremit.model

import java.io.Serializable

/**
 * Represents a scored search result containing the matched item,
 * the score, the field that matched, the value of the matched field,
 * and the word that matched.
 */
data class ScoredResult<T>(
    val item: T,
    val score: Int,
    val matchedField: String,
    val matchedValue: String,
    val matchedWord: String
) : Serializable
