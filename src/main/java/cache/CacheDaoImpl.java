/*
 * Implements CacheDao on a RoomDatabase over the api_data_room table, whose rows map to
 * CachedApiData. getAll runs a SELECT and copies each cursor row into a new CachedApiData, and
 * deleteAll clears the table inside a transaction. The constructor also prepares an insert adapter
 * and a delete-by-key adapter bound to the same database. Each prepared statement is acquired per
 * call and released afterwards, so every method pairs acquire with release in a finally block.
 */
package cache;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CacheDaoImpl implements CacheDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<CachedApiData> __insertAdapter;

    private final EntityDeletionOrUpdateAdapter<CachedApiData> __deleteAdapter;

    private final SharedSQLiteStatement __deleteAllAdapter;

    public CacheDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        // Column order in the INSERT matches the bind indexes below: 1 uniqID, 2 url, 3 request, 4
        // response.
        this.__insertAdapter = new EntityInsertionAdapter<CachedApiData>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) binds NULL for the key when uniqId is 0, as for a CachedApiData
                // whose uniqId was never set; INSERT OR ABORT makes a constraint conflict fail
                // this statement.
                return "INSERT OR ABORT INTO `api_data_room` (`uniqID`,`url`,`request`,`response`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CachedApiData value) {
                // The int key is widened to long for bindLong.
                stmt.bindLong(1, value.getUniqId());
                // Null fields are bound explicitly as SQL NULL instead of being passed to
                // bindString; the same pattern repeats for request and response.
                if (value.getUrl() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getUrl());
                }
                if (value.getRequest() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getRequest());
                }
                if (value.getResponse() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getResponse());
                }
            }
        };
        this.__deleteAdapter = new EntityDeletionOrUpdateAdapter<CachedApiData>(__db) {
            @Override
            public String createQuery() {
                // Rows are matched only by uniqID, so the other fields of the object passed in do
                // not affect which row is deleted.
                return "DELETE FROM `api_data_room` WHERE `uniqID` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CachedApiData value) {
                // Binds the key as the single placeholder.
                stmt.bindLong(1, value.getUniqId());
            }
        };
        // A SharedSQLiteStatement compiles its query once and hands out the same statement through
        // acquire and release.
        this.__deleteAllAdapter = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                String query = "DELETE FROM api_data_room";
                return query;
            }
        };
    }

    /**
     * This DAO needs no type converters.
     */
    public static List getRequiredConverters() {
        // Returns an empty list.
        return Collections.emptyList();
    }

    @Override
    public List<CachedApiData> getAll() {
        // The query has no placeholders, hence 0 bind arguments.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM api_data_room", 0);
        // Guarded by __db.assertNotSuspendingTransaction() before the query, as deleteAll is.
        __db.assertNotSuspendingTransaction();
        // Runs the query without a cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Each column index is looked up once by name before the loop, and a missing column
            // fails here rather than during mapping.
            final int _cursorIndexOfUniqId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqID");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "request");
            final int _cursorIndexOfResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "response");
            // Capacity is preset to the row count, so the list does not grow while rows are added.
            final List<CachedApiData> _result = new ArrayList<CachedApiData>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final CachedApiData _item;
                _item = new CachedApiData();
                final int _tmpUniqId;
                // uniqID is read as int to match the int field in CachedApiData.
                _tmpUniqId = _cursor.getInt(_cursorIndexOfUniqId);
                _item.setUniqId(_tmpUniqId);
                final String _tmpUrl;
                // isNull is checked first so that a NULL column stays null in the object; the same
                // check repeats for request and response.
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                    _tmpUrl = null;
                } else {
                    _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                }
                _item.setUrl(_tmpUrl);
                final String _tmpRequest;
                if (_cursor.isNull(_cursorIndexOfRequest)) {
                    _tmpRequest = null;
                } else {
                    _tmpRequest = _cursor.getString(_cursorIndexOfRequest);
                }
                _item.setRequest(_tmpRequest);
                final String _tmpResponse;
                if (_cursor.isNull(_cursorIndexOfResponse)) {
                    _tmpResponse = null;
                } else {
                    _tmpResponse = _cursor.getString(_cursorIndexOfResponse);
                }
                _item.setResponse(_tmpResponse);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void deleteAll() {
        // The delete runs between beginTransaction() and endTransaction(). setTransactionSuccessful()
        // is reached only when executeUpdateDelete() does not throw.
        __db.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction starts.
        final SupportSQLiteStatement _stmt = __deleteAllAdapter.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // The statement is released only after endTransaction, so it goes back even when the
            // delete throws.
            __deleteAllAdapter.release(_stmt);
        }
    }
}
