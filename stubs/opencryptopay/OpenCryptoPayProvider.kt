// Stand-in for an OpenCryptoPay provider, the payment server behind a callback URL, which can't be
// had here. A small HTTP server on loopback, written from the app's calls: it keeps the quotes it
// is given, answers the address request for a live quote and takes one transaction report per
// quote. Unknown, expired or paid quotes are refused with an HTTP error and a JSON message.
package opencryptopay

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import org.json.JSONObject
import java.math.BigDecimal
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Instant
import java.util.concurrent.ConcurrentHashMap

class OpenCryptoPayProvider(port: Int = 0) {

    private class Quote(
        val address: String,
        val amount: BigDecimal,
        val asset: String,
        val method: String,
        val expiry: Instant,
    ) {
        var txHash: String? = null
    }

    private val quotes = ConcurrentHashMap<String, Quote>()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    // The callback URL the app is given for this provider's payments.
    val callbackUrl: String
        get() = "http://${server.address.hostString}:${server.address.port}/cb"

    init {
        server.createContext("/cb") { exchange -> exchange.use { respond(it) } }
        server.start()
    }

    fun addQuote(id: String, address: String, amount: BigDecimal, asset: String, method: String, expiry: Instant) {
        quotes[id] = Quote(address, amount, asset, method, expiry)
    }

    // The transaction hash reported for the quote, null while unpaid.
    fun txHash(quoteId: String): String? = quotes[quoteId]?.let { synchronized(it) { it.txHash } }

    fun stop() = server.stop(0)

    private fun respond(exchange: HttpExchange) {
        val params = exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            val (key, value) = (it.split('=', limit = 2) + "").take(2).map { part -> URLDecoder.decode(part, "UTF-8") }
            key to value
        }
        val (status, reply) = answer(params)
        val body = reply.toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, body.size.toLong())
        exchange.responseBody.write(body)
    }

    // A request without tx asks for the address to pay; with tx it reports the payment.
    private fun answer(params: Map<String, String>): Pair<Int, JSONObject> {
        val quote = quotes[params["quote"]] ?: return 404 to message("Unknown quote")
        if (quote.method != params["method"] || quote.asset != params["asset"]) {
            return 400 to message("The quote is not for ${params["asset"]} on ${params["method"]}")
        }
        synchronized(quote) {
            if (quote.txHash != null) return 409 to message("The quote is already paid")
            if (!Instant.now().isBefore(quote.expiry)) return 410 to message("The quote has expired")
            val tx = params["tx"]
                ?: return 200 to JSONObject().put("address", quote.address).put("amount", quote.amount.toPlainString())
            quote.txHash = tx
            return 200 to JSONObject()
        }
    }

    private fun message(text: String) = JSONObject().put("message", text)
}

// Starts the stand-in on the loopback port given as the first argument and prints its callback URL.
fun main(args: Array<String>) {
    println(OpenCryptoPayProvider(args[0].toInt()).callbackUrl)
}
