package network.columba.app.viewmodel

/**
 * An identity's key as text: base32 (RFC 4648 alphabet, no padding), as "Export as text" shows it
 * and the text import, the paste dialog and a shared text, read it back.
 */
object IdentityKeyText {
    private const val ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567"

    fun encode(key: ByteArray): String {
        val out = StringBuilder()
        var buffer = 0
        var bits = 0
        for (b in key) {
            buffer = (buffer shl 8) or (b.toInt() and 0xff)
            bits += 8
            while (bits >= 5) {
                out.append(ALPHABET[(buffer shr (bits - 5)) and 31])
                bits -= 5
            }
        }
        if (bits > 0) out.append(ALPHABET[(buffer shl (5 - bits)) and 31])
        return out.toString()
    }

    /** The key in [text] (case, blanks and padding ignored), or null when it is no identity-sized base32 key. */
    fun decode(text: String): ByteArray? {
        val out = java.io.ByteArrayOutputStream()
        var buffer = 0
        var bits = 0
        for (c in text.uppercase().filterNot { it.isWhitespace() || it == '=' }) {
            val value = ALPHABET.indexOf(c).takeIf { it >= 0 } ?: return null
            buffer = (buffer shl 5) or value
            bits += 5
            if (bits >= 8) {
                out.write((buffer shr (bits - 8)) and 0xff)
                bits -= 8
            }
        }
        return out.toByteArray().takeIf { it.size == IdentityFileReader.IDENTITY_BYTES }
    }
}
