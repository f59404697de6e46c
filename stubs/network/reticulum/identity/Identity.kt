// Stand-in for the Kotlin Reticulum core's identity.Identity (not served): a 64-byte public key
// (32-byte X25519 encryption key, then the 32-byte Ed25519 signing key); Ed25519 checks from the JDK.
package network.reticulum.identity

import network.reticulum.crypto.Hashes
import java.security.KeyFactory
import java.security.Signature
import java.security.spec.X509EncodedKeySpec

class Identity private constructor(val publicKey: ByteArray) {
    val hash: ByteArray get() = Hashes.truncatedHash(publicKey)

    /** True when [signature] is a valid Ed25519 signature of [message] by this identity's signing key. */
    fun validate(signature: ByteArray, message: ByteArray): Boolean = runCatching {
        val der = ED25519_X509_PREFIX + publicKey.copyOfRange(32, 64)
        val key = KeyFactory.getInstance("Ed25519").generatePublic(X509EncodedKeySpec(der))
        Signature.getInstance("Ed25519").run {
            initVerify(key)
            update(message)
            verify(signature)
        }
    }.getOrDefault(false)

    companion object {
        private val ED25519_X509_PREFIX = byteArrayOf(0x30, 0x2a, 0x30, 0x05, 0x06, 0x03, 0x2b, 0x65, 0x70, 0x03, 0x21, 0x00)

        fun fromPublicKey(publicKey: ByteArray): Identity {
            require(publicKey.size == 64) { "public key must be 64 bytes" }
            return Identity(publicKey.copyOf())
        }
    }
}
