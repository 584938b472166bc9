package io.taldano.zanokit

sealed class ZanoWallet {
    abstract val restoreHeight: Long

    /**
     * A wallet restored from a BIP39 mnemonic; creationTimestamp tells a recreated wallet apart.
     */
    data class Bip39(
        val mnemonic: List<String>,
        val passphrase: String,
        val creationTimestamp: Long,
        override val restoreHeight: Long,
    ) : ZanoWallet()

    /**
     * A wallet restored from Zano's own seed phrase.
     */
    data class Legacy(
        val seed: String,
        val seedPassword: String,
        override val restoreHeight: Long,
    ) : ZanoWallet()
}

enum class NetworkType(val value: String) {
    MainNet("mainnet"),
    TestNet("testnet"),
}

sealed class SyncState {
    object Synced : SyncState()
    object Syncing : SyncState()
    data class Connecting(val waiting: Boolean) : SyncState()

    sealed class NotSynced : SyncState() {
        object NotStarted : NotSynced()
        data class StatusError(val message: String?) : NotSynced()
        data class StartError(val message: String?) : NotSynced()
    }
}

class ZanoException(message: String) : Exception(message)

/**
 * The wallet on disk was created at another time than the one asked for.
 */
class RestoreHeightDontMatchException : Exception("Wallet creation timestamp does not match")
