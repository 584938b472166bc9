package io.taldano.bankwallet.entities

import java.io.Serializable

/**
 * A coin of an account: the account's keys, and the coin's code, decimals and Zano asset id.
 */
data class Wallet(
    val accountId: String,
    val words: List<String>,
    val passphrase: String,
    val coinCode: String,
    val decimals: Int,
    val assetId: String,
) : Serializable
