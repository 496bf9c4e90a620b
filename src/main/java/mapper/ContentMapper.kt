/*
 * Turns an inbox entity into the column values for one message row, encrypting the payload with
 * the instance's settings before it is stored.
 */
package mapper

import analytics.data.SdkInstance
import android.content.ContentValues
import android.content.Context
import encryption.EncryptionHelper
import entity.InboxEntity

/**
 * Writes an inbox message as a MESSAGES row (columns as in schema.MessageColumns), the payload
 * encrypted for the instance. An id of -1 leaves _id out so that the database assigns one.
 */
object ContentMapper {
    @JvmStatic
    fun toContentValues(context: Context, sdkInstance: SdkInstance, entity: InboxEntity): ContentValues {
        return ContentValues().apply {
            // An id of -1 marks a message that is not stored yet; any other id writes the row with
            // that _id.
            if (entity.id != -1L) {
                put("_id", entity.id)
            }
            put("gtime", entity.campaignReceiveTime)
            // Only the payload is encrypted; the other columns are stored exactly as given.
            put("msg", EncryptionHelper.encrypt(context, sdkInstance, entity.payload))
            put("msgclicked", entity.isClicked)
            put("msgttl", entity.expiryTime)
            put("msg_tag", entity.messageTag)
            put("campaign_id", entity.campaignId)
        }
    }
}
