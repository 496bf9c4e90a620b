/*
 * Checks the Room log of API calls. getDatabase hands back one shared instance. Rows written
 * straight into api_data_room with raw SQL come back from the dao in insertion order with every
 * field. deleteAll then empties the table.
 */
package cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.evvato.amxremit.database.AppDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The logged API calls kept in Room (the debug-logs screen lists and clears them). */
@RunWith(RobolectricTestRunner.class)
public class CacheDaoImplTest {

    @Test
    public void readsStoredRowsAndClearsThem() {
        AppDatabase db = AppDatabase.Companion.getDatabase(RuntimeEnvironment.getApplication());
        assertSame(db, AppDatabase.Companion.getDatabase(RuntimeEnvironment.getApplication()));
        CacheDao dao = db.apiLogDao();
        // A fresh Robolectric application starts with an empty table.
        assertEquals(0, dao.getAll().size());

        // Rows go in through raw SQL, so the test checks only the dao's reads and its delete.
        // uniqId is left out, so the database assigns it.
        SupportSQLiteDatabase sql = db.getOpenHelper().getWritableDatabase();
        sql.execSQL("INSERT INTO api_data_room (url, request, response) VALUES (?, ?, ?)",
                new Object[]{"/api/user/profile", "{}", "{\"status\":\"200\"}"});
        sql.execSQL("INSERT INTO api_data_room (url, request, response) VALUES (?, ?, ?)",
                new Object[]{"/api/wu/enrollment", null, "{}"});

        List<CachedApiData> rows = dao.getAll();
        assertEquals(2, rows.size());
        assertEquals("/api/user/profile", rows.get(0).getUrl());
        assertEquals("{}", rows.get(0).getRequest());
        assertEquals("{\"status\":\"200\"}", rows.get(0).getResponse());
        // The first row inserted into the empty table gets key 1.
        assertEquals(1, rows.get(0).getUniqId());
        assertNull(rows.get(1).getRequest());

        dao.deleteAll();
        assertEquals(0, dao.getAll().size());
    }
}
