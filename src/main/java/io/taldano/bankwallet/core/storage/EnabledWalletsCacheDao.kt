/*
 * Room data access interface for cached wallet balances: bulk upsert, one-shot read of every row,
 * and an observable list of the rows for a single account.
 */
package io.taldano.bankwallet.core.storage

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.taldano.bankwallet.entities.EnabledWalletCache
import kotlinx.coroutines.flow.Flow

@Dao
interface EnabledWalletsCacheDao {

    /**
     * Rows that clash on a unique key are overwritten, so passing the same tokens again refreshes
     * their stored balance data.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(list: List<EnabledWalletCache>)

    @Query("SELECT * FROM EnabledWalletCache")
    fun getAll(): List<EnabledWalletCache>

    @Query("SELECT * FROM EnabledWalletCache WHERE accountId = :accountId")
    fun flowByAccountId(accountId: String): Flow<List<EnabledWalletCache>>

}
