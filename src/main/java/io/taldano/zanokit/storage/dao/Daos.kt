/*
 * Declares the Room DAO contracts for the wallet storage tables. Every insert uses REPLACE, so a
 * row whose primary key already exists is overwritten instead of failing. The nullable single-row
 * getters return null when no row matches, and the deleteAll and insertAll pairs let a caller
 * clear a table and refill it.
 */
package io.taldano.zanokit.storage.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.taldano.zanokit.storage.entities.AssetEntity
import io.taldano.zanokit.storage.entities.BalanceEntity
import io.taldano.zanokit.storage.entities.BlockHeightEntity
import io.taldano.zanokit.storage.entities.CreationTimestampEntity
import io.taldano.zanokit.storage.entities.SentTransferEntity
import io.taldano.zanokit.storage.entities.TransactionEntity

@Dao
interface AssetDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(assets: List<AssetEntity>)

    @Query("DELETE FROM assets")
    fun deleteAll()

    @Query("SELECT * FROM assets")
    fun getAll(): List<AssetEntity>

    /**
     * Returns null for an assetId that has no row, and getByTxHash and BalanceDao.getById behave
     * the same way.
     */
    @Query("SELECT * FROM assets WHERE assetId = :assetId")
    fun getById(assetId: String): AssetEntity?
}

@Dao
interface BlockHeightDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(item: BlockHeightEntity)

    /**
     * The id is fixed in the query, so only a row inserted with id 'single-row-id' is ever found.
     * Rows stored under other ids are kept but never read here.
     */
    @Query("SELECT * FROM block_height WHERE id = 'single-row-id'")
    fun get(): BlockHeightEntity?
}

@Dao
interface SentTransferDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(sentTransfer: SentTransferEntity)

    @Query("SELECT * FROM sent_transfers WHERE txHash = :txHash")
    fun getByTxHash(txHash: String): SentTransferEntity?

    @Query("SELECT * FROM sent_transfers")
    fun getAll(): List<SentTransferEntity>
}

@Dao
interface BalanceDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(balances: List<BalanceEntity>)

    /**
     * Clearing and refilling are two separate calls, so a caller that wants them applied together
     * has to group them itself.
     */
    @Query("DELETE FROM balances")
    fun deleteAll()

    @Query("SELECT * FROM balances")
    fun getAll(): List<BalanceEntity>

    @Query("SELECT * FROM balances WHERE assetId = :assetId")
    fun getById(assetId: String): BalanceEntity?
}

@Dao
interface TransactionDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(transactions: List<TransactionEntity>)

    @Query("DELETE FROM transactions")
    fun deleteAll()

    @Query("SELECT * FROM transactions ORDER BY timestamp DESC, rowid")
    fun getAll(): List<TransactionEntity>
}

@Dao
interface CreationTimestampDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(item: CreationTimestampEntity)

    /**
     * Unlike the block height, the creation timestamp row is looked up by an id the caller
     * supplies.
     */
    @Query("SELECT * FROM creation_timestamp WHERE id = :id")
    fun get(id: String): CreationTimestampEntity?
}
