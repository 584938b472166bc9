/*
 * Keeps one shared composable lambda that calls TitleValueHex with fixed sample title and value
 * strings.
 */
package io.taldano.bankwallet.modules.sendevmtransaction

import androidx.compose.runtime.Composable

internal object ComposableSingletonsSendEvmTransactionViewKt {
    val titleValueHexSample: @Composable () -> Unit = @Composable {
        TitleValueHex("Title", "ValueShort", "ValueLong")
    }
}
