/*
 * Converts float frames to little-endian 16-bit bytes and back. Encode clamps to [-1, 1] and
 * scales by 32767, and decode divides by the same, so 1.0 and -1.0 come back unchanged.
 */
package tech.solvivio.lxst.codec

/** Uncompressed codec: little-endian signed 16-bit samples, one channel. */
class Raw : Codec() {
    override fun encode(frame: FloatArray): ByteArray {
        val out = ByteArray(frame.size * 2)
        for (i in frame.indices) {
            val v = (frame[i].coerceIn(-1f, 1f) * Short.MAX_VALUE).toInt()
            out[i * 2] = v.toByte()
            out[i * 2 + 1] = (v shr 8).toByte()
        }
        return out
    }

    override fun decode(frameBytes: ByteArray): FloatArray {
        if (frameBytes.size % 2 != 0) throw CodecError("Odd raw frame length ${frameBytes.size}")
        // The high byte keeps its sign and the low byte is masked with 0xFF, so bytes 0xFF 0xFF
        // give -1, which becomes -1/32767.
        return FloatArray(frameBytes.size / 2) { i ->
            ((frameBytes[i * 2 + 1].toInt() shl 8) or (frameBytes[i * 2].toInt() and 0xFF)).toShort() / Short.MAX_VALUE.toFloat()
        }
    }
}
