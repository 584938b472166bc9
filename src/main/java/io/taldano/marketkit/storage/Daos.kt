/*
 * Marks each market storage interface as a Room DAO; MarketDatabase hands them out.
 */
package io.taldano.marketkit.storage

import androidx.room.Dao

@Dao
interface CoinDao

@Dao
interface CoinPriceDao

@Dao
interface CoinHistoricalPriceDao

@Dao
interface GlobalMarketInfoDao

@Dao
interface SyncerStateDao

@Dao
interface BlockchainEntityDao

@Dao
interface TokenEntityDao
