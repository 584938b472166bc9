/*
 * Opens the app's Room database under Robolectric and checks several behaviours through the real
 * DAOs: an account-filtered flow of cached balances, whole-table replacement of address labels
 * with rollback on failure, the swap record lifecycle, and reopening the file after its identity
 * table is gone. db is a var so that the reopen test can swap in a new instance, which the After
 * hook then closes.
 */
package io.taldano.bankwallet.core.storage

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import io.taldano.bankwallet.core.BalanceData
import io.taldano.bankwallet.entities.EnabledWalletCache
import io.taldano.bankwallet.entities.EvmAddressLabel
import io.taldano.bankwallet.entities.SwapRecord
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// DAO calls run on an IO thread, as the app makes them off the main thread.
@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    private fun open() = Room.databaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase::class.java, "app.db").build()
    private var db = open()

    @After
    fun close() = db.close()

    @Test
    fun balanceCacheReplacesOnItsKeyAndFlowsTheAccountsList() = runBlocking<Unit>(Dispatchers.IO) {
        val dao = db.enabledWalletsCacheDao()
        // With UNLIMITED capacity, send never suspends, so the collector cannot hold up the flow
        // while the test sits between receives.
        val emitted = Channel<List<EnabledWalletCache>>(Channel.UNLIMITED)
        val job = launch { dao.flowByAccountId("a").collect { emitted.send(it) } }
        // The first emission is the current, empty state. Each receive is bounded so that a
        // missing emission fails the test instead of hanging it.
        assertEquals(emptyList<EnabledWalletCache>(), withTimeout(5000) { emitted.receive() })

        val btc = EnabledWalletCache("btc", "a", BalanceData("1.50".toBigDecimal()))
        val other = EnabledWalletCache("btc", "b", null)
        dao.insertAll(listOf(btc, other))
        // Only the row for account 'a' is emitted, even though both rows share 'btc'.
        assertEquals(listOf(btc), withTimeout(5000) { emitted.receive() })
        job.cancel()

        val newer = btc.copy(balanceData = BalanceData("2".toBigDecimal()))
        dao.insertAll(listOf(newer))
        // Inserting ('btc','a') again replaced only that row and left ('btc','b') alone, so the
        // two values together form the key. A set is compared because the order of getAll is not
        // asserted.
        assertEquals(setOf(newer, other), dao.getAll().toSet())
    }

    @Test
    fun labelsUpdateReplacesAllInOneTransaction() = runBlocking<Unit>(Dispatchers.IO) {
        val dao = db.evmAddressLabelDao()
        dao.update(listOf(EvmAddressLabel("0x1", "one"), EvmAddressLabel("0x2", "two")))
        dao.update(listOf(EvmAddressLabel("0x2", "second"), EvmAddressLabel("0x3", "three")))
        // The second update dropped 0x1, which it did not list, so update replaces the whole table
        // instead of merging into it.
        assertNull(dao.get("0x1"))
        assertEquals(EvmAddressLabel("0x2", "second"), dao.get("0x2"))

        // A failing insert rolls the clear back too.
        db.openHelper.writableDatabase.execSQL(
            "CREATE TRIGGER no_empty BEFORE INSERT ON EvmAddressLabel WHEN NEW.label = '' BEGIN SELECT RAISE(ABORT, 'empty'); END"
        )
        assertThrows(Exception::class.java) { dao.update(listOf(EvmAddressLabel("0x4", "four"), EvmAddressLabel("0x5", ""))) }
        assertEquals(EvmAddressLabel("0x3", "three"), dao.get("0x3"))
        // 0x4 was inserted before the failing row, yet it is gone as well, so the insertions and
        // the clear share one transaction.
        assertNull(dao.get("0x4"))
    }

    @Test
    fun swapRecordsListPendingUpdateAndDelete() = runBlocking<Unit>(Dispatchers.IO) {
        val dao = db.swapRecordDao()
        val full = SwapRecord(0, "a", 5, "p", "P", "in", "IN", "inCoin", "bep20", "bsc", "out", "OUT", "outCoin", "erc20", "eth",
            "1", "2", "1.9", "0xr", true, "0xs", "h", "oh", "sw", "fa", "ta", "0xd", "Waiting", "r")
        val statuses = listOf("Completed", "Exchanging", "Refunded", "Failed")
        dao.insert(full)
        statuses.forEachIndexed { i, status -> dao.insert(full.copy(timestamp = i.toLong(), status = status)) }
        dao.insert(full.copy(accountId = "b"))

        val all = dao.getAll("a")
        // Newest first: the original record at timestamp 5, then the copies at 3 down to 0, with
        // account 'b' left out.
        assertEquals(listOf(5L, 3, 2, 1, 0), all.map { it.timestamp })
        // All five records have distinct positive ids, so an id of 0 makes the database assign
        // one.
        assertEquals(5, all.map { it.id }.filter { it > 0 }.toSet().size)
        assertEquals(full.copy(id = all[0].id), all[0])
        // Only 'Waiting' and 'Exchanging' count as pending, and they still come back newest first.
        assertEquals(listOf("Waiting", "Exchanging"), dao.getPending("a").map { it.status })

        val id = all[0].id
        dao.updateStatus(id, "Paused", null)
        dao.updateTransactionHash(id, "h2")
        dao.updateOutboundTransactionHash(id, "oh2")
        val updated = full.copy(id = id, status = "Paused", pauseReason = null, transactionHash = "h2", outboundTransactionHash = "oh2")
        assertEquals(updated, dao.getById(id))
        dao.updateStatusAndAmountOut(id, "Completed", "2.1", "late")
        assertEquals(updated.copy(status = "Completed", amountOut = "2.1", pauseReason = "late"), dao.getById(id))
        dao.delete(id)
        assertNull(dao.getById(id))
    }

    @Test
    fun reopenValidatesTheSchemaAndKeepsRows() = runBlocking<Unit>(Dispatchers.IO) {
        db.evmAddressLabelDao().insert(EvmAddressLabel("0x1", "one"))
        // Without the identity row Room checks every table against the file.
        db.openHelper.writableDatabase.execSQL("DROP TABLE room_master_table")
        db.close()
        db = open()
        // The row still reads back, so the reopened file passed Room's check and kept its data.
        assertEquals(EvmAddressLabel("0x1", "one"), db.evmAddressLabelDao().get("0x1"))
        db.clearAllTables()
        assertNull(db.evmAddressLabelDao().get("0x1"))
    }
}
