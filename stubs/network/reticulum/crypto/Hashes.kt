// Stand-in for the Kotlin Reticulum core's crypto.Hashes (not served): SHA-256 from the JDK.
package network.reticulum.crypto

import java.security.MessageDigest

object Hashes {
    fun fullHash(data: ByteArray): ByteArray = MessageDigest.getInstance("SHA-256").digest(data)

    /** First 16 bytes of the SHA-256 of [data]. */
    fun truncatedHash(data: ByteArray): ByteArray = fullHash(data).copyOf(16)
}
