/*
 * Looks up the back-stack entry of a navigation graph through the fragment's NavController.
 */
package io.taldano.bankwallet.modules.send

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

internal class NavGraphViewModelsBackStackEntry(
    private val fragment: Fragment,
    @param:IdRes private val navGraphId: Int
) : Function0<NavBackStackEntry> {
    /**
     * The lookup runs again on every call and fails if the graph is not on the back stack.
     */
    override fun invoke(): NavBackStackEntry = fragment.findNavController()
        .getBackStackEntry(
            navGraphId
        )
}
