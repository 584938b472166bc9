/*
 * Keeps asset records in the `assets` table through Room. The constructor builds two reusable
 * statements: an INSERT OR REPLACE adapter and a shared DELETE. insertAll and deleteAll each run
 * their write inside a transaction. getAll and getById run a SELECT, copy each cursor row column
 * by column into an AssetEntity, and close the cursor and release the query in a finally block.
 * Every method first asserts that it is not running inside a suspending Room transaction, so
 * callers must invoke these methods directly rather than from within one.
 */
package io.taldano.zanokit.storage.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.taldano.zanokit.storage.entities.AssetEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AssetDao_Impl implements AssetDao {
  private final RoomDatabase db;

  /**
   * A reusable insert statement. bind fills placeholders 1 to 7 in the same order as the column
   * list in createQuery, so a column added to one must be added to the other in the same position.
   */
  private final EntityInsertionAdapter<AssetEntity> __insertionAdapterOfAssetEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public AssetDao_Impl(@NonNull final RoomDatabase db) {
    this.db = db;
    this.__insertionAdapterOfAssetEntity = new EntityInsertionAdapter<AssetEntity>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With OR REPLACE, a row that collides on a unique or primary key is deleted and replaced.
        // Re-inserting an existing asset therefore updates it instead of failing.
        return "INSERT OR REPLACE INTO `assets` (`assetId`,`ticker`,`fullName`,`decimalPoint`,`totalMaxSupply`,`currentSupply`,`metaInfo`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final AssetEntity entity) {
        // Only metaInfo has a null branch. The id, ticker and full name are bound as they are, so
        // each of them must be non-null.
        statement.bindString(1, entity.getAssetId());
        statement.bindString(2, entity.getTicker());
        statement.bindString(3, entity.getFullName());
        // decimalPoint is bound as a long and read back with getInt. Values must stay within int
        // range to round-trip.
        statement.bindLong(4, entity.getDecimalPoint());
        statement.bindLong(5, entity.getTotalMaxSupply());
        statement.bindLong(6, entity.getCurrentSupply());
        // metaInfo is optional. A null value is stored as SQL NULL, and the isNull checks in
        // getAll and getById turn it back into Java null.
        if (entity.getMetaInfo() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getMetaInfo());
        }
      }
    };
    // The compiled DELETE is reused across calls. deleteAll acquires it and releases it around
    // each use.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM assets";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<AssetEntity> assets) {
    this.db.assertNotSuspendingTransaction();
    // The transaction makes the batch all-or-nothing. If any row throws, setTransactionSuccessful
    // is skipped and endTransaction rolls back the whole list. An empty list commits without
    // changing anything.
    this.db.beginTransaction();
    try {
      this.__insertionAdapterOfAssetEntity.insert(assets);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    this.db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released in the outer finally.
    // It is returned for reuse even when the delete or the commit throws.
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll.acquire();
    try {
      this.db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        this.db.setTransactionSuccessful();
      } finally {
        this.db. endTransaction();
      }
    } finally {
      this.__preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<AssetEntity> getAll() {
    final String _sql = "SELECT * FROM assets";
    // The query takes zero bound arguments. The acquired query object is handed back by release in
    // the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop. If a column is missing, this
      // throws IllegalArgumentException instead of reading the wrong column.
      final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "assetId");
      final int _cursorIndexOfTicker = CursorUtil.getColumnIndexOrThrow(_cursor, "ticker");
      final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "fullName");
      final int _cursorIndexOfDecimalPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "decimalPoint");
      final int _cursorIndexOfTotalMaxSupply = CursorUtil.getColumnIndexOrThrow(_cursor, "totalMaxSupply");
      final int _cursorIndexOfCurrentSupply = CursorUtil.getColumnIndexOrThrow(_cursor, "currentSupply");
      final int _cursorIndexOfMetaInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "metaInfo");
      // The list is presized to the row count. An empty table yields an empty list, not null.
      final List<AssetEntity> _result = new ArrayList<AssetEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AssetEntity _item;
        final String _tmpAssetId;
        _tmpAssetId = _cursor.getString(_cursorIndexOfAssetId);
        final String _tmpTicker;
        _tmpTicker = _cursor.getString(_cursorIndexOfTicker);
        final String _tmpFullName;
        _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
        final int _tmpDecimalPoint;
        _tmpDecimalPoint = _cursor.getInt(_cursorIndexOfDecimalPoint);
        final long _tmpTotalMaxSupply;
        _tmpTotalMaxSupply = _cursor.getLong(_cursorIndexOfTotalMaxSupply);
        final long _tmpCurrentSupply;
        _tmpCurrentSupply = _cursor.getLong(_cursorIndexOfCurrentSupply);
        final String _tmpMetaInfo;
        if (_cursor.isNull(_cursorIndexOfMetaInfo)) {
          _tmpMetaInfo = null;
        } else {
          _tmpMetaInfo = _cursor.getString(_cursorIndexOfMetaInfo);
        }
        _item = new AssetEntity(_tmpAssetId,_tmpTicker,_tmpFullName,_tmpDecimalPoint,_tmpTotalMaxSupply,_tmpCurrentSupply,_tmpMetaInfo);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public AssetEntity getById(final String assetId) {
    final String _sql = "SELECT * FROM assets WHERE assetId = ?";
    // The query has one placeholder, bound below at index 1 because SQLite parameters are 1-based.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, assetId);
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
    try {
      final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "assetId");
      final int _cursorIndexOfTicker = CursorUtil.getColumnIndexOrThrow(_cursor, "ticker");
      final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "fullName");
      final int _cursorIndexOfDecimalPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "decimalPoint");
      final int _cursorIndexOfTotalMaxSupply = CursorUtil.getColumnIndexOrThrow(_cursor, "totalMaxSupply");
      final int _cursorIndexOfCurrentSupply = CursorUtil.getColumnIndexOrThrow(_cursor, "currentSupply");
      final int _cursorIndexOfMetaInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "metaInfo");
      final AssetEntity _result;
      // Only the first matching row is read. When no asset has this id, the method returns null,
      // and callers must handle that case.
      if (_cursor.moveToFirst()) {
        final String _tmpAssetId;
        _tmpAssetId = _cursor.getString(_cursorIndexOfAssetId);
        final String _tmpTicker;
        _tmpTicker = _cursor.getString(_cursorIndexOfTicker);
        final String _tmpFullName;
        _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
        final int _tmpDecimalPoint;
        _tmpDecimalPoint = _cursor.getInt(_cursorIndexOfDecimalPoint);
        final long _tmpTotalMaxSupply;
        _tmpTotalMaxSupply = _cursor.getLong(_cursorIndexOfTotalMaxSupply);
        final long _tmpCurrentSupply;
        _tmpCurrentSupply = _cursor.getLong(_cursorIndexOfCurrentSupply);
        final String _tmpMetaInfo;
        if (_cursor.isNull(_cursorIndexOfMetaInfo)) {
          _tmpMetaInfo = null;
        } else {
          _tmpMetaInfo = _cursor.getString(_cursorIndexOfMetaInfo);
        }
        _result = new AssetEntity(_tmpAssetId,_tmpTicker,_tmpFullName,_tmpDecimalPoint,_tmpTotalMaxSupply,_tmpCurrentSupply,_tmpMetaInfo);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No type converters are needed, because every column maps directly to a String, int or long.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
