/*
 * Defines the app's named color roles and provides one light palette through a composition local;
 * composables read it through ComposeAppTheme.colors.
 */
package io.taldano.bankwallet.ui.compose

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

class Colors(
    val jacob: Color,
    val lucian: Color,
    val leah: Color,
    val grey: Color,
    val lawrence: Color,
    val tyler: Color,
    val dark: Color,
)

private val lightColors = Colors(
    jacob = Color(0xFFFFA800),
    lucian = Color(0xFFFF4820),
    leah = Color(0xFF474747),
    grey = Color(0xFF808085),
    lawrence = Color(0xFFFFFFFF),
    tyler = Color(0xFFEEEEEE),
    dark = Color(0xFF0F0F0F),
)

/**
 * The default is the same palette that is provided, so colors read outside ComposeAppTheme still
 * resolve to the light set.
 */
private val LocalColors = staticCompositionLocalOf { lightColors }

@Composable
fun ComposeAppTheme(content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalColors provides lightColors) {
        MaterialTheme(content = content)
    }
}

/**
 * The object shares the theme function's name: ComposeAppTheme { } wraps content, and
 * ComposeAppTheme.colors reads the palette inside it.
 */
object ComposeAppTheme {
    val colors: Colors
        @Composable
        @ReadOnlyComposable
        get() = LocalColors.current
}
