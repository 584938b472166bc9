/*
 * Records sent transfers in the `sent_transfers` table: transaction hash, asset id, amount and
 * address. insert writes one entity inside a transaction using INSERT OR REPLACE. getByTxHash
 * looks up a row by hash and returns null when nothing matches, and getAll returns every row as a
 * list. Both read methods map columns by name into SentTransferEntity and close the cursor and
 * release the query in finally blocks.
 */
package io.taldano.zanokit.storage.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.taldano.zanokit.storage.entities.SentTransferEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SentTransferDao_Impl implements SentTransferDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<SentTransferEntity> __insertionAdapterOfSentTransferEntity;

  public SentTransferDao_Impl(@NonNull final RoomDatabase db) {
    this.db = db;
    this.__insertionAdapterOfSentTransferEntity = new EntityInsertionAdapter<SentTransferEntity>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        // If a row collides on a unique or primary key, it is replaced. Saving the same transfer
        // twice therefore leaves one updated row.
        return "INSERT OR REPLACE INTO `sent_transfers` (`txHash`,`assetId`,`amount`,`address`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final SentTransferEntity entity) {
        // None of the four values has a null check before binding, so every field of the entity
        // must be non-null.
        statement.bindString(1, entity.getTxHash());
        statement.bindString(2, entity.getAssetId());
        // amount is stored as a 64-bit integer and read back with getLong, so any long value
        // round-trips unchanged.
        statement.bindLong(3, entity.getAmount());
        statement.bindString(4, entity.getAddress());
      }
    };
  }

  @Override
  public void insert(final SentTransferEntity sentTransfer) {
    this.db.assertNotSuspendingTransaction();
    // The transaction wraps the single insert. If the insert throws, setTransactionSuccessful is
    // skipped and the write is rolled back.
    this.db.beginTransaction();
    try {
      this.__insertionAdapterOfSentTransferEntity.insert(sentTransfer);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public SentTransferEntity getByTxHash(final String txHash) {
    final String _sql = "SELECT * FROM sent_transfers WHERE txHash = ?";
    // The query has one placeholder, filled below at index 1 because SQLite parameters are
    // 1-based.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, txHash);
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
    try {
      // Indexes are resolved by column name. A missing column throws here, before any row is read.
      final int _cursorIndexOfTxHash = CursorUtil.getColumnIndexOrThrow(_cursor, "txHash");
      final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "assetId");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final SentTransferEntity _result;
      // Only the first row is read. If no transfer has this hash, null is returned.
      if (_cursor.moveToFirst()) {
        final String _tmpTxHash;
        _tmpTxHash = _cursor.getString(_cursorIndexOfTxHash);
        final String _tmpAssetId;
        _tmpAssetId = _cursor.getString(_cursorIndexOfAssetId);
        final long _tmpAmount;
        _tmpAmount = _cursor.getLong(_cursorIndexOfAmount);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        _result = new SentTransferEntity(_tmpTxHash,_tmpAssetId,_tmpAmount,_tmpAddress);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SentTransferEntity> getAll() {
    final String _sql = "SELECT * FROM sent_transfers";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
    try {
      final int _cursorIndexOfTxHash = CursorUtil.getColumnIndexOrThrow(_cursor, "txHash");
      final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "assetId");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      // The list is presized to the cursor's row count. An empty table gives an empty list, not
      // null.
      final List<SentTransferEntity> _result = new ArrayList<SentTransferEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SentTransferEntity _item;
        final String _tmpTxHash;
        _tmpTxHash = _cursor.getString(_cursorIndexOfTxHash);
        final String _tmpAssetId;
        _tmpAssetId = _cursor.getString(_cursorIndexOfAssetId);
        final long _tmpAmount;
        _tmpAmount = _cursor.getLong(_cursorIndexOfAmount);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        _item = new SentTransferEntity(_tmpTxHash,_tmpAssetId,_tmpAmount,_tmpAddress);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because no column needs a type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
