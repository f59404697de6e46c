package network.columba.app.util

/**
 * Identity QR payload: `lxma://<destination hash hex>:<public key hex>`, the form the contact
 * scanner and the manual "add contact" field read.
 */
object IdentityQrCodeUtils {
    private const val SCHEME = "lxma://"

    data class IdentityQrData(val destinationHash: ByteArray, val publicKey: ByteArray)

    fun encodeToQrString(destinationHash: ByteArray, publicKey: ByteArray): String =
        SCHEME + HexUtils.toHexString(destinationHash) + ":" + HexUtils.toHexString(publicKey)

    /** Null unless [text] is a well-formed payload with a 16-byte hash and a 64-byte public key. */
    fun decodeFromQrString(text: String): IdentityQrData? {
        val body = text.trim().takeIf { it.startsWith(SCHEME, ignoreCase = true) }?.substring(SCHEME.length) ?: return null
        val parts = body.split(":")
        if (parts.size != 2) return null
        val hash = HexUtils.hexToBytes(parts[0]) ?: return null
        val key = HexUtils.hexToBytes(parts[1]) ?: return null
        if (hash.size != 16 || key.size != 64) return null
        return IdentityQrData(hash, key)
    }
}
