/*
 * Subclasses supply current(), and every draw goes to whatever Random it returns at that moment.
 * Example for nextBits: asking for 8 bits shifts a random int right by 24, unsigned, giving a
 * value from 0 to 255.
 */
package app.random

import java.util.Random

/**
 * A [RandomSource] that draws from the [Random] the platform hands out through [current].
 */
abstract class PlatformRandomBase : RandomSource() {

    abstract fun current(): Random

    override fun nextBits(bitCount: Int): Int {
        // The upper bits of a java.util.Random int are the better mixed ones.
        return if (bitCount == 0) 0 else current().nextInt().ushr(32 - bitCount)
    }

    override fun nextInt(): Int = current().nextInt()

    override fun nextIntBounded(until: Int): Int = current().nextInt(until)
}
