package io.taldano.zanokit.util

import java.math.BigInteger
import java.text.Normalizer
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec

// The order of the ed25519 group, which Zano's secret keys are reduced by.
private val GROUP_ORDER = BigInteger.ONE.shiftLeft(252) + BigInteger("27742317777372353535851937790883648493")

/**
 * The spend secret of a BIP39 mnemonic: the first 32 bytes of its BIP39 seed, read as a little-endian
 * number and reduced by the ed25519 group order (as Zano's sc_reduce32 does), as lowercase hex.
 */
fun deriveZanoSecretKey(mnemonic: List<String>, passphrase: String): String {
    val password = Normalizer.normalize(mnemonic.joinToString(" "), Normalizer.Form.NFKD).toCharArray()
    val salt = Normalizer.normalize("mnemonic$passphrase", Normalizer.Form.NFKD).toByteArray()
    val seed = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA512")
        .generateSecret(PBEKeySpec(password, salt, 2048, 512)).encoded
    val reduced = BigInteger(1, seed.copyOf(32).reversedArray()).mod(GROUP_ORDER)
    return reduced.toByteArray().reversedArray().copyOf(32).joinToString("") { "%02x".format(it) }
}
