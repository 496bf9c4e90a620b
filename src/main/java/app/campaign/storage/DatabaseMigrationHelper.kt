/*
 * Copies every campaign row from the unencrypted database into the encrypted one. Each row is
 * decoded with a marshaller bound to the unencrypted sdkInstance and re-encoded with one bound to
 * the encrypted instance, so payloads are decrypted under one setup and encrypted again under the
 * other.
 */
package app.campaign.storage

import analytics.data.SdkInstance
import android.content.Context
import android.database.Cursor
import storage.QueryParams
import storage.DbAdapter
import schema.ColumnsProvider
import logging.Logger

internal class DatabaseMigrationHelper(
    context: Context,
    unencryptedSdkInstance: SdkInstance,
    private val encryptedSdkInstance: SdkInstance,
    private val unencryptedDbAdapter: DbAdapter,
    private val encryptedDbAdapter: DbAdapter,
) {
    private val TAG = "RTT_2.4.0_DatabaseMigrationHelper"

    private val unencryptedMarshaller: CampaignMarshaller =
        CampaignMarshaller(context, unencryptedSdkInstance)

    private val encryptedMarshaller: CampaignMarshaller =
        CampaignMarshaller(context, encryptedSdkInstance)

    /**
     * Rows keep their _id, because the decoded campaign carries it into the values. Rows copied
     * before an unreadable row stay in the encrypted database, and the completion line is logged
     * only after every row is copied. Any exception is logged, and the cursor is closed on every
     * path, including the early return.
     */
    internal fun migrate() {
        var cursor: Cursor? = null
        try {
            encryptedSdkInstance.logger.log { "$TAG migrate() : will migrate data" }


            val queryParams = QueryParams(
                ColumnsProvider.getColumns(),
                null
            )

            cursor = unencryptedDbAdapter.query("DEVICE_TRIGGERS", queryParams)
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    // a row that cannot be read stops the migration
                    val campaign = unencryptedMarshaller.cursorToCampaign(cursor)
                    if (campaign == null) {
                        return
                    }
                    encryptedDbAdapter.insert("DEVICE_TRIGGERS", encryptedMarshaller.campaignToContentValues(campaign))
                } while (cursor.moveToNext())
            }

            encryptedSdkInstance.logger.log { "$TAG migrate() : migration completed" }
        } catch (e: Throwable) {
            encryptedSdkInstance.logger.log(
                Logger.LEVEL_ERROR,
                throwable = e
            ) { "$TAG migrate() : " }
        } finally {
            cursor?.close()
        }
    }
}
