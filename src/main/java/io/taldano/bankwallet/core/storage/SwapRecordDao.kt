/*
 * Room DAO for swap records. Reads are per account and newest first, single fields are updated by
 * id, and rows are deleted by id.
 */
package io.taldano.bankwallet.core.storage

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.taldano.bankwallet.entities.SwapRecord

@Dao
interface SwapRecordDao {

    /**
     * REPLACE overwrites a record whose id already exists. A record with id 0 is bound as NULL and
     * gets the next id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(record: SwapRecord)

    @Query("SELECT * FROM SwapRecord WHERE accountId = :accountId ORDER BY timestamp DESC")
    fun getAll(accountId: String): List<SwapRecord>

    /**
     * Pending means any status other than the three listed strings. The comparison is exact text,
     * so a status spelled differently counts as pending.
     */
    @Query("SELECT * FROM SwapRecord WHERE accountId = :accountId AND status NOT IN ('Completed', 'Refunded', 'Failed') ORDER BY timestamp DESC")
    fun getPending(accountId: String): List<SwapRecord>

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM SwapRecord WHERE id = :id")
    fun getById(id: Int): SwapRecord?

    @Query("UPDATE SwapRecord SET status = :status, pauseReason = :pauseReason WHERE id = :id")
    fun updateStatus(id: Int, status: String, pauseReason: String?)

    /**
     * Unlike the nullable amountOut column, this method requires a non-null amountOut. It also
     * overwrites pauseReason, so passing null clears it.
     */
    @Query("UPDATE SwapRecord SET status = :status, amountOut = :amountOut, pauseReason = :pauseReason WHERE id = :id")
    fun updateStatusAndAmountOut(id: Int, status: String, amountOut: String, pauseReason: String?)

    /**
     * Only the transaction hash is set, and the row's other fields stay unchanged.
     */
    @Query("UPDATE SwapRecord SET transactionHash = :hash WHERE id = :id")
    fun updateTransactionHash(id: Int, hash: String)

    @Query("UPDATE SwapRecord SET outboundTransactionHash = :hash WHERE id = :id")
    fun updateOutboundTransactionHash(id: Int, hash: String)

    /**
     * Deleting an id that has no row changes nothing.
     */
    @Query("DELETE FROM SwapRecord WHERE id = :id")
    fun delete(id: Int)
}
