/*
 * Reads the system wall clock in epoch milliseconds for the cards module.
 */
package utils

/**
 * The clock of the cards module.
 */
object TimeUtils {
    @JvmStatic
    fun currentMillis(): Long = System.currentTimeMillis()
}
