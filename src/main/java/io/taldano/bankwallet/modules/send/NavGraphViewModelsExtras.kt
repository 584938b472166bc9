/*
 * Yields view-model creation extras, preferring the caller's producer; only when that producer is
 * null is the lazy back-stack entry resolved for its default extras.
 */
package io.taldano.bankwallet.modules.send

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry

internal class NavGraphViewModelsExtras(
    private val extrasProducer: (() -> CreationExtras)?,
    private val backStackEntryDelegate: Lazy<NavBackStackEntry>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: backStackEntryDelegate.value.defaultViewModelCreationExtras
}
