package network.columba.app.rns.host.flasher

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Send firmware update mode indication, followed by a brief settle delay.
 */
internal suspend fun RNodeDetector.indicateFirmwareUpdate(): Boolean = withContext(Dispatchers.IO) {
    Log.d("Columba:RNodeDetector", "Sending firmware update indication to RNode")

    // Send the firmware update command (0x61) with value 0x01
    val frame = KISSCodec.createFrame(0x61.toByte(), byteArrayOf(0x01))
    val written = usbBridge.write(frame)

    // Any positive byte count counts as success, even a partial write. Zero or a negative result
    // returns false and skips the settle delay.
    if (written > 0) {
        // Brief settle delay
        delay(100)
        Log.d("Columba:RNodeDetector", "Firmware update indication sent successfully")
        return@withContext true
    }

    Log.e("Columba:RNodeDetector", "Failed to send firmware update indication")
    false
}
