/*
 * Implements the cached-wallet DAO by running SQL on a RoomDatabase. Writes go through one
 * reusable insert adapter that binds the three columns of each entity and turns balance data into
 * text with DatabaseConverters. Reads prepare a statement, find column indices by name, and build
 * entities row by row, turning the text back into balance data. One converter instance, made in
 * init, serves both directions. getAll blocks on a read-only connection, while flowByAccountId
 * re-runs its query each time the EnabledWalletCache table is invalidated.
 */
package io.taldano.bankwallet.core.storage

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import io.taldano.bankwallet.core.BalanceData
import io.taldano.bankwallet.entities.EnabledWalletCache
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress(
    "ABSTRACT_SUPER_CALL_WARNING",
    "ABSTRACT_PROPERTY_WARNING",
    "NO_ACTUAL_FOR_EXPECT",
    "UNCHECKED_CAST",
    "CAST_NEVER_SUCCEEDS",
)
public class EnabledWalletsCacheDao_Impl(
  __db: RoomDatabase,
) : EnabledWalletsCacheDao {
  private val __db: RoomDatabase

  private val __databaseConverters: DatabaseConverters
  init {
    this.__db = __db
    this.__databaseConverters = DatabaseConverters()
  }

  private val __insertAdapterOfEnabledWalletCache: EntityInsertAdapter<EnabledWalletCache> = object
      : EntityInsertAdapter<EnabledWalletCache>() {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `EnabledWalletCache` (`tokenQueryId`,`accountId`,`balanceData`) VALUES (?,?,?)"

    // Parameter positions 1 to 3 match the column order in createQuery. A null from the converter
    // is bound as SQL NULL rather than as text.
    protected override fun bind(statement: SQLiteStatement, entity: EnabledWalletCache) {
      statement.bindText(1, entity.tokenQueryId)
      statement.bindText(2, entity.accountId)
      val _tmp: String? = __databaseConverters.fromBalanceData(entity.balanceData)
      if (_tmp == null) {
        statement.bindNull(3)
      } else {
        statement.bindText(3, _tmp)
      }
    }
  }

  /**
   * Runs on a writable connection inside a single transaction, so if any row of the list fails,
   * the rows already inserted from it are rolled back too.
   */
  public override fun insertAll(list: List<EnabledWalletCache>): Unit = performBlocking(__db, false,
      true) { _connection ->
    __insertAdapterOfEnabledWalletCache.insert(_connection, list)
  }

  public override fun getAll(): List<EnabledWalletCache> {
    val _sql: String = "SELECT * FROM `EnabledWalletCache`"
    // Read-only and outside a transaction; an empty table returns an empty list.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Indices are looked up by name, so a result missing one of these columns throws here
        // instead of reading the wrong field.
        val _columnIndexOfTokenQueryId: Int = getColumnIndexOrThrow(_stmt, "tokenQueryId")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfBalanceData: Int = getColumnIndexOrThrow(_stmt, "balanceData")
        val _result: MutableList<EnabledWalletCache> = mutableListOf()
        while (_stmt.step()) {
          val _item: EnabledWalletCache
          val _tmpTokenQueryId: String
          _tmpTokenQueryId = _stmt.getText(_columnIndexOfTokenQueryId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpBalanceData: BalanceData?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfBalanceData)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfBalanceData)
          }
          // The converter alone decides what null or stored text becomes, so its rules must mirror
          // fromBalanceData used in bind.
          _tmpBalanceData = __databaseConverters.toBalanceData(_tmp)
          _item = EnabledWalletCache(_tmpTokenQueryId,_tmpAccountId,_tmpBalanceData)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun flowByAccountId(accountId: String): Flow<List<EnabledWalletCache>> {
    val _sql: String = "SELECT * FROM `EnabledWalletCache` WHERE accountId = ?"
    // Returns a cold Flow that queries once on collection and again after each write that
    // invalidates the named table.
    return createFlow(__db, false, arrayOf("EnabledWalletCache")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // The query has a single placeholder, so accountId binds at index 1.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        val _columnIndexOfTokenQueryId: Int = getColumnIndexOrThrow(_stmt, "tokenQueryId")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfBalanceData: Int = getColumnIndexOrThrow(_stmt, "balanceData")
        val _result: MutableList<EnabledWalletCache> = mutableListOf()
        while (_stmt.step()) {
          val _item: EnabledWalletCache
          val _tmpTokenQueryId: String
          _tmpTokenQueryId = _stmt.getText(_columnIndexOfTokenQueryId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpBalanceData: BalanceData?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfBalanceData)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfBalanceData)
          }
          _tmpBalanceData = __databaseConverters.toBalanceData(_tmp)
          _item = EnabledWalletCache(_tmpTokenQueryId,_tmpAccountId,_tmpBalanceData)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Reports no converter classes to be supplied by the database, since DatabaseConverters is
     * built directly in init.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
