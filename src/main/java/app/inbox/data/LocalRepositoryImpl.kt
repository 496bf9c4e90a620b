/*
 * Reads and updates inbox messages in the MESSAGES table through the DataAccessor's database
 * adapter. Both read methods run the same projection ordered by gtime descending, newest first.
 * Each hands a cursor already on its first row to MarshallingHelper.cursorToMessages, which reads
 * before advancing. A query failure is logged and becomes an empty list, and a failed click update
 * returns -1.
 */
package app.inbox.data

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import analytics.data.SdkInstance
import schema.MessageColumns
import storage.DataAccessor
import storage.QueryParams
import storage.WhereClause
import model.InboxMessage
import logging.Logger

internal class LocalRepositoryImpl(
    private val context: Context,
    private val dataAccessor: DataAccessor,
    private val sdkInstance: SdkInstance
) : LocalRepository {

    private val marshaller = MarshallingHelper(context, sdkInstance)

    override fun getAllMessages(): List<InboxMessage> {
        var cursor: Cursor? = null
        try {
            cursor = dataAccessor.dbAdapter.query(
                "MESSAGES",
                QueryParams(
                    projection = MessageColumns.projection(),
                    whereClause = null,
                    orderBy = "gtime DESC"
                )
            )

            // cursorToMessages converts the current row before moving, so it is called only once
            // moveToFirst succeeds. A null cursor or no matching rows gives an empty list.
            if (cursor?.moveToFirst() == true) {
                return marshaller.cursorToMessages(cursor)
            }
            return emptyList()
        } catch (e: Exception) {
            sdkInstance.logger.log(Logger.LEVEL_ERROR, e) {
                "${tag} fetchAllMessages() : "
            }
        } finally {
            // This also runs after the return inside try, so the cursor is closed only once
            // cursorToMessages has finished reading it.
            cursor?.close()
        }
        // Reached only when the catch above has handled an exception.
        return emptyList()
    }

    override fun getMessagesByTag(msgTag: String): List<InboxMessage> {
        var cursor: Cursor? = null
        try {
            cursor = dataAccessor.dbAdapter.query(
                "MESSAGES",
                QueryParams(
                    projection = MessageColumns.projection(),
                    whereClause = WhereClause("msg_tag = ? ", arrayOf(msgTag)),
                    orderBy = "gtime DESC"
                )
            )

            if (cursor?.moveToFirst() == true) {
                return marshaller.cursorToMessages(cursor)
            }
            return emptyList()
        } catch (e: Exception) {
            sdkInstance.logger.log(Logger.LEVEL_ERROR, e) {
                "${tag} fetchMessagesByTag() : "
            }
        } finally {
            cursor?.close()
        }
        return emptyList()
    }

    override fun markClicked(message: InboxMessage): Int {
        // Delegates by id, so only the message's id field is used here.
        return markMessageClickedById(message.id)
    }

    /**
     * Sets msgclicked to 1 on the row whose _id matches. It returns the adapter's update result,
     * or -1 if the update throws.
     */
    fun markMessageClickedById(messageId: Long): Int {
        return try {
            val contentValues = ContentValues()
            contentValues.put("msgclicked", 1)
            dataAccessor.dbAdapter.update(
                "MESSAGES",
                contentValues,
                WhereClause(
                    "_id = ? ",
                    arrayOf(messageId.toString())
                )
            )
        } catch (e: Exception) {
            sdkInstance.logger.log(
                Logger.LEVEL_ERROR, e
            ) { "${tag} markMessageClickedById() : " }
            -1
        }
    }

    private val tag = "InboxCore_2.4.0_LocalRepositoryImpl"
}
