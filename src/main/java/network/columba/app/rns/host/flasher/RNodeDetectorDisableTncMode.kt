package network.columba.app.rns.host.flasher

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Disable TNC mode on an RNode device.
 * Sends the KISS config delete command.
 */
internal suspend fun RNodeDetector.disableTncMode(): Boolean = withContext(Dispatchers.IO) {
    Log.i(TAG, "Disabling TNC mode")

    try {
        // Send KISS config delete command (0x54)
        val frame = KISSCodec.createFrame(0x54.toByte(), byteArrayOf(0))
        val written = usbBridge.write(frame)
        // A zero or negative byte count is treated as a failed send.
        if (written <= 0) {
            Log.e(TAG, "Failed to send config delete command")
            return@withContext false
        }

        // Give the device time to process the command
        delay(500)

        // Success only means the frame was written and the delay elapsed; no reply from the device
        // is read.
        Log.i(TAG, "TNC mode disabled successfully")
        true
    } catch (e: Exception) {
        // Exceptions become false instead of propagating.
        Log.e(TAG, "Failed to disable TNC mode", e)
        false
    }
}
