package network.columba.app.rns.api.util

/** Lowercase hex of the bytes. */
fun ByteArray.toHex(): String = joinToString("") { "%02x".format(it) }

/** Bytes of an even-length hex string; throws [IllegalArgumentException] on other input. */
fun String.hexToBytes(): ByteArray {
    require(length % 2 == 0) { "Odd hex length: $length" }
    return ByteArray(length / 2) { i ->
        val hi = Character.digit(this[2 * i], 16)
        val lo = Character.digit(this[2 * i + 1], 16)
        require(hi >= 0 && lo >= 0) { "Not hex: $this" }
        ((hi shl 4) or lo).toByte()
    }
}

/** Call form of [String.hexToBytes]. */
@JvmName("hexStringToBytes")
fun hexToBytes(hex: String): ByteArray = hex.hexToBytes()
