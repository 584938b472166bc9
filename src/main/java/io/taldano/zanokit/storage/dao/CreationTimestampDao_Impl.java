/*
 * Implements CreationTimestampDao on a RoomDatabase. insert binds an entity into an INSERT OR
 * REPLACE statement and runs it in its own transaction, so writing again under the same id
 * overwrites the row. get binds the id into a SELECT and maps the first row, if any, back to an
 * entity. The insert adapter is built once in the constructor and reused by every insert, and both
 * methods first assert they are not inside a suspending transaction.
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

import io.taldano.zanokit.storage.entities.CreationTimestampEntity;

import java.util.Collections;
import java.util.List;

/**
 * Keeps the wallet's creation timestamp in one row addressed by an id.
 */
public final class CreationTimestampDao_Impl implements CreationTimestampDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<CreationTimestampEntity> __insertionAdapterOfCreationTimestampEntity;

  public CreationTimestampDao_Impl(@NonNull final RoomDatabase db) {
    this.db = db;
    this.__insertionAdapterOfCreationTimestampEntity = new EntityInsertionAdapter<CreationTimestampEntity>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `creation_timestamp` (`id`,`timestamp`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final CreationTimestampEntity entity) {
        // Positions 1 and 2 follow the (`id`,`timestamp`) column order of the statement above.
        statement.bindString(1, entity.getId());
        statement.bindLong(2, entity.getTimestamp());
      }
    };
  }

  @Override
  public void insert(final CreationTimestampEntity item) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      this.__insertionAdapterOfCreationTimestampEntity.insert(item);
      this.db.setTransactionSuccessful();
    } finally {
      // Without setTransactionSuccessful, endTransaction rolls the write back, so a failed insert
      // leaves the previous row as it was.
      this.db.endTransaction();
    }
  }

  @Override
  public CreationTimestampEntity get(final String id) {
    final String _sql = "SELECT * FROM creation_timestamp WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
    try {
      // Columns are found by name, and a missing column throws instead of reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final CreationTimestampEntity _result;
      if (_cursor.moveToFirst()) {
        _result = new CreationTimestampEntity(_cursor.getString(_cursorIndexOfId), _cursor.getLong(_cursorIndexOfTimestamp));
      } else {
        // Null until a timestamp has been saved.
        _result = null;
      }
      return _result;
    } finally {
      // Both steps run even when mapping throws, closing the cursor and returning the query object
      // to Room's pool.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
