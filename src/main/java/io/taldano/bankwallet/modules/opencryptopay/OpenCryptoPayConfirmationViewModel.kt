/*
 * Drives a confirmation screen for paying a quote from a payment provider. On creation it loads
 * the wallet adapter, settles the fee, asks the provider's callback URL for the recipient address,
 * and then keeps collecting the wallet balances, while a second coroutine counts down to the
 * quote's expiry. Every change goes through emitState, which rebuilds the whole UiState from the
 * mutable fields, so createState alone decides the cautions and whether paying is allowed. pay
 * sends the funds and then calls the provider again with the transaction hash.
 */
package io.taldano.bankwallet.modules.opencryptopay

import android.net.Uri
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import io.taldano.bankwallet.core.App
import io.taldano.bankwallet.core.adapters.ZanoAdapter
import io.taldano.bankwallet.entities.Wallet
import io.taldano.bankwallet.modules.evmfee.CautionViewItem
import io.taldano.bankwallet.modules.sendevmtransaction.SectionViewItem
import io.taldano.bankwallet.modules.sendevmtransaction.ViewItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import java.io.IOException
import java.math.BigDecimal
import java.time.Duration
import java.time.Instant

class OpenCryptoPayConfirmationViewModel(
    private val wallet: Wallet,
    private val callbackUrl: String,
    private val quoteId: String,
    private val paymentId: String,
    private val method: String,
    private val asset: String,
    private val assetAmount: BigDecimal,
    private val merchant: String?,
    private val expirationIso: String?,
    private val minFee: BigDecimal?,
) : ViewModel() {

    private val client = OkHttpClient()
    /**
     * Instant.parse runs during construction, so an expiration string that is not an ISO-8601
     * instant makes the constructor throw; a null expiration means no countdown and no expiry
     * check.
     */
    private val expiry = expirationIso?.let { Instant.parse(it) }
    private var secondsUntilExpiry = expiry?.let { secondsLeft(it) }
    private var loading = true
    private var adapter: ZanoAdapter? = null
    private var fee: BigDecimal? = null
    private var balance: BigDecimal? = null
    private var feeBalance: BigDecimal? = null
    private var address: String? = null
    private var providerError: String? = null

    /**
     * createState runs here and reads the fields above, so this must stay declared after them:
     * initializers run top to bottom, and loading would still be false if it came first.
     */
    var uiState by mutableStateOf(createState())
        private set

    init {
        expiry?.let { expiry ->
            viewModelScope.launch {
                // A tick comes about once a second; once secondsLeft reaches 0 the loop ends and
                // payEnabled stays false from then on.
                while (secondsUntilExpiry != 0) {
                    delay(1000)
                    secondsUntilExpiry = secondsLeft(expiry)
                    emitState()
                }
            }
        }
        viewModelScope.launch {
            val adapter = withContext(Dispatchers.IO) { App.instance.zanoAdapter(wallet) }
            this@OpenCryptoPayConfirmationViewModel.adapter = adapter
            // The larger of the two fees wins, for example minFee 0.01 and adapter.fee 0.005 give
            // 0.01; with no minFee the adapter's fee is used as is.
            fee = minFee?.max(adapter.fee) ?: adapter.fee
            // A failed address request is kept as text and shown as a caution, which also blocks
            // paying; the failure does not stop the balance collection below.
            try {
                address = withContext(Dispatchers.IO) { callProvider().getString("address") }
            } catch (e: Exception) {
                providerError = e.message ?: e.javaClass.simpleName
            }
            // Loading ends after the address request, whether it succeeded or failed.
            loading = false
            emitState()
            // combine emits only after both flows have produced a value, so balance stays null and
            // paying stays disabled until both balances are known; collection runs until
            // viewModelScope is cancelled.
            combine(adapter.balanceFlow(wallet), adapter.feeBalanceFlow, ::Pair).collect {
                balance = it.first
                feeBalance = it.second
                emitState()
            }
        }
    }

    /**
     * Pays the provider's address from the wallet and reports the transaction hash to the provider.
     * The work runs on the I/O dispatcher in the view model's scope; the caller waits for it.
     */
    suspend fun pay() {
        // adapter, address and fee are read with !!, so call this only after loading ended with an
        // address, which payEnabled requires. The hash is reported only after send returns; if
        // send or the report throws, await rethrows it to the caller.
        viewModelScope.async(Dispatchers.IO) {
            val txHash = adapter!!.send(wallet, address!!, assetAmount, fee!!)
            callProvider("tx" to txHash)
        }.await()
    }

    // Calls the provider's callback URL for this quote; a refusal throws with the provider's message.
    private fun callProvider(vararg params: Pair<String, String>): JSONObject {
        // Every call carries quote, method and asset; extra pairs are appended after them, for
        // example "tx" to a hash adds tx=<hash> to the query.
        val url = callbackUrl.toHttpUrl().newBuilder()
            .addQueryParameter("quote", quoteId)
            .addQueryParameter("method", method)
            .addQueryParameter("asset", asset)
            .apply { params.forEach { (name, value) -> addQueryParameter(name, value) } }
            .build()
        // execute blocks the calling thread, which is why every caller runs this on
        // Dispatchers.IO. A 400 response with {"message":"expired"} throws IOException("expired");
        // a 502 with an HTML body, or a 200 whose body is not JSON, throws "HTTP 502" or "HTTP
        // 200".
        client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            val json = runCatching { JSONObject(response.body!!.string()) }.getOrNull()
            if (!response.isSuccessful || json == null) {
                throw IOException(json?.optString("message")?.ifEmpty { null } ?: "HTTP ${response.code}")
            }
            return json
        }
    }

    /**
     * Whole seconds left, clamped to 0..Int.MAX_VALUE: an expiry 5 seconds in the past gives -5,
     * clamped to 0, which stops the countdown.
     */
    private fun secondsLeft(expiry: Instant) =
        Duration.between(Instant.now(), expiry).seconds.coerceIn(0, Int.MAX_VALUE.toLong()).toInt()

    private fun emitState() {
        uiState = createState()
    }

    private fun createState(): UiState {
        // Local copies of the mutable fields let the null checks below smart-cast them.
        val fee = fee
        val balance = balance
        val feeBalance = feeBalance
        // A ZANO payment takes amount and fee from one balance; a token one pays its fee in ZANO.
        val shortBalance = when {
            fee == null || balance == null || feeBalance == null -> null
            // Example for the native asset: amount 1 plus fee 0.01 is 1.01, above a balance of
            // 1.005, so the caution shows 1.005. For a token, an amount of 5 over a balance of 4
            // is reported first; only when the amount fits is the fee checked against feeBalance.
            // Either way, at most one shortage is shown.
            wallet.assetId == ZanoAdapter.ZANO_ASSET_ID -> (balance to wallet.coinCode).takeIf { assetAmount + fee > balance }
            assetAmount > balance -> balance to wallet.coinCode
            fee > feeBalance -> feeBalance to ZanoAdapter.FEE_COIN_CODE
            else -> null
        }
        val cautions = buildList {
            shortBalance?.let { (balance, coinCode) ->
                add(CautionViewItem("Insufficient balance", "Balance: ${balance.stripTrailingZeros().toPlainString()} $coinCode"))
            }
            providerError?.let { add(CautionViewItem("Payment provider error", it)) }
        }
        val address = address
        // Paying needs an address, a loaded balance, no cautions and a countdown not at 0; a null
        // countdown (no expiry) passes that last check. url shows only the callback URL's host, or
        // an empty string when it has none.
        return UiState(
            initialLoading = loading,
            secondsUntilExpiry = secondsUntilExpiry,
            payEnabled = address != null && balance != null && cautions.isEmpty() && secondsUntilExpiry != 0,
            sectionViewItems = listOf(
                SectionViewItem(
                    listOfNotNull(
                        ViewItem.Value("Amount", "${assetAmount.toPlainString()} $asset"),
                        address?.let { ViewItem.ValueHex("Recipient", "${it.take(5)}...${it.takeLast(5)}", it) },
                    )
                )
            ),
            merchant = merchant,
            url = Uri.parse(callbackUrl).host.orEmpty(),
            networkFee = fee?.let { AmountData(AmountInfo("${it.toPlainString()} ${ZanoAdapter.FEE_COIN_CODE}"), null) },
            cautions = cautions,
        )
    }

    data class AmountInfo(val formattedPlain: String)

    data class AmountData(val primary: AmountInfo, val secondary: AmountInfo?)

    data class UiState(
        val initialLoading: Boolean,
        val secondsUntilExpiry: Int?,
        val payEnabled: Boolean,
        val sectionViewItems: List<SectionViewItem>,
        val merchant: String?,
        val url: String,
        val networkFee: AmountData?,
        val cautions: List<CautionViewItem>,
    )

    class Factory(
        private val wallet: Wallet,
        private val callbackUrl: String,
        private val quoteId: String,
        private val paymentId: String,
        private val method: String,
        private val asset: String,
        private val assetAmount: BigDecimal,
        private val merchant: String?,
        private val expirationIso: String?,
        private val minFee: BigDecimal?,
    ) : ViewModelProvider.Factory {
        /**
         * The cast assumes the requested class is this view model; the arguments are passed
         * through in constructor order.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            OpenCryptoPayConfirmationViewModel(
                wallet, callbackUrl, quoteId, paymentId, method, asset, assetAmount, merchant, expirationIso, minFee
            ) as T
    }
}
