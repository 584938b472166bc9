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
