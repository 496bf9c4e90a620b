/*
 * Copies every row of the MESSAGES table from an unencrypted database into an encrypted one. Rows
 * are decoded with a MarshallingHelper built from the unencrypted SdkInstance and written through
 * ContentMapper with the encrypted instance. migrate() makes one pass over a single cursor. Any
 * thrown error is logged and ends the pass, and nothing here undoes rows already inserted.
 */
package app.inbox.data

import android.content.Context
import android.database.Cursor
import analytics.data.SdkInstance
import storage.DbAdapter
import mapper.ContentMapper
import schema.MessageColumns
import storage.QueryParams
import logging.Logger

internal class DatabaseMigrationHelper(
    private val context: Context,
    unencryptedSdkInstance: SdkInstance,
    private val encryptedSdkInstance: SdkInstance,
    private val unencryptedDbAdapter: DbAdapter,
    private val encryptedDbAdapter: DbAdapter
) {
    private val unencryptedMarshaller = MarshallingHelper(context, unencryptedSdkInstance)
    private val encryptedMarshaller = MarshallingHelper(context, encryptedSdkInstance)

    fun migrate() {
        var cursor: Cursor? = null
        try {

            encryptedSdkInstance.logger.log(message = { "${tag} migrate() : will migrate data" })
            cursor = unencryptedDbAdapter.query(
                table = "MESSAGES",
                params = QueryParams(
                    projection = MessageColumns.projection(),
                    whereClause = null
                )
            )
            // moveToFirst guards the do-while, so a null cursor or an empty table skips the loop
            // and the body only ever runs on a valid row.
            if (cursor?.moveToFirst() == true) {
                do {
                    // A row that fails to decode comes back null and is skipped alone, so one bad
                    // row does not stop the migration.
                    val unencryptedEntity = unencryptedMarshaller.cursorToInboxEntity(cursor)
                    unencryptedEntity?.let {
                        encryptedSdkInstance.logger.log(message = { "${tag} migrate() : will insert ${unencryptedEntity.toString()}" })
                        // An exception from insert escapes to the catch below, which ends the
                        // migration at that row.
                        encryptedDbAdapter.insert(
                            "MESSAGES",
                            ContentMapper.toContentValues(context, encryptedSdkInstance, unencryptedEntity)
                        )
                    }
                } while (cursor.moveToNext())
            }
            encryptedSdkInstance.logger.log(message = { "${tag} migrate() : migration completed" })
        } catch (e: Throwable) {
            // Catching Throwable also logs Errors, not only Exceptions, so migrate() never throws
            // to its caller.
            encryptedSdkInstance.logger.log(Logger.LEVEL_ERROR, e) {
                "${tag} migrate() : "
            }
        } finally {
            // Runs on success and on failure alike, so the cursor is always released.
            cursor?.close()
        }
    }

    private val tag = "InboxCore_2.4.0_DatabaseMigrationHelper"
}
