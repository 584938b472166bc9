/*
 * Implements TransactionDao on a RoomDatabase. insertAll writes a whole list through one INSERT OR
 * REPLACE adapter inside a single transaction. deleteAll empties the table through one reusable
 * DELETE statement. getAll reads every row, newest timestamp first, and maps each one to a
 * TransactionEntity. Rows are keyed by uid, so inserting an existing uid again replaces that row
 * instead of adding a second one. The adapter and the DELETE statement are created once in the
 * constructor and shared by every call, and all three DAO methods assert they are not inside a
 * suspending transaction before touching the database.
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

import io.taldano.zanokit.storage.entities.TransactionEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Parsed transactions, replaced as a whole after each fetch and read back newest first.
 */
public final class TransactionDao_Impl implements TransactionDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<TransactionEntity> __insertionAdapterOfTransactionEntity;

  /**
   * Acquired and released around each deleteAll, so the DELETE is prepared once and reused instead
   * of being prepared on every call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public TransactionDao_Impl(@NonNull final RoomDatabase db) {
    this.db = db;
    this.__insertionAdapterOfTransactionEntity = new EntityInsertionAdapter<TransactionEntity>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Twelve placeholders, bound in this column order by bind below, so adding a column means
        // changing both places.
        return "INSERT OR REPLACE INTO `transactions` (`uid`,`transactionHash`,`assetId`,`type`,`blockHeight`,`amount`,`fee`,`pending`,`failed`,`timestamp`,`memo`,`recipientAddress`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final TransactionEntity entity) {
        statement.bindString(1, entity.getUid());
        statement.bindString(2, entity.getTransactionHash());
        statement.bindString(3, entity.getAssetId());
        statement.bindString(4, entity.getType());
        statement.bindLong(5, entity.getBlockHeight());
        statement.bindLong(6, entity.getAmount());
        statement.bindLong(7, entity.getFee());
        // Booleans are stored as 0 or 1.
        statement.bindLong(8, entity.getPending() ? 1 : 0);
        statement.bindLong(9, entity.getFailed() ? 1 : 0);
        statement.bindLong(10, entity.getTimestamp());
        // memo and recipientAddress are the only nullable properties here, so only they need
        // bindNull, and bindString only ever receives non-null text.
        if (entity.getMemo() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getMemo());
        }
        if (entity.getRecipientAddress() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getRecipientAddress());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM transactions";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<TransactionEntity> transactions) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      // If one row fails, setTransactionSuccessful is never reached, so endTransaction rolls back
      // every row of the list and not only the failing one.
      this.__insertionAdapterOfTransactionEntity.insert(transactions);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    this.db.assertNotSuspendingTransaction();
    // The statement is released in the outer finally, so it goes back for reuse even when the
    // delete or the transaction fails.
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll.acquire();
    try {
      this.db.beginTransaction();
      try {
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
  public List<TransactionEntity> getAll() {
    // rowid keeps the stored order among transactions of the same timestamp.
    final String _sql = "SELECT * FROM transactions ORDER BY timestamp DESC, rowid";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop, so the column order that
      // SELECT * returns does not matter.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfTransactionHash = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionHash");
      final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "assetId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfBlockHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "blockHeight");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfFee = CursorUtil.getColumnIndexOrThrow(_cursor, "fee");
      final int _cursorIndexOfPending = CursorUtil.getColumnIndexOrThrow(_cursor, "pending");
      final int _cursorIndexOfFailed = CursorUtil.getColumnIndexOrThrow(_cursor, "failed");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfMemo = CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
      final int _cursorIndexOfRecipientAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "recipientAddress");
      // Sized from the row count up front. An empty table gives an empty list, never null.
      final List<TransactionEntity> _result = new ArrayList<TransactionEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // A NULL column comes back as a null value, matching the nullable properties of the
        // entity.
        final String _tmpMemo = _cursor.isNull(_cursorIndexOfMemo) ? null : _cursor.getString(_cursorIndexOfMemo);
        final String _tmpRecipientAddress = _cursor.isNull(_cursorIndexOfRecipientAddress) ? null : _cursor.getString(_cursorIndexOfRecipientAddress);
        // pending and failed read as true for any non-zero integer, so a stored 1 gives true and a
        // stored 0 gives false.
        _result.add(new TransactionEntity(_cursor.getString(_cursorIndexOfUid),
            _cursor.getString(_cursorIndexOfTransactionHash), _cursor.getString(_cursorIndexOfAssetId),
            _cursor.getString(_cursorIndexOfType), _cursor.getLong(_cursorIndexOfBlockHeight),
            _cursor.getLong(_cursorIndexOfAmount), _cursor.getLong(_cursorIndexOfFee),
            _cursor.getInt(_cursorIndexOfPending) != 0, _cursor.getInt(_cursorIndexOfFailed) != 0,
            _cursor.getLong(_cursorIndexOfTimestamp), _tmpMemo, _tmpRecipientAddress));
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
