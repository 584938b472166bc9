/*
 * Discovery entries as a sealed type, with TopCoins its single object.
 */
package io.taldano.bankwallet.modules.market.search

object MarketSearchModule {
    sealed class DiscoveryItem {
        object TopCoins : DiscoveryItem()
    }
}
