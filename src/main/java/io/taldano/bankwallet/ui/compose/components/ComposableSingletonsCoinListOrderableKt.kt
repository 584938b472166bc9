/*
 * Holds grey up and down arrow icons and a 70 dp list item spacer for orderable coin lists, each
 * built once as a field of a singleton object. The arrows pass a null content description, so
 * accessibility services treat them as decorative.
 */
package io.taldano.bankwallet.ui.compose.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import io.taldano.bankwallet.R
import io.taldano.bankwallet.ui.compose.ComposeAppTheme

internal object `ComposableSingletons$CoinListOrderableKt` {
    val arrowUpIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_big_up_20),
            contentDescription = null,
            tint = ComposeAppTheme.colors.grey
        )
    }

    val arrowDownIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_big_down_20),
            contentDescription = null,
            tint = ComposeAppTheme.colors.grey
        )
    }

    /**
     * The LazyItemScope receiver makes this usable only as lazy list item content.
     */
    val spacer70Item: @Composable LazyItemScope.() -> Unit = {
        VSpacer(70.dp)
    }
}
