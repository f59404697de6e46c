/*
 * Cancels the server connection to one central, identified by address, when connect permission is
 * held.
 */
package network.reticulum.android.ble

import android.annotation.SuppressLint
import android.util.Log
import kotlinx.coroutines.sync.withLock

@SuppressLint("MissingPermission")
internal suspend fun BleGattServer.disconnectCentralAddress(address: String) {
    try {
        if (!hasConnectPermission()) {
            return
        }
        // Looking the device up under the mutex means an unknown address returns without calling
        // the server.
        val device = stateMutex.withLock { connectedCentrals[address] } ?: return
        gattServer?.cancelConnection(device)
    } catch (e: SecurityException) {
        Log.e("BleGattServer", "Permission denied when disconnecting central", e)
    }
}
