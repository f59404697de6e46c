package network.columba.app.rns.host.flasher

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.util.Locale

/**
 * Send the firmware hash to the RNode.
 *
 * @param hash The 32-byte hash to store
 * @return true if successful
 */
suspend fun RNodeDetector.setFirmwareHash(hash: ByteArray): Boolean = withContext(Dispatchers.IO) {
    // A wrong size throws IllegalArgumentException instead of returning false.
    require(hash.size == 32) { "Firmware hash must be 32 bytes" }

    Log.d(
        "Columba:RNodeDetector",
        "Setting firmware hash: ${hash.joinToString("") { "%02x".format(Locale.ROOT, it.toInt() and 0xFF) }}",
    )

    // Send the firmware hash command (0x58) with the hash data
    val frame = KISSCodec.createFrame(0x58.toByte(), hash)
    val written = usbBridge.write(frame)
    // Zero bytes written counts as failure, like a negative result.
    if (written <= 0) {
        Log.e("Columba:RNodeDetector", "Failed to set firmware hash")
        return@withContext false
    }

    // Wait a moment for the device to process
    delay(1000)

    // Success means only that the frame was written; no reply is read.
    Log.d("Columba:RNodeDetector", "Firmware hash set successfully")
    true
}
