/*
 * Frames and unframes the KISS byte protocol. createFrame wraps a command and its payload between
 * FEND bytes and escapes FEND and FESC inside the payload. KISSFrameParser does the reverse
 * incrementally: its partial-frame state survives across processBytes calls, so a chunk boundary
 * can fall anywhere, even between FESC and the byte after it. NordicDFUFlasher reuses the parser
 * to read SLIP acknowledgements, whose delimiter and escape bytes are the same.
 */
package network.columba.app.rns.host.flasher

import java.io.ByteArrayOutputStream

/** KISS framing as RNodes speak it: FEND-delimited frames with FESC escapes, a command byte first. */
object KISSCodec {
    const val FEND: Byte = 0xC0.toByte()
    const val FESC: Byte = 0xDB.toByte()
    const val TFEND: Byte = 0xDC.toByte()
    const val TFESC: Byte = 0xDD.toByte()

    /** FEND, command, escaped data, FEND. */
    fun createFrame(
        command: Byte,
        data: ByteArray,
    ): ByteArray {
        // The capacity is only a starting size; escapes grow the stream past it as needed.
        val out = ByteArrayOutputStream(data.size + 4)
        out.write(FEND.toInt())
        // The command byte itself is written unescaped.
        out.write(command.toInt())
        for (b in data) {
            when (b) {
                // Payload byte C0 becomes DB DC, and payload byte DB becomes DB DD.
                FEND -> out.write(byteArrayOf(FESC, TFEND))
                FESC -> out.write(byteArrayOf(FESC, TFESC))
                else -> out.write(b.toInt())
            }
        }
        out.write(FEND.toInt())
        return out.toByteArray()
    }
}

/** One received KISS frame. */
class KISSFrame(
    val command: Byte,
    val data: ByteArray,
)

/** Collects KISS frames from a byte stream that arrives in arbitrary pieces. */
class KISSFrameParser {
    /**
     * Holds the unescaped bytes of the frame in progress, command byte first, and keeps them from
     * one call to the next.
     */
    private val current = ByteArrayOutputStream()
    /**
     * Stays false until the first FEND, so any bytes before it are dropped.
     */
    private var inFrame = false
    private var escaped = false

    fun reset() {
        current.reset()
        inFrame = false
        escaped = false
    }

    /**
     * Returns the frames this chunk completes, possibly none; an unfinished frame is kept for the
     * next call.
     */
    fun processBytes(bytes: ByteArray): List<KISSFrame> {
        val frames = mutableListOf<KISSFrame>()
        for (b in bytes) {
            when {
                b == KISSCodec.FEND -> {
                    // Back-to-back FENDs leave the buffer empty and yield no frame, and each FEND
                    // both closes one frame and opens the next. For example, C0 01 AA C0 yields
                    // command 01 with data AA.
                    if (inFrame && current.size() > 0) {
                        val raw = current.toByteArray()
                        frames += KISSFrame(raw[0], raw.copyOfRange(1, raw.size))
                    }
                    current.reset()
                    inFrame = true
                    escaped = false
                }
                !inFrame -> Unit
                escaped -> {
                    current.write(
                        when (b) {
                            // Any other byte after FESC is kept as it is rather than rejected.
                            KISSCodec.TFEND -> KISSCodec.FEND.toInt()
                            KISSCodec.TFESC -> KISSCodec.FESC.toInt()
                            else -> b.toInt()
                        },
                    )
                    escaped = false
                }
                b == KISSCodec.FESC -> escaped = true
                else -> current.write(b.toInt())
            }
        }
        return frames
    }
}
