/*
 * Room DAO for EVM address labels: swap the whole stored set for a new list, or fetch the label
 * for one address.
 */
package io.taldano.bankwallet.core.storage

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import io.taldano.bankwallet.entities.EvmAddressLabel

@Dao
interface EvmAddressLabelDao {

    /**
     * Runs clear and every insert as one transaction, so a failing insert also undoes the clear
     * and keeps the old labels.
     */
    @Transaction
    fun update(labels: List<EvmAddressLabel>) {
        clear()
        labels.forEach {
            insert(it)
        }
    }

    @Query("DELETE FROM EvmAddressLabel")
    fun clear()

    /**
     * Returns null when no row has this exact address.
     */
    @Query("SELECT * FROM EvmAddressLabel WHERE address = :address")
    fun get(address: String): EvmAddressLabel?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(label: EvmAddressLabel)

}
