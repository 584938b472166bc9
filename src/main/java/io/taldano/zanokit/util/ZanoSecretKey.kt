package io.taldano.zanokit.util

fun deriveZanoSecretKey(mnemonic: List<String>, passphrase: String): String = TODO("Zano wallet core works end to end against a stand-in of Zano's wallet library")
