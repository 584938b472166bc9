package io.taldano.zanokit

import org.json.JSONObject

class ZanoWalletApi(private val walletId: Long) {
    fun getBalances(): List<JSONObject> = TODO("Zano wallet core works end to end against a stand-in of Zano's wallet library")
    fun getRecentTransactions(): List<JSONObject> = TODO("Zano wallet core works end to end against a stand-in of Zano's wallet library")
    fun transfer(address: String, assetId: String, amount: Long, fee: Long, memo: String?): String = TODO("Zano wallet core works end to end against a stand-in of Zano's wallet library")
    fun addAssetToWhitelist(assetId: String): Boolean = TODO("Zano wallet core works end to end against a stand-in of Zano's wallet library")
    fun store(): Unit = TODO("Zano wallet core works end to end against a stand-in of Zano's wallet library")
    fun closeWallet(): Unit = TODO("Zano wallet core works end to end against a stand-in of Zano's wallet library")

    companion object {
        fun parseAddress(address: String): Pair<String, Int> = TODO("Zano wallet core works end to end against a stand-in of Zano's wallet library")
        fun init(host: String, port: Int, dir: String, logLevel: Int): Unit = TODO("Zano wallet core works end to end against a stand-in of Zano's wallet library")
        fun isWalletExist(path: String): Boolean = TODO("Zano wallet core works end to end against a stand-in of Zano's wallet library")
        fun openWallet(path: String, password: String): String? = TODO("Zano wallet core works end to end against a stand-in of Zano's wallet library")
        fun restoreWallet(seed: String, path: String, password: String, seedPassword: String): String? = TODO("Zano wallet core works end to end against a stand-in of Zano's wallet library")
        fun syncCall(method: String, instanceId: Long, params: String): String = TODO("Zano wallet core works end to end against a stand-in of Zano's wallet library")
    }
}
