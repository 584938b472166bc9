/*
 * Keeps one wallet's cached state on one network. Assets, balances and transactions are replaced
 * wholesale by their update methods, while block heights and the creation timestamp each sit in a
 * single row under SINGLE_ROW_ID. Getters map Room entities to the kit's info types and updates
 * map back field by field, so both mappings must keep the same argument order. Sent transfers are
 * stored and returned as entities, without mapping.
 */
package io.taldano.zanokit.storage

import android.content.Context
import androidx.room.Room
import io.taldano.zanokit.AssetInfo
import io.taldano.zanokit.BalanceInfo
import io.taldano.zanokit.NetworkType
import io.taldano.zanokit.TransactionInfo
import io.taldano.zanokit.TransactionType
import io.taldano.zanokit.storage.entities.AssetEntity
import io.taldano.zanokit.storage.entities.BalanceEntity
import io.taldano.zanokit.storage.entities.BlockHeightEntity
import io.taldano.zanokit.storage.entities.CreationTimestampEntity
import io.taldano.zanokit.storage.entities.SentTransferEntity
import io.taldano.zanokit.storage.entities.TransactionEntity

/**
 * What the kit keeps of one wallet on one network, in its own database. Room refuses the main thread.
 */
class ZanoStorage(context: Context, walletId: String, networkType: NetworkType) {
    /**
     * For walletId "abc" on TestNet the database is named "zano-abc-testnet", so each wallet and
     * network pair gets its own tables. The builder adds no migrations or callbacks.
     */
    private val database = Room.databaseBuilder(context, ZanoDatabase::class.java, "zano-$walletId-${networkType.value}").build()

    /**
     * Null when no timestamp has been saved in this database.
     */
    fun getCreationTimestamp(): Long? = database.creationTimestampDao().get(SINGLE_ROW_ID)?.timestamp

    fun saveCreationTimestamp(timestamp: Long) {
        database.creationTimestampDao().insert(CreationTimestampEntity(SINGLE_ROW_ID, timestamp))
    }

    fun getAllAssets(): List<AssetInfo> = database.assetDao().getAll().map {
        AssetInfo(it.assetId, it.ticker, it.fullName, it.decimalPoint, it.totalMaxSupply, it.currentSupply, it.metaInfo)
    }

    // Each update replaces what was stored with the list just fetched.
    fun updateAssets(assets: List<AssetInfo>) = database.runInTransaction {
        database.assetDao().deleteAll()
        database.assetDao().insertAll(assets.map {
            AssetEntity(it.assetId, it.ticker, it.fullName, it.decimalPoint, it.totalMaxSupply, it.currentSupply, it.metaInfo)
        })
    }

    fun getAllBalances(): List<BalanceInfo> = database.balanceDao().getAll().map { it.toBalanceInfo() }

    fun getBalance(assetId: String): BalanceInfo? = database.balanceDao().getById(assetId)?.toBalanceInfo()

    /**
     * runInTransaction makes the delete and the insert one unit. If inserting fails, the old rows
     * come back rather than leaving an empty table.
     */
    fun updateBalances(balances: List<BalanceInfo>) = database.runInTransaction {
        database.balanceDao().deleteAll()
        database.balanceDao().insertAll(balances.map {
            BalanceEntity(it.assetId, it.total, it.unlocked, it.awaitingIn, it.awaitingOut)
        })
    }

    /**
     * TransactionType.valueOf throws IllegalArgumentException for a stored type that names no
     * constant. updateTransactions writes type.name, which reads back to the same constant.
     */
    fun getTransactions(): List<TransactionInfo> = database.transactionDao().getAll().map {
        TransactionInfo(
            it.uid, it.transactionHash, it.assetId, TransactionType.valueOf(it.type), it.blockHeight, it.amount,
            it.fee, it.pending, it.failed, it.timestamp, it.memo, it.recipientAddress
        )
    }

    fun updateTransactions(transactions: List<TransactionInfo>) = database.runInTransaction {
        database.transactionDao().deleteAll()
        database.transactionDao().insertAll(transactions.map {
            TransactionEntity(
                it.uid, it.transactionHash, it.assetId, it.type.name, it.blockHeight, it.amount,
                it.fee, it.pending, it.failed, it.timestamp, it.memo, it.recipientAddress
            )
        })
    }

    fun saveBlockHeights(walletHeight: Long, daemonHeight: Long) {
        database.blockHeightDao().insert(BlockHeightEntity(SINGLE_ROW_ID, walletHeight, daemonHeight))
    }

    /**
     * Returns the Room entities themselves, not kit info objects.
     */
    fun getAllSentTransfers(): List<SentTransferEntity> = database.sentTransferDao().getAll()

    fun saveSentTransfer(txHash: String, assetId: String, amount: Long, address: String) {
        database.sentTransferDao().insert(SentTransferEntity(txHash, assetId, amount, address))
    }

    /**
     * Shared by both balance getters, so they build BalanceInfo the same way.
     */
    private fun BalanceEntity.toBalanceInfo() = BalanceInfo(assetId, total, unlocked, awaitingIn, awaitingOut)

    private companion object {
        // The id of the one row that block_height and creation_timestamp keep.
        const val SINGLE_ROW_ID = "single-row-id"
    }
}
