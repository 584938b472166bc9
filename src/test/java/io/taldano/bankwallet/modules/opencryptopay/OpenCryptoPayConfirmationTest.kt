/*
 * Drives the open crypto pay confirmation screen inside MainActivity against an
 * OpenCryptoPayProvider. Each test funds the payer's address, registers a quote with the provider,
 * and opens the screen through the nav controller. It then polls Compose semantics for the
 * expected text, button state or destination, each wait bounded at 20 seconds. A completed payment
 * is confirmed by the provider holding a transaction hash for the quote and by the app's balance
 * flows settling at the expected amounts.
 */
package io.taldano.bankwallet.modules.opencryptopay

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper.getMainLooper
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import io.taldano.bankwallet.R
import io.taldano.bankwallet.core.App
import io.taldano.bankwallet.core.slideFromBottom
import io.taldano.bankwallet.entities.Wallet
import io.taldano.bankwallet.modules.main.MainActivity
import io.taldano.zanokit.SyncStateManager
import io.taldano.zanokit.util.deriveZanoSecretKey
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.withTimeout
import opencryptopay.OpenCryptoPayProvider
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import zano.PlainWallet
import java.io.File
import java.math.BigDecimal
import java.net.URL
import java.time.Duration
import java.time.Instant
import java.util.UUID

@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class OpenCryptoPayConfirmationTest {
    // A standard test dispatcher resumes the screen's coroutines on the main thread, as the app's
    // UI dispatcher does; the default unconfined one resumes them on the I/O thread.
    @get:Rule
    val composeRule = createAndroidComposeRule<MainActivity>(StandardTestDispatcher())

    /**
     * Stopped after each test. Its callbackUrl is passed into the screen, and one test calls it
     * directly.
     */
    private val provider = OpenCryptoPayProvider()
    // A passphrase of its own gives each test a fresh payer on the stand-in's one chain.
    private var wallet = Wallet("account", List(11) { "abandon" } + "about", UUID.randomUUID().toString(), "ZANO", 12, PlainWallet.ZANO_ASSET_ID)

    @After
    fun stop() = provider.stop()

    @Before
    fun setUp() {
        SyncStateManager.pollIntervalMs = 100
        val connectivity = composeRule.activity.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // Gives the active network the internet capability, so the app sees itself as online under
        // Robolectric.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    // The payer's address: a twin restored from its words elsewhere tells it.
    private val address by lazy {
        // Because this is lazy, it runs on the first fund call. The twin's wallet_id is closed at
        // once, and only the address is kept.
        val twin = JSONObject().put("path", File(composeRule.activity.cacheDir, "twin").absolutePath)
            .put("secret_derivation", deriveZanoSecretKey(wallet.words, wallet.passphrase))
        val result = JSONObject(PlainWallet.syncCall("restore_from_derivations", 0, twin.toString())).getJSONObject("result")
        PlainWallet.closeWallet(result.getLong("wallet_id"))
        result.getJSONObject("wi").getString("address")
    }

    /**
     * Amounts are given in whole coins and shifted 12 places to atomic units, so "1.5" becomes
     * 1500000000000.
     */
    private fun fund(amount: String, assetId: String = PlainWallet.ZANO_ASSET_ID) =
        PlainWallet.creditAddress(address, assetId, BigDecimal(amount).movePointRight(12).toLong())

    /**
     * expiresIn is seconds from now, turned into an ISO-8601 instant string, or passed as null.
     * The default of 3930 s is 1h 5m 30s, which the screen shows as "1h 5m".
     */
    private fun open(quoteId: String, expiresIn: Long? = 3930, minFee: BigDecimal? = null, asset: String = "ZANO", amount: String = "1.5"): NavController {
        val navController = (composeRule.activity.supportFragmentManager
            .findFragmentById(R.id.fragmentContainerView) as NavHostFragment).navController
        val input = OpenCryptoPayConfirmationFragment.Input(
            wallet, provider.callbackUrl, quoteId, "payment", "Zano", asset, BigDecimal(amount), "Coffee Shop",
            expiresIn?.let { Instant.now().plusSeconds(it).toString() }, minFee,
            R.id.openCryptoPayConfirmationFragment,
        )
        // Navigation runs on the UI thread, where the NavController must be used.
        composeRule.runOnUiThread { navController.slideFromBottom(R.id.openCryptoPayConfirmationFragment, input) }
        return navController
    }

    private fun addQuote(id: String, expiresIn: Long = 3930, asset: String = "ZANO", amount: String = "1.5") =
        provider.addQuote(id, "Zx" + "ab".repeat(32), BigDecimal(amount), asset, "Zano", Instant.now().plusSeconds(expiresIn))

    private fun waitFor(text: String) = composeRule.waitUntil(20_000) {
        composeRule.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * assertIsEnabled throws while the button is missing or disabled, so runCatching turns it into
     * a poll.
     */
    private fun waitForSendEnabled() = composeRule.waitUntil(20_000) {
        runCatching { composeRule.onNodeWithText("Send").assertIsEnabled() }.isSuccess
    }

    @Test
    fun showsThePaymentAndPaysIt() {
        fund("5")
        addQuote("q1")
        val navController = open("q1", minFee = BigDecimal("0.02"))

        waitForSendEnabled()
        composeRule.onNodeWithText("Coffee Shop").assertExists()
        composeRule.onNodeWithText(URL(provider.callbackUrl).host).assertExists()
        composeRule.onNodeWithText("1h 5m").assertExists()
        composeRule.onNodeWithText("0.02 ZANO").assertExists()
        composeRule.onNodeWithText("1.5 ZANO").assertExists()
        // The quote's address is "Zx" followed by "ab" 32 times, and the screen shortens it to its
        // first five and last five characters.
        composeRule.onNodeWithText("Zxaba...babab").assertExists()

        composeRule.onNodeWithText("Send").performClick()
        composeRule.waitUntil(20_000) { navController.currentDestination?.id == R.id.mainFragment }
        // The provider holds a hash for q1, so the payment reached it. After that, the balance of
        // 5, minus 1.5 and the 0.02 fee, has to settle at 3.48.
        assertNotNull(provider.txHash("q1"))
        assertEquals("Done", ShadowToast.getTextOfLatestToast())
        // The balance drops by the amount plus the fee.
        runBlocking { withTimeout(20_000) { App.instance.zanoAdapter(wallet).balanceFlow(wallet).first { it?.compareTo(BigDecimal("3.48")) == 0 } } }
    }

    @Test
    fun tokenPaymentPaysItsFeeInZano() {
        wallet = wallet.copy(coinCode = "FUSD", assetId = "cd".repeat(32))
        fund("3", wallet.assetId)
        // ZANO is funded separately because the token payment's fee is paid in it.
        fund("1")
        addQuote("q5", asset = "FUSD", amount = "3")
        val navController = open("q5", asset = "FUSD", amount = "3")

        waitForSendEnabled()
        composeRule.onNodeWithText("0.01 ZANO").assertExists()
        composeRule.onNodeWithText("Send").performClick()
        composeRule.waitUntil(20_000) { navController.currentDestination?.id == R.id.mainFragment }
        assertNotNull(provider.txHash("q5"))
        // The token goes whole; the fee leaves the ZANO balance.
        val adapter = App.instance.zanoAdapter(wallet)
        runBlocking { withTimeout(20_000) { adapter.balanceFlow(wallet).first { it?.signum() == 0 } } }
        // The 1 ZANO funded, minus the 0.01 fee shown on the screen, leaves 0.99.
        runBlocking { withTimeout(20_000) { adapter.feeBalanceFlow.first { it?.compareTo(BigDecimal("0.99")) == 0 } } }
    }

    @Test
    fun leavingAfterThePaymentOpensNoErrorSheet() {
        fund("5")
        addQuote("q6")
        val navController = open("q6")
        waitForSendEnabled()

        // The clock stands, so the screen is left while the success HUD waits.
        composeRule.mainClock.autoAdvance = false
        composeRule.onNodeWithText("Send").performClick()
        // advanceTimeBy(0) lets pending frames run without moving the stopped clock, so the toast
        // can appear while the HUD's delay is still pending.
        composeRule.waitUntil(20_000) { composeRule.mainClock.advanceTimeBy(0); ShadowToast.getTextOfLatestToast() == "Done" }
        // The screen is popped before the clock moves on, so the HUD finishes only after the
        // screen is gone.
        composeRule.runOnUiThread { navController.popBackStack() }
        composeRule.mainClock.autoAdvance = true
        // Once time advances, the remaining work runs against a screen that has already left.
        // Staying on mainFragment shows that no sheet was pushed.
        composeRule.waitForIdle()
        assertEquals(R.id.mainFragment, navController.currentDestination?.id)
    }

    @Test
    fun unknownQuoteShowsProviderCautionAndDisabledButton() {
        // No quote "nope" was added. The fee shown is 0.01 ZANO even though the quote's minimum is
        // 0.001.
        open("nope", minFee = BigDecimal("0.001"))
        waitFor("Unknown quote")
        composeRule.onNodeWithText("0.01 ZANO").assertExists()
        composeRule.onNodeWithText("Send").assertIsNotEnabled()
    }

    @Test
    fun insufficientBalanceShowsCautionAndDisabledButton() {
        // 1.505 covers the 1.5 amount but not the amount plus the 0.01 fee shown in the other
        // tests.
        fund("1.505")
        addQuote("q2")
        open("q2")
        waitFor("Balance: 1.505 ZANO")
        composeRule.onNodeWithText("Send").assertIsNotEnabled()
    }

    @Test
    fun countdownEndsInExpiredOnDisabledButton() {
        fund("5")
        addQuote("q3", expiresIn = 4)
        open("q3", expiresIn = 4)
        waitForSendEnabled()

        // The expiry is a wall-clock instant, so 4 real seconds must pass. Idling the looper for 4
        // seconds then runs the countdown ticks scheduled in that time.
        Thread.sleep(4000)
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4))
        // At expiry the button reads "Expired" and stays disabled, and the countdown stops at
        // "0s".
        composeRule.onNodeWithText("Expired").assertIsNotEnabled()
        composeRule.onNodeWithText("0s").assertExists()
    }

    @Test
    fun providerRefusalOfTheReportOpensTheErrorSheet() {
        fund("5")
        addQuote("q4")
        open("q4")
        waitForSendEnabled()
        // Another payment is reported for the quote first.
        URL("${provider.callbackUrl}?quote=q4&method=Zano&asset=ZANO&tx=other").readText()

        // The provider already holds a payment for q4 under tx 'other', so reporting this payment
        // is refused.
        composeRule.onNodeWithText("Send").performClick()
        waitFor("The quote is already paid")
    }
}
