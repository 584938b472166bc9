package io.taldano.bankwallet.modules.send

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry

/**
 * Uses the caller's producer whenever one is supplied, so the lazy graph entry is resolved only
 * when no producer exists.
 */
class NavGraphViewModelExtras(
    private val extrasProducer: (() -> CreationExtras)?,
    private val backStackEntryDelegate: Lazy<NavBackStackEntry>
) : () -> CreationExtras {
    // Falls back to the graph entry's default extras when no producer is given
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: backStackEntryDelegate.value.defaultViewModelCreationExtras
}
