/*
 * Each call constructs a new ThreadRandom, so every caller gets its own RandomSource instance.
 */
package app.platform

import app.random.RandomSource
import app.random.ThreadRandom

/**
 * Makes the platform's [RandomSource]: one java.util.Random per thread.
 */
object PlatformRandomFactory {
    @JvmStatic
    fun create(): RandomSource = ThreadRandom()
}
