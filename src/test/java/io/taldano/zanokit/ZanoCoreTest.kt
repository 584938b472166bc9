/*
 * Runs ZanoCore end to end under Robolectric against the zano PlainWallet object, which keeps one
 * chain in memory for the whole run and lets tests credit addresses directly. Cores are built
 * through core(), which registers them for tearDown. started() starts them off the main thread.
 * await reads their flows and fails after ten seconds. Internet is simulated by changing the
 * active network's capabilities in the shadow ConnectivityManager and, where a change must be
 * noticed, by calling the registered network callbacks.
 */
package io.taldano.zanokit

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import io.taldano.zanokit.storage.ZanoStorage
import io.taldano.zanokit.util.deriveZanoSecretKey
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities
import zano.PlainWallet

@RunWith(RobolectricTestRunner::class)
class ZanoCoreTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
    /**
     * Every core made by core() lands here, so tearDown stops it even when a test fails midway.
     */
    private val cores = mutableListOf<ZanoCore>()

    // The stand-in's chain is shared by all tests: each test uses its own keys and assets.
    private val token = newAssetId()

    @Before
    fun setUp() {
        // A 100 ms interval keeps the waits short. The network test sleeps 300 ms, three such
        // intervals, to show that nothing arrives while offline.
        SyncStateManager.pollIntervalMs = 100
        setInternet(true)
    }

    @After
    fun tearDown() = cores.forEach { it.stop() }

    @Test
    fun bip39WalletSyncsReceivesSendsAndReopens() {
        val walletId = UUID.randomUUID().toString()
        val wallet = bip39()
        // Crediting another address makes the pinned asset known to PlainWallet, which refuses to
        // whitelist an unknown asset. This wallet holds none of it, yet the assets flow must still
        // list it.
        val pinned = newAssetId().also { PlainWallet.creditAddress(OTHER, it, 1) }
        val sender = core(wallet, walletId, listOf(pinned)).started().synced()

        // COIN is 10^12 atomic units, so this credits 5,000,000,000,000.
        PlainWallet.creditAddress(sender.receiveAddress, ZANO, 5 * COIN)
        PlainWallet.creditAddress(sender.receiveAddress, token, 700)
        await(sender.balancesFlow) { total(it, ZANO) == 5 * COIN && total(it, token) == 700L }
        val assets = await(sender.assetsFlow) { a -> a.map { it.assetId }.toSet() == setOf(ZANO, token, pinned) }
        assertEquals("ZANO", assets.single { it.assetId == ZANO }.ticker)

        val receiver = core(bip39()).started().synced()
        // send runs through io because it reaches Room-backed storage.
        val hash = io { sender.send(receiver.receiveAddress, ZANO, COIN, FEE, "thanks") }
        val incoming = await(receiver.transactionsFlow) { it.isNotEmpty() }.single()
        assertEquals(listOf(hash, TransactionType.incoming, COIN, "thanks"),
            listOf(incoming.transactionHash, incoming.type, incoming.amount, incoming.memo))
        val outgoing = await(sender.transactionsFlow) { txs -> txs.any { it.transactionHash == hash } }
            .single { it.transactionHash == hash }
        assertEquals(listOf(TransactionType.outgoing, COIN, FEE, receiver.receiveAddress),
            listOf(outgoing.type, outgoing.amount, outgoing.fee, outgoing.recipientAddress))
        // The sender had 5 COIN, sent 1 COIN and paid FEE: 5·10^12 − 10^12 − 10^10 =
        // 3,990,000,000,000.
        await(sender.balancesFlow) { total(it, ZANO) == 4 * COIN - FEE }

        // Restarted, it opens its wallet file again and follows the chain.
        sender.stop()
        // The same core object is started again after stop, and it must still follow new blocks.
        sender.started()
        val credit = PlainWallet.creditAddress(sender.receiveAddress, ZANO, COIN)
        await(sender.transactionsFlow) { txs -> txs.any { it.transactionHash == credit } }
        // These are the three flows after resync, compared below with a fresh core's first values.
        val fetched = listOf(sender.assetsFlow.value, sender.balancesFlow.value, sender.transactionsFlow.value)
        sender.stop()

        // A new core for the account shows what its storage kept before it syncs.
        setInternet(false)
        // With the internet off, the values this core shows right after start come from what
        // ZanoStorage kept for the same walletId.
        val cached = core(wallet, walletId, listOf(pinned)).started()
        assertEquals(fetched, listOf(cached.assetsFlow.value, cached.balancesFlow.value, cached.transactionsFlow.value))
        assertEquals(sender.receiveAddress, cached.receiveAddress)
    }

    @Test
    fun legacyWalletRestoresFromItsSeedAndParsesItsHistory() {
        // Twenty-four fixed words plus a UUID make 25, the count PlainWallet.restore accepts. The
        // UUID makes the seed, and so the address, new on each run of the shared chain.
        val seed = (List(24) { "word$it" } + UUID.randomUUID().toString()).joinToString(" ")
        val first = core(ZanoWallet.Legacy(seed, "", 0)).started().synced()
        PlainWallet.creditAddress(first.receiveAddress, ZANO, 5 * COIN)
        PlainWallet.creditAddress(first.receiveAddress, token, 700)
        await(first.balancesFlow) { total(it, ZANO) == 5 * COIN && total(it, token) == 700L }
        // Three sends, each returning its hash: a token to another address, ZANO to itself, and a
        // token to itself.
        val tokenSent = io { first.send(OTHER, token, 300, FEE, null) }
        val zanoToSelf = io { first.send(first.receiveAddress, ZANO, 2 * COIN, FEE, null) }
        val tokenToSelf = io { first.send(first.receiveAddress, token, 100, FEE, null) }
        val hashes = listOf(tokenSent, zanoToSelf, tokenToSelf)
        val history = await(first.transactionsFlow) { txs -> hashes.all { h -> txs.any { it.transactionHash == h } } }

        // Restored from the same seed under another account, it finds the same history from the chain
        // alone: no sent transfer of its own is stored.
        val restored = core(ZanoWallet.Legacy(seed, "", 0)).started()
        assertEquals(first.receiveAddress, restored.receiveAddress)
        // The wait checks only the size. assertEquals then demands the same records in the same
        // order.
        val txs = await(restored.transactionsFlow) { it.size == history.size }
        assertEquals(history, txs)
        // The fee-only ZANO part of a token send is skipped; sends to self come from the employed entries.
        assertEquals(
            listOf(
                listOf(token, TransactionType.outgoing, 300L, OTHER),
                listOf(ZANO, TransactionType.sentToSelf, 2 * COIN, first.receiveAddress),
                listOf(token, TransactionType.sentToSelf, 100L, first.receiveAddress),
            ),
            hashes.map { h -> txs.single { it.transactionHash == h }.let { listOf(it.assetId, it.type, it.amount, it.recipientAddress) } }
        )
    }

    @Test
    fun changedCreationTimestampThrowsWithoutStartError() {
        val walletId = UUID.randomUUID().toString()
        // The walletId is first started with timestamp 100. Reusing it with 200 must throw and
        // leave the state at NotStarted rather than a StartError.
        val wallet = bip39(creationTimestamp = 100)
        core(wallet, walletId).started().stop()

        val recreated = core(wallet.copy(creationTimestamp = 200), walletId)
        assertThrows(RestoreHeightDontMatchException::class.java) { io { recreated.start() } }
        assertEquals(SyncState.NotSynced.NotStarted, recreated.syncStateFlow.value)
    }

    @Test
    fun badDaemonAddressOrErrorReplyEndsInStartError() {
        // node.invalid is not loopback, so PlainWallet.init refuses it with "No daemon at …".
        // "localhost" has no port, and its message is one init never produces. Three words are
        // fewer than restore's 25, and for that case the state holds the code WRONG_SEED rather
        // than a message.
        val failures = listOf(
            core(bip39(), daemon = "node.invalid:11211") to "No daemon at node.invalid:11211",
            core(bip39(), daemon = "localhost") to "Invalid daemon address: localhost",
            core(ZanoWallet.Legacy("too few words", "", 0)) to "WRONG_SEED",
        )
        for ((core, message) in failures) {
            assertThrows(ZanoException::class.java) { io { core.start() } }
            assertEquals(SyncState.NotSynced.StartError(message), core.syncStateFlow.value)
        }
    }

    @Test
    fun networkLossPausesSyncAndItsReturnResumesIt() {
        setInternet(false)
        val core = core(bip39()).started()
        // Started with no internet, the core waits in Connecting(true) instead of syncing.
        await(core.syncStateFlow) { it == SyncState.Connecting(true) }
        networkChanged(true)
        core.synced()

        networkChanged(false)
        await(core.syncStateFlow) { it == SyncState.Connecting(true) }
        PlainWallet.creditAddress(core.receiveAddress, ZANO, COIN)
        // Three 100 ms poll intervals pass with the network gone, and the credit must not show up.
        Thread.sleep(300)
        assertEquals(0L, total(core.balancesFlow.value, ZANO))

        networkChanged(true)
        await(core.balancesFlow) { total(it, ZANO) == COIN }

        // Another network that comes up before this one is lost keeps sync going.
        val other = ShadowNetwork.newInstance(5)
        // Network 5 comes up before the active one is lost, so sync must carry on and pick up the
        // next credit, 2 COIN in all.
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(other); it.onLost(connectivity.activeNetwork!!) }
        PlainWallet.creditAddress(core.receiveAddress, ZANO, COIN)
        await(core.balancesFlow) { total(it, ZANO) == 2 * COIN }
    }

    @Test
    fun secretKeyIsTheReducedBip39Seed() {
        val words = "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about"
        // A fixed word list and passphrase must give exactly this key, which pins
        // deriveZanoSecretKey's output.
        assertEquals(
            "242f8af2dcd020bad28915935c5baa840362ada38ead3e3e9efa3708e5349503",
            deriveZanoSecretKey(words.split(" "), "TREZOR")
        )
    }

    private fun bip39(creationTimestamp: Long = 1) =
        ZanoWallet.Bip39(WORDS, UUID.randomUUID().toString(), creationTimestamp, 0)

    private fun core(
        wallet: ZanoWallet,
        walletId: String = UUID.randomUUID().toString(),
        pinned: List<String> = emptyList(),
        daemon: String = ZanoWalletApi.DEFAULT_DAEMON_ADDRESS,
    ) = ZanoCore(context, wallet, walletId, daemon, NetworkType.MainNet, ZanoStorage(context, walletId, NetworkType.MainNet), pinned)
        .also { cores += it }

    // Storage is Room, which refuses the main thread.
    private fun <T> io(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

    /**
     * It returns the core itself, so calls chain, as in core(...).started().synced().
     */
    private fun ZanoCore.started() = apply { io { start() } }

    private fun ZanoCore.synced() = apply { await(syncStateFlow) { it == SyncState.Synced } }

    /**
     * first returns the first value that passes the predicate. withTimeout throws after 10 s, so a
     * condition that never holds fails the test instead of hanging it.
     */
    private fun <T> await(flow: Flow<T>, predicate: (T) -> Boolean): T =
        runBlocking { withTimeout(10_000) { flow.first(predicate) } }

    /**
     * An asset missing from the list counts as 0.
     */
    private fun total(balances: List<BalanceInfo>, assetId: String) = balances.find { it.assetId == assetId }?.total ?: 0L

    private fun setInternet(available: Boolean) {
        val capabilities = ShadowNetworkCapabilities.newInstance()
        // When unavailable, the capabilities lack INTERNET. Either way they are set on the current
        // active network.
        if (available) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    private fun networkChanged(available: Boolean) {
        setInternet(available)
        val network = connectivity.activeNetwork!!
        // Only networkChanged notifies the registered callbacks; setInternet alone changes just
        // what a capability query returns.
        shadowOf(connectivity).networkCallbacks.forEach { if (available) it.onAvailable(network) else it.onLost(network) }
    }

    /**
     * Two UUIDs without dashes give 64 lowercase hex digits, the form creditAddress requires of an
     * asset id.
     */
    private fun newAssetId() = (UUID.randomUUID().toString() + UUID.randomUUID()).replace("-", "")

    private companion object {
        const val ZANO = PlainWallet.ZANO_ASSET_ID
        // 10^12 atomic units, matching the 12 decimal places PlainWallet reports for every asset.
        const val COIN = 1_000_000_000_000L
        const val FEE = PlainWallet.MIN_FEE
        // "Zx" followed by 64 hex digits is the address form PlainWallet accepts.
        val OTHER = "Zx" + "ab".repeat(32)
        val WORDS = "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about".split(" ")
    }
}
