/*
 * Draws the fee row: a grey label on the left, and on the right an end-aligned column with the
 * primary amount and, when given, a secondary line under it.
 */
package io.taldano.bankwallet.modules.multiswap.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import io.taldano.bankwallet.ui.compose.components.RowUniversal
import io.taldano.bankwallet.ui.compose.components.subhead1_leah
import io.taldano.bankwallet.ui.compose.components.subhead2_grey

/**
 * The network fee row: the fee in the coin, and under it its secondary value when there is one.
 */
@Composable
fun DataFieldFee(navController: NavController, primary: String, secondary: String?) {
    RowUniversal(modifier = Modifier.padding(horizontal = 16.dp)) {
        subhead2_grey("Network Fee")
        // The weighted spacer takes all leftover width, pushing the amount column to the row's
        // end.
        Spacer(Modifier.weight(1f))
        Column(horizontalAlignment = Alignment.End) {
            subhead1_leah(primary)
            secondary?.let { subhead2_grey(it) }
        }
    }
}
