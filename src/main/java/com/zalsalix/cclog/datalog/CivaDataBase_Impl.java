/*
 * Sets up the SQLite layer for a Room database that holds one table, t_civadata, at schema version
 * 1. createOpenHelper builds a RoomOpenHelper delegate that creates, drops and checks that table,
 * and passes it as the callback to the configured open-helper factory. The invalidation tracker
 * watches the same table, clearAllTables empties it, and civaDao lazily builds the single DAO that
 * runs its statements through this database.
 */
package com.zalsalix.cclog.datalog;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

public class CivaDataBase_Impl extends CivaDataBase {
  /**
   * Written only under the lock in civaDao; volatile, so a thread on the unlocked fast path sees a
   * fully built DAO.
   */
  private volatile CivaDataDao _civaDataDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 is the schema version; the first hash must equal the value written into
    // room_master_table in createAllTables.
    RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column order and NOT NULL flags must stay in step with validateMigration and with the
        // DAO's parameter indexes.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_civadata` (`id` TEXT NOT NULL, `studentId` TEXT NOT NULL, `eventId` TEXT NOT NULL, `attachedValue` TEXT NOT NULL, `createYmd` INTEGER NOT NULL, `createHms` INTEGER NOT NULL, `relationId` TEXT, `relationType` TEXT, `remark` TEXT, `resultId` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // OR REPLACE keeps exactly one row with id 42, so running creation again overwrites the
        // stored hash instead of adding a row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"6401606b7c1e3155a6983616a40f5eca\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `t_civadata`");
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
        // The database reference is stored first, so the tracker setup and the callbacks invoked
        // after it see it set.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Expected shape of the table: each Column gives type, not-null flag and primary-key
        // position (1 for id, 0 for every other column), with no foreign keys or indices.
        final HashMap<String, TableInfo.Column> _columnsTCivadata = new HashMap<String, TableInfo.Column>(10);
        _columnsTCivadata.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsTCivadata.put("studentId", new TableInfo.Column("studentId", "TEXT", true, 0));
        _columnsTCivadata.put("eventId", new TableInfo.Column("eventId", "TEXT", true, 0));
        _columnsTCivadata.put("attachedValue", new TableInfo.Column("attachedValue", "TEXT", true, 0));
        _columnsTCivadata.put("createYmd", new TableInfo.Column("createYmd", "INTEGER", true, 0));
        _columnsTCivadata.put("createHms", new TableInfo.Column("createHms", "INTEGER", true, 0));
        _columnsTCivadata.put("relationId", new TableInfo.Column("relationId", "TEXT", false, 0));
        _columnsTCivadata.put("relationType", new TableInfo.Column("relationType", "TEXT", false, 0));
        _columnsTCivadata.put("remark", new TableInfo.Column("remark", "TEXT", false, 0));
        _columnsTCivadata.put("resultId", new TableInfo.Column("resultId", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTCivadata = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTCivadata = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTCivadata = new TableInfo("t_civadata", _columnsTCivadata, _foreignKeysTCivadata, _indicesTCivadata);
        final TableInfo _existingTCivadata = TableInfo.read(_db, "t_civadata");
        // Any mismatch, for example a migration that made remark NOT NULL, makes opening fail with
        // both descriptions in the message.
        if (! _infoTCivadata.equals(_existingTCivadata)) {
          throw new IllegalStateException("Migration didn't properly handle t_civadata(com.zalsalix.cclog.datalog.CivaData).\n"
                  + " Expected:\n" + _infoTCivadata + "\n"
                  + " Found:\n" + _existingTCivadata);
        }
      }
    }, "6401606b7c1e3155a6983616a40f5eca", "a78ee7e904e94602bfb8c597657fb2c7");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openHelper)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "t_civadata");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `t_civadata`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after commit or rollback; VACUUM is skipped while an outer transaction is still open,
      // because SQLite rejects VACUUM inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public CivaDataDao civaDao() {
    // Double-checked creation: the second null check under the lock stops two threads from each
    // building a DAO.
    if (_civaDataDao != null) {
      return _civaDataDao;
    } else {
      synchronized(this) {
        if(_civaDataDao == null) {
          _civaDataDao = new CivaDataDao_Impl(this);
        }
        return _civaDataDao;
      }
    }
  }
}
