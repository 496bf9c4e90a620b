package app.random

import java.io.Serializable
import app.platform.PlatformRandomFactory

abstract class RandomSource  {
    /**
     * Returns an [Int] made of [bitCount] random bits.
     */
    abstract fun nextBits(bitCount: Int): Int

    /**
     * Returns a random [Int] number.
     */
    abstract fun nextInt(): Int

    /**
     * Returns a random [Int] number in range from zero, inclusive, to [until], exclusive.
     */
    abstract fun nextIntBounded(until: Int): Int

    /**
     * Returns a random [Int] number in range from [from], inclusive, to [until], exclusive.
     *
     * Note that if the range size is not a power of 2, this function may invoke [nextInt] more than once.
     */
    open fun nextIntRange(from: Int, until: Int): Int {
        checkRangeBounds(from, until)

        val n = until - from

        // A negative n means the span overflowed Int; n == Int.MIN_VALUE is a span of exactly
        // 2^31, still a power of two.
        if (n > 0 || n == Int.MIN_VALUE) {
            // n and -n == n holds only for powers of two. For example, with n = 8, 8 and -8 = 8,
            // so fastLog2(8) bits give 0..7 directly.
            if (n and -n == n) {
                val bits = nextBits(fastLog2(n))
                return from + bits
            }

            while (true) {
                val bits = nextInt().ushr(1)
                val r = bits % n
                // Rejects draws from the last partial block so every remainder is equally likely;
                // a negative sum means it overflowed past Int.MAX_VALUE.
                if (bits - r + (n - 1) >= 0) {
                    return from + r
                }
            }
        }
        else {
            // The span is wider than Int.MAX_VALUE, so full ints are drawn until one falls inside.
            while (true) {
                val rnd = nextInt()
                if (rnd in from until until) {
                    return rnd
                }
            }
        }
    }

    /**
     * Default [RandomSource] that delegates every call to the platform source of randomness.
     */
    companion object Default: RandomSource(), Serializable {

        override fun nextBits(bitCount: Int): Int {
            return platformImpl.nextBits(bitCount)
        }

        override fun nextInt(): Int {
            return platformImpl.nextInt()
        }

        override fun nextIntBounded(until: Int): Int {
            return platformImpl.nextIntBounded(until)
        }

        override fun nextIntRange(from: Int, until: Int): Int {
            return platformImpl.nextIntRange(from, until)
        }

        /**
         * The platform-specific [RandomSource] implementation.
         */
        private val platformImpl: RandomSource = PlatformRandomFactory.create()
    }

}
