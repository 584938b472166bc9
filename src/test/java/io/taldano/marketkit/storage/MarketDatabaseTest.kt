/*
 * Opens the Room MarketDatabase twice on the same market.db file. The first instance inserts a
 * blockchain, a coin and its token, drops Room's identity table and closes. The second must still
 * read the rows, drop a coin's token along with the coin, and empty every table on clearAllTables.
 */
package io.taldano.marketkit.storage

import androidx.room.Room
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MarketDatabaseTest {
    /**
     * Each call builds a new instance on the same file, so a later open reads what an earlier one
     * wrote.
     */
    private fun open() = Room.databaseBuilder(ApplicationProvider.getApplicationContext(), MarketDatabase::class.java, "market.db").build()

    private fun SupportSQLiteDatabase.count(table: String) =
        query("SELECT COUNT(*) FROM `$table`").use { it.moveToFirst(); it.getInt(0) }

    private fun SupportSQLiteDatabase.insertCoinWithToken() {
        execSQL("INSERT INTO Coin (uid, name, code) VALUES (?, ?, ?)", arrayOf("btc", "Bitcoin", "BTC"))
        execSQL("INSERT INTO TokenEntity (coinUid, blockchainUid, type, reference) VALUES (?, ?, ?, ?)", arrayOf("btc", "chain", "native", ""))
    }

    @Test
    fun opensReopensCascadesAndClears() = runBlocking<Unit>(Dispatchers.IO) {
        open().apply {
            openHelper.writableDatabase.execSQL("INSERT INTO BlockchainEntity (uid, name) VALUES (?, ?)", arrayOf("chain", "Chain"))
            openHelper.writableDatabase.insertCoinWithToken()
            // Without the identity row Room checks every table against the file.
            openHelper.writableDatabase.execSQL("DROP TABLE room_master_table")
            close()
        }

        val db = open()
        val sql = db.openHelper.writableDatabase
        assertEquals(1, sql.count("TokenEntity"))
        sql.execSQL("DELETE FROM Coin WHERE uid = ?", arrayOf("btc"))
        // Deleting the coin also removed its token, so the token's link to its coin cascades on
        // delete.
        assertEquals(0, sql.count("TokenEntity"))

        sql.insertCoinWithToken()
        db.clearAllTables()
        listOf("Coin", "BlockchainEntity", "TokenEntity").forEach { assertEquals(0, sql.count(it)) }
        db.close()
    }
}
