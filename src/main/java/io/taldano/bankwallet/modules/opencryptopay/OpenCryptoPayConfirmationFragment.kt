/*
 * Shows the confirmation step of an OpenCryptoPay payment and lets the user send it. The fragment
 * reads its serialized Input, hosts a Compose view and passes the navigation controller and input
 * to OpenCryptoPayConfirmationScreen. That composable builds the view model from the input, scoped
 * to this destination's back stack entry. It renders the view model's uiState as transaction
 * sections, merchant and URL rows, an expiry countdown, the network fee and cautions. The send
 * button calls pay on the view model; on success it shows a message and pops back past the send
 * entry point, and on failure it opens an error bottom sheet.
 */
package io.taldano.bankwallet.modules.opencryptopay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import io.taldano.bankwallet.R
import io.taldano.bankwallet.core.stats.StatPage
import io.taldano.bankwallet.core.requireInput
import io.taldano.bankwallet.core.slideFromBottom
import io.taldano.bankwallet.entities.Wallet
import io.taldano.bankwallet.modules.confirm.ConfirmTransactionScreen
import io.taldano.bankwallet.modules.confirm.ErrorBottomSheet
import io.taldano.bankwallet.modules.evmfee.Cautions
import io.taldano.bankwallet.modules.multiswap.ui.DataFieldFee
import io.taldano.bankwallet.modules.sendevmtransaction.SectionView
import io.taldano.bankwallet.ui.compose.ComposeAppTheme
import io.taldano.bankwallet.ui.compose.components.ButtonPrimaryYellow
import io.taldano.bankwallet.ui.compose.components.CellUniversalLawrenceSection
import io.taldano.bankwallet.ui.compose.components.RowUniversal
import io.taldano.bankwallet.ui.compose.components.VSpacer
import io.taldano.bankwallet.ui.compose.components.rememberAsyncAction
import io.taldano.bankwallet.ui.compose.components.subhead1_jacob
import io.taldano.bankwallet.ui.compose.components.subhead1_leah
import io.taldano.bankwallet.ui.compose.components.subhead1_lucian
import io.taldano.bankwallet.ui.compose.components.subhead2_grey
import io.taldano.core.helpers.HudHelper
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import java.io.Serializable
import java.math.BigDecimal

class OpenCryptoPayConfirmationFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val input = requireInput<Input>()
        return ComposeView(requireContext()).apply {
            setContent {
                ComposeAppTheme {
                    OpenCryptoPayConfirmationScreen(findNavController(), input)
                }
            }
        }
    }

    /**
     * Every field except sendEntryPointDestId is handed to the view model factory.
     * sendEntryPointDestId is only used as the pop target after a successful payment. Serializable
     * lets the object be stored in a Bundle.
     */
    data class Input(
        val wallet: Wallet,
        val callbackUrl: String,
        val quoteId: String,
        val paymentId: String,
        val method: String,
        val asset: String,
        val assetAmount: BigDecimal,
        val merchant: String?,
        val expirationIso: String?,
        val minFee: BigDecimal?,
        val sendEntryPointDestId: Int,
    ) : Serializable
}

@Composable
fun OpenCryptoPayConfirmationScreen(
    controller: NavController,
    input: OpenCryptoPayConfirmationFragment.Input
) {
    // remember keeps the lookup from repeating on each recomposition. NavController throws if this
    // destination is not on the back stack, so the screen must be shown from that fragment.
    val backStackEntry = remember { controller.getBackStackEntry(R.id.openCryptoPayConfirmationFragment) }
    // Scoping to the back stack entry ties the view model's lifetime to this destination. The
    // factory is used only when no instance exists yet for that entry, so later compositions get
    // the same view model.
    val viewModel = viewModel<OpenCryptoPayConfirmationViewModel>(
        viewModelStoreOwner = backStackEntry,
        factory = OpenCryptoPayConfirmationViewModel.Factory(
            input.wallet,
            input.callbackUrl,
            input.quoteId,
            input.paymentId,
            input.method,
            input.asset,
            input.assetAmount,
            input.merchant,
            input.expirationIso,
            input.minFee
        )
    )

    val uiState = viewModel.uiState

    ConfirmTransactionScreen(
        title = stringResource(R.string.Send_Confirmation_Title),
        loading = uiState.initialLoading,
        onClickBack = remember(controller) { { controller.popBackStack() } },
        onClickSettings = null,
        onErrorClick = null,
        buttons = {
            val view = LocalView.current

            val sendClickAsyncAction = rememberAsyncAction()

            val expired = uiState.secondsUntilExpiry == 0
            val sendButtonTitle = when {
                // Expiry is checked first, so a countdown at 0 shows the expired title even while
                // sending. A null countdown is never treated as expired, so quotes without an
                // expiry never block the button.
                expired -> stringResource(R.string.OpenCryptoPay_Expired)
                sendClickAsyncAction.inProgress -> stringResource(R.string.Send_Sending)
                else -> stringResource(R.string.Send_Confirmation_Send_Button)
            }

            ButtonPrimaryYellow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp),
                title = sendButtonTitle,
                onClick = remember(sendClickAsyncAction, viewModel, view, controller, input) {
                    {
                        // The async action's inProgress flag switches the title to sending and
                        // disables the button, so a second tap cannot start another payment while
                        // one is running.
                        sendClickAsyncAction.run {
                            try {
                                viewModel.pay()
                                HudHelper.showSuccessMessage(view, R.string.Hud_Text_Done)
                                // Keeps the success message on screen for 1.2 seconds before the
                                // screen is left.
                                delay(1200L)
                                // With inclusive set to true, the entry point destination is
                                // popped as well, so the user returns to the screen that came
                                // before the send flow.
                                controller.popBackStack(input.sendEntryPointDestId, true)
                            } catch (e: CancellationException) {
                                // Leaving the screen cancels the action; that is no error.
                                throw e
                            } catch (e: Throwable) {
                                // Falls back to the class name when the exception has no message,
                                // so the sheet never shows an empty text. For example, a bare
                                // IllegalStateException() shows "IllegalStateException".
                                val message = e.message ?: e.javaClass.simpleName
                                controller.slideFromBottom(R.id.errorBottomSheet, ErrorBottomSheet.Input(message))
                            }
                        }
                    }
                },
                enabled = !expired && !sendClickAsyncAction.inProgress && uiState.payEnabled
            )
        }
    ) {

        // A 16dp spacer follows every section, including the last one.
        uiState.sectionViewItems.forEach { sectionViewItems ->
            SectionView(sectionViewItems.viewItems, controller, StatPage.SendConfirmation)
            VSpacer(16.dp)
        }

        // Rows are collected as composable lambdas, so the whole section can be left out when
        // neither row applies.
        val generalItems = buildList<@Composable () -> Unit> {
            uiState.merchant?.let { merchant ->
                add {
                    RowUniversal(
                        modifier = Modifier.padding(horizontal = 16.dp),
                    ) {
                        subhead2_grey(stringResource(R.string.OpenCryptoPay_Merchant))
                        Spacer(Modifier.weight(1f))
                        subhead1_leah(
                            text = merchant,
                            textAlign = TextAlign.End,
                        )
                    }
                }
            }
            // A blank URL hides the row instead of showing an empty value.
            if (uiState.url.isNotBlank()) {
                add {
                    RowUniversal(
                        modifier = Modifier.padding(horizontal = 16.dp),
                    ) {
                        subhead2_grey(stringResource(R.string.OpenCryptoPay_URL))
                        Spacer(Modifier.weight(1f))

                        // A weight with fill set to false lets a long URL shrink to one ellipsized
                        // line without pushing the label off the row.
                        subhead1_leah(
                            text = uiState.url,
                            modifier = Modifier.weight(1f, fill = false),
                            textAlign = TextAlign.End,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                    }
                }
            }
        }

        if (generalItems.isNotEmpty()) {
            CellUniversalLawrenceSection(generalItems)

            VSpacer(16.dp)
        }

        // The fee row is always added, so this list is never empty and the section below is always
        // drawn.
        val expiryItems = buildList<@Composable () -> Unit> {
            // Null means no expiry row is shown.
            uiState.secondsUntilExpiry?.let { seconds ->
                add {
                    RowUniversal(
                        modifier = Modifier.padding(horizontal = 16.dp),
                    ) {
                        subhead2_grey(stringResource(R.string.OpenCryptoPay_ExpiresIn))
                        Spacer(Modifier.weight(1f))
                        // A countdown at 0 uses the lucian style to match the expired button. Any
                        // positive value uses the jacob style.
                        if (seconds == 0) {
                            subhead1_lucian(formatExpiry(seconds))
                        } else {
                            subhead1_jacob(formatExpiry(seconds))
                        }
                    }
                }
            }
            add {
                val fee = uiState.networkFee
                // With no fee yet, "---" is shown as the primary value and the secondary value is
                // left out.
                DataFieldFee(
                    controller,
                    fee?.primary?.formattedPlain ?: "---",
                    fee?.secondary?.formattedPlain
                )
            }
        }

        CellUniversalLawrenceSection(expiryItems)

        if (uiState.cautions.isNotEmpty()) {
            VSpacer(16.dp)
            Cautions(uiState.cautions)
        }
    }
}

/**
 * Shows at most two units and drops the smallest unit once hours appear. For example, 3725 gives
 * h=1, m=2, s=5, which formats as "1h 2m". 125 gives "2m 5s", 45 gives "45s" and 0 gives "0s".
 */
private fun formatExpiry(seconds: Int): String {
    val h = seconds / 3600
    val m = (seconds % 3600) / 60
    val s = seconds % 60
    return when {
        h > 0 -> "${h}h ${m}m"
        m > 0 -> "${m}m ${s}s"
        else -> "${s}s"
    }
}
