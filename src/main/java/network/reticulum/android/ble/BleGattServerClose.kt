/*
 * Tears down the GATT server by clearing all per-central state under the state mutex, then closing
 * the server and nulling its references, logging rather than rethrowing any failure.
 */
package network.reticulum.android.ble

import android.annotation.SuppressLint
import android.util.Log
import kotlinx.coroutines.sync.withLock

@SuppressLint("MissingPermission")
internal suspend fun BleGattServer.closeServer() {
    try {
        stateMutex.withLock {
            connectedCentrals.clear()
            centralMtus.clear()
            notificationSubscriptions.clear()
        }
        // Runs after the lock is released, and a null server skips the close.
        gattServer?.close()
        gattServer = null
        txCharacteristic = null
    } catch (e: SecurityException) {
        Log.e("BleGattServer", "Permission denied when closing server", e)
    } catch (e: Exception) {
        Log.e("BleGattServer", "Error closing GATT server", e)
    }
}
