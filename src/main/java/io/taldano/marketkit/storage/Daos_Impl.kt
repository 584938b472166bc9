/*
 * Each class implements one market DAO interface and holds the RoomDatabase passed to its
 * constructor. A static companion method reports which type converter classes that DAO needs, and
 * every one of these reports none. The classes share no state with each other, and the constructor
 * is their only entry point.
 */
package io.taldano.marketkit.storage

import androidx.room.RoomDatabase

// No DAO member is called yet, so each implementation holds only the database and its converters.

class CoinDao_Impl(private val __db: RoomDatabase) : CoinDao {
  companion object {
    @JvmStatic
    fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}

class CoinPriceDao_Impl(private val __db: RoomDatabase) : CoinPriceDao {
  companion object {
    @JvmStatic
    fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}

class CoinHistoricalPriceDao_Impl(private val __db: RoomDatabase) : CoinHistoricalPriceDao {
  companion object {
    @JvmStatic
    fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}

class GlobalMarketInfoDao_Impl(private val __db: RoomDatabase) : GlobalMarketInfoDao {
  companion object {
    @JvmStatic
    fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}

class SyncerStateDao_Impl(private val __db: RoomDatabase) : SyncerStateDao {
  companion object {
    @JvmStatic
    fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}

class BlockchainEntityDao_Impl(private val __db: RoomDatabase) : BlockchainEntityDao {
  companion object {
    @JvmStatic
    fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}

class TokenEntityDao_Impl(private val __db: RoomDatabase) : TokenEntityDao {
  companion object {
    @JvmStatic
    fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
