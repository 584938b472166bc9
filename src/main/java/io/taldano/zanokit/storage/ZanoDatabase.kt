/*
 * Declares the Room database behind ZanoStorage as six DAO accessors. ZanoDatabase_Impl extends
 * it, defining the tables and building each DAO once, on first request.
 */
package io.taldano.zanokit.storage

import androidx.room.RoomDatabase
import io.taldano.zanokit.storage.dao.AssetDao
import io.taldano.zanokit.storage.dao.BalanceDao
import io.taldano.zanokit.storage.dao.BlockHeightDao
import io.taldano.zanokit.storage.dao.CreationTimestampDao
import io.taldano.zanokit.storage.dao.SentTransferDao
import io.taldano.zanokit.storage.dao.TransactionDao

abstract class ZanoDatabase : RoomDatabase() {
    abstract fun assetDao(): AssetDao
    abstract fun balanceDao(): BalanceDao
    abstract fun blockHeightDao(): BlockHeightDao
    abstract fun creationTimestampDao(): CreationTimestampDao
    abstract fun sentTransferDao(): SentTransferDao
    abstract fun transactionDao(): TransactionDao
}
