/*
 * Bundles one module's key-value store and database adapter; preferences() and storage() return
 * the very same store object.
 */
package storage

/**
 * The storage of one SDK module: its key-value settings and its database.
 */
class DataAccessor(
    private val keyValueStore: KeyValueStore,
    val dbAdapter: DbAdapter
) {
    fun preferences(): KeyValueStore = keyValueStore

    /** Same as [preferences]; the campaign code calls it by this name. */
    fun storage(): KeyValueStore = keyValueStore

    fun dbAdapter(): DbAdapter = dbAdapter
}
