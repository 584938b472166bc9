/*
 * Room row that caches one wallet's balance, keyed by token query id and account together.
 * balanceData is null when nothing is cached.
 */
package io.taldano.bankwallet.entities

import androidx.room.Entity
import io.taldano.bankwallet.core.BalanceData

@Entity(primaryKeys = ["tokenQueryId", "accountId"])
data class EnabledWalletCache(
    val tokenQueryId: String,
    val accountId: String,
    val balanceData: BalanceData?,
)
