/*
 * Text styles named by size and color role: subhead1 is 16sp and subhead2 is 14sp, and the suffix
 * picks the palette color from ComposeAppTheme.colors.
 */
package io.taldano.bankwallet.ui.compose.components

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import io.taldano.bankwallet.ui.compose.ComposeAppTheme

@Composable
fun subhead1_jacob(text: String) {
    Text(text = text, color = ComposeAppTheme.colors.jacob, fontSize = 16.sp)
}

@Composable
fun subhead1_lucian(text: String) {
    Text(text = text, color = ComposeAppTheme.colors.lucian, fontSize = 16.sp)
}

@Composable
fun subhead2_grey(text: String) {
    Text(text = text, color = ComposeAppTheme.colors.grey, fontSize = 14.sp)
}

/**
 * The one style here with layout options; by default the text has no line limit and clips on
 * overflow.
 */
@Composable
fun subhead1_leah(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
) {
    Text(
        text = text,
        modifier = modifier,
        color = ComposeAppTheme.colors.leah,
        fontSize = 16.sp,
        textAlign = textAlign,
        maxLines = maxLines,
        overflow = overflow,
    )
}

@Composable
fun body_leah(text: String, maxLines: Int, overflow: TextOverflow) {
    Text(text = text, color = ComposeAppTheme.colors.leah, fontSize = 16.sp, maxLines = maxLines, overflow = overflow)
}
