/*
 * Shared Compose pieces that screens put together: rows and sections lay content out on the
 * theme's surfaces, buttons and cards take click callbacks, and AsyncAction ties a suspending
 * action to composition state so a screen can show that work is running. Every color here is read
 * from ComposeAppTheme.colors.
 */
package io.taldano.bankwallet.ui.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import io.taldano.bankwallet.modules.market.search.MarketSearchModule
import io.taldano.bankwallet.ui.compose.ComposeAppTheme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun VSpacer(height: Dp) {
    Spacer(modifier = Modifier.height(height))
}

@Composable
fun RowUniversal(
    modifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit,
) {
    // The caller's modifier comes first, so its padding sits outside the full width; each row is
    // at least 48dp tall and centers its children vertically.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 48.dp),
        verticalAlignment = Alignment.CenterVertically,
        content = content,
    )
}

/**
 * Rows on one rounded lawrence background, split by dividers.
 */
@Composable
fun CellUniversalLawrenceSection(composables: List<@Composable () -> Unit>) {
    // Padding comes before clip, so the 16dp margin stays outside the rounded shape, and clip
    // comes before background, so the background takes the rounded corners.
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(ComposeAppTheme.colors.lawrence)
    ) {
        // A divider goes before every row except the first, so 3 rows get 2 dividers; an empty
        // list draws an empty rounded column.
        composables.forEachIndexed { index, composable ->
            if (index != 0) {
                Divider(color = ComposeAppTheme.colors.tyler)
            }
            composable()
        }
    }
}

@Composable
fun ButtonPrimaryYellow(
    modifier: Modifier = Modifier,
    title: String,
    onClick: () -> Unit,
    enabled: Boolean = true,
) {
    // The 25dp corner radius is half of the 50dp height, which gives fully round ends; when
    // disabled, the button uses the lawrence background with grey text.
    Button(
        onClick = onClick,
        modifier = modifier.height(50.dp),
        enabled = enabled,
        shape = RoundedCornerShape(25.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = ComposeAppTheme.colors.jacob,
            contentColor = ComposeAppTheme.colors.dark,
            disabledBackgroundColor = ComposeAppTheme.colors.lawrence,
            disabledContentColor = ComposeAppTheme.colors.grey,
        ),
    ) {
        Text(title)
    }
}

/**
 * Runs one suspending action at a time in the composition's scope; inProgress is true while it runs.
 */
class AsyncAction(private val scope: CoroutineScope) {
    var inProgress by mutableStateOf(false)
        private set

    fun run(action: suspend () -> Unit) {
        // inProgress turns true before the coroutine is launched, so state readers see it at once
        // rather than when the action first runs.
        inProgress = true
        scope.launch {
            try {
                action()
            } finally {
                inProgress = false
            }
        }
    }
}

@Composable
fun rememberAsyncAction(): AsyncAction {
    val scope = rememberCoroutineScope()
    // Keyed on the scope, so the same AsyncAction survives recomposition; rememberCoroutineScope
    // cancels its scope when this leaves the composition, which ends any running action.
    return remember(scope) { AsyncAction(scope) }
}

@Composable
fun ScreenMessageWithAction(text: String, icon: Int) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(32.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // icon is a drawable resource id, and the message text doubles as the icon's content
        // description.
        Icon(
            painter = painterResource(icon),
            contentDescription = text,
            modifier = Modifier.size(48.dp),
            tint = ComposeAppTheme.colors.grey,
        )
        VSpacer(16.dp)
        subhead2_grey(text)
    }
}

@Composable
fun ListErrorView(text: String, onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(24.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(text = text, color = ComposeAppTheme.colors.grey, textAlign = TextAlign.Center)
    }
}

@Composable
fun CategoryCard(type: MarketSearchModule.DiscoveryItem, onClick: () -> Unit) {
    // This when is exhaustive over the sealed type, so each new DiscoveryItem needs a title here.
    val title = when (type) {
        MarketSearchModule.DiscoveryItem.TopCoins -> "Top Coins"
    }
    // clickable comes after clip, so the ripple keeps the rounded shape, and before padding, so
    // the whole card takes taps.
    Box(
        modifier = Modifier
            .size(width = 160.dp, height = 96.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(ComposeAppTheme.colors.lawrence)
            .clickable(onClick = onClick)
            .padding(12.dp),
        contentAlignment = Alignment.BottomStart,
    ) {
        subhead1_leah(title)
    }
}
