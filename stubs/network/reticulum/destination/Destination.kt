// Stand-in for the Kotlin Reticulum core's destination.Destination (not served): address hashing only.
package network.reticulum.destination

import network.reticulum.crypto.Hashes
import java.security.MessageDigest

class Destination(val hash: ByteArray) {
    companion object {
        /** Name hash (first 10 bytes of SHA-256 of "app.aspect...") followed by the identity hash, truncated-hashed. */
        fun hash(identityHash: ByteArray?, appName: String, vararg aspects: String): ByteArray {
            val name = (listOf(appName) + aspects).joinToString(".")
            val nameHash = MessageDigest.getInstance("SHA-256").digest(name.toByteArray()).copyOf(10)
            return Hashes.truncatedHash(nameHash + (identityHash ?: ByteArray(0)))
        }
    }
}
