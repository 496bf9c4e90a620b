/*
 * checkRangeBounds throws IllegalArgumentException from require for an empty range, for example
 * (5, 5). Examples for fastLog2: fastLog2(8) and fastLog2(10) both give 3, and fastLog2(0) gives
 * -1.
 */
package app.random

/**
 * Rejects an empty range [from, until).
 */
internal fun checkRangeBounds(from: Int, until: Int) {
    require(until > from) { "Random range is empty: [$from, $until)." }
}

/**
 * Floor of log2 of [value]: the index of its highest set bit (31 for Int.MIN_VALUE, a span of 2^31).
 */
internal fun fastLog2(value: Int): Int = 31 - Integer.numberOfLeadingZeros(value)
