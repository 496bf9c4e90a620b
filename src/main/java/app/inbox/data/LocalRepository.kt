/*
 * Declares device-side inbox reads, either all messages or those with one tag, plus a read-marking
 * update that returns a row count.
 */
package app.inbox.data

import model.InboxMessage

/**
 * The inbox messages stored on the device.
 */
internal interface LocalRepository {
    fun getAllMessages(): List<InboxMessage>

    fun getMessagesByTag(msgTag: String): List<InboxMessage>

    /** Marks the message read; the number of rows changed, or -1 on failure. */
    fun markClicked(message: InboxMessage): Int
}
