package io.taldano.bankwallet.modules.send

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

class NavGraphViewModelBackStackEntry(
    private val fragment: Fragment,
    @IdRes private val navGraphId: Int
) : () -> NavBackStackEntry {
    /**
     * getBackStackEntry throws if navGraphId is not on the back stack, so call only after the
     * graph is entered. findNavController throws outside a NavHost.
     */
    override fun invoke(): NavBackStackEntry = fragment.findNavController().getBackStackEntry(navGraphId)
}
