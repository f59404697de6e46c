/*
 * Decodes SLIP-framed bytes from the USB bridge into ESP ROM response packets for the flasher.
 * Chunks of up to 256 bytes are unescaped into a growing list while a frame is open, and each 0xC0
 * delimiter closes the current frame and opens the next. A closed frame whose first two bytes
 * match a response to the expected command is judged by isSuccessfulEspResponse. A failed match
 * sets lastProtocolError from its status bytes.
 */
package network.columba.app.rns.host.flasher

import android.util.Log
import kotlinx.coroutines.delay
import java.util.Locale

/** Reads SLIP frames until a response to the expected command arrives; returns null when the ROM reports an error. */
internal suspend fun ESPToolFlasher.readResponse(expectedCommand: Byte, expectedPayloadLength: Int): ByteArray? {
    val response = mutableListOf<Byte>()
    var inPacket = false
    var escaped = false
    val buffer = ByteArray(256)
    var totalRead = 0

    while (true) {
        val read = usbBridge.readBlocking(buffer, 100)
        if (read > 0) {
            totalRead += read
            // Only the first 64 received bytes are dumped to the log
            if (totalRead <= 64) {
                // Masking with 0xFF keeps negative bytes from printing as sign-extended values.
                val hex = buffer.take(read).joinToString(" ") { "%02X".format(Locale.ROOT, it.toInt() and 0xFF) }
                Log.d("Columba:ESPTool", "Received $read bytes: $hex")
            }
            for (index in 0 until read) {
                val byte = buffer[index]
                // 0xC0 is the SLIP frame delimiter
                if (byte == 0xC0.toByte()) {
                    // Frames shorter than the 8-byte header are dropped, which also guarantees
                    // that indices 0 and 1 exist below.
                    if (inPacket && response.size >= 8) {
                        val candidate = response.toByteArray()
                        response.clear()
                        // Frames for other commands, or not marked as responses, are discarded and
                        // reading continues.
                        val isResponse = candidate[0] == 0x01.toByte() && candidate[1] == expectedCommand
                        if (isResponse) {
                            if (isSuccessfulEspResponse(candidate, expectedCommand, expectedPayloadLength)) {
                                return candidate
                            }
                            // Status and error bytes follow the header and payload; with a payload
                            // length of 4 they sit at offsets 12 and 13, and a missing byte
                            // becomes -1.
                            val statusOffset = 8 + expectedPayloadLength
                            val statusByte = candidate.getOrNull(statusOffset)?.toInt()?.and(0xFF) ?: -1
                            val errorByte = candidate.getOrNull(statusOffset + 1)?.toInt()?.and(0xFF) ?: -1
                            lastProtocolError =
                                if (statusByte >= 0 && errorByte >= 0) {
                                    formatEspRomError(expectedCommand, statusByte, errorByte)
                                } else {
                                    "Malformed ESP ROM response for command 0x${
                                        expectedCommand.toInt().and(0xFF).toString(16).padStart(2, '0')
                                    }"
                                }
                            Log.w("Columba:ESPTool", lastProtocolError!!)
                            return null
                        }
                    }
                    // Clearing here makes one delimiter both end a frame and start the next.
                    response.clear()
                    inPacket = true
                    escaped = false
                    continue
                }
                if (escaped) {
                    // 0xDC and 0xDD are the escaped forms of 0xC0 and 0xDB
                    when (byte) {
                        0xDC.toByte() -> response.add(0xC0.toByte())
                        0xDD.toByte() -> response.add(0xDB.toByte())
                        else -> response.add(byte)
                    }
                    escaped = false
                } else if (byte == 0xDB.toByte()) {
                    escaped = true
                } else if (inPacket) {
                    response.add(byte)
                }
            }
        } else {
            // When nothing was read, pause briefly before polling again.
            delay(10L)
        }
    }
}
