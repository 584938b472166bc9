/*
 * Renders a list of warnings as stacked rounded cards, each with a lucian title over leah body
 * text, all inside one column padded 16dp on each side.
 */
package io.taldano.bankwallet.modules.evmfee

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import io.taldano.bankwallet.ui.compose.ComposeAppTheme
import io.taldano.bankwallet.ui.compose.components.VSpacer
import io.taldano.bankwallet.ui.compose.components.subhead1_lucian

/**
 * One warning card's content: the title is drawn in lucian, the text in leah.
 */
data class CautionViewItem(val title: String, val text: String)

/**
 * Each caution in its own red-titled box.
 */
@Composable
fun Cautions(cautions: List<CautionViewItem>) {
    Column(modifier = Modifier.padding(horizontal = 16.dp)) {
        cautions.forEach { caution ->
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(12.dp))
                    .background(ComposeAppTheme.colors.lawrence)
                    .padding(12.dp)
            ) {
                subhead1_lucian(caution.title)
                Text(caution.text, color = ComposeAppTheme.colors.leah)
            }
            // The 12dp gap follows every card, including the last one, and an empty list leaves
            // only the empty padded column.
            VSpacer(12.dp)
        }
    }
}
