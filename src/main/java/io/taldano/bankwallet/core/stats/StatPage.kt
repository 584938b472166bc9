package io.taldano.bankwallet.core.stats

/**
 * Pages that screens name for statistics; no statistics are sent.
 */
enum class StatPage {
    SendConfirmation
}
