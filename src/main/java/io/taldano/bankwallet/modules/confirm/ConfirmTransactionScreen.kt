/*
 * Lays out a full-screen confirmation page in Compose, arranged in three vertical parts. A header
 * row holds back, the title and optional error and settings actions. The middle column takes the
 * leftover height and scrolls. A footer always shows the caller's buttons. The loading flag alone
 * decides whether the caller's content or a progress bar fills the middle.
 */
package io.taldano.bankwallet.modules.confirm

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.taldano.bankwallet.ui.compose.ComposeAppTheme

/**
 * A confirmation page: a top bar with back, the scrolled content, and the buttons at the bottom.
 * While loading, a progress bar stands in for the content.
 */
@Composable
fun ConfirmTransactionScreen(
    title: String,
    loading: Boolean,
    onClickBack: () -> Unit,
    onClickSettings: (() -> Unit)?,
    onErrorClick: (() -> Unit)?,
    buttons: @Composable () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The outer Column fills the screen, so the middle part's weight has a fixed height to divide.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(ComposeAppTheme.colors.tyler)
    ) {
        // The title's weight of 1f takes the row's spare width, which pushes the error and
        // settings actions to the right edge.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            TextButton(onClick = onClickBack) { Text("Back", color = ComposeAppTheme.colors.jacob) }
            Text(title, modifier = Modifier.weight(1f), color = ComposeAppTheme.colors.leah, fontSize = 18.sp)
            // Each action appears only when its callback is non-null. Error is placed before
            // Settings when both are given.
            onErrorClick?.let { TextButton(onClick = it) { Text("Error", color = ComposeAppTheme.colors.lucian) } }
            onClickSettings?.let { TextButton(onClick = it) { Text("Settings", color = ComposeAppTheme.colors.jacob) } }
        }
        // weight(1f) gives this column whatever height the header and footer leave. Long content
        // scrolls here instead of pushing the buttons off the screen.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
        ) {
            Spacer(Modifier.padding(top = 12.dp))
            // While loading, the content lambda is not called at all, so nothing in it is
            // composed.
            if (loading) {
                LinearProgressIndicator(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                    color = ComposeAppTheme.colors.jacob,
                )
            } else {
                content()
            }
        }
        // The buttons are composed whether or not the page is loading.
        Column(modifier = Modifier.padding(vertical = 24.dp)) {
            buttons()
        }
    }
}
