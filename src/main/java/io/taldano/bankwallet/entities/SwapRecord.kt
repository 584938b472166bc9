/*
 * Room row describing one swap made by an account, with its provider, input and output tokens,
 * amounts, addresses, hashes and status.
 */
package io.taldano.bankwallet.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * id 0 lets SQLite assign the next id on insert. Amounts are kept as text, and status is free text
 * that SwapRecordDao.getPending compares exactly. Fields with defaults may be left out when the
 * record is built.
 */
@Entity
data class SwapRecord(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val accountId: String,
    val timestamp: Long,
    val providerId: String,
    val providerName: String,
    val tokenInUid: String,
    val tokenInCoinCode: String,
    val tokenInCoinUid: String,
    val tokenInBadge: String? = null,
    val tokenInBlockchainTypeUid: String,
    val tokenOutUid: String,
    val tokenOutCoinCode: String,
    val tokenOutCoinUid: String,
    val tokenOutBadge: String? = null,
    val tokenOutBlockchainTypeUid: String,
    val amountIn: String,
    val amountOut: String? = null,
    val amountOutMin: String? = null,
    val recipientAddress: String? = null,
    val customRecipientAddress: Boolean = false,
    val sourceAddress: String? = null,
    val transactionHash: String? = null,
    val outboundTransactionHash: String? = null,
    val providerSwapId: String? = null,
    val fromAsset: String? = null,
    val toAsset: String? = null,
    val depositAddress: String? = null,
    val status: String,
    val pauseReason: String? = null,
)
