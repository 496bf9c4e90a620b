/*
 * Builds the Room database that holds a single table, api_data_room, with an auto-increment key
 * and three text columns for url, request and response. createOpenHelper gives a RoomOpenHelper a
 * delegate that creates, drops, validates and opens the schema at version 1, then passes that
 * callback to the configured open-helper factory. apiLogDao builds the DAO lazily once and shares
 * it across threads through a volatile field and a synchronized block. clearAllTables must run off
 * the main thread; it empties the table inside a transaction and then compacts the file.
 */
package com.evvato.amxremit.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import cache.CacheDao;
import cache.CacheDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile so that a DAO published by one thread inside the synchronized block is seen fully
   * built by threads taking the unlocked fast path in apiLogDao.
   */
  private volatile CacheDao apiDataDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 1 passed to the delegate is the schema version; the two hash strings after the delegate
    // let RoomOpenHelper compare the stored identity hash with the expected one and detect a
    // schema mismatch.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `api_data_room` (`uniqID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `url` TEXT, `request` TEXT, `response` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the schema identity hash in Room's master table under the fixed id 42, so later
        // opens can check the schema on disk; INSERT OR REPLACE keeps that a single row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8a2dfaac264345634ebf807fcba663f2')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `api_data_room`");
        // Callbacks are told only after the table is dropped, so they see the emptied database; a
        // null list means none were registered.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the invalidation tracker starts and before callbacks run, so
        // both see the open database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        // Removes any full-text-search sync triggers left behind once a migration completes.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected shape of api_data_room: uniqID is a non-null INTEGER at primary-key position 1,
        // the three text columns are nullable with no key position, and there are no foreign keys
        // or indices.
        final HashMap<String, TableInfo.Column> _columnsApiDataRoom = new HashMap<String, TableInfo.Column>(4);
        _columnsApiDataRoom.put("uniqID", new TableInfo.Column("uniqID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApiDataRoom.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApiDataRoom.put("request", new TableInfo.Column("request", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApiDataRoom.put("response", new TableInfo.Column("response", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysApiDataRoom = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesApiDataRoom = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoApiDataRoom = new TableInfo("api_data_room", _columnsApiDataRoom, _foreignKeysApiDataRoom, _indicesApiDataRoom);
        final TableInfo _existingApiDataRoom = TableInfo.read(_db, "api_data_room");
        // Any difference between the expected table and the one read from disk fails validation,
        // and the message shows both forms.
        if (!_infoApiDataRoom.equals(_existingApiDataRoom)) {
          return new RoomOpenHelper.ValidationResult(false, "api_data_room(com.evvato.amxremit.database.ApiDataRoom).\n"
                  + " Expected:\n" + _infoApiDataRoom + "\n"
                  + " Found:\n" + _existingApiDataRoom);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "8a2dfaac264345634ebf807fcba663f2", "82b11554217d840859aa83951dcc7e56");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration
        .builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the delete, the checkpoint and VACUUM can
    // block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `api_data_room`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // These steps sit in finally, so the WAL checkpoint runs even if the delete failed; VACUUM
      // runs only when no outer transaction is still open, because SQLite cannot vacuum inside a
      // transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public List getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations are declared, so this list and the required spec set below are both
    // empty.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observers are notified only of changes to api_data_room; there are no shadow tables or views
    // to map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "api_data_room");
  }

  @Override
  public CacheDao apiLogDao() {
    // Double-checked locking: once the DAO exists, this first read skips the lock, and the second
    // check inside the lock stops two threads from each building one.
    if (apiDataDao != null) {
      return apiDataDao;
    } else {
      synchronized(this) {
        if(apiDataDao == null) {
          apiDataDao = new CacheDaoImpl(this);
        }
        return apiDataDao;
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _daosMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the DAO interface to the converter classes its implementation needs, so Room can check
    // that they were supplied.
    _daosMap.put(CacheDao.class, CacheDaoImpl.getRequiredConverters());
    return _daosMap;
  }
}
