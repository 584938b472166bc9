package io.taldano.bankwallet.uiv3.components.cell

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import io.taldano.bankwallet.ui.compose.ComposeAppTheme

/**
 * A text with an optional color; without one the cell's default color is used.
 */
class HSString(val text: String, val color: Color?)

fun hs(text: String, color: Color? = null) = HSString(text, color)

val String.hs: HSString
    get() = HSString(this, null)

@Composable
fun CellMiddleInfo(title: HSString) {
    Text(
        text = title.text,
        color = title.color ?: ComposeAppTheme.colors.leah,
        fontSize = 16.sp,
    )
}
