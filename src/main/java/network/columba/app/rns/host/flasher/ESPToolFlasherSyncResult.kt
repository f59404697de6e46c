package network.columba.app.rns.host.flasher

import android.util.Log
import kotlinx.coroutines.delay

private const val TAG = "Columba:ESPTool"

private const val SYNC_COMMAND: Byte = 0x08
private const val MAX_SYNC_RETRIES = 10

/**
 * Returns false only after all ten attempts got no reply or an empty one.
 */
internal suspend fun ESPToolFlasher.syncResult(): Boolean {
  Log.d(TAG, "Syncing with bootloader...")

  // SYNC packet: 0x07 0x07 0x12 0x20, followed by 32x 0x55
  val syncData = ByteArray(36)
  syncData[0] = 0x07
  syncData[1] = 0x07
  syncData[2] = 0x12
  syncData[3] = 0x20
  // Indices 4 through 35 are the 32 fill bytes.
  for (i in 4..35) {
    syncData[i] = 0x55
  }

  // Try sync multiple times
  for (attempt in 0 until MAX_SYNC_RETRIES) {
    // Clear any stale data from buffers before each attempt
    usbBridge.drain(50)

    val response = sendCommand(SYNC_COMMAND, syncData, 0)
    // Any non-empty reply counts as sync; its command and status are not checked.
    if (response != null && response.isNotEmpty()) {
      Log.d(TAG, "Sync successful on attempt ${attempt + 1}")
      // Wait briefly, then discard any leftover reply bytes before the next command.
      delay(50)
      usbBridge.drain(100)
      return true
    }
    delay(50)
  }

  Log.e(TAG, "Sync failed after $MAX_SYNC_RETRIES attempts")
  return false
}
