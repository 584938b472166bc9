/*
 * Supplies the default view-model factory of a navigation graph's back-stack entry, resolving the
 * lazy entry on first use.
 */
package io.taldano.bankwallet.modules.send

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry

internal class NavGraphViewModelsFactory(
    private val backStackEntryDelegate: Lazy<NavBackStackEntry>
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory =
        backStackEntryDelegate.value.defaultViewModelProviderFactory
}
