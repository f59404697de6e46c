package network.columba.app.rns.host.rnode

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.util.Log

import kotlinx.coroutines.delay

private const val TAG = "Columba:RNodeBridge"

/**
 * Write KISS bytes to the NUS RX characteristic in MTU-sized chunks.
 * Returns the number of bytes written, or -1 if a write could not be started.
 */
internal suspend fun KotlinRNodeBridge.writeBleChunks(
    data: ByteArray,
    rxChar: BluetoothGattCharacteristic,
    gatt: BluetoothGatt,
): Int {
    // MTU minus the 3-byte ATT header
    val maxPayload = bleMtu - 3
    var totalWritten = 0
    // Example: with bleMtu 23, maxPayload is 20, and 45 bytes go out as chunks of 20, 20 and 5.
    for (chunk in data.toList().chunked(maxPayload)) {
        val chunkData = chunk.toByteArray()
        @Suppress("DEPRECATION")
        rxChar.value = chunkData
        if (!gatt.writeCharacteristic(rxChar)) {
            Log.e(TAG, "BLE write failed")
            // Returns -1 even after earlier chunks went out, so the partial count is not reported.
            return -1
        }
        totalWritten += chunkData.size

        // Pause between chunks when the data spans more than one chunk
        if (data.size > maxPayload) {
            // A single-chunk write skips the pause. A multi-chunk write pauses 10 ms after every
            // chunk, including the last.
            delay(10)
        }
    }
    Log.v(TAG, "Wrote $totalWritten bytes (BLE)")
    return totalWritten
}
