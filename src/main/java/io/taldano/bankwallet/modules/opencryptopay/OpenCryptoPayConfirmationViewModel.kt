package io.taldano.bankwallet.modules.opencryptopay

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.taldano.bankwallet.entities.Wallet
import io.taldano.bankwallet.modules.evmfee.CautionViewItem
import io.taldano.bankwallet.modules.sendevmtransaction.SectionViewItem
import java.math.BigDecimal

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

    var uiState by mutableStateOf(
        UiState(
            initialLoading = true,
            secondsUntilExpiry = null,
            payEnabled = false,
            sectionViewItems = listOf(),
            merchant = merchant,
            url = "",
            networkFee = null,
            cautions = listOf(),
        )
    )
        private set

    suspend fun pay(): Unit = TODO("OpenCryptoPay confirmation screen shows the payment and pays it through the Zano wallet")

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
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            OpenCryptoPayConfirmationViewModel(
                wallet, callbackUrl, quoteId, paymentId, method, asset, assetAmount, merchant, expirationIso, minFee
            ) as T
    }
}
