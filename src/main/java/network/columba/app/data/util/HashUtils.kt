package network.columba.app.data.util

import java.security.MessageDigest

/** Reticulum hashes as the app stores them (lower-case hex). */
object HashUtils {
    /** An identity's hash: the first 16 bytes of SHA-256 over its 64-byte public key. */
    fun computeIdentityHash(publicKey: ByteArray): String =
        MessageDigest.getInstance("SHA-256").digest(publicKey).copyOf(16).joinToString("") { "%02x".format(it) }
}
