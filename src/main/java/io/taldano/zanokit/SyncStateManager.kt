package io.taldano.zanokit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

class SyncStateManager(private val api: ZanoWalletApi, private val restoreHeight: Long) {
    val syncStateFlow: StateFlow<SyncState> get() = TODO("Zano wallet core works end to end against a stand-in of Zano's wallet library")
    val lastBlockUpdatedFlow: SharedFlow<Unit> get() = TODO("Zano wallet core works end to end against a stand-in of Zano's wallet library")
    val chunkOfBlocksSynced: Boolean get() = TODO("Zano wallet core works end to end against a stand-in of Zano's wallet library")
    val isDaemonConnected: Boolean get() = TODO("Zano wallet core works end to end against a stand-in of Zano's wallet library")
    val isInLongRefresh: Boolean get() = TODO("Zano wallet core works end to end against a stand-in of Zano's wallet library")
    val currentWalletHeight: Long get() = TODO("Zano wallet core works end to end against a stand-in of Zano's wallet library")
    val currentDaemonHeight: Long get() = TODO("Zano wallet core works end to end against a stand-in of Zano's wallet library")
    fun setOnSyncedPoll(listener: () -> Unit): Unit = TODO("Zano wallet core works end to end against a stand-in of Zano's wallet library")
    fun setOnBlockHeightsChanged(listener: (Long, Long) -> Unit): Unit = TODO("Zano wallet core works end to end against a stand-in of Zano's wallet library")
    fun start(scope: CoroutineScope): Unit = TODO("Zano wallet core works end to end against a stand-in of Zano's wallet library")
    fun onNetworkAvailabilityChange(available: Boolean): Unit = TODO("Zano wallet core works end to end against a stand-in of Zano's wallet library")
    fun walletStored(): Unit = TODO("Zano wallet core works end to end against a stand-in of Zano's wallet library")
    fun stop(): Unit = TODO("Zano wallet core works end to end against a stand-in of Zano's wallet library")
}
