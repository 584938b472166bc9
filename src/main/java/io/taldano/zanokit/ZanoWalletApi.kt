/*
 * Turns calls on the Zano plain-wallet library into JSON and back. Instance methods act on the
 * wallet whose id the constructor holds. Most of them build a JSON-RPC 2.0 request in invoke, send
 * it through PlainWallet.invoke and read fields from its result object. getWalletStatus and
 * closeWallet call the library directly instead. Replies that pass through checked are parsed and
 * rejected when they carry an error object, while openWallet, restoreWallet and syncCall return
 * the library's raw string unchecked.
 */
package io.taldano.zanokit

import org.json.JSONArray
import org.json.JSONObject
import zano.PlainWallet

/**
 * The kit's wrapper over Zano's wallet library: its plain-wallet calls and, for an open wallet, its
 * JSON-RPC methods. Error replies are thrown as [ZanoException].
 */
class ZanoWalletApi(private val walletId: Long) {
    fun getWalletStatus(): JSONObject = checked(PlainWallet.getWalletStatus(walletId))

    fun getBalances(): List<JSONObject> = invoke("getbalance", JSONObject()).optJSONArray("balances").objects()

    fun getRecentTransactions(): List<JSONObject> =
        invoke("get_recent_txs_and_info", JSONObject().put("offset", 0).put("count", RECENT_TRANSACTIONS))
            .optJSONArray("transfers").objects()

    /**
     * Sends to one destination only. A null memo goes out as an empty comment, and a result
     * without tx_hash makes getString throw JSONException.
     */
    fun transfer(address: String, assetId: String, amount: Long, fee: Long, memo: String?): String {
        val destination = JSONObject().put("address", address).put("amount", amount).put("asset_id", assetId)
        val params = JSONObject().put("destinations", JSONArray().put(destination)).put("fee", fee)
            .put("comment", memo ?: "")
        return invoke("transfer", params).getString("tx_hash")
    }

    fun addAssetToWhitelist(assetId: String): Boolean =
        invoke("assets_whitelist_add", JSONObject().put("asset_id", assetId)).optString("status") == "OK"

    fun store() {
        invoke("store", JSONObject())
    }

    fun closeWallet() {
        checked(PlainWallet.closeWallet(walletId))
    }

    /**
     * The request id is always 0, and getJSONObject throws JSONException when the reply has no
     * result object.
     */
    private fun invoke(method: String, params: JSONObject): JSONObject {
        val request = JSONObject().put("jsonrpc", "2.0").put("id", 0).put("method", method).put("params", params)
        return checked(PlainWallet.invoke(walletId, request.toString())).getJSONObject("result")
    }

    companion object {
        // The daemon that this machine runs.
        const val DEFAULT_DAEMON_ADDRESS = "127.0.0.1:11211"

        private const val RECENT_TRANSACTIONS = 1000

        fun parseAddress(address: String): Pair<String, Int> {
            val port = address.substringAfterLast(':', "").toIntOrNull()
            val host = address.substringBeforeLast(':', "")
            if (host.isEmpty() || port == null) throw ZanoException("Invalid daemon address: $address")
            return host to port
        }

        fun init(host: String, port: Int, dir: String, logLevel: Int) {
            checked(PlainWallet.init(host, port.toString(), dir, logLevel))
        }

        fun isWalletExist(path: String): Boolean = PlainWallet.isWalletExist(path)

        fun openWallet(path: String, password: String): String? = PlainWallet.open(path, password)

        fun restoreWallet(seed: String, path: String, password: String, seedPassword: String): String? =
            PlainWallet.restore(seed, path, password, seedPassword)

        fun syncCall(method: String, instanceId: Long, params: String): String =
            PlainWallet.syncCall(method, instanceId, params)

        private fun checked(reply: String): JSONObject {
            val json = JSONObject(reply)
            // Only an object under "error" counts as a failure. Its message is used, or its code
            // when the message is empty, so {"code":-1} yields "-1".
            json.optJSONObject("error")?.let { throw ZanoException(it.optString("message").ifEmpty { it.optString("code") }) }
            return json
        }

        /**
         * A missing array gives an empty list, and an element that is not an object makes
         * getJSONObject throw.
         */
        private fun JSONArray?.objects(): List<JSONObject> =
            if (this == null) emptyList() else (0 until length()).map { getJSONObject(it) }
    }
}
