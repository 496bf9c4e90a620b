package app.config

/**
 * Built-in event sets that the remote configuration extends.
 */
object DefaultConfigSets {

    /** Events never sent. */
    fun headers(): Set<String> = setOf("EVENT_ACTION_DEVICE_ATTRIBUTE")

    /** Events that send the pending batch at once. */
    fun payloadHeaders(): Set<String> = setOf("EVENT_ACTION_LOGOUT", "EVENT_ACTION_USER_ATTRIBUTE")
}
