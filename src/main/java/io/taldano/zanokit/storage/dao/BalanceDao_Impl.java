/*
 * Reads and writes the balances table for BalanceDao through the RoomDatabase it is given. The
 * constructor prepares an INSERT OR REPLACE adapter and a reusable DELETE statement. insertAll and
 * deleteAll each wrap their work in a transaction, which nests inside a caller's transaction such
 * as ZanoStorage.updateBalances. Both queries turn rows into BalanceEntity through one mapper that
 * finds columns by name.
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

import io.taldano.zanokit.storage.entities.BalanceEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Balances per asset, replaced as a whole after each fetch.
 */
public final class BalanceDao_Impl implements BalanceDao {
  private final RoomDatabase db;

  /**
   * OR REPLACE means a later entry with the same assetId overwrites an earlier one: inserting
   * balances for "a" and then "a" again leaves one row holding the later values.
   */
  private final EntityInsertionAdapter<BalanceEntity> __insertionAdapterOfBalanceEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public BalanceDao_Impl(@NonNull final RoomDatabase db) {
    this.db = db;
    this.__insertionAdapterOfBalanceEntity = new EntityInsertionAdapter<BalanceEntity>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `balances` (`assetId`,`total`,`unlocked`,`awaitingIn`,`awaitingOut`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final BalanceEntity entity) {
        // Indexes are 1-based and follow the column order of the INSERT above.
        statement.bindString(1, entity.getAssetId());
        statement.bindLong(2, entity.getTotal());
        statement.bindLong(3, entity.getUnlocked());
        statement.bindLong(4, entity.getAwaitingIn());
        statement.bindLong(5, entity.getAwaitingOut());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM balances";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<BalanceEntity> balances) {
    this.db.assertNotSuspendingTransaction();
    // One transaction covers the whole list, so a failure on any row rolls back every insert.
    this.db.beginTransaction();
    try {
      this.__insertionAdapterOfBalanceEntity.insert(balances);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    this.db.assertNotSuspendingTransaction();
    // The statement is released in the outer finally, so it goes back for reuse even if
    // beginTransaction throws.
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll.acquire();
    try {
      this.db.beginTransaction();
      try {
        // The deleted-row count it returns is ignored, so an empty table is not an error.
        _stmt.executeUpdateDelete();
        this.db.setTransactionSuccessful();
      } finally {
        this.db.endTransaction();
      }
    } finally {
      this.__preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<BalanceEntity> getAll() {
    final String _sql = "SELECT * FROM balances";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
    try {
      // getCount sizes the list. With no rows the loop never runs and an empty list is returned.
      final List<BalanceEntity> _result = new ArrayList<BalanceEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityOfBalance(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public BalanceEntity getById(final String assetId) {
    final String _sql = "SELECT * FROM balances WHERE assetId = ?";
    // One argument, bound at index 1. assetId is the primary key, so the cursor holds at most one
    // row.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, assetId);
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
    try {
      // Null means no balance is stored for that asset.
      return _cursor.moveToFirst() ? __entityOfBalance(_cursor) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private BalanceEntity __entityOfBalance(@NonNull final Cursor _cursor) {
    // Columns are found by name, so the column order of SELECT * does not matter, and a missing
    // column throws IllegalArgumentException.
    final String _tmpAssetId = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "assetId"));
    final long _tmpTotal = _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "total"));
    final long _tmpUnlocked = _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "unlocked"));
    final long _tmpAwaitingIn = _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "awaitingIn"));
    final long _tmpAwaitingOut = _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "awaitingOut"));
    return new BalanceEntity(_tmpAssetId,_tmpTotal,_tmpUnlocked,_tmpAwaitingIn,_tmpAwaitingOut);
  }

  /**
   * Every column is text or long, so no type converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
