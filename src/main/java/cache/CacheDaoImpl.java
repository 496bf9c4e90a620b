package cache;

import android.database.Cursor;

import androidx.room.c0_2;
import androidx.room.f0_2;
import androidx.room.n_2;
import androidx.room.o_2;
import androidx.room.z_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import s0.m_2;

public final class CacheDaoImpl implements CacheDao {
    private final z_2 __db;

    private final o_2 __insertAdapter;

    private final n_2 __deleteAdapter;

    private final f0_2 __deleteAllAdapter;

    public CacheDaoImpl(final z_2 __db) {
        this.__db = __db;
        this.__insertAdapter = new o_2(__db) {
            @Override
            public String d() {
                // nullif turns an id of 0 into NULL, so new rows get an assigned key. ABORT fails
                // on an id that already exists.
                return "INSERT OR ABORT INTO `api_data_room` (`uniqID`,`url`,`request`,`response`) VALUES (nullif(?, 0),?,?,?)";
            }
        };
        this.__deleteAdapter = new n_2(__db) {
            @Override
            public String d() {
                return "DELETE FROM `api_data_room` WHERE `uniqID` = ?";
            }
        };
        this.__deleteAllAdapter = new f0_2(__db) {
            @Override
            public String d() {
                String query = "DELETE FROM api_data_room";
                return query;
            }
        };
    }

    /**
     * This DAO needs no type converters.
     */
    public static List getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public List getAll() {
        final c0_2 _statement = c0_2.c("SELECT * FROM api_data_room", 0);
        // Guarded by __db.d() before the query, as deleteAll is.
        __db.d();
        final Cursor _cursor = q0.c_2.b(__db, _statement, false, null);
        try {
            // Looked up by name, so a schema with renamed columns fails here rather than reading
            // the wrong data.
            final int _cursorIndexOfUniqId = q0.b_2.d(_cursor, "uniqID");
            final int _cursorIndexOfUrl = q0.b_2.d(_cursor, "url");
            final int _cursorIndexOfRequest = q0.b_2.d(_cursor, "request");
            final int _cursorIndexOfResponse = q0.b_2.d(_cursor, "response");
            // Presized to the row count; an empty table returns an empty list, not null.
            final List<CachedApiData> _result = new ArrayList<CachedApiData>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final CachedApiData _item;
                _item = new CachedApiData();
                final int _tmpUniqId;
                // uniqID is read with getInt and no null check, so a NULL key would read as 0.
                _tmpUniqId = _cursor.getInt(_cursorIndexOfUniqId);
                _item.setUniqId(_tmpUniqId);
                final String _tmpUrl;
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
            _statement.i();
        }
    }

    @Override
    public void deleteAll() {
        // The delete runs between __db.e() and __db.i(). __db.A() is reached only when G() does
        // not throw.
        __db.d();
        final m_2 _stmt = __deleteAllAdapter.a();
        __db.e();
        try {
            _stmt.G();
            __db.A();
        } finally {
            __db.i();
            // Hands the statement back to the adapter even after a failure.
            __deleteAllAdapter.f(_stmt);
        }
    }
}
