package io.taldano.bankwallet.core

import android.app.Application
import io.taldano.bankwallet.core.adapters.ZanoAdapter
import io.taldano.bankwallet.entities.Wallet

class App : Application() {

    // One Zano adapter per account, started on first use.
    private val zanoAdapters = mutableMapOf<String, ZanoAdapter>()

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    /**
     * The account's Zano adapter; the first call starts it, so it is made off the main thread.
     */
    fun zanoAdapter(wallet: Wallet): ZanoAdapter = synchronized(zanoAdapters) {
        zanoAdapters.getOrPut(wallet.accountId) { ZanoAdapter(this, wallet).also { it.start() } }
    }

    companion object {
        lateinit var instance: App
            private set
    }
}
