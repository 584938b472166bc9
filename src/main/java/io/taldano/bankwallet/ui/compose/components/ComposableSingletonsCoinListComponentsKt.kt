/*
 * Holds fixed composable lambdas for coin list screens: two heart icons, a list spacer, a category
 * image, two sync error views and a top coins card. Each is a field of a singleton object, so it
 * is built once when the object first loads and the same instance is returned on every read. Theme
 * colors and resources are looked up only when a lambda runs inside composition.
 */
package io.taldano.bankwallet.ui.compose.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import io.taldano.bankwallet.R
import io.taldano.bankwallet.modules.market.search.MarketSearchModule
import io.taldano.bankwallet.ui.compose.ComposeAppTheme

internal object `ComposableSingletons$CoinListComponentsKt` {
    /**
     * Both heart icons share one content description, so only the drawable and the tint (jacob
     * here, grey below) mark the filled state.
     */
    val heartFilledIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_heart_filled_20),
            contentDescription = "heart icon button",
            tint = ComposeAppTheme.colors.jacob
        )
    }

    val heartIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_heart_20),
            contentDescription = "heart icon button",
            tint = ComposeAppTheme.colors.grey
        )
    }

    /**
     * The LazyItemScope receiver limits this spacer to use as lazy list item content.
     */
    val spacer32Item: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(32.dp))
    }

    /**
     * The string goes to Coil as the model and is loaded asynchronously; the image stretches to
     * fill its parent.
     */
    val categoryImage: @Composable (String) -> Unit = { imageRes ->
        Image(
            painter = rememberAsyncImagePainter(
                model = imageRes
            ),
            contentDescription = "category image",
            modifier = Modifier.fillMaxSize()
        )
    }

    /**
     * Shares its text with syncErrorListView but shows it as a full screen message with a warning
     * icon.
     */
    val syncErrorMessage: @Composable () -> Unit = {
        ScreenMessageWithAction(
            "Sync error. Try again",
            R.drawable.warning_filled_24
        )
    }

    val syncErrorListView: @Composable () -> Unit = {
        ListErrorView(
            "Sync error. Try again",
            { }
        )
    }

    /**
     * Always shows the TopCoins discovery item.
     */
    val topCoinsCategoryCard: @Composable () -> Unit = {
        CategoryCard(
            MarketSearchModule.DiscoveryItem.TopCoins,
            { }
        )
    }
}
