/*
 * Holds a payload key, its version and an on/off flag; each defaultKey() call builds a new
 * disabled instance.
 */
package analytics.data

/**
 * The key that encrypts request payloads sent to the server, with its version; an empty key and
 * version mean encryption is not used.
 */
class EncryptionKey(
    val key: String,
    val version: String,
    val isEnabled: Boolean
) {
    companion object {
        /** No payload encryption. */
        @JvmStatic
        fun defaultKey(): EncryptionKey = EncryptionKey("", "", false)
    }
}
