/*
 * Plain data classes for wallet records: asset metadata, balances per asset and transaction
 * entries, with amounts, supplies and fees held as Long values.
 */
package io.taldano.zanokit

data class AssetInfo(
    val assetId: String,
    val ticker: String,
    val fullName: String,
    val decimalPoint: Int,
    val totalMaxSupply: Long,
    val currentSupply: Long,
    val metaInfo: String?,
)

data class BalanceInfo(
    val assetId: String,
    val total: Long,
    val unlocked: Long,
    val awaitingIn: Long,
    val awaitingOut: Long,
)

/**
 * The constant names are lower camel case, so name() and valueOf use exactly these spellings.
 */
enum class TransactionType {
    incoming,
    outgoing,
    sentToSelf,
}

data class TransactionInfo(
    val uid: String,
    val transactionHash: String,
    val assetId: String,
    val type: TransactionType,
    val blockHeight: Long,
    val amount: Long,
    val fee: Long,
    val pending: Boolean,
    val failed: Boolean,
    val timestamp: Long,
    val memo: String?,
    val recipientAddress: String?,
)
