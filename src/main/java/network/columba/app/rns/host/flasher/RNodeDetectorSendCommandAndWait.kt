package network.columba.app.rns.host.flasher

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Send a KISS command to the RNode and wait for a response.
 *
 * @param command The KISS command byte to send
 * @param data Data bytes for the command
 * @return The response data bytes, or null if timeout/failure
 */
internal suspend fun RNodeDetector.sendCommandAndWait(
    command: Byte,
    data: ByteArray,
): ByteArray? = withContext(Dispatchers.IO) {
    // Clear any pending data
    usbBridge.clearReadBuffer()
    // Reset the parser too, so a partial frame left from earlier can't join the reply bytes.
    frameParser.reset()

    // Send the command
    val frame = KISSCodec.createFrame(command, data)
    val written = usbBridge.write(frame)
    if (written < 0) {
        Log.e("Columba:RNodeDetector", "Failed to write command 0x${command.toUByte().toString(16)}")
        return@withContext null
    }

    Log.v("Columba:RNodeDetector", "Sent command 0x${command.toUByte().toString(16)}, waiting for response")

    // Read response with a 2 second timeout
    val startTime = System.currentTimeMillis()

    // The deadline is checked only between reads, so a slow read can run past 2000 ms.
    while (System.currentTimeMillis() - startTime < 2000L) {
        val receivedData = usbBridge.read()

        if (receivedData.isNotEmpty()) {
            val frames = frameParser.processBytes(receivedData)

            for (responseFrame in frames) {
                // Frames for other commands are dropped; only one carrying the sent command byte
                // is taken as the reply.
                if (responseFrame.command == command) {
                    Log.v(
                        "Columba:RNodeDetector",
                        "Received response for command 0x${command.toUByte().toString(16)}: ${responseFrame.data.size} bytes",
                    )
                    return@withContext responseFrame.data
                }
            }
        }

        delay(50L)
    }

    Log.w("Columba:RNodeDetector", "Timeout waiting for response to command 0x${command.toUByte().toString(16)}")
    null
}
