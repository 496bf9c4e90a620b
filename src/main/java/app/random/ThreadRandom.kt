package app.random

import java.util.Random

class ThreadRandom: PlatformRandomBase(){

    /**
     * Each thread gets its own Random, created on that thread's first current() call.
     */
    private val randomHolder = RandomThreadLocal()

    override fun current(): Random = randomHolder.get()

    private class RandomThreadLocal : ThreadLocal<Random>() {
        override fun initialValue(): Random {
            return  Random()
        }
    }
}
