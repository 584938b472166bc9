package io.taldano.bankwallet.core

import java.math.BigDecimal

/**
 * A wallet's balance as cached between starts.
 */
data class BalanceData(val available: BigDecimal)
