package network.reticulum.interfaces.i2p

import java.security.MessageDigest

/** Represents an I2P destination. */
class Destination {
    /** Binary public destination */
    val data: ByteArray
    
    /** Base64 destination */
    val base64: String
    
    /** Private key */
    val privateKey: PrivateKey?
    
    /** Base32 destination (SHA-256 of the data, base32 encoded, cut to 52 chars and lowercase) */
    val base32: String by lazy {
        val digest = MessageDigest.getInstance("SHA-256").digest(data)
        // A 32-byte digest holds 256 bits, which fill 52 base32 characters (52 × 5 = 260).
        base32Encode(digest).substring(0, 52).lowercase()
    }

    /** Constructor from base64 encoded destination */
    constructor(b64Data: String, hasPrivateKey: Boolean = false) {
        val decoded = I2PSamClient.i2pB64Decode(b64Data)
        if (hasPrivateKey) {
            // Extract public destination from private
            data = extractPublicDest(decoded)
            base64 = I2PSamClient.i2pB64Encode(data)
            // The full bytes, public part included, go to the private key.
            privateKey = PrivateKey(decoded)
        } else {
            data = decoded
            // Keeps the caller's string as given rather than re-encoding the decoded bytes.
            base64 = b64Data
            privateKey = null
        }
    }

    /** Constructor from binary data */
    constructor(binaryData: ByteArray, hasPrivateKey: Boolean = false) {
        if (hasPrivateKey) {
            data = extractPublicDest(binaryData)
            base64 = I2PSamClient.i2pB64Encode(data)
            privateKey = PrivateKey(binaryData)
        } else {
            data = binaryData
            base64 = I2PSamClient.i2pB64Encode(data)
            privateKey = null
        }
    }

    override fun toString(): String = "<Destination: $base32>"

    companion object {
        /** Signature types */
        const val ECDSA_SHA256_P256 = 0x01
        const val ECDSA_SHA384_P384 = 0x02
        const val ECDSA_SHA512_P521 = 0x03
        const val EdDSA_SHA512_Ed25519 = 0x07
        
        /** Public key size constants */
        private const val PUBKEY_SIZE = 256
        private const val SIGNKEY_SIZE = 128
        
        /** Extract public destination from full private destination bytes */
        private fun extractPublicDest(fullBytes: ByteArray): ByteArray {
            // Certificate starts after the public key and signing key; its length follows the type byte
            val certLenOffset = PUBKEY_SIZE + SIGNKEY_SIZE
            // The certificate header is one type byte at offset 384 and a big-endian two-byte
            // length at 385–386; a zero length gives a 387-byte public destination.
            val certLen = ((fullBytes[certLenOffset + 1].toInt() and 0xFF) shl 8) or
                    (fullBytes[certLenOffset + 2].toInt() and 0xFF)
            // Everything after the certificate is dropped; input shorter than the stated
            // certificate makes this throw.
            return fullBytes.copyOfRange(0, certLenOffset + 3 + certLen)
        }
    }
}
