/*
 * Room entity classes, one per table, each keyed by a single String primary key. Non-null Kotlin
 * properties become NOT NULL columns, and only the nullable ones (metaInfo, memo,
 * recipientAddress) accept NULL.
 */
package io.taldano.zanokit.storage.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "assets")
data class AssetEntity(
    @PrimaryKey
    val assetId: String,
    val ticker: String,
    val fullName: String,
    val decimalPoint: Int,
    val totalMaxSupply: Long,
    val currentSupply: Long,
    val metaInfo: String?,
)

/**
 * BlockHeightDao.get reads only the row whose id is 'single-row-id', so that is the id this row
 * has to carry.
 */
@Entity(tableName = "block_height")
data class BlockHeightEntity(
    @PrimaryKey
    val id: String,
    val walletHeight: Long,
    val daemonHeight: Long,
)

@Entity(tableName = "sent_transfers")
data class SentTransferEntity(
    @PrimaryKey
    val txHash: String,
    val assetId: String,
    val amount: Long,
    val address: String,
)

@Entity(tableName = "balances")
data class BalanceEntity(
    @PrimaryKey
    val assetId: String,
    val total: Long,
    val unlocked: Long,
    val awaitingIn: Long,
    val awaitingOut: Long,
)

/**
 * Keyed by uid rather than transactionHash, so several rows can share one hash.
 */
@Entity(tableName = "transactions")
data class TransactionEntity(
    @PrimaryKey
    val uid: String,
    val transactionHash: String,
    val assetId: String,
    val type: String,
    val blockHeight: Long,
    val amount: Long,
    val fee: Long,
    val pending: Boolean,
    val failed: Boolean,
    val timestamp: Long,
    val memo: String?,
    val recipientAddress: String?,
)

@Entity(tableName = "creation_timestamp")
data class CreationTimestampEntity(
    @PrimaryKey
    val id: String,
    val timestamp: Long,
)
