/*
 * Provides icon and title lambdas for a Tor connection row, and their RowScope receiver means they
 * can only be invoked inside a Row or another RowScope.
 */
package io.taldano.bankwallet.modules.settings.security.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import io.taldano.bankwallet.R
import io.taldano.bankwallet.ui.compose.ComposeAppTheme
import io.taldano.bankwallet.ui.compose.components.body_leah

/**
 * A null content description marks the icon as decorative, so accessibility services skip it, and
 * it is tinted with the theme's grey.
 */
val torIcon: @Composable RowScope.() -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_tor_connection_24),
        contentDescription = null,
        modifier = Modifier.size(24.dp),
        tint = ComposeAppTheme.colors.grey,
    )
}

/**
 * Limited to one line, so longer translations end in an ellipsis instead of wrapping.
 */
val torTitle: @Composable RowScope.() -> Unit = {
    body_leah(
        text = stringResource(R.string.Tor_Title),
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
}
