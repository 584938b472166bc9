package io.taldano.zanokit.storage

import io.taldano.zanokit.AssetInfo
import io.taldano.zanokit.BalanceInfo
import io.taldano.zanokit.TransactionInfo
import io.taldano.zanokit.storage.entities.SentTransferEntity

class ZanoStorage {
    fun getCreationTimestamp(): Long? = TODO("Zano wallet core works end to end against a stand-in of Zano's wallet library")
    fun saveCreationTimestamp(timestamp: Long): Unit = TODO("Zano wallet core works end to end against a stand-in of Zano's wallet library")
    fun getAllAssets(): List<AssetInfo> = TODO("Zano wallet core works end to end against a stand-in of Zano's wallet library")
    fun updateAssets(assets: List<AssetInfo>): Unit = TODO("Zano wallet core works end to end against a stand-in of Zano's wallet library")
    fun getAllBalances(): List<BalanceInfo> = TODO("Zano wallet core works end to end against a stand-in of Zano's wallet library")
    fun getBalance(assetId: String): BalanceInfo? = TODO("Zano wallet core works end to end against a stand-in of Zano's wallet library")
    fun updateBalances(balances: List<BalanceInfo>): Unit = TODO("Zano wallet core works end to end against a stand-in of Zano's wallet library")
    fun getTransactions(): List<TransactionInfo> = TODO("Zano wallet core works end to end against a stand-in of Zano's wallet library")
    fun updateTransactions(transactions: List<TransactionInfo>): Unit = TODO("Zano wallet core works end to end against a stand-in of Zano's wallet library")
    fun saveBlockHeights(walletHeight: Long, daemonHeight: Long): Unit = TODO("Zano wallet core works end to end against a stand-in of Zano's wallet library")
    fun getAllSentTransfers(): List<SentTransferEntity> = TODO("Zano wallet core works end to end against a stand-in of Zano's wallet library")
    fun saveSentTransfer(txHash: String, assetId: String, amount: Long, address: String): Unit = TODO("Zano wallet core works end to end against a stand-in of Zano's wallet library")
}
