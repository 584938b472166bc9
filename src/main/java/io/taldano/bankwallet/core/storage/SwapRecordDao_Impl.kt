package io.taldano.bankwallet.core.storage

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import io.taldano.bankwallet.entities.SwapRecord
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
class SwapRecordDao_Impl(
  __db: RoomDatabase,
) : SwapRecordDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfSwapRecord: EntityInsertAdapter<SwapRecord>
  init {
    this.__db = __db
    this.__insertAdapterOfSwapRecord = object : EntityInsertAdapter<SwapRecord>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `SwapRecord` (`id`,`accountId`,`timestamp`,`providerId`,`providerName`,`tokenInUid`,`tokenInCoinCode`,`tokenInCoinUid`,`tokenInBadge`,`tokenInBlockchainTypeUid`,`tokenOutUid`,`tokenOutCoinCode`,`tokenOutCoinUid`,`tokenOutBadge`,`tokenOutBlockchainTypeUid`,`amountIn`,`amountOut`,`amountOutMin`,`recipientAddress`,`customRecipientAddress`,`sourceAddress`,`transactionHash`,`outboundTransactionHash`,`providerSwapId`,`fromAsset`,`toAsset`,`depositAddress`,`status`,`pauseReason`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: SwapRecord) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.accountId)
        statement.bindLong(3, entity.timestamp)
        statement.bindText(4, entity.providerId)
        statement.bindText(5, entity.providerName)
        statement.bindText(6, entity.tokenInUid)
        statement.bindText(7, entity.tokenInCoinCode)
        statement.bindText(8, entity.tokenInCoinUid)
        val _tmpTokenInBadge: String? = entity.tokenInBadge
        if (_tmpTokenInBadge == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpTokenInBadge)
        }
        statement.bindText(10, entity.tokenInBlockchainTypeUid)
        statement.bindText(11, entity.tokenOutUid)
        statement.bindText(12, entity.tokenOutCoinCode)
        statement.bindText(13, entity.tokenOutCoinUid)
        val _tmpTokenOutBadge: String? = entity.tokenOutBadge
        if (_tmpTokenOutBadge == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpTokenOutBadge)
        }
        statement.bindText(15, entity.tokenOutBlockchainTypeUid)
        statement.bindText(16, entity.amountIn)
        val _tmpAmountOut: String? = entity.amountOut
        if (_tmpAmountOut == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpAmountOut)
        }
        val _tmpAmountOutMin: String? = entity.amountOutMin
        if (_tmpAmountOutMin == null) {
          statement.bindNull(18)
        } else {
          statement.bindText(18, _tmpAmountOutMin)
        }
        val _tmpRecipientAddress: String? = entity.recipientAddress
        if (_tmpRecipientAddress == null) {
          statement.bindNull(19)
        } else {
          statement.bindText(19, _tmpRecipientAddress)
        }
        val _tmp: Int = if (entity.customRecipientAddress) 1 else 0
        statement.bindLong(20, _tmp.toLong())
        val _tmpSourceAddress: String? = entity.sourceAddress
        if (_tmpSourceAddress == null) {
          statement.bindNull(21)
        } else {
          statement.bindText(21, _tmpSourceAddress)
        }
        val _tmpTransactionHash: String? = entity.transactionHash
        if (_tmpTransactionHash == null) {
          statement.bindNull(22)
        } else {
          statement.bindText(22, _tmpTransactionHash)
        }
        val _tmpOutboundTransactionHash: String? = entity.outboundTransactionHash
        if (_tmpOutboundTransactionHash == null) {
          statement.bindNull(23)
        } else {
          statement.bindText(23, _tmpOutboundTransactionHash)
        }
        val _tmpProviderSwapId: String? = entity.providerSwapId
        if (_tmpProviderSwapId == null) {
          statement.bindNull(24)
        } else {
          statement.bindText(24, _tmpProviderSwapId)
        }
        val _tmpFromAsset: String? = entity.fromAsset
        if (_tmpFromAsset == null) {
          statement.bindNull(25)
        } else {
          statement.bindText(25, _tmpFromAsset)
        }
        val _tmpToAsset: String? = entity.toAsset
        if (_tmpToAsset == null) {
          statement.bindNull(26)
        } else {
          statement.bindText(26, _tmpToAsset)
        }
        val _tmpDepositAddress: String? = entity.depositAddress
        if (_tmpDepositAddress == null) {
          statement.bindNull(27)
        } else {
          statement.bindText(27, _tmpDepositAddress)
        }
        statement.bindText(28, entity.status)
        val _tmpPauseReason: String? = entity.pauseReason
        if (_tmpPauseReason == null) {
          statement.bindNull(29)
        } else {
          statement.bindText(29, _tmpPauseReason)
        }
      }
    }
  }

  public override fun insert(record: SwapRecord): Unit = performBlocking(__db, false, true)
      { _connection ->
    __insertAdapterOfSwapRecord.insert(_connection, record)
  }

  public override fun getAll(accountId: String): List<SwapRecord> {
    val _sql: String = "SELECT * FROM SwapRecord WHERE accountId = ? ORDER BY timestamp DESC"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _columnIndexOfProviderId: Int = getColumnIndexOrThrow(_stmt, "providerId")
        val _columnIndexOfProviderName: Int = getColumnIndexOrThrow(_stmt, "providerName")
        val _columnIndexOfTokenInUid: Int = getColumnIndexOrThrow(_stmt, "tokenInUid")
        val _columnIndexOfTokenInCoinCode: Int = getColumnIndexOrThrow(_stmt, "tokenInCoinCode")
        val _columnIndexOfTokenInCoinUid: Int = getColumnIndexOrThrow(_stmt, "tokenInCoinUid")
        val _columnIndexOfTokenInBadge: Int = getColumnIndexOrThrow(_stmt, "tokenInBadge")
        val _columnIndexOfTokenInBlockchainTypeUid: Int = getColumnIndexOrThrow(_stmt,
            "tokenInBlockchainTypeUid")
        val _columnIndexOfTokenOutUid: Int = getColumnIndexOrThrow(_stmt, "tokenOutUid")
        val _columnIndexOfTokenOutCoinCode: Int = getColumnIndexOrThrow(_stmt, "tokenOutCoinCode")
        val _columnIndexOfTokenOutCoinUid: Int = getColumnIndexOrThrow(_stmt, "tokenOutCoinUid")
        val _columnIndexOfTokenOutBadge: Int = getColumnIndexOrThrow(_stmt, "tokenOutBadge")
        val _columnIndexOfTokenOutBlockchainTypeUid: Int = getColumnIndexOrThrow(_stmt,
            "tokenOutBlockchainTypeUid")
        val _columnIndexOfAmountIn: Int = getColumnIndexOrThrow(_stmt, "amountIn")
        val _columnIndexOfAmountOut: Int = getColumnIndexOrThrow(_stmt, "amountOut")
        val _columnIndexOfAmountOutMin: Int = getColumnIndexOrThrow(_stmt, "amountOutMin")
        val _columnIndexOfRecipientAddress: Int = getColumnIndexOrThrow(_stmt, "recipientAddress")
        val _columnIndexOfCustomRecipientAddress: Int = getColumnIndexOrThrow(_stmt,
            "customRecipientAddress")
        val _columnIndexOfSourceAddress: Int = getColumnIndexOrThrow(_stmt, "sourceAddress")
        val _columnIndexOfTransactionHash: Int = getColumnIndexOrThrow(_stmt, "transactionHash")
        val _columnIndexOfOutboundTransactionHash: Int = getColumnIndexOrThrow(_stmt,
            "outboundTransactionHash")
        val _columnIndexOfProviderSwapId: Int = getColumnIndexOrThrow(_stmt, "providerSwapId")
        val _columnIndexOfFromAsset: Int = getColumnIndexOrThrow(_stmt, "fromAsset")
        val _columnIndexOfToAsset: Int = getColumnIndexOrThrow(_stmt, "toAsset")
        val _columnIndexOfDepositAddress: Int = getColumnIndexOrThrow(_stmt, "depositAddress")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfPauseReason: Int = getColumnIndexOrThrow(_stmt, "pauseReason")
        val _result: MutableList<SwapRecord> = mutableListOf()
        while (_stmt.step()) {
          val _item: SwapRecord
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpTimestamp: Long
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
          val _tmpProviderId: String
          _tmpProviderId = _stmt.getText(_columnIndexOfProviderId)
          val _tmpProviderName: String
          _tmpProviderName = _stmt.getText(_columnIndexOfProviderName)
          val _tmpTokenInUid: String
          _tmpTokenInUid = _stmt.getText(_columnIndexOfTokenInUid)
          val _tmpTokenInCoinCode: String
          _tmpTokenInCoinCode = _stmt.getText(_columnIndexOfTokenInCoinCode)
          val _tmpTokenInCoinUid: String
          _tmpTokenInCoinUid = _stmt.getText(_columnIndexOfTokenInCoinUid)
          val _tmpTokenInBadge: String?
          if (_stmt.isNull(_columnIndexOfTokenInBadge)) {
            _tmpTokenInBadge = null
          } else {
            _tmpTokenInBadge = _stmt.getText(_columnIndexOfTokenInBadge)
          }
          val _tmpTokenInBlockchainTypeUid: String
          _tmpTokenInBlockchainTypeUid = _stmt.getText(_columnIndexOfTokenInBlockchainTypeUid)
          val _tmpTokenOutUid: String
          _tmpTokenOutUid = _stmt.getText(_columnIndexOfTokenOutUid)
          val _tmpTokenOutCoinCode: String
          _tmpTokenOutCoinCode = _stmt.getText(_columnIndexOfTokenOutCoinCode)
          val _tmpTokenOutCoinUid: String
          _tmpTokenOutCoinUid = _stmt.getText(_columnIndexOfTokenOutCoinUid)
          val _tmpTokenOutBadge: String?
          if (_stmt.isNull(_columnIndexOfTokenOutBadge)) {
            _tmpTokenOutBadge = null
          } else {
            _tmpTokenOutBadge = _stmt.getText(_columnIndexOfTokenOutBadge)
          }
          val _tmpTokenOutBlockchainTypeUid: String
          _tmpTokenOutBlockchainTypeUid = _stmt.getText(_columnIndexOfTokenOutBlockchainTypeUid)
          val _tmpAmountIn: String
          _tmpAmountIn = _stmt.getText(_columnIndexOfAmountIn)
          val _tmpAmountOut: String?
          if (_stmt.isNull(_columnIndexOfAmountOut)) {
            _tmpAmountOut = null
          } else {
            _tmpAmountOut = _stmt.getText(_columnIndexOfAmountOut)
          }
          val _tmpAmountOutMin: String?
          if (_stmt.isNull(_columnIndexOfAmountOutMin)) {
            _tmpAmountOutMin = null
          } else {
            _tmpAmountOutMin = _stmt.getText(_columnIndexOfAmountOutMin)
          }
          val _tmpRecipientAddress: String?
          if (_stmt.isNull(_columnIndexOfRecipientAddress)) {
            _tmpRecipientAddress = null
          } else {
            _tmpRecipientAddress = _stmt.getText(_columnIndexOfRecipientAddress)
          }
          val _tmpCustomRecipientAddress: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfCustomRecipientAddress).toInt()
          _tmpCustomRecipientAddress = _tmp != 0
          val _tmpSourceAddress: String?
          if (_stmt.isNull(_columnIndexOfSourceAddress)) {
            _tmpSourceAddress = null
          } else {
            _tmpSourceAddress = _stmt.getText(_columnIndexOfSourceAddress)
          }
          val _tmpTransactionHash: String?
          if (_stmt.isNull(_columnIndexOfTransactionHash)) {
            _tmpTransactionHash = null
          } else {
            _tmpTransactionHash = _stmt.getText(_columnIndexOfTransactionHash)
          }
          val _tmpOutboundTransactionHash: String?
          if (_stmt.isNull(_columnIndexOfOutboundTransactionHash)) {
            _tmpOutboundTransactionHash = null
          } else {
            _tmpOutboundTransactionHash = _stmt.getText(_columnIndexOfOutboundTransactionHash)
          }
          val _tmpProviderSwapId: String?
          if (_stmt.isNull(_columnIndexOfProviderSwapId)) {
            _tmpProviderSwapId = null
          } else {
            _tmpProviderSwapId = _stmt.getText(_columnIndexOfProviderSwapId)
          }
          val _tmpFromAsset: String?
          if (_stmt.isNull(_columnIndexOfFromAsset)) {
            _tmpFromAsset = null
          } else {
            _tmpFromAsset = _stmt.getText(_columnIndexOfFromAsset)
          }
          val _tmpToAsset: String?
          if (_stmt.isNull(_columnIndexOfToAsset)) {
            _tmpToAsset = null
          } else {
            _tmpToAsset = _stmt.getText(_columnIndexOfToAsset)
          }
          val _tmpDepositAddress: String?
          if (_stmt.isNull(_columnIndexOfDepositAddress)) {
            _tmpDepositAddress = null
          } else {
            _tmpDepositAddress = _stmt.getText(_columnIndexOfDepositAddress)
          }
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpPauseReason: String?
          if (_stmt.isNull(_columnIndexOfPauseReason)) {
            _tmpPauseReason = null
          } else {
            _tmpPauseReason = _stmt.getText(_columnIndexOfPauseReason)
          }
          _item = SwapRecord(_tmpId,_tmpAccountId,_tmpTimestamp,_tmpProviderId,_tmpProviderName,_tmpTokenInUid,_tmpTokenInCoinCode,_tmpTokenInCoinUid,_tmpTokenInBadge,_tmpTokenInBlockchainTypeUid,_tmpTokenOutUid,_tmpTokenOutCoinCode,_tmpTokenOutCoinUid,_tmpTokenOutBadge,_tmpTokenOutBlockchainTypeUid,_tmpAmountIn,_tmpAmountOut,_tmpAmountOutMin,_tmpRecipientAddress,_tmpCustomRecipientAddress,_tmpSourceAddress,_tmpTransactionHash,_tmpOutboundTransactionHash,_tmpProviderSwapId,_tmpFromAsset,_tmpToAsset,_tmpDepositAddress,_tmpStatus,_tmpPauseReason)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getPending(accountId: String): List<SwapRecord> {
    val _sql: String =
        "SELECT * FROM SwapRecord WHERE accountId = ? AND status NOT IN ('Completed', 'Refunded', 'Failed') ORDER BY timestamp DESC"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _columnIndexOfProviderId: Int = getColumnIndexOrThrow(_stmt, "providerId")
        val _columnIndexOfProviderName: Int = getColumnIndexOrThrow(_stmt, "providerName")
        val _columnIndexOfTokenInUid: Int = getColumnIndexOrThrow(_stmt, "tokenInUid")
        val _columnIndexOfTokenInCoinCode: Int = getColumnIndexOrThrow(_stmt, "tokenInCoinCode")
        val _columnIndexOfTokenInCoinUid: Int = getColumnIndexOrThrow(_stmt, "tokenInCoinUid")
        val _columnIndexOfTokenInBadge: Int = getColumnIndexOrThrow(_stmt, "tokenInBadge")
        val _columnIndexOfTokenInBlockchainTypeUid: Int = getColumnIndexOrThrow(_stmt,
            "tokenInBlockchainTypeUid")
        val _columnIndexOfTokenOutUid: Int = getColumnIndexOrThrow(_stmt, "tokenOutUid")
        val _columnIndexOfTokenOutCoinCode: Int = getColumnIndexOrThrow(_stmt, "tokenOutCoinCode")
        val _columnIndexOfTokenOutCoinUid: Int = getColumnIndexOrThrow(_stmt, "tokenOutCoinUid")
        val _columnIndexOfTokenOutBadge: Int = getColumnIndexOrThrow(_stmt, "tokenOutBadge")
        val _columnIndexOfTokenOutBlockchainTypeUid: Int = getColumnIndexOrThrow(_stmt,
            "tokenOutBlockchainTypeUid")
        val _columnIndexOfAmountIn: Int = getColumnIndexOrThrow(_stmt, "amountIn")
        val _columnIndexOfAmountOut: Int = getColumnIndexOrThrow(_stmt, "amountOut")
        val _columnIndexOfAmountOutMin: Int = getColumnIndexOrThrow(_stmt, "amountOutMin")
        val _columnIndexOfRecipientAddress: Int = getColumnIndexOrThrow(_stmt, "recipientAddress")
        val _columnIndexOfCustomRecipientAddress: Int = getColumnIndexOrThrow(_stmt,
            "customRecipientAddress")
        val _columnIndexOfSourceAddress: Int = getColumnIndexOrThrow(_stmt, "sourceAddress")
        val _columnIndexOfTransactionHash: Int = getColumnIndexOrThrow(_stmt, "transactionHash")
        val _columnIndexOfOutboundTransactionHash: Int = getColumnIndexOrThrow(_stmt,
            "outboundTransactionHash")
        val _columnIndexOfProviderSwapId: Int = getColumnIndexOrThrow(_stmt, "providerSwapId")
        val _columnIndexOfFromAsset: Int = getColumnIndexOrThrow(_stmt, "fromAsset")
        val _columnIndexOfToAsset: Int = getColumnIndexOrThrow(_stmt, "toAsset")
        val _columnIndexOfDepositAddress: Int = getColumnIndexOrThrow(_stmt, "depositAddress")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfPauseReason: Int = getColumnIndexOrThrow(_stmt, "pauseReason")
        val _result: MutableList<SwapRecord> = mutableListOf()
        while (_stmt.step()) {
          val _item: SwapRecord
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpTimestamp: Long
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
          val _tmpProviderId: String
          _tmpProviderId = _stmt.getText(_columnIndexOfProviderId)
          val _tmpProviderName: String
          _tmpProviderName = _stmt.getText(_columnIndexOfProviderName)
          val _tmpTokenInUid: String
          _tmpTokenInUid = _stmt.getText(_columnIndexOfTokenInUid)
          val _tmpTokenInCoinCode: String
          _tmpTokenInCoinCode = _stmt.getText(_columnIndexOfTokenInCoinCode)
          val _tmpTokenInCoinUid: String
          _tmpTokenInCoinUid = _stmt.getText(_columnIndexOfTokenInCoinUid)
          val _tmpTokenInBadge: String?
          if (_stmt.isNull(_columnIndexOfTokenInBadge)) {
            _tmpTokenInBadge = null
          } else {
            _tmpTokenInBadge = _stmt.getText(_columnIndexOfTokenInBadge)
          }
          val _tmpTokenInBlockchainTypeUid: String
          _tmpTokenInBlockchainTypeUid = _stmt.getText(_columnIndexOfTokenInBlockchainTypeUid)
          val _tmpTokenOutUid: String
          _tmpTokenOutUid = _stmt.getText(_columnIndexOfTokenOutUid)
          val _tmpTokenOutCoinCode: String
          _tmpTokenOutCoinCode = _stmt.getText(_columnIndexOfTokenOutCoinCode)
          val _tmpTokenOutCoinUid: String
          _tmpTokenOutCoinUid = _stmt.getText(_columnIndexOfTokenOutCoinUid)
          val _tmpTokenOutBadge: String?
          if (_stmt.isNull(_columnIndexOfTokenOutBadge)) {
            _tmpTokenOutBadge = null
          } else {
            _tmpTokenOutBadge = _stmt.getText(_columnIndexOfTokenOutBadge)
          }
          val _tmpTokenOutBlockchainTypeUid: String
          _tmpTokenOutBlockchainTypeUid = _stmt.getText(_columnIndexOfTokenOutBlockchainTypeUid)
          val _tmpAmountIn: String
          _tmpAmountIn = _stmt.getText(_columnIndexOfAmountIn)
          val _tmpAmountOut: String?
          if (_stmt.isNull(_columnIndexOfAmountOut)) {
            _tmpAmountOut = null
          } else {
            _tmpAmountOut = _stmt.getText(_columnIndexOfAmountOut)
          }
          val _tmpAmountOutMin: String?
          if (_stmt.isNull(_columnIndexOfAmountOutMin)) {
            _tmpAmountOutMin = null
          } else {
            _tmpAmountOutMin = _stmt.getText(_columnIndexOfAmountOutMin)
          }
          val _tmpRecipientAddress: String?
          if (_stmt.isNull(_columnIndexOfRecipientAddress)) {
            _tmpRecipientAddress = null
          } else {
            _tmpRecipientAddress = _stmt.getText(_columnIndexOfRecipientAddress)
          }
          val _tmpCustomRecipientAddress: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfCustomRecipientAddress).toInt()
          _tmpCustomRecipientAddress = _tmp != 0
          val _tmpSourceAddress: String?
          if (_stmt.isNull(_columnIndexOfSourceAddress)) {
            _tmpSourceAddress = null
          } else {
            _tmpSourceAddress = _stmt.getText(_columnIndexOfSourceAddress)
          }
          val _tmpTransactionHash: String?
          if (_stmt.isNull(_columnIndexOfTransactionHash)) {
            _tmpTransactionHash = null
          } else {
            _tmpTransactionHash = _stmt.getText(_columnIndexOfTransactionHash)
          }
          val _tmpOutboundTransactionHash: String?
          if (_stmt.isNull(_columnIndexOfOutboundTransactionHash)) {
            _tmpOutboundTransactionHash = null
          } else {
            _tmpOutboundTransactionHash = _stmt.getText(_columnIndexOfOutboundTransactionHash)
          }
          val _tmpProviderSwapId: String?
          if (_stmt.isNull(_columnIndexOfProviderSwapId)) {
            _tmpProviderSwapId = null
          } else {
            _tmpProviderSwapId = _stmt.getText(_columnIndexOfProviderSwapId)
          }
          val _tmpFromAsset: String?
          if (_stmt.isNull(_columnIndexOfFromAsset)) {
            _tmpFromAsset = null
          } else {
            _tmpFromAsset = _stmt.getText(_columnIndexOfFromAsset)
          }
          val _tmpToAsset: String?
          if (_stmt.isNull(_columnIndexOfToAsset)) {
            _tmpToAsset = null
          } else {
            _tmpToAsset = _stmt.getText(_columnIndexOfToAsset)
          }
          val _tmpDepositAddress: String?
          if (_stmt.isNull(_columnIndexOfDepositAddress)) {
            _tmpDepositAddress = null
          } else {
            _tmpDepositAddress = _stmt.getText(_columnIndexOfDepositAddress)
          }
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpPauseReason: String?
          if (_stmt.isNull(_columnIndexOfPauseReason)) {
            _tmpPauseReason = null
          } else {
            _tmpPauseReason = _stmt.getText(_columnIndexOfPauseReason)
          }
          _item = SwapRecord(_tmpId,_tmpAccountId,_tmpTimestamp,_tmpProviderId,_tmpProviderName,_tmpTokenInUid,_tmpTokenInCoinCode,_tmpTokenInCoinUid,_tmpTokenInBadge,_tmpTokenInBlockchainTypeUid,_tmpTokenOutUid,_tmpTokenOutCoinCode,_tmpTokenOutCoinUid,_tmpTokenOutBadge,_tmpTokenOutBlockchainTypeUid,_tmpAmountIn,_tmpAmountOut,_tmpAmountOutMin,_tmpRecipientAddress,_tmpCustomRecipientAddress,_tmpSourceAddress,_tmpTransactionHash,_tmpOutboundTransactionHash,_tmpProviderSwapId,_tmpFromAsset,_tmpToAsset,_tmpDepositAddress,_tmpStatus,_tmpPauseReason)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getById(id: Int): SwapRecord? {
    val _sql: String = "SELECT * FROM SwapRecord WHERE id = ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _columnIndexOfProviderId: Int = getColumnIndexOrThrow(_stmt, "providerId")
        val _columnIndexOfProviderName: Int = getColumnIndexOrThrow(_stmt, "providerName")
        val _columnIndexOfTokenInUid: Int = getColumnIndexOrThrow(_stmt, "tokenInUid")
        val _columnIndexOfTokenInCoinCode: Int = getColumnIndexOrThrow(_stmt, "tokenInCoinCode")
        val _columnIndexOfTokenInCoinUid: Int = getColumnIndexOrThrow(_stmt, "tokenInCoinUid")
        val _columnIndexOfTokenInBadge: Int = getColumnIndexOrThrow(_stmt, "tokenInBadge")
        val _columnIndexOfTokenInBlockchainTypeUid: Int = getColumnIndexOrThrow(_stmt,
            "tokenInBlockchainTypeUid")
        val _columnIndexOfTokenOutUid: Int = getColumnIndexOrThrow(_stmt, "tokenOutUid")
        val _columnIndexOfTokenOutCoinCode: Int = getColumnIndexOrThrow(_stmt, "tokenOutCoinCode")
        val _columnIndexOfTokenOutCoinUid: Int = getColumnIndexOrThrow(_stmt, "tokenOutCoinUid")
        val _columnIndexOfTokenOutBadge: Int = getColumnIndexOrThrow(_stmt, "tokenOutBadge")
        val _columnIndexOfTokenOutBlockchainTypeUid: Int = getColumnIndexOrThrow(_stmt,
            "tokenOutBlockchainTypeUid")
        val _columnIndexOfAmountIn: Int = getColumnIndexOrThrow(_stmt, "amountIn")
        val _columnIndexOfAmountOut: Int = getColumnIndexOrThrow(_stmt, "amountOut")
        val _columnIndexOfAmountOutMin: Int = getColumnIndexOrThrow(_stmt, "amountOutMin")
        val _columnIndexOfRecipientAddress: Int = getColumnIndexOrThrow(_stmt, "recipientAddress")
        val _columnIndexOfCustomRecipientAddress: Int = getColumnIndexOrThrow(_stmt,
            "customRecipientAddress")
        val _columnIndexOfSourceAddress: Int = getColumnIndexOrThrow(_stmt, "sourceAddress")
        val _columnIndexOfTransactionHash: Int = getColumnIndexOrThrow(_stmt, "transactionHash")
        val _columnIndexOfOutboundTransactionHash: Int = getColumnIndexOrThrow(_stmt,
            "outboundTransactionHash")
        val _columnIndexOfProviderSwapId: Int = getColumnIndexOrThrow(_stmt, "providerSwapId")
        val _columnIndexOfFromAsset: Int = getColumnIndexOrThrow(_stmt, "fromAsset")
        val _columnIndexOfToAsset: Int = getColumnIndexOrThrow(_stmt, "toAsset")
        val _columnIndexOfDepositAddress: Int = getColumnIndexOrThrow(_stmt, "depositAddress")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfPauseReason: Int = getColumnIndexOrThrow(_stmt, "pauseReason")
        val _result: SwapRecord?
        if (_stmt.step()) {
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpTimestamp: Long
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
          val _tmpProviderId: String
          _tmpProviderId = _stmt.getText(_columnIndexOfProviderId)
          val _tmpProviderName: String
          _tmpProviderName = _stmt.getText(_columnIndexOfProviderName)
          val _tmpTokenInUid: String
          _tmpTokenInUid = _stmt.getText(_columnIndexOfTokenInUid)
          val _tmpTokenInCoinCode: String
          _tmpTokenInCoinCode = _stmt.getText(_columnIndexOfTokenInCoinCode)
          val _tmpTokenInCoinUid: String
          _tmpTokenInCoinUid = _stmt.getText(_columnIndexOfTokenInCoinUid)
          val _tmpTokenInBadge: String?
          if (_stmt.isNull(_columnIndexOfTokenInBadge)) {
            _tmpTokenInBadge = null
          } else {
            _tmpTokenInBadge = _stmt.getText(_columnIndexOfTokenInBadge)
          }
          val _tmpTokenInBlockchainTypeUid: String
          _tmpTokenInBlockchainTypeUid = _stmt.getText(_columnIndexOfTokenInBlockchainTypeUid)
          val _tmpTokenOutUid: String
          _tmpTokenOutUid = _stmt.getText(_columnIndexOfTokenOutUid)
          val _tmpTokenOutCoinCode: String
          _tmpTokenOutCoinCode = _stmt.getText(_columnIndexOfTokenOutCoinCode)
          val _tmpTokenOutCoinUid: String
          _tmpTokenOutCoinUid = _stmt.getText(_columnIndexOfTokenOutCoinUid)
          val _tmpTokenOutBadge: String?
          if (_stmt.isNull(_columnIndexOfTokenOutBadge)) {
            _tmpTokenOutBadge = null
          } else {
            _tmpTokenOutBadge = _stmt.getText(_columnIndexOfTokenOutBadge)
          }
          val _tmpTokenOutBlockchainTypeUid: String
          _tmpTokenOutBlockchainTypeUid = _stmt.getText(_columnIndexOfTokenOutBlockchainTypeUid)
          val _tmpAmountIn: String
          _tmpAmountIn = _stmt.getText(_columnIndexOfAmountIn)
          val _tmpAmountOut: String?
          if (_stmt.isNull(_columnIndexOfAmountOut)) {
            _tmpAmountOut = null
          } else {
            _tmpAmountOut = _stmt.getText(_columnIndexOfAmountOut)
          }
          val _tmpAmountOutMin: String?
          if (_stmt.isNull(_columnIndexOfAmountOutMin)) {
            _tmpAmountOutMin = null
          } else {
            _tmpAmountOutMin = _stmt.getText(_columnIndexOfAmountOutMin)
          }
          val _tmpRecipientAddress: String?
          if (_stmt.isNull(_columnIndexOfRecipientAddress)) {
            _tmpRecipientAddress = null
          } else {
            _tmpRecipientAddress = _stmt.getText(_columnIndexOfRecipientAddress)
          }
          val _tmpCustomRecipientAddress: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfCustomRecipientAddress).toInt()
          _tmpCustomRecipientAddress = _tmp != 0
          val _tmpSourceAddress: String?
          if (_stmt.isNull(_columnIndexOfSourceAddress)) {
            _tmpSourceAddress = null
          } else {
            _tmpSourceAddress = _stmt.getText(_columnIndexOfSourceAddress)
          }
          val _tmpTransactionHash: String?
          if (_stmt.isNull(_columnIndexOfTransactionHash)) {
            _tmpTransactionHash = null
          } else {
            _tmpTransactionHash = _stmt.getText(_columnIndexOfTransactionHash)
          }
          val _tmpOutboundTransactionHash: String?
          if (_stmt.isNull(_columnIndexOfOutboundTransactionHash)) {
            _tmpOutboundTransactionHash = null
          } else {
            _tmpOutboundTransactionHash = _stmt.getText(_columnIndexOfOutboundTransactionHash)
          }
          val _tmpProviderSwapId: String?
          if (_stmt.isNull(_columnIndexOfProviderSwapId)) {
            _tmpProviderSwapId = null
          } else {
            _tmpProviderSwapId = _stmt.getText(_columnIndexOfProviderSwapId)
          }
          val _tmpFromAsset: String?
          if (_stmt.isNull(_columnIndexOfFromAsset)) {
            _tmpFromAsset = null
          } else {
            _tmpFromAsset = _stmt.getText(_columnIndexOfFromAsset)
          }
          val _tmpToAsset: String?
          if (_stmt.isNull(_columnIndexOfToAsset)) {
            _tmpToAsset = null
          } else {
            _tmpToAsset = _stmt.getText(_columnIndexOfToAsset)
          }
          val _tmpDepositAddress: String?
          if (_stmt.isNull(_columnIndexOfDepositAddress)) {
            _tmpDepositAddress = null
          } else {
            _tmpDepositAddress = _stmt.getText(_columnIndexOfDepositAddress)
          }
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpPauseReason: String?
          if (_stmt.isNull(_columnIndexOfPauseReason)) {
            _tmpPauseReason = null
          } else {
            _tmpPauseReason = _stmt.getText(_columnIndexOfPauseReason)
          }
          _result = SwapRecord(_tmpId,_tmpAccountId,_tmpTimestamp,_tmpProviderId,_tmpProviderName,_tmpTokenInUid,_tmpTokenInCoinCode,_tmpTokenInCoinUid,_tmpTokenInBadge,_tmpTokenInBlockchainTypeUid,_tmpTokenOutUid,_tmpTokenOutCoinCode,_tmpTokenOutCoinUid,_tmpTokenOutBadge,_tmpTokenOutBlockchainTypeUid,_tmpAmountIn,_tmpAmountOut,_tmpAmountOutMin,_tmpRecipientAddress,_tmpCustomRecipientAddress,_tmpSourceAddress,_tmpTransactionHash,_tmpOutboundTransactionHash,_tmpProviderSwapId,_tmpFromAsset,_tmpToAsset,_tmpDepositAddress,_tmpStatus,_tmpPauseReason)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun updateStatus(
    id: Int,
    status: String,
    pauseReason: String?,
  ): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "UPDATE SwapRecord SET status = ?, pauseReason = ? WHERE id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, status)
      _argIndex = 2
      if (pauseReason == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, pauseReason)
      }
      _argIndex = 3
      _stmt.bindLong(_argIndex, id.toLong())
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public override fun updateStatusAndAmountOut(
    id: Int,
    status: String,
    amountOut: String,
    pauseReason: String?,
  ): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String =
        "UPDATE SwapRecord SET status = ?, amountOut = ?, pauseReason = ? WHERE id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, status)
      _argIndex = 2
      _stmt.bindText(_argIndex, amountOut)
      _argIndex = 3
      if (pauseReason == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, pauseReason)
      }
      _argIndex = 4
      _stmt.bindLong(_argIndex, id.toLong())
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public override fun updateTransactionHash(id: Int, hash: String): Unit =
      performBlocking(__db, false, true) { _connection ->
    val _sql: String = "UPDATE SwapRecord SET transactionHash = ? WHERE id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, hash)
      _argIndex = 2
      _stmt.bindLong(_argIndex, id.toLong())
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public override fun updateOutboundTransactionHash(id: Int, hash: String): Unit =
      performBlocking(__db, false, true) { _connection ->
    val _sql: String = "UPDATE SwapRecord SET outboundTransactionHash = ? WHERE id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, hash)
      _argIndex = 2
      _stmt.bindLong(_argIndex, id.toLong())
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public override fun delete(id: Int): Unit = performBlocking(__db, false, true) {
      _connection ->
    val _sql: String = "DELETE FROM SwapRecord WHERE id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, id.toLong())
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
