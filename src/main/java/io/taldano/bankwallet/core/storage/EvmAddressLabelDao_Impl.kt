/*
 * Implements EvmAddressLabelDao on Room's connection API. Each method runs its block through
 * performBlocking, with a read-only flag and a transaction flag. Inside the block it prepares its
 * SQL, binds arguments by 1-based position, steps the statement and closes it in finally. Inserts
 * go through one shared insert adapter, and update runs the interface's own default body inside a
 * single write transaction.
 */
package io.taldano.bankwallet.core.storage

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import io.taldano.bankwallet.entities.EvmAddressLabel
import kotlin.reflect.KClass

public class EvmAddressLabelDao_Impl(
  __db: RoomDatabase,
) : EvmAddressLabelDao {
  private val __db: RoomDatabase
  init {
    this.__db = __db
  }

  /**
   * INSERT OR REPLACE means inserting a label for an address that already has one replaces that
   * row, because address is the primary key.
   */
  private val __insertAdapterOfEvmAddressLabel: EntityInsertAdapter<EvmAddressLabel> = object :
      EntityInsertAdapter<EvmAddressLabel>() {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `EvmAddressLabel` (`address`,`label`) VALUES (?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: EvmAddressLabel) {
      // Positions 1 and 2 match the column order (address, label) in createQuery.
      statement.bindText(1, entity.address)
      statement.bindText(2, entity.label)
    }
  }

  /**
   * The default clear and inserts run inside this write transaction, so they commit or roll back
   * together.
   */
  public override fun update(labels: List<EvmAddressLabel>): Unit = performBlocking(__db, false,
      true) { _ ->
    super@EvmAddressLabelDao_Impl.update(labels)
  }

  /**
   * Runs as a write inside a transaction and deletes every row. Stepping once is enough for a
   * statement that returns no rows.
   */
  public override fun clear(): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM EvmAddressLabel"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Read-only and outside a transaction. Because address is the primary key, at most one row
   * matches, so a single step decides between that row and null.
   */
  public override fun `get`(address: String): EvmAddressLabel? {
    val _sql: String = "SELECT * FROM EvmAddressLabel WHERE address = ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, address)
        // SELECT * leaves column positions unfixed, so they are looked up by name. A missing
        // column throws instead of reading the wrong field.
        val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
        val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "label")
        val _result: EvmAddressLabel?
        if (_stmt.step()) {
          _result = EvmAddressLabel(_stmt.getText(_columnIndexOfAddress),
              _stmt.getText(_columnIndexOfLabel))
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun insert(label: EvmAddressLabel): Unit = performBlocking(__db, false, true) {
      _connection ->
    __insertAdapterOfEvmAddressLabel.insert(_connection, label)
  }

  public companion object {
    /**
     * EvmAddressLabel has only String fields, so this DAO needs no type converters.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
