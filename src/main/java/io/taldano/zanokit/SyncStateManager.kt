package io.taldano.zanokit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Polls the wallet status and turns it into [SyncState]s. A state is emitted when it changes, and
 * Syncing again each time the wallet height moves, so a collector can store per chunk of blocks.
 */
class SyncStateManager(private val api: ZanoWalletApi, private val restoreHeight: Long) {
    private val _syncStateFlow = MutableSharedFlow<SyncState>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val syncStateFlow: SharedFlow<SyncState> = _syncStateFlow

    private val _lastBlockUpdatedFlow = MutableSharedFlow<Unit>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val lastBlockUpdatedFlow: SharedFlow<Unit> = _lastBlockUpdatedFlow

    // Unknown, so no poll, until the owner reports the network.
    private val networkAvailable = MutableStateFlow(false)
    private var job: Job? = null
    private var onSyncedPoll: () -> Unit = {}
    private var onBlockHeightsChanged: (Long, Long) -> Unit = { _, _ -> }

    // The wallet height when the wallet was last stored; the restore height before that.
    @Volatile
    private var storedHeight = restoreHeight

    @Volatile
    var isDaemonConnected = false
        private set

    @Volatile
    var isInLongRefresh = false
        private set

    @Volatile
    var currentWalletHeight = 0L
        private set

    @Volatile
    var currentDaemonHeight = 0L
        private set

    val chunkOfBlocksSynced: Boolean get() = currentWalletHeight - storedHeight >= STORE_CHUNK_BLOCKS

    fun setOnSyncedPoll(listener: () -> Unit) {
        onSyncedPoll = listener
    }

    fun setOnBlockHeightsChanged(listener: (Long, Long) -> Unit) {
        onBlockHeightsChanged = listener
    }

    fun start(scope: CoroutineScope) {
        _syncStateFlow.tryEmit(SyncState.Connecting(false))
        job = scope.launch {
            while (isActive) {
                // Polling waits while the network is away.
                networkAvailable.first { it }
                poll()
                delay(pollIntervalMs)
            }
        }
    }

    // Synchronized with network changes, so a poll never reports over a network that went away.
    @Synchronized
    private fun poll() {
        if (!networkAvailable.value) return
        val status = try {
            api.getWalletStatus()
        } catch (e: Exception) {
            _syncStateFlow.tryEmit(SyncState.NotSynced.StatusError(e.message))
            return
        }

        val walletHeight = status.optLong("current_wallet_height")
        val daemonHeight = status.optLong("current_daemon_height")
        isDaemonConnected = status.optBoolean("is_daemon_connected")
        isInLongRefresh = status.optBoolean("is_in_long_refresh")

        val walletHeightMoved = walletHeight != currentWalletHeight
        if (walletHeightMoved || daemonHeight != currentDaemonHeight) {
            currentWalletHeight = walletHeight
            currentDaemonHeight = daemonHeight
            onBlockHeightsChanged(walletHeight, daemonHeight)
            if (walletHeightMoved) _lastBlockUpdatedFlow.tryEmit(Unit)
        }

        val state = when {
            !isDaemonConnected -> SyncState.Connecting(false)
            walletHeight < daemonHeight || isInLongRefresh -> SyncState.Syncing
            else -> SyncState.Synced
        }
        if (state != _syncStateFlow.replayCache.lastOrNull() || (state == SyncState.Syncing && walletHeightMoved)) {
            _syncStateFlow.tryEmit(state)
        }
        if (state == SyncState.Synced) onSyncedPoll()
    }

    @Synchronized
    fun onNetworkAvailabilityChange(available: Boolean) {
        networkAvailable.value = available
        if (!available) {
            isDaemonConnected = false
            _syncStateFlow.tryEmit(SyncState.Connecting(true))
        }
    }

    fun walletStored() {
        storedHeight = currentWalletHeight
    }

    fun stop() {
        job?.cancel()
        job = null
        isDaemonConnected = false
    }

    companion object {
        // Milliseconds between two status polls; tests shorten it.
        @Volatile
        var pollIntervalMs = 1_000L

        // The wallet is stored after this many blocks synced.
        private const val STORE_CHUNK_BLOCKS = 1_000L
    }
}
