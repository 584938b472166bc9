package io.taldano.bankwallet.core.adapters

import android.content.Context
import io.taldano.bankwallet.entities.Wallet
import io.taldano.zanokit.NetworkType
import io.taldano.zanokit.SyncState
import io.taldano.zanokit.ZanoCore
import io.taldano.zanokit.ZanoWallet
import io.taldano.zanokit.ZanoWalletApi
import io.taldano.zanokit.storage.ZanoStorage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import java.math.BigDecimal

/**
 * Opens the Zano wallet core for an account and gives a coin's balance, the fee and send.
 * Amounts are in coins; the wallet's decimals turn them into atomic units.
 */
class ZanoAdapter(context: Context, wallet: Wallet) {

    private val core = ZanoCore(
        context,
        ZanoWallet.Bip39(wallet.words, wallet.passphrase, creationTimestamp = 0, restoreHeight = 0),
        wallet.accountId,
        ZanoWalletApi.DEFAULT_DAEMON_ADDRESS,
        NetworkType.MainNet,
        ZanoStorage(context, wallet.accountId, NetworkType.MainNet),
    )

    // Zano's default transaction fee.
    val fee: BigDecimal = BigDecimal("0.01")

    fun start() {
        // A failed start shows in the core's sync state as StartError.
        runCatching { core.start() }
    }

    /**
     * The coin's unlocked balance while the wallet is synced, null otherwise.
     */
    fun balanceFlow(wallet: Wallet): Flow<BigDecimal?> = balanceFlow(wallet.assetId, wallet.decimals)

    // ZANO's unlocked balance, which pays the fee, while the wallet is synced.
    val feeBalanceFlow: Flow<BigDecimal?>
        get() = balanceFlow(ZANO_ASSET_ID, ZANO_DECIMALS)

    private fun balanceFlow(assetId: String, decimals: Int): Flow<BigDecimal?> =
        combine(core.syncStateFlow, core.balancesFlow) { syncState, balances ->
            if (syncState is SyncState.Synced) {
                BigDecimal.valueOf(balances.find { it.assetId == assetId }?.unlocked ?: 0, decimals)
            } else {
                null
            }
        }

    /**
     * Sends the amount of the wallet's coin and returns the transaction hash. The fee is paid in
     * ZANO, so it takes ZANO's decimals.
     */
    fun send(wallet: Wallet, address: String, amount: BigDecimal, fee: BigDecimal): String =
        core.send(address, wallet.assetId, amount.movePointRight(wallet.decimals).toLong(), fee.movePointRight(ZANO_DECIMALS).toLong(), null)

    companion object {
        const val FEE_COIN_CODE = "ZANO"
        const val ZANO_ASSET_ID = "d6329b5b1f7c0805b5c345f4957554002a2f557845f64d7645dae0e051a6498a"
        private const val ZANO_DECIMALS = 12
    }
}
