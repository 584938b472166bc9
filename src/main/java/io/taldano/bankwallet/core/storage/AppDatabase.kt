/*
 * Declares the Room database at schema version 1 over three entity tables, with DatabaseConverters
 * applied to column types, and gives one abstract DAO accessor per table.
 */
package io.taldano.bankwallet.core.storage

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import io.taldano.bankwallet.entities.EnabledWalletCache
import io.taldano.bankwallet.entities.EvmAddressLabel
import io.taldano.bankwallet.entities.SwapRecord

/**
 * exportSchema = false means Room writes no schema JSON file for this version.
 */
@Database(entities = [EnabledWalletCache::class, EvmAddressLabel::class, SwapRecord::class], version = 1, exportSchema = false)
@TypeConverters(DatabaseConverters::class)
abstract class AppDatabase : RoomDatabase() {
    abstract fun enabledWalletsCacheDao(): EnabledWalletsCacheDao
    abstract fun evmAddressLabelDao(): EvmAddressLabelDao
    abstract fun swapRecordDao(): SwapRecordDao
}
