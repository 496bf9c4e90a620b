/*
 * Wraps an SQLiteOpenHelper and asks it for the writable database on every call, so all reads and
 * writes go through that one helper. Each QueryParams field maps one to one onto an
 * SQLiteDatabase.query argument.
 */
package storage

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * Reads and writes the tables of one SDK database. Selections always take their values as
 * arguments.
 */
class DbAdapter(private val openHelper: SQLiteOpenHelper) {

    private val database: SQLiteDatabase get() = openHelper.writableDatabase

    /**
     * A limit of zero or less means no limit: -1 or 0 passes null, while 20 passes "20".
     */
    fun query(table: String, params: QueryParams): Cursor? =
        database.query(
            table,
            params.projection,
            params.whereClause?.selection,
            params.whereClause?.selectionArgs,
            params.groupBy,
            params.having,
            params.orderBy,
            if (params.limit > 0) params.limit.toString() else null
        )

    /** The new row id, or -1 when the row could not be written. */
    fun insert(table: String, contentValues: ContentValues): Long =
        database.insert(table, null, contentValues)

    /** Writes all rows in one transaction: either every row lands or none does. */
    fun insertAll(table: String, contentValues: List<ContentValues>): Int {
        val db = database
        // A failing row returns -1 before setTransactionSuccessful, so endTransaction in the
        // finally block rolls back every row written so far. An empty list commits nothing and
        // returns 0.
        db.beginTransaction()
        try {
            for (values in contentValues) {
                if (db.insert(table, null, values) == -1L) {
                    return -1
                }
            }
            db.setTransactionSuccessful()
            return contentValues.size
        } finally {
            db.endTransaction()
        }
    }

    /**
     * A null where clause passes a null selection, which SQLite applies to every row of the table.
     * The result is the number of rows changed.
     */
    fun update(table: String, contentValues: ContentValues, whereClause: WhereClause?): Int =
        database.update(table, contentValues, whereClause?.selection, whereClause?.selectionArgs)

    fun delete(table: String, whereClause: WhereClause?): Int =
        database.delete(table, whereClause?.selection, whereClause?.selectionArgs)

    fun close() {
        openHelper.close()
    }
}
