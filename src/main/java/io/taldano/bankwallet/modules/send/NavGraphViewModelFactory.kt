package io.taldano.bankwallet.modules.send

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry

class NavGraphViewModelFactory(
    private val backStackEntryDelegate: Lazy<NavBackStackEntry>
) : () -> ViewModelProvider.Factory {
    /**
     * Supplies the graph entry's default factory, so ViewModels are built the same way across the
     * graph. Reading value resolves the lazy entry, so the graph must already be on the back stack.
     */
    override fun invoke(): ViewModelProvider.Factory = backStackEntryDelegate.value.defaultViewModelProviderFactory
}
