/*
 * Holds two composable lambdas that draw security-settings row titles through CellMiddleInfo,
 * reading their text from string resources when composed.
 */
package io.taldano.bankwallet.modules.settings.security.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import io.taldano.bankwallet.R
import io.taldano.bankwallet.ui.compose.ComposeAppTheme
import io.taldano.bankwallet.uiv3.components.cell.CellMiddleInfo
import io.taldano.bankwallet.uiv3.components.cell.hs

/**
 * Passes both the string and the theme's lucian colour to hs, while the biometric title below uses
 * the hs property and sets no colour.
 */
val disablePinTitle: @Composable () -> Unit = {
    CellMiddleInfo(
        title = hs(
            text = stringResource(R.string.SettingsSecurity_DisablePin),
            color = ComposeAppTheme.colors.lucian,
        )
    )
}

val biometricAuthenticationTitle: @Composable () -> Unit = {
    CellMiddleInfo(
        title = stringResource(R.string.SettingsSecurity_Biometric_Authentication).hs,
    )
}
