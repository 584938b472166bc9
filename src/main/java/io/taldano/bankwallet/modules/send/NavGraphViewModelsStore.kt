/*
 * Hands out the view-model store of the graph's back-stack entry, so view models live as long as
 * that entry.
 */
package io.taldano.bankwallet.modules.send

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry

internal class NavGraphViewModelsStore(
    private val backStackEntryDelegate: Lazy<NavBackStackEntry>
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = backStackEntryDelegate.value.viewModelStore
}
