package network.columba.app.rns.host.flasher

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Check if the device responds as an RNode using the KISS detect command (CMD_DETECT).
 * Sends CMD_DETECT (0x08) with value CMD_DETECT_REQ (0x73) and waits for a response
 * whose first byte is CMD_DETECT_RESP (0x46).
 */
internal suspend fun RNodeDetector.isRNode(): Boolean = withContext(Dispatchers.IO) {
    // CMD_DETECT_REQ (0x73): probe request. Device should respond with
    // CMD_DETECT_RESP (0x46).
    val response = sendCommandAndWait(0x08.toByte(), byteArrayOf(0x73))
    // A null or empty response is treated as not an RNode, rather than as an error.
    if (response != null && response.isNotEmpty()) {
        // Only the first response byte decides the result; any further bytes are ignored.
        val isDetected = response[0] == 0x46.toByte()
        Log.d("Columba:RNodeDetector", "Device detection response: isRNode=$isDetected")
        return@withContext isDetected
    }
    Log.d("Columba:RNodeDetector", "No detection response received")
    false
}
