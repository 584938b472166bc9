/*
 * Supplies the ViewModelStore of a navigation graph's back stack entry, so ViewModels live while
 * that graph does.
 */
package io.taldano.bankwallet.modules.send

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry

class NavGraphViewModelStore(
    private val backStackEntryDelegate: Lazy<NavBackStackEntry>
) : () -> ViewModelStore {
    /**
     * The first call resolves the lazy entry, so the graph must already be entered.
     */
    override fun invoke(): ViewModelStore = backStackEntryDelegate.value.viewModelStore
}
