// Stand-in for Zano's mobile wallet library: the plain-wallet calls of its JVM binding, whose native
// code keeps the wallet files and talks to a Zano daemon. Neither can be had here. This object keeps
// the wallets as files under the working dir and one in-process chain, and answers in the library's
// JSON. creditAddress is its own: it credits an address as a miner or another wallet would.
package zano

import java.io.File
import java.security.MessageDigest
import kotlin.math.abs
import org.json.JSONArray
import org.json.JSONObject

object PlainWallet {
    const val ZANO_ASSET_ID = "d6329b5b1f7c0805b5c345f4957554002a2f557845f64d7645dae0e051a6498a"
    const val MIN_FEE = 10_000_000_000L

    // Blocks a wallet takes in after each status call, as the library's refresh does between polls.
    private const val REFRESH_STEP = 10
    private val HEX64 = Regex("[0-9a-f]{64}")
    private val ADDRESS = Regex("Zx[0-9a-f]{64}")

    private class Destination(val address: String, val assetId: String, val amount: Long)

    // One transfer per block. from is null for a credit; spent holds, per asset moved, the sender's
    // whole balance, which the transfer spends and gives back as change.
    private class Tx(
        val hash: String, val height: Long, val timestamp: Long, val from: String?,
        val destinations: List<Destination>, val fee: Long, val comment: String, val spent: Map<String, Long>,
    )

    private class Wallet(
        val file: File, val secret: String, val password: String, var height: Long, val whitelist: MutableSet<String>,
    ) {
        val address = "Zx" + sha256("address:$secret")

        fun save() = file.writeText(
            JSONObject().put("secret", secret).put("password", password).put("height", height)
                .put("whitelist", JSONArray(whitelist.toList())).toString()
        )
    }

    private class Refused(val code: String, message: String) : Exception(message)

    // Block 0 is the genesis block, without a transfer.
    private val chain = mutableListOf<Tx?>(null)
    private val tickers = mutableMapOf(ZANO_ASSET_ID to "ZANO")
    private val opened = mutableMapOf<Long, Wallet>()
    private var nextWalletId = 0L
    private var workingDir: File? = null

    @Synchronized
    fun init(ip: String, port: String, workingDir: String, logLevel: Int): String = answer {
        val loopback = ip == "localhost" || ip == "::1" || ip.startsWith("127.")
        if (!loopback || port.toIntOrNull() !in 1..65535) refuse("NO_CONNECTION_TO_DAEMON", "No daemon at $ip:$port")
        this.workingDir = File(workingDir)
        JSONObject().put("return_code", "OK")
    }

    @Synchronized
    fun isWalletExist(path: String): Boolean = resolve(path).isFile

    @Synchronized
    fun open(path: String, password: String): String = answer {
        val file = resolve(path)
        if (!file.isFile) refuse("FILE_NOT_FOUND", "No wallet at $path")
        val json = JSONObject(file.readText())
        if (json.getString("password") != password) refuse("WRONG_PASSWORD", "Wrong password")
        val whitelist = json.getJSONArray("whitelist").let { a -> (0 until a.length()).map { a.getString(it) } }
        opened(Wallet(file, json.getString("secret"), password, json.getLong("height"), whitelist.toMutableSet()))
    }

    @Synchronized
    fun restore(seed: String, path: String, password: String, seedPassword: String): String = answer {
        val words = seed.trim().split(Regex("\\s+"))
        // Here any 25 or 26 words are accepted and hashed into the secret. The real library takes
        // only words from its seed word list and rejects any others.
        if (words.size !in 25..26) refuse("WRONG_SEED", "A seed has 25 or 26 words")
        created(resolve(path), sha256("seed:${words.joinToString(" ")}:$seedPassword"), password)
    }

    @Synchronized
    fun syncCall(method: String, instanceId: Long, params: String): String = answer {
        if (method != "restore_from_derivations") refuse("UNKNOWN_METHOD", "Unknown method $method")
        val p = JSONObject(params)
        val secret = p.optString("secret_derivation")
        if (!HEX64.matches(secret)) refuse("WRONG_SEED", "The secret derivation is not 32 bytes of hex")
        created(resolve(p.getString("path")), secret, p.optString("pass"))
    }

    /**
     * Reports the wallet's and the daemon's heights; the wallet then takes in the next blocks.
     */
    @Synchronized
    fun getWalletStatus(walletId: Long): String {
        val w = opened[walletId] ?: return answer { refuse("WALLET_WRONG_ID", "No open wallet $walletId") }
        val daemonHeight = chain.size.toLong()
        val status = JSONObject()
            .put("current_daemon_height", daemonHeight)
            .put("current_wallet_height", w.height)
            .put("is_daemon_connected", true)
            .put("is_in_long_refresh", daemonHeight - w.height > REFRESH_STEP)
            .put("wallet_state", if (w.height < daemonHeight) 1 else 2)
        w.height = minOf(daemonHeight, w.height + REFRESH_STEP)
        return status.toString()
    }

    @Synchronized
    fun invoke(walletId: Long, jsonRpcRequest: String): String = answer {
        val w = opened[walletId] ?: refuse("WALLET_WRONG_ID", "No open wallet $walletId")
        val request = JSONObject(jsonRpcRequest)
        val params = request.optJSONObject("params") ?: JSONObject()
        when (val method = request.getString("method")) {
            "getbalance" -> balances(w)
            "get_recent_txs_and_info" -> {
                val records = transfersOf(w).reversed().map { record(w, it) }
                val page = records.drop(params.optInt("offset")).take(params.optInt("count", records.size))
                JSONObject().put("transfers", JSONArray(page)).put("total_transfers", records.size)
            }
            "transfer" -> JSONObject().put("tx_hash", transfer(w, params).hash)
            "assets_whitelist_add" -> {
                val assetId = params.getString("asset_id")
                if (assetId !in tickers) refuse("ASSET_NOT_FOUND", "Unknown asset $assetId")
                w.whitelist += assetId
                JSONObject().put("asset_descriptor", assetInfo(assetId)).put("status", "OK")
            }
            "store" -> {
                w.save()
                JSONObject().put("wallet_file_size", w.file.length())
            }
            else -> refuse("METHOD_NOT_FOUND", "Unknown method $method")
        }
    }

    @Synchronized
    fun closeWallet(walletId: Long): String = answer {
        opened.remove(walletId) ?: refuse("WALLET_WRONG_ID", "No open wallet $walletId")
        JSONObject().put("return_code", "OK")
    }

    /**
     * Stand-in only: credits [amount] of [assetId] to [address] in a new block, as a miner or another
     * wallet would, and returns the transaction hash. An asset first credited here becomes known.
     */
    @Synchronized
    fun creditAddress(address: String, assetId: String, amount: Long): String {
        require(ADDRESS.matches(address) && HEX64.matches(assetId) && amount > 0) { "Bad credit" }
        tickers.getOrPut(assetId) { "T" + assetId.take(4).uppercase() }
        return addBlock(null, listOf(Destination(address, assetId, amount)), 0, "", emptyMap()).hash
    }

    private fun transfer(w: Wallet, params: JSONObject): Tx {
        val list = params.getJSONArray("destinations")
        val destinations = (0 until list.length()).map { list.getJSONObject(it) }.map {
            Destination(it.getString("address"), it.optString("asset_id").ifEmpty { ZANO_ASSET_ID }, it.getLong("amount"))
        }
        val fee = params.optLong("fee", MIN_FEE)
        if (destinations.isEmpty() || destinations.any { !ADDRESS.matches(it.address) }) refuse("WRONG_ADDRESS", "Bad address")
        if (destinations.any { it.amount <= 0 }) refuse("WRONG_AMOUNT", "Amounts must be positive")
        if (fee < MIN_FEE) refuse("FEE_TOO_LOW", "The fee is below $MIN_FEE")
        // The wallet takes in the whole chain before it builds a transfer.
        w.height = chain.size.toLong()
        val balances = balancesOf(w)
        val needed = destinations.groupBy { it.assetId }.mapValues { (_, d) -> d.sumOf { it.amount } }.toMutableMap()
        needed.merge(ZANO_ASSET_ID, fee, Long::plus)
        if (needed.any { (assetId, amount) -> (balances[assetId] ?: 0) < amount }) refuse("NOT_ENOUGH_MONEY", "Not enough money")
        return addBlock(w.address, destinations, fee, params.optString("comment"), needed.mapValues { balances.getValue(it.key) })
    }

    private fun addBlock(from: String?, destinations: List<Destination>, fee: Long, comment: String, spent: Map<String, Long>): Tx {
        val height = chain.size.toLong()
        val hash = sha256("$height:$from:${destinations.map { "${it.address}/${it.assetId}/${it.amount}" }}:$fee:${System.nanoTime()}")
        // Here a transfer is mined in its own block at once. On the real network it waits in the
        // pool until a block includes it.
        return Tx(hash, height, System.currentTimeMillis() / 1000, from, destinations, fee, comment, spent).also { chain += it }
    }

    // Per asset, what the transfer moved into (+) or out of (-) the wallet at address; the fee is the sender's.
    private fun Tx.netFor(address: String): Map<String, Long> {
        val net = mutableMapOf<String, Long>()
        for (d in destinations) {
            if (d.address == address) net.merge(d.assetId, d.amount, Long::plus)
            if (from == address) net.merge(d.assetId, -d.amount, Long::plus)
        }
        if (from == address) net.merge(ZANO_ASSET_ID, -fee, Long::plus)
        return net
    }

    // The transfers in the blocks the wallet has taken in.
    private fun transfersOf(w: Wallet) = chain.take(w.height.toInt()).filterNotNull()
        .filter { tx -> tx.from == w.address || tx.destinations.any { it.address == w.address } }

    private fun balancesOf(w: Wallet): Map<String, Long> {
        val balances = mutableMapOf<String, Long>()
        transfersOf(w).forEach { tx -> tx.netFor(w.address).forEach { (assetId, amount) -> balances.merge(assetId, amount, Long::plus) } }
        return balances
    }

    private fun balances(w: Wallet): JSONObject {
        val balances = balancesOf(w)
        val entries = (listOf(ZANO_ASSET_ID) + w.whitelist + balances.keys).distinct().map { assetId ->
            val total = balances[assetId] ?: 0
            // Here unlocked always equals total and nothing is ever awaiting. The real library
            // keeps fresh outputs locked for some confirmations and shows pending transfers as
            // awaiting.
            JSONObject().put("asset_info", assetInfo(assetId)).put("total", total).put("unlocked", total)
                .put("awaiting_in", 0).put("awaiting_out", 0)
        }
        val zano = balances[ZANO_ASSET_ID] ?: 0
        return JSONObject().put("balance", zano).put("unlocked_balance", zano).put("balances", JSONArray(entries))
    }

    private fun assetInfo(assetId: String): JSONObject {
        val credited = chain.filterNotNull().filter { it.from == null }.flatMap { it.destinations }
        val ticker = tickers.getValue(assetId)
        return JSONObject().put("asset_id", assetId).put("ticker", ticker)
            .put("full_name", if (assetId == ZANO_ASSET_ID) "Zano" else "Token $ticker").put("decimal_point", 12)
            .put("total_max_supply", Long.MAX_VALUE).put("current_supply", credited.filter { it.assetId == assetId }.sumOf { it.amount })
            .put("meta_info", "")
    }

    private fun record(w: Wallet, tx: Tx): JSONObject {
        val sent = tx.from == w.address
        val subtransfers = tx.netFor(w.address).filterValues { it != 0L }.map { (assetId, amount) ->
            JSONObject().put("asset_id", assetId).put("amount", abs(amount)).put("is_income", amount > 0)
        }
        // What reached the wallet's own outputs (its part of the destinations, then the change) and,
        // for a sender, what it spent.
        val receive = JSONArray()
        val spent = JSONArray()
        tx.destinations.filter { it.address == w.address }.forEach { receive.put(entry(it.assetId, it.amount)) }
        if (sent) tx.spent.forEach { (assetId, amount) ->
            spent.put(entry(assetId, amount))
            val change = amount - tx.destinations.filter { it.assetId == assetId }.sumOf { it.amount } -
                (if (assetId == ZANO_ASSET_ID) tx.fee else 0)
            if (change > 0) receive.put(entry(assetId, change))
        }
        return JSONObject().put("tx_hash", tx.hash).put("height", tx.height).put("timestamp", tx.timestamp)
            .put("fee", tx.fee).put("comment", tx.comment).put("is_income", !sent)
            .put("amount", abs(tx.netFor(w.address)[ZANO_ASSET_ID] ?: 0))
            .put("remote_addresses", JSONArray(if (sent) tx.destinations.map { it.address }.distinct() else emptyList()))
            .put("subtransfers_by_pid", JSONArray().put(JSONObject().put("payment_id", "").put("subtransfers", JSONArray(subtransfers))))
            .put("employed_entries", JSONObject().put("receive", receive).put("spent", spent))
    }

    private fun entry(assetId: String, amount: Long) = JSONObject().put("asset_id", assetId).put("amount", amount)

    private fun created(file: File, secret: String, password: String): JSONObject {
        if (file.exists()) refuse("ALREADY_EXISTS", "A wallet is at ${file.path}")
        file.parentFile?.mkdirs()
        return opened(Wallet(file, secret, password, 0, mutableSetOf()).also { it.save() })
    }

    private fun opened(w: Wallet): JSONObject {
        val walletId = nextWalletId++
        opened[walletId] = w
        return JSONObject().put("wallet_id", walletId).put("name", w.file.name)
            .put("wi", JSONObject().put("address", w.address).put("path", w.file.path).put("is_auditable", false))
    }

    // A bare name is a wallet under <workingDir>/wallets/.
    private fun resolve(path: String) = File(path).takeIf { it.isAbsolute } ?: File(workingDir, "wallets/$path")

    private fun refuse(code: String, message: String): Nothing = throw Refused(code, message)

    private fun answer(result: () -> JSONObject): String = try {
        JSONObject().put("result", result())
    } catch (e: Refused) {
        JSONObject().put("error", JSONObject().put("code", e.code).put("message", e.message))
    }.toString()

    private fun sha256(text: String) =
        MessageDigest.getInstance("SHA-256").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
}
