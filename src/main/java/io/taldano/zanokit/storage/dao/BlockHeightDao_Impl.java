/*
 * Stores the wallet height and the daemon height in the `block_height` table, used as one logical
 * row. insert writes inside a transaction with INSERT OR REPLACE, so saving an entity with an
 * existing id overwrites the earlier heights. get reads only the row whose id is 'single-row-id'.
 * Rows inserted under any other id are never returned by get.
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

import io.taldano.zanokit.storage.entities.BlockHeightEntity;

import java.util.Collections;
import java.util.List;

public final class BlockHeightDao_Impl implements BlockHeightDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<BlockHeightEntity> __insertionAdapterOfBlockHeightEntity;

  public BlockHeightDao_Impl(@NonNull final RoomDatabase db) {
    this.db = db;
    this.__insertionAdapterOfBlockHeightEntity = new EntityInsertionAdapter<BlockHeightEntity>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        // On an id conflict the old row is replaced, so each save overwrites the previous heights
        // instead of failing.
        return "INSERT OR REPLACE INTO `block_height` (`id`,`walletHeight`,`daemonHeight`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final BlockHeightEntity entity) {
        // The id is bound without a null check, so it must be non-null.
        statement.bindString(1, entity.getId());
        statement.bindLong(2, entity.getWalletHeight());
        statement.bindLong(3, entity.getDaemonHeight());
      }
    };
  }

  @Override
  public void insert(final BlockHeightEntity item) {
    this.db.assertNotSuspendingTransaction();
    // The single insert runs in a transaction; if it throws, endTransaction rolls it back.
    this.db.beginTransaction();
    try {
      this.__insertionAdapterOfBlockHeightEntity.insert(item);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public BlockHeightEntity get() {
    // The id is fixed in the SQL text, so no argument is bound. It must equal the id that callers
    // insert.
    final String _sql = "SELECT * FROM block_height WHERE id = 'single-row-id'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfWalletHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "walletHeight");
      final int _cursorIndexOfDaemonHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "daemonHeight");
      final BlockHeightEntity _result;
      // get returns null until a row with that id has been inserted.
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final long _tmpWalletHeight;
        _tmpWalletHeight = _cursor.getLong(_cursorIndexOfWalletHeight);
        final long _tmpDaemonHeight;
        _tmpDaemonHeight = _cursor.getLong(_cursorIndexOfDaemonHeight);
        _result = new BlockHeightEntity(_tmpId,_tmpWalletHeight,_tmpDaemonHeight);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
