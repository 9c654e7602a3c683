/*
 * Room implementation of AppDatabase, covering one `Key` table. createOpenHelper builds the SQLite
 * helper, whose delegate creates, drops and validates the table and forwards lifecycle events to
 * registered callbacks. createInvalidationTracker watches the same table so observers learn of
 * writes. keyDao lazily builds a single KeyDaoImpl shared by all callers. clearAllTables empties
 * the table off the main thread and then compacts the file.
 */
package com.belronex.forzeguest.util;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.support.KeyDao;
import app.support.KeyDaoImpl;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * volatile so the double-checked read in keyDao sees a fully built KeyDaoImpl published by
   * another thread.
   */
  public volatile KeyDao _keyDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's version 1 has to match the version in the @Database annotation, or opening
    // triggers a migration. The two hash strings are the identity hashes Room compares against
    // room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The columns must stay in line with onValidateSchema below, or every open reports a
        // schema mismatch.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Key` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `lockAlias` TEXT, `lockData` TEXT, `lockMac` TEXT, `startDate` INTEGER, `endDate` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps exactly one identity row even if this runs more than once.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '07f8a4d59c61d211d58837afffee09bb')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the data table. The callbacks are then told, since this happens during
        // destructive migration.
        _db.execSQL("DROP TABLE IF EXISTS `Key`");
        // mCallbacks is null when no callbacks were registered, hence the guard before each loop.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stored before the callbacks run, so they can use the database through this object.
        mDatabase = _db;
        // The tracker's triggers are set up before user callbacks see the open database.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes full-text sync triggers before a migration; the table here has none, so it
        // touches nothing.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The expected shape of `Key`. The fourth argument is the primary-key position (1 for id,
        // 0 otherwise), and every column is nullable.
        final HashMap<String, TableInfo.Column> _columnsKey = new HashMap<String, TableInfo.Column>(6);
        _columnsKey.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKey.put("lockAlias", new TableInfo.Column("lockAlias", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKey.put("lockData", new TableInfo.Column("lockData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKey.put("lockMac", new TableInfo.Column("lockMac", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKey.put("startDate", new TableInfo.Column("startDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKey.put("endDate", new TableInfo.Column("endDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysKey = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesKey = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoKey = new TableInfo("Key", _columnsKey, _foreignKeysKey, _indicesKey);
        // Reads the actual table from the open database for comparison. A missing table yields
        // info that will not equal the expected one.
        final TableInfo _existingKey = TableInfo.read(_db, "Key");
        // Any difference in columns, types, nullability, keys or indices fails validation, and the
        // message carries both versions for diagnosis.
        if (! _infoKey.equals(_existingKey)) {
          return new RoomOpenHelper.ValidationResult(false, "Key(com.belronex.forzeguest.entities.Key).\n"
                  + " Expected:\n" + _infoKey + "\n"
                  + " Found:\n" + _existingKey);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "07f8a4d59c61d211d58837afffee09bb", "18236e3ccaf502c1e29d7c467c1f4531");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The helper factory comes from the configuration, so the SQLite implementation is whatever
    // the database builder chose.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @NonNull
  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only the `Key` table is observed; there are no shadow or view tables to map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Key");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, since the delete, checkpoint and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs in a transaction and is committed only if it does not throw.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Key`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs even when the delete fails, rolling it back.
      super.endTransaction();
      // A full WAL checkpoint moves committed pages into the main file before compaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction in SQLite, so it is skipped if one is still open on
      // this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // KeyDao is listed with no type converters, since its columns are all plain INTEGER and TEXT.
    _typeConvertersMap.put(KeyDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @NonNull
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No auto-migrations exist at schema version 1, so the list is empty.
    return Arrays.asList();
  }

  @Override
  public KeyDao keyDao() {
    // The fast path skips locking once the DAO exists.
    if (_keyDao != null) {
      return _keyDao;
    } else {
      synchronized(this) {
        // Checked again under the lock, because two threads can both pass the first test and only
        // one may build the DAO.
        if(_keyDao == null) {
          _keyDao = new KeyDaoImpl(this);
        }
        return _keyDao;
      }
    }
  }
}
