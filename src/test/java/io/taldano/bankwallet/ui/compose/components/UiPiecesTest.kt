/*
 * Renders small composables from several screens inside ComposeAppTheme under Robolectric, then
 * checks each by text, content description, test tag, measured size or text color. The
 * backtick-named singleton objects hold the coin list files' composable lambdas, so the test can
 * call them directly. Pieces that show no text of their own are wrapped in tagged Rows, Boxes or
 * LazyColumns so their size can be asserted.
 */
package io.taldano.bankwallet.ui.compose.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertHeightIsEqualTo
import androidx.compose.ui.test.assertWidthIsEqualTo
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.dp
import io.taldano.bankwallet.modules.sendevmtransaction.ComposableSingletonsSendEvmTransactionViewKt
import io.taldano.bankwallet.modules.settings.security.ui.biometricAuthenticationTitle
import io.taldano.bankwallet.modules.settings.security.ui.disablePinTitle
import io.taldano.bankwallet.modules.settings.security.ui.torIcon
import io.taldano.bankwallet.modules.settings.security.ui.torTitle
import io.taldano.bankwallet.ui.compose.ComposeAppTheme
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UiPiecesTest {
    @get:Rule
    val rule = createComposeRule()

    /**
     * Reads the color a Text was actually laid out with. The GetTextLayoutResult action appends
     * the node's layout result to the list, and single() fails unless exactly one was added.
     * onNodeWithText also fails when no node, or more than one, shows the text.
     */
    private fun textColor(text: String): Color {
        val results = mutableListOf<TextLayoutResult>()
        rule.onNodeWithText(text).fetchSemanticsNode().config[SemanticsActions.GetTextLayoutResult].action!!(results)
        return results.single().layoutInput.style.color
    }

    @Test
    fun piecesShowTheirContentInTheAppTheme() {
        val coinList = `ComposableSingletons$CoinListComponentsKt`
        val orderable = `ComposableSingletons$CoinListOrderableKt`
        // This is captured during composition, so the color asserts compare against the theme's
        // own values rather than fixed colors.
        var colors: io.taldano.bankwallet.ui.compose.Colors? = null
        rule.setContent {
            ComposeAppTheme {
                colors = ComposeAppTheme.colors
                // verticalScroll gives the column unbounded height, so every piece is measured at
                // full size. That is why each LazyColumn inside needs heightIn(max): a lazy list
                // measured with infinite height throws.
                Column(Modifier.verticalScroll(rememberScrollState())) {
                    disablePinTitle()
                    biometricAuthenticationTitle()
                    Row(Modifier.testTag("torIcon")) { torIcon() }
                    Row { torTitle() }
                    coinList.heartFilledIcon()
                    coinList.heartIcon()
                    // The spacer is under 100dp, so the list wraps it and the tagged height is the
                    // spacer's own.
                    LazyColumn(Modifier.heightIn(max = 100.dp).testTag("spacer32")) { item(content = coinList.spacer32Item) }
                    // Only this image's content description is checked below, so the image never
                    // needs to load.
                    Box(Modifier.size(40.dp)) { coinList.categoryImage("https://example.invalid/top.png") }
                    Box(Modifier.size(200.dp)) { coinList.syncErrorMessage() }
                    coinList.syncErrorListView()
                    coinList.topCoinsCategoryCard()
                    // Both arrows sit in one tagged Row, so the width checked below is their
                    // combined width.
                    Row(Modifier.testTag("arrows")) { orderable.arrowUpIcon(); orderable.arrowDownIcon() }
                    LazyColumn(Modifier.heightIn(max = 100.dp).testTag("spacer70")) { item(content = orderable.spacer70Item) }
                    ComposableSingletonsSendEvmTransactionViewKt.titleValueHexSample()
                }
            }
        }

        // The PIN title must be drawn in lucian and the biometric title in leah.
        assertEquals(colors!!.lucian, textColor("Disable PIN"))
        assertEquals(colors!!.leah, textColor("Biometric Authentication"))
        rule.onNodeWithText("Tor").assertExists()
        // The Row wraps the icon alone, so its 24dp width is the icon's width.
        rule.onNodeWithTag("torIcon").assertWidthIsEqualTo(24.dp)
        // Both heart icons carry the same content description, so exactly two nodes must match.
        assertEquals(2, rule.onAllNodesWithContentDescription("heart icon button").fetchSemanticsNodes().size)
        rule.onNodeWithTag("spacer32").assertHeightIsEqualTo(32.dp)
        rule.onNodeWithContentDescription("category image").assertExists()
        // assertExists needs exactly one match, so only one node may carry this description. The
        // next line expects the same words as text on two nodes.
        rule.onNodeWithContentDescription("Sync error. Try again").assertExists()
        assertEquals(2, rule.onAllNodesWithText("Sync error. Try again").fetchSemanticsNodes().size)
        rule.onNodeWithText("Top Coins").assertExists()
        rule.onNodeWithTag("arrows").assertWidthIsEqualTo(40.dp)
        rule.onNodeWithTag("spacer70").assertHeightIsEqualTo(70.dp)
        // The hex sample's content must show both "Title" and "ValueShort".
        rule.onNodeWithText("Title").assertExists()
        rule.onNodeWithText("ValueShort").assertExists()
    }
}
