/*
 * Maps CivaData objects to rows of t_civadata and back, through the RoomDatabase passed to the
 * constructor. The constructor builds three statement adapters once, for insert, delete by id and
 * update by id, each with a bind method that copies entity fields into positional parameters.
 * insertData, deleteAll and update each wrap one adapter call in a transaction, so a whole list
 * commits or rolls back together. getAllData reads every row through a cursor and rebuilds objects
 * with the ten-argument constructor.
 */
package com.zalsalix.cclog.datalog;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public class CivaDataDao_Impl implements CivaDataDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfCivaData;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfCivaData;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfCivaData;

  public CivaDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCivaData = new EntityInsertionAdapter<CivaData>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a row with an existing id fail with a constraint error instead of
        // replacing it; the exception skips setTransactionSuccessful, so insertData rolls back.
        return "INSERT OR ABORT INTO `t_civadata`(`id`,`studentId`,`eventId`,`attachedValue`,`createYmd`,`createHms`,`relationId`,`relationType`,`remark`,`resultId`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CivaData value) {
        // A null id, studentId, eventId or attachedValue is bound as NULL here, but those columns
        // are NOT NULL, so such an entity fails when the statement executes.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getStudentId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getStudentId());
        }
        if (value.getEventId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEventId());
        }
        if (value.getAttachedValue() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAttachedValue());
        }
        // The two date/time fields have no null check and are bound as integers.
        stmt.bindLong(5, value.getCreateYmd());
        stmt.bindLong(6, value.getCreateHms());
        // The last four fields map to nullable columns, so a null is stored unchanged.
        if (value.getRelationId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRelationId());
        }
        if (value.getRelationType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRelationType());
        }
        if (value.getRemark() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getRemark());
        }
        if (value.getResultId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getResultId());
        }
      }
    };
    this.__deletionAdapterOfCivaData = new EntityDeletionOrUpdateAdapter<CivaData>(__db) {
      @Override
      public String createQuery() {
        // Only the id selects the row; an entity whose id matches nothing deletes zero rows
        // without error.
        return "DELETE FROM `t_civadata` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CivaData value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfCivaData = new EntityDeletionOrUpdateAdapter<CivaData>(__db) {
      @Override
      public String createQuery() {
        // Eleven parameters: ten for SET in column order and an eleventh for WHERE; both take
        // value.getId(), so an update never changes a row's key.
        return "UPDATE OR ABORT `t_civadata` SET `id` = ?,`studentId` = ?,`eventId` = ?,`attachedValue` = ?,`createYmd` = ?,`createHms` = ?,`relationId` = ?,`relationType` = ?,`remark` = ?,`resultId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CivaData value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getStudentId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getStudentId());
        }
        if (value.getEventId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEventId());
        }
        if (value.getAttachedValue() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAttachedValue());
        }
        stmt.bindLong(5, value.getCreateYmd());
        stmt.bindLong(6, value.getCreateHms());
        if (value.getRelationId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRelationId());
        }
        if (value.getRelationType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRelationType());
        }
        if (value.getRemark() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getRemark());
        }
        if (value.getResultId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getResultId());
        }
        if (value.getId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getId());
        }
      }
    };
  }

  @Override
  public void insertData(CivaData civaData) {
    // Any exception from the adapter skips setTransactionSuccessful, and endTransaction in finally
    // then rolls the work back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCivaData.insert(civaData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(List<CivaData> civaDatas) {
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once per element inside this one transaction; an empty list
      // executes nothing and commits.
      __deletionAdapterOfCivaData.handleMultiple(civaDatas);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(List<CivaData> civaDatas) {
    __db.beginTransaction();
    try {
      // As in deleteAll, one failing element also undoes the updates already made for earlier
      // elements.
      __updateAdapterOfCivaData.handleMultiple(civaDatas);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<CivaData> getAllData() {
    final String _sql = "select * from t_civadata";
    // The query has no placeholders, so it takes zero arguments; the pooled statement is given
    // back by release in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Indexes are looked up by name once, before the loop; getColumnIndexOrThrow throws if any
      // column is missing from the result.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfStudentId = _cursor.getColumnIndexOrThrow("studentId");
      final int _cursorIndexOfEventId = _cursor.getColumnIndexOrThrow("eventId");
      final int _cursorIndexOfAttachedValue = _cursor.getColumnIndexOrThrow("attachedValue");
      final int _cursorIndexOfCreateYmd = _cursor.getColumnIndexOrThrow("createYmd");
      final int _cursorIndexOfCreateHms = _cursor.getColumnIndexOrThrow("createHms");
      final int _cursorIndexOfRelationId = _cursor.getColumnIndexOrThrow("relationId");
      final int _cursorIndexOfRelationType = _cursor.getColumnIndexOrThrow("relationType");
      final int _cursorIndexOfRemark = _cursor.getColumnIndexOrThrow("remark");
      final int _cursorIndexOfResultId = _cursor.getColumnIndexOrThrow("resultId");
      // getCount only presizes the list; an empty table yields an empty list, never null.
      final List<CivaData> _result = new ArrayList<CivaData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CivaData _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpStudentId;
        _tmpStudentId = _cursor.getString(_cursorIndexOfStudentId);
        final String _tmpEventId;
        _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
        final String _tmpAttachedValue;
        _tmpAttachedValue = _cursor.getString(_cursorIndexOfAttachedValue);
        final int _tmpCreateYmd;
        // Both date/time columns are read with getInt to match the int parameters of the CivaData
        // constructor.
        _tmpCreateYmd = _cursor.getInt(_cursorIndexOfCreateYmd);
        final int _tmpCreateHms;
        _tmpCreateHms = _cursor.getInt(_cursorIndexOfCreateHms);
        final String _tmpRelationId;
        _tmpRelationId = _cursor.getString(_cursorIndexOfRelationId);
        final String _tmpRelationType;
        _tmpRelationType = _cursor.getString(_cursorIndexOfRelationType);
        final String _tmpRemark;
        _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        final String _tmpResultId;
        _tmpResultId = _cursor.getString(_cursorIndexOfResultId);
        _item = new CivaData(_tmpId,_tmpStudentId,_tmpEventId,_tmpAttachedValue,_tmpCreateYmd,_tmpCreateHms,_tmpRelationId,_tmpRelationType,_tmpRemark,_tmpResultId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor and statement are freed even when building a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
