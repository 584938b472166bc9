/*
 * Describes confirmation rows as data and draws them: a SectionViewItem holds ViewItems, and
 * SectionView turns each into a title-and-value row inside one CellUniversalLawrenceSection, which
 * puts the dividers between rows. Value rows show their text as given, while ValueHex rows show a
 * short form and keep the long form for copying.
 */
package io.taldano.bankwallet.modules.sendevmtransaction

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import io.taldano.bankwallet.core.stats.StatPage
import io.taldano.bankwallet.ui.compose.components.CellUniversalLawrenceSection
import io.taldano.bankwallet.ui.compose.components.RowUniversal
import io.taldano.bankwallet.ui.compose.components.subhead1_leah
import io.taldano.bankwallet.ui.compose.components.subhead2_grey

data class SectionViewItem(val viewItems: List<ViewItem>)

sealed class ViewItem {
    data class Value(val title: String, val value: String) : ViewItem()
    data class ValueHex(val title: String, val valueShort: String, val valueLong: String) : ViewItem()
}

@Composable
fun SectionView(viewItems: List<ViewItem>, navController: NavController, statPage: StatPage) {
    CellUniversalLawrenceSection(
        viewItems.map { item ->
            @Composable {
                // The when covers both ViewItem subclasses; because it is exhaustive over a sealed
                // class, a new subclass must get a branch here.
                when (item) {
                    is ViewItem.Value -> TitleValue(item.title, item.value)
                    is ViewItem.ValueHex -> TitleValueHex(item.title, item.valueShort, item.valueLong)
                }
            }
        }
    )
}

@Composable
private fun TitleValue(title: String, value: String) {
    RowUniversal(modifier = Modifier.padding(horizontal = 16.dp)) {
        subhead2_grey(title)
        // The weighted spacer pushes the value to the row's end; subhead1_leah has no line limit
        // by default, so long values wrap and stay right-aligned.
        Spacer(Modifier.weight(1f))
        subhead1_leah(text = value, textAlign = TextAlign.End)
    }
}

/**
 * Shows the short value; a tap copies the long one.
 */
@Composable
fun TitleValueHex(title: String, valueShort: String, valueLong: String) {
    val clipboardManager = LocalClipboardManager.current
    // clickable comes before padding, so the padded edges of the row also take the tap.
    RowUniversal(
        modifier = Modifier
            .clickable { clipboardManager.setText(AnnotatedString(valueLong)) }
            .padding(horizontal = 16.dp),
    ) {
        subhead2_grey(title)
        Spacer(Modifier.weight(1f))
        subhead1_leah(text = valueShort, textAlign = TextAlign.End)
    }
}
