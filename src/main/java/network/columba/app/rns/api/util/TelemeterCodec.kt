package network.columba.app.rns.api.util

import network.columba.app.rns.api.model.LocationTelemetry
import org.msgpack.core.MessagePack
import java.nio.ByteBuffer
import kotlin.math.roundToLong

/**
 * Packs location telemetry into the Telemeter wire format of LXMF field 0x02: a msgpack map of
 * sensor id to value, with the time (sensor 0x01) in seconds and the location (sensor 0x02) as
 * big-endian fixed-point numbers.
 */
object TelemeterCodec {
    const val SID_TIME = 0x01
    const val SID_LOCATION = 0x02

    fun packLocationTelemetry(t: LocationTelemetry): ByteArray {
        val seconds = t.timestamp / 1000
        val p = MessagePack.newDefaultBufferPacker()
        p.packMapHeader(2)
        p.packInt(SID_TIME).packLong(seconds)
        p.packInt(SID_LOCATION).packArrayHeader(7)
        p.bin(4) { putInt(fixed(t.latitude, 1e6)) }
        p.bin(4) { putInt(fixed(t.longitude, 1e6)) }
        p.bin(4) { putInt(fixed(t.altitude ?: 0.0, 1e2)) }
        p.bin(4) { putInt(fixed((t.speed ?: 0f).toDouble(), 1e2)) }
        p.bin(4) { putInt(fixed((t.bearing ?: 0f).toDouble(), 1e2)) }
        p.bin(2) { putShort(fixed(t.accuracy.toDouble(), 1e2).coerceIn(0, 0xFFFF).toShort()) }
        p.packLong(seconds)
        return p.toByteArray()
    }

    /** Extra sharing metadata (expiry, cease), or null when there is none to send. */
    fun packColumbaMeta(t: LocationTelemetry): ByteArray? {
        val entries = listOfNotNull(t.expiresAt?.let { "expires" to it / 1000 }, if (t.isCeaseMessage) "cease" to 1L else null)
        if (entries.isEmpty()) return null
        val p = MessagePack.newDefaultBufferPacker()
        p.packMapHeader(entries.size)
        entries.forEach { (k, v) -> p.packString(k).packLong(v) }
        return p.toByteArray()
    }

    /** Request timebase in seconds from a millisecond time, or null for "latest". */
    fun telemetryRequestTimebaseSeconds(timebase: Long?): Long? = timebase?.let { it / 1000 }

    private fun fixed(value: Double, scale: Double): Int = (value * scale).roundToLong().toInt()

    private fun org.msgpack.core.MessageBufferPacker.bin(size: Int, fill: ByteBuffer.() -> Unit) {
        val bytes = ByteBuffer.allocate(size).apply(fill).array()
        packBinaryHeader(size).writePayload(bytes)
    }
}
