package io.taldano.bankwallet.modules.send

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry

class NavGraphViewModelExtras7(
    private val extrasProducer: (() -> CreationExtras)?,
    private val backStackEntryDelegate: Lazy<NavBackStackEntry>
) : () -> CreationExtras {
     /**
      * Supplied producer wins; the graph entry's default extras are read only when the producer is
      * null.
      */
     override fun invoke(): CreationExtras =  extrasProducer?.invoke() ?: backStackEntryDelegate.value.defaultViewModelCreationExtras
}
