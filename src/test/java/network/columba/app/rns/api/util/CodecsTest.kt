/*
 * Pins the byte-level codecs with written-out expected values: hex conversion, the reaction fields
 * attached to a message, the MessagePack layout of packed location telemetry, and JSON parsing of
 * discovered interfaces. Any change in encoding shows up as a failed comparison rather than a
 * silent mismatch between peers.
 */
package network.columba.app.rns.api.util

import android.app.Application
import network.columba.app.rns.api.model.DiscoveredInterface
import network.columba.app.rns.api.model.LocationTelemetry
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.msgpack.core.MessagePack
import java.nio.ByteBuffer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CodecsTest {
    @Test
    fun hexRoundTripsAndRejectsMalformedInput() {
        val bytes = byteArrayOf(0, 15, -1, 16)
        // Two lowercase characters per byte, so -1 encodes as ff.
        assertEquals("000fff10", bytes.toHex())
        // Uppercase input decodes to the same bytes.
        assertArrayEquals(bytes, "000FFF10".hexToBytes())
        // An odd length is rejected, and so are characters outside hex on the next line, both as
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { "abc".hexToBytes() }
        assertThrows(IllegalArgumentException::class.java) { hexToBytes("zz") }
    }

    @Test
    fun reactionFieldsNeedAFullMessageHashAndAnEmoji() {
        val hash = "AB".repeat(32)
        // The hash is lowercased and must be 64 hex characters (32 bytes). The result is a map
        // keyed 16 that holds the target hash and the emoji.
        assertEquals(mapOf(16 to mapOf("reaction_to" to hash.lowercase(), "emoji" to "👍")), ReactionWireCodec.encodeReactionFields(hash, "👍"))
        // Dropping two characters leaves 62, which gives null instead of a partial field.
        assertNull(ReactionWireCodec.encodeReactionFields(hash.drop(2), "👍"))
        // A blank emoji also gives null.
        assertNull(ReactionWireCodec.encodeReactionFields(hash, " "))
    }

    @Test
    fun telemeterPacksTimeInSecondsAndFixedPointLocation() {
        val t = LocationTelemetry(latitude = 52.5, longitude = -13.25, accuracy = 4.5f, timestamp = 1_700_000_000_123L)
        val unpacker = MessagePack.newDefaultUnpacker(TelemeterCodec.packLocationTelemetry(t))
        assertEquals(2, unpacker.unpackMapHeader())
        assertEquals(TelemeterCodec.SID_TIME, unpacker.unpackInt())
        // 1_700_000_000_123 ms becomes 1_700_000_000 s, dropping the 123 ms.
        assertEquals(1_700_000_000L, unpacker.unpackLong())
        assertEquals(TelemeterCodec.SID_LOCATION, unpacker.unpackInt())
        assertEquals(7, unpacker.unpackArrayHeader())
        // Reads one binary element into a ByteBuffer; ByteBuffer defaults to big-endian, so .int
        // and .short read the bytes in network order.
        fun bin() = ByteBuffer.wrap(ByteArray(unpacker.unpackBinaryHeader()).also { unpacker.readPayload(it) })
        // The coordinates are scaled by 1e6 into a 4-byte int: 52.5 gives 52_500_000 and -13.25
        // gives -13_250_000.
        assertEquals(52_500_000, bin().int)
        assertEquals(-13_250_000, bin().int)
        // Three elements are read only to step past them, without being checked.
        repeat(3) { bin() }
        // An accuracy of 4.5 scaled by 100 is 450, stored as a 2-byte short.
        assertEquals(450.toShort(), bin().short)
        // A plain location gives no Columba meta block.
        assertNull(TelemeterCodec.packColumbaMeta(t))
        // 1_700_000 ms converts to 1_700 s.
        assertEquals(1_700L, TelemeterCodec.telemetryRequestTimebaseSeconds(1_700_000L))
    }

    @Test
    fun discoveredInterfacesSkipNamelessEntriesAndKeepNulls() {
        val parsed =
            DiscoveredInterface.parseFromJson(
                """[{"name":"Berlin","type":"TCPServerInterface","reachable_on":"1.2.3.4","port":4242,"latitude":52.5,"longitude":null},{"type":"x"}]""",
            )
        // The nameless second entry is dropped, the JSON null longitude stays null, and fields
        // absent from the JSON keep their defaults.
        assertEquals(listOf(DiscoveredInterface("Berlin", "TCPServerInterface", reachableOn = "1.2.3.4", port = 4242, latitude = 52.5)), parsed)
    }
}
