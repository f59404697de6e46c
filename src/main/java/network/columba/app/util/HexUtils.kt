package network.columba.app.util

object HexUtils {
    /** Two lowercase hex digits per byte; 0x0a gives "0a" and -1 gives "ff". */
    fun toHexString(bytes: ByteArray): String = bytes.joinToString("") { "%02x".format(it) }

    /** Reverse of [toHexString]; null when [hex] has odd length or a non-hex digit. */
    fun hexToBytes(hex: String): ByteArray? {
        if (hex.length % 2 != 0) return null
        if (hex.any { it == '+' || it == '-' }) return null
        return try {
            ByteArray(hex.length / 2) { hex.substring(it * 2, it * 2 + 2).toInt(16).toByte() }
        } catch (_: NumberFormatException) {
            null
        }
    }
}
