/*
 * Turns level names from the remote configuration into the numbers that LoggerConfig compares.
 * "no_log" maps to 0, which is below every level Logger writes, so a config at 0 accepts nothing.
 */
package logging

/**
 * Maps the remote configuration's log-level names to levels (higher logs more).
 */
object SettingsLookup {

    private val levels = mapOf(
        "no_log" to 0,
        "error" to 1,
        "warn" to 2,
        "info" to 3,
        "debug" to 4,
        "verbose" to 5
    )

    fun lookup(): Map<String, Int> = levels
}
