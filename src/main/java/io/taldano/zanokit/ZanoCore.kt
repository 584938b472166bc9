/*
 * Runs one wallet on top of the native bindings and keeps its state in flows. start opens or
 * restores the wallet file, gets a native handle, and starts a sync manager plus a connectivity
 * watcher that feeds it online and offline changes. A collector copies every sync state into the
 * public state flow. On Synced and on finished block chunks it whitelists pinned assets, stores
 * the wallet and refreshes. A refresh parses balance and transaction JSON into records, saves them
 * to storage, then publishes them. stop undoes start in reverse, and start may be called again
 * afterwards because the scope is recreated.
 */
package io.taldano.zanokit

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import io.taldano.zanokit.storage.ZanoStorage
import io.taldano.zanokit.util.deriveZanoSecretKey
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.abs
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import org.json.JSONObject

/**
 * Core orchestrator that manages the Zano wallet lifecycle.
 *
 * Owns the [ZanoWalletApi] and [SyncStateManager], and exposes reactive state via
 * [StateFlow]s.
 */
class ZanoCore internal constructor(
    private val context: Context,
    private val wallet: ZanoWallet,
    private val walletId: String,
    val daemonAddress: String,
    val networkType: NetworkType,
    private val storage: ZanoStorage,
    private val pinnedAssetIds: List<String> = emptyList(),
) {

    /**
     * Starts as NotStarted. It is written by start failures, by the scope's exception handler, by
     * setConnectingState and setStartError, and by the collector that copies the sync manager's
     * state.
     */
    private val _syncStateFlow = MutableStateFlow<SyncState>(SyncState.NotSynced.NotStarted)
    val syncStateFlow: StateFlow<SyncState> = _syncStateFlow

    /**
     * Replaced as a whole list on each balance fetch; on start it is first filled from the storage
     * cache.
     */
    private val _assetsFlow = MutableStateFlow<List<AssetInfo>>(emptyList())
    val assetsFlow: StateFlow<List<AssetInfo>> = _assetsFlow

    private val _balancesFlow = MutableStateFlow<List<BalanceInfo>>(emptyList())
    val balancesFlow: StateFlow<List<BalanceInfo>> = _balancesFlow

    /**
     * When built by fetchTransactions the list is sorted newest first; on start it holds the
     * stored list as cached.
     */
    private val _transactionsFlow = MutableStateFlow<List<TransactionInfo>>(emptyList())
    val transactionsFlow: StateFlow<List<TransactionInfo>> = _transactionsFlow

    // Native wallet handle; -1 when no wallet is open.
    private var wallet_id: Long = -1L
    /**
     * Set in doStart only after a non-negative wallet_id has been parsed, so wallet_id >= 0
     * implies this handle exists; refresh checks isInitialized before using it.
     */
    private lateinit var api: ZanoWalletApi

    /**
     * Stays empty unless the open result carries wi.address; self-send records use it as their
     * recipient.
     */
    private var walletAddress: String = ""
    private var _restoreHeight: Long = 0L

    /**
     * Rebuilt on every start. The network callback reads this field when it fires, so it always
     * reaches the current manager.
     */
    private lateinit var syncManager: SyncStateManager
    /**
     * A var because stop cancels the scope and doStart has to build a new one before launching
     * again.
     */
    private var scope = createScope()

    /**
     * Every access that the code locks synchronizes on the set itself, because doStart fills it on
     * the caller's thread while the pin coroutine removes entries on an IO thread.
     */
    private val pendingPinAssetIds = mutableSetOf<String>()
    /**
     * At most one pin coroutine runs at a time; triggers that arrive while one is running are
     * dropped, not queued.
     */
    private val pinInProgress = AtomicBoolean(false)

    /**
     * Non-null only from registration in doStart until stop unregisters it.
     */
    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    // region Scope Lifecycle

    private fun createScope(): CoroutineScope {
        // An uncaught failure in a coroutine launched in this scope becomes a StatusError carrying
        // the throwable's message, for example one thrown by a fetch started from refresh.
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            _syncStateFlow.value = SyncState.NotSynced.StatusError(throwable.message)
        }
        // SupervisorJob keeps one failing child from cancelling its siblings, such as the
        // long-running sync state collector.
        return CoroutineScope(Dispatchers.IO + SupervisorJob() + exceptionHandler)
    }

    // endregion

    // region Asset Pinning

    /**
     * Adds the pending pinned assets to the wallet whitelist. Assets that could not be
     * added stay pending for the next attempt.
     */
    private fun pinAssetsToWhitelist() {
        // compareAndSet only succeeds when the flag goes from false to true, so a second caller
        // that arrives while a pin run is active returns at once.
        if (pendingPinAssetIds.isNotEmpty() && pinInProgress.compareAndSet(false, true)) {
            scope.launch {
                try {
                    // A snapshot is taken under the lock so the loop never iterates the live set
                    // while start or another run changes it.
                    val idsToAdd = synchronized(pendingPinAssetIds) { pendingPinAssetIds.toList() }

                    for (assetId in idsToAdd) {
                        // A thrown exception counts like a false result: the id stays pending and
                        // is retried on the next Synced or Syncing emission.
                        val success = runCatching {
                            api.addAssetToWhitelist(assetId)
                        }.getOrDefault(false)

                        if (success) {
                            synchronized(pendingPinAssetIds) {
                                pendingPinAssetIds.remove(assetId)
                            }
                        }
                    }
                } finally {
                    // Kept in finally so the flag is released even when stop cancels the coroutine
                    // partway through.
                    pinInProgress.set(false)
                }
            }
        }
    }

    // endregion

    // region Start / Stop

    fun start() {
        try {
            doStart()
        } catch (e: Exception) {
            // Emit StartError for generic failures so the UI owns a visible state.
            // RestoreHeightDontMatchException is left for the caller to handle.
            if (e !is RestoreHeightDontMatchException) {
                // Only Exception subclasses are caught here; the original exception is always
                // rethrown after the state is set.
                _syncStateFlow.value = SyncState.NotSynced.StartError(e.message)
            }
            throw e
        }
    }

    /**
     * Steps run in a fixed order: scope, bindings, open or restore, handle parsing, Bip39
     * timestamp check, cached data, pin queue, sync manager, network state, then the collector.
     * The sync manager needs the handle, and the collector needs the manager.
     */
    private fun doStart() {
        // After stop the scope is cancelled and inactive, and launches in it would never run, so a
        // restart needs a fresh one.
        if (!scope.isActive) {
            scope = createScope()
        }

        val (host, port) = ZanoWalletApi.parseAddress(daemonAddress)
        val dir = walletDir()
        // The directory must exist before the bindings are initialised with it; mkdirs is harmless
        // if it is already there.
        File(dir).mkdirs()

        // Init bindings
        ZanoWalletApi.init(host, port, dir, 0)

        val walletSubdir: String
        val walletName: String
        val isExist: Boolean
        val openResponse: String?

        when (val w = wallet) {
            is ZanoWallet.Bip39 -> {
                // Bip39 wallets sit in a wallets subdirectory and are opened by bare name, while
                // Legacy wallets are opened by full path directly under dir.
                walletSubdir = "$dir/wallets"
                walletName = "wallet"
                val path = "$walletSubdir/$walletName"
                isExist = ZanoWalletApi.isWalletExist(path)
                openResponse = if (isExist) {
                    ZanoWalletApi.openWallet(walletName, "")
                } else {
                    // No file yet, so the wallet is rebuilt from the mnemonic and opened in the
                    // same call.
                    restoreFromBip39(w)
                }
            }
            is ZanoWallet.Legacy -> {
                walletSubdir = dir
                walletName = "wallet"
                val path = "$walletSubdir/$walletName"
                isExist = ZanoWalletApi.isWalletExist(path)
                openResponse = if (isExist) {
                    ZanoWalletApi.openWallet(path, "")
                } else {
                    // A Legacy restore passes the seed and its seed password straight to the
                    // bindings.
                    ZanoWalletApi.restoreWallet(w.seed, path, "", w.seedPassword)
                }
            }
        }

        if (openResponse == null) {
            throw ZanoException("Failed to open/restore wallet")
        }

        // Parse response for wallet_id
        val openJson = JSONObject(openResponse)
        // A missing error, an empty code or code "0" count as success; any other code, for example
        // "7", throws ZanoException("7").
        val error = openJson.optJSONObject("error")
        if (error != null) {
            val code = error.optString("code")
            if (code.isNotEmpty() && code != "0") {
                throw ZanoException(code)
            }
        }
        val result = openJson.optJSONObject("result")
            ?: throw ZanoException("No result in open/restore response: $openResponse")

        // A missing wallet_id falls back to -1, which the next check rejects.
        val wid = result.optLong("wallet_id", -1L)
        wallet_id = wid
        if (wid < 0) {
            throw ZanoException("Invalid wallet_id: $openResponse")
        }

        // All later wallet calls use this handle.
        api = ZanoWalletApi(wid)

        // Check creation_timestamp to detect wallet recreation
        if (wallet is ZanoWallet.Bip39) {
            val storedTimestamp = storage.getCreationTimestamp()
            // A mismatch only counts when the file already existed and a timestamp was stored.
            // Example: stored 1000, wallet 2000, file present means close and throw; with no file
            // the wallet is restored and 2000 is saved.
            if (isExist && storedTimestamp != null && storedTimestamp != wallet.creationTimestamp) {
                // Timestamp mismatch: close the opened wallet and signal the caller.
                api.closeWallet()
                // Cleared so that a later stop does not store or close a wallet that is already
                // closed.
                wallet_id = -1L
                throw RestoreHeightDontMatchException()
            }
            // Saves on the first run, or after a fresh restore whose timestamp differs from the
            // stored one.
            if (storedTimestamp != wallet.creationTimestamp) {
                storage.saveCreationTimestamp(wallet.creationTimestamp)
            }
        }

        // Get wallet address from result
        val wi = result.optJSONObject("wi")
        walletAddress = wi?.optString("address") ?: ""

        // The restore height is taken from the wallet description and passed to the sync manager
        // below.
        _restoreHeight = wallet.restoreHeight

        // Load cached state from storage
        _balancesFlow.value = storage.getAllBalances()
        _assetsFlow.value = storage.getAllAssets()
        _transactionsFlow.value = storage.getTransactions()

        // Queue pinned assets for whitelisting
        synchronized(pendingPinAssetIds) {
            // Cleared and refilled so each start queues every configured id again, including ones
            // pinned in earlier sessions.
            pendingPinAssetIds.clear()
            pendingPinAssetIds.addAll(pinnedAssetIds)
        }

        // Setup sync manager
        val manager = SyncStateManager(api, _restoreHeight)
        syncManager = manager

        // Wire callbacks
        manager.setOnSyncedPoll {
            // Poll for balance changes during Synced state
            refresh()
        }

        // Every height update from the manager is saved to storage.
        manager.setOnBlockHeightsChanged { current, daemon ->
            storage.saveBlockHeights(current, daemon)
        }

        // Start sync
        manager.start(scope)

        // Notify sync manager about current network availability (avoids missing a prior onAvailable).
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = cm.activeNetwork
        val networkCapabilities = activeNetwork?.let { cm.getNetworkCapabilities(it) }
        // Only the INTERNET capability counts; no active network or no capabilities means offline.
        val isCurrentlyOnline = networkCapabilities
            ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
        manager.onNetworkAvailabilityChange(isCurrentlyOnline)

        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()

        // Kept in a field so stop can unregister this same instance.
        networkCallback = object : ConnectivityManager.NetworkCallback() {
            // Networks that are up: the device is offline only when the last one is lost.
            private val networks = mutableSetOf<Network>()

            override fun onAvailable(network: Network) {
                networks += network
                syncManager.onNetworkAvailabilityChange(true)
            }

            // Example: Wi-Fi and cellular both up and Wi-Fi lost leaves cellular in the set, so
            // the manager still gets true.
            override fun onLost(network: Network) {
                networks -= network
                syncManager.onNetworkAvailabilityChange(networks.isNotEmpty())
            }
        }

        cm.registerNetworkCallback(request, networkCallback!!)

        // Observe sync state to know when to persist wallet files to disk.
        scope.launch {
            // This collector runs for the life of the scope and forwards every manager state
            // before acting on it.
            syncManager.syncStateFlow.collect { syncState ->
                _syncStateFlow.value = syncState

                when (syncState) {
                    is SyncState.Synced -> {
                        // The wallet is stored on reaching Synced; store failures are ignored.
                        pinAssetsToWhitelist()
                        // Store wallet when fully synced to persist files to disk
                        runCatching { api.store() }
                    }
                    is SyncState.Syncing -> {
                        pinAssetsToWhitelist()

                        // Store when a chunk of blocks is synced.
                        if (syncManager.chunkOfBlocksSynced) {
                            // refresh launches its own coroutine, so the fetch runs alongside the
                            // store below instead of before it.
                            refresh()
                            runCatching { api.store() }
                            // Reports back to the sync manager after the chunk has been refreshed
                            // and stored.
                            syncManager.walletStored()
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Tears down in the reverse order of start: network callback, sync manager, scope, and then
     * the native wallet.
     */
    fun stop() {
        networkCallback?.let {
            val cm = context
                .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            cm.unregisterNetworkCallback(it)
            networkCallback = null
        }

        if (::syncManager.isInitialized) {
            syncManager.stop()
        }
        // Cancelling ends the collector and any pending pin or fetch coroutines; the next start
        // builds a new scope.
        scope.cancel()

        // Store and close the native wallet if one is open.
        if (wallet_id >= 0) {
            // Store failures are ignored so the wallet is always closed.
            runCatching { api.store() }
            api.closeWallet()
            wallet_id = -1L
        }
    }

    /**
     * Persists the current wallet state to disk.
     */
    fun store() {
        // Does nothing before start and after stop, while wallet_id is -1.
        if (wallet_id >= 0) {
            runCatching { api.store() }
        }
    }

    fun refresh() {
        // Returns without doing anything if start has not got as far as building the handle and
        // the sync manager.
        if (!::api.isInitialized || !::syncManager.isInitialized) return

        // Balances are fetched before transactions; an exception here goes to the scope's handler
        // as StatusError.
        scope.launch(Dispatchers.IO) {
            fetchBalances()
            fetchTransactions()
        }
    }

    /**
     * Written straight to the public flow; the next state the collector forwards replaces it.
     */
    fun setConnectingState(waiting: Boolean) {
        _syncStateFlow.value = SyncState.Connecting(waiting)
    }

    fun setStartError(message: String?) {
        _syncStateFlow.value = SyncState.NotSynced.StartError(message)
    }

    // endregion

    // region Properties

    val receiveAddress: String get() = walletAddress
    val restoreHeight: Long get() = _restoreHeight
    val isDaemonConnected: Boolean
        get() = if (::syncManager.isInitialized) syncManager.isDaemonConnected else false
    val isInLongRefresh: Boolean
        get() = if (::syncManager.isInitialized) syncManager.isInLongRefresh else false
    /**
     * Heights of zero or less are reported as null, as they are before the sync manager knows a
     * height.
     */
    val lastBlockHeight: Long?
        get() = if (::syncManager.isInitialized) syncManager.currentWalletHeight.takeIf { it > 0 } else null
    val lastDaemonHeight: Long?
        get() = if (::syncManager.isInitialized) syncManager.currentDaemonHeight.takeIf { it > 0 } else null
    val lastBlockUpdatedFlow: SharedFlow<Unit>?
        get() = if (::syncManager.isInitialized) syncManager.lastBlockUpdatedFlow else null

    // endregion

    // region Fetching

    private fun fetchBalances() {
        // Skipped during a long refresh, leaving the current flows and storage unchanged.
        if (syncManager.isInLongRefresh) return

        val balances = api.getBalances()
        val parsedAssets = mutableListOf<AssetInfo>()
        val parsedBalances = mutableListOf<BalanceInfo>()

        for (entry in balances) {
            // Entries without asset_info or asset_id are dropped from both lists, so the assets
            // and balances always line up one to one.
            val assetInfo = entry.optJSONObject("asset_info") ?: continue
            val assetId = assetInfo.optString("asset_id")
            if (assetId.isEmpty()) continue

            // decimal_point defaults to 12, and an empty meta_info becomes null.
            parsedAssets.add(
                AssetInfo(
                    assetId = assetId,
                    ticker = assetInfo.optString("ticker"),
                    fullName = assetInfo.optString("full_name"),
                    decimalPoint = assetInfo.optInt("decimal_point", 12),
                    totalMaxSupply = assetInfo.optLong("total_max_supply"),
                    currentSupply = assetInfo.optLong("current_supply"),
                    metaInfo = assetInfo.optString("meta_info").ifEmpty { null }
                )
            )

            // Missing amount fields read as 0.
            parsedBalances.add(
                BalanceInfo(
                    assetId = assetId,
                    total = entry.optLong("total"),
                    unlocked = entry.optLong("unlocked"),
                    awaitingIn = entry.optLong("awaiting_in"),
                    awaitingOut = entry.optLong("awaiting_out")
                )
            )
        }

        // Storage is updated before the flows, so a collector reacting to the flow sees the same
        // data as storage.
        storage.updateAssets(parsedAssets)
        storage.updateBalances(parsedBalances)
        _assetsFlow.value = parsedAssets
        _balancesFlow.value = parsedBalances
    }

    private fun fetchTransactions() {
        if (syncManager.isInLongRefresh) return

        val transactions = api.getRecentTransactions()
        val sentTransfers = storage.getAllSentTransfers()
        // If the same hash appears twice, the later sent transfer replaces the earlier one.
        val sentTransferMap = sentTransfers.associateBy { it.txHash }

        val result = mutableListOf<TransactionInfo>()

        for (tx in transactions) {
            val txHash = tx.optString("tx_hash")
            val fee = tx.optLong("fee", 0)
            val height = tx.optLong("height", 0)
            val timestamp = tx.optLong("timestamp", 0)
            val memo = tx.optString("comment").ifEmpty { null }

            // remote_address = first element of remote_addresses array
            val remoteAddresses = tx.optJSONArray("remote_addresses")
            // When the node gives no remote addresses, the address saved locally by send is used.
            val remoteAddress = if (remoteAddresses != null && remoteAddresses.length() > 0) {
                remoteAddresses.getString(0)
            } else {
                sentTransferMap[txHash]?.address
            }

            // Collect subtransfers_by_pid[].subtransfers[]
            // Empty asset_id means native Zano (ZANO)
            val zanoAssetId = "d6329b5b1f7c0805b5c345f4957554002a2f557845f64d7645dae0e051a6498a"
            val subtransfersByPid = tx.optJSONArray("subtransfers_by_pid")
            val allSubtransfers = mutableListOf<JSONObject>()
            if (subtransfersByPid != null) {
                // Subtransfers from every payment id are flattened into one list.
                for (p in 0 until subtransfersByPid.length()) {
                    val pidEntry = subtransfersByPid.getJSONObject(p)
                    val subtransfers = pidEntry.optJSONArray("subtransfers") ?: continue
                    for (s in 0 until subtransfers.length()) {
                        allSubtransfers.add(subtransfers.getJSONObject(s))
                    }
                }
            }

            // Direction comes from the ZANO subtransfer when present, else the top-level is_income.
            val zanoSubtransfer = allSubtransfers.firstOrNull { st ->
                st.optString("asset_id").ifEmpty { zanoAssetId } == zanoAssetId
            }

            // Used as the fallback direction for subtransfers that have no is_income of their own.
            val defaultIsIncoming = zanoSubtransfer?.optBoolean("is_income", false)
                ?: tx.optBoolean("is_income", false)

            var addedCount: Int
            if (allSubtransfers.isNotEmpty()) {
                addedCount = 0
                for (st in allSubtransfers) {
                    val rawAssetId = st.optString("asset_id")
                    val stAssetId = rawAssetId.ifEmpty { zanoAssetId }
                    val stAmount = st.optLong("amount", 0)
                    // Each subtransfer can override the transaction-level direction with its own
                    // is_income.
                    val stIsIncome = st.optBoolean("is_income", defaultIsIncoming)

                    // Skip outgoing ZANO subtransfers whose amount equals the fee.
                    if (!stIsIncome && stAssetId == zanoAssetId && stAmount == fee) continue

                    // Example: fee 10, outgoing ZANO amount 110 gives net 100; an outgoing ZANO
                    // amount of exactly 10 was skipped just above.
                    val stType = if (stIsIncome) TransactionType.incoming else TransactionType.outgoing

                    // Outgoing ZANO amounts include the fee.
                    val netAmount = if (!stIsIncome && stAssetId == zanoAssetId) stAmount - fee else stAmount

                    result.add(
                        buildTx(
                            txHash, stAssetId, stType, height,
                            netAmount, fee, timestamp, memo, remoteAddress
                        )
                    )
                    // Counts only subtransfers that were kept; zero means everything was skipped
                    // as a fee-only ZANO leg.
                    addedCount++
                }
            } else {
                // Fallback: single record using ZANO asset ID when there are no subtransfers
                val type = if (defaultIsIncoming) TransactionType.incoming else TransactionType.outgoing
                // Example: amount -110, outgoing, fee 10 gives a recorded amount of 100.
                var amount = abs(tx.optLong("amount", 0))
                if (!defaultIsIncoming) {
                    amount -= fee
                }
                result.add(
                    buildTx(
                        txHash, zanoAssetId, type, height,
                        amount, fee, timestamp, memo, remoteAddress
                    )
                )
                addedCount = 1
            }

            // Reached only for outgoing transactions whose subtransfers were all skipped. Such a
            // transaction is then checked as a send to self.
            if (addedCount == 0 && !defaultIsIncoming) {
                tx.optJSONObject("employed_entries")?.let { employedEntries ->
                    val receive = employedEntries.optJSONArray("receive")
                    val spent = employedEntries.optJSONArray("spent")
                    // Received amounts are kept as lists so the first output can serve as the
                    // amount when no saved send matches.
                    val receivedSums = mutableMapOf<String, MutableList<Long>>()
                    val spentSums = mutableMapOf<String, Long>()

                    // Collect receive amounts per asset
                    if (receive != null) {
                        for (i in 0 until receive.length()) {
                            val r = receive.getJSONObject(i)
                            val assetId = r.optString("asset_id").ifEmpty { zanoAssetId }
                            val amount = r.optLong("amount", 0)
                            receivedSums.getOrPut(assetId) { mutableListOf() }.add(amount)
                        }
                    }

                    // Collect spent sums per asset
                    if (spent != null) {
                        for (i in 0 until spent.length()) {
                            val obj = spent.getJSONObject(i)
                            val assetId = obj.optString("asset_id").ifEmpty { zanoAssetId }
                            val amount = obj.optLong("amount", 0)
                            // Spent amounts are summed per asset, with an empty asset_id counted
                            // as ZANO.
                            spentSums[assetId] = (spentSums[assetId] ?: 0L) + amount
                        }
                    }

                    // Build a self-send candidate for each asset where receive matches spent
                    val selfSends = receivedSums.mapNotNull { (assetId, receivedAmounts) ->
                        val receivedSum = receivedAmounts.sum()
                        // Assets that were received but never spent cannot be self-sends.
                        val spentAmount = spentSums[assetId] ?: return@mapNotNull null

                        // For ZANO the fee is also spent. Example: received 60+30, fee 10, spent
                        // 100 matches; for other assets the sums must be equal.
                        val amountMatches: Boolean = if (assetId == zanoAssetId) (receivedSum + fee) == spentAmount else receivedSum == spentAmount

                        if (receivedSum > 0 && amountMatches) {
                            val entry = sentTransferMap[txHash]
                            // The locally saved amount is used only if its asset matches;
                            // otherwise the first received output is used.
                            val sentAmount = if (entry != null && entry.assetId == assetId) entry.amount else receivedAmounts.first()

                            buildTx(
                                txHash, assetId, TransactionType.sentToSelf, height,
                                sentAmount, fee, timestamp, memo, receiveAddress.takeIf { it.isNotEmpty() }
                            )
                        } else null
                    }

                    // Prefer a non-ZANO self-send, else the first one
                    val selfSend = selfSends.firstOrNull { it.assetId != zanoAssetId } ?: selfSends.firstOrNull()
                    // At most one self-send record is added per transaction.
                    if (selfSend != null) {
                        result.add(selfSend)
                    }
                }
            }
        }

        // Sorted newest first; records with the same timestamp keep their parse order.
        val sorted = result.sortedByDescending { it.timestamp }
        storage.updateTransactions(sorted)
        _transactionsFlow.value = sorted
    }

    /**
     * uid joins hash and asset id; a record is pending while its height is 0, and no record is
     * ever marked failed.
     */
    private fun buildTx(
        txHash: String, assetId: String, type: TransactionType, height: Long,
        amount: Long, fee: Long, timestamp: Long, memo: String?,
        remoteAddress: String?
    ): TransactionInfo {
        return TransactionInfo(
            uid = "${txHash}_${assetId}",
            transactionHash = txHash,
            assetId = assetId,
            type = type,
            blockHeight = height,
            amount = amount,
            fee = fee,
            pending = height == 0L,
            failed = false,
            timestamp = timestamp,
            memo = memo,
            recipientAddress = remoteAddress
        )
    }

    // endregion

    // region Send

    fun send(
        toAddress: String,
        assetId: String,
        amount: Long,
        fee: Long,
        memo: String?
    ): String {
        // If the transfer throws, nothing is saved and no refresh is started.
        val txHash = api.transfer(toAddress, assetId, amount, fee, memo = memo)
        // Saved so later fetches can recover the recipient and amount of this hash, including for
        // self-send detection.
        storage.saveSentTransfer(txHash, assetId, amount, toAddress)
        refresh()
        return txHash
    }

    // endregion

    // region Balance Lookup

    fun getBalance(assetId: String): BalanceInfo? {
        // Reads the stored balance, which changes only when fetchBalances runs.
        return storage.getBalance(assetId)
    }

    // endregion

    // region Restore

    private fun restoreFromBip39(wallet: ZanoWallet.Bip39): String {
        // The secret is derived from the mnemonic and passphrase and passed to the node as
        // secret_derivation.
        val secret = deriveZanoSecretKey(wallet.mnemonic, wallet.passphrase)
        val payload = JSONObject().apply {
            put("pass", "")
            put("path", "wallet")
            put("secret_derivation", secret)
            put("is_auditable", false)
            put("creation_timestamp", wallet.creationTimestamp)
        }
        // Returns the raw JSON response, which doStart parses like an open response.
        return ZanoWalletApi.syncCall("restore_from_derivations", 0, payload.toString())
    }

    // endregion

    // region Helpers

    private fun walletDir(): String {
        val rootDir = context.filesDir
        // Each walletId and network type gets its own folder, for example
        // filesDir/ZanoKit/<walletId>/network_<value>/zano_core.
        return "${rootDir.absolutePath}/ZanoKit/$walletId/network_${networkType.value}/zano_core"
    }

    fun walletDirPath(): String = walletDir()

    // endregion
}
