/*
 * Room row pairing an address with its label. address is the key, so each address has at most one
 * label.
 */
package io.taldano.bankwallet.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class EvmAddressLabel(
    @PrimaryKey
    val address: String,
    val label: String,
)
