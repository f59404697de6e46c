/*
 * Tears down the BLE GATT server: it clears the shared central and MTU tables under their mutexes,
 * closes and drops the server and TX characteristic, and marks it closed, logging any exception
 * instead of throwing.
 */
package network.columba.app.rns.host.ble.server

import android.util.Log
import kotlinx.coroutines.sync.withLock

/**
 * Closes the GATT server.
 */
@Suppress("TooGenericExceptionCaught")
internal suspend fun BleGattServer.closeGattServer() {
    // An exception at any step skips the later ones, so the open flag then stays true.
    try {
        centralsMutex.withLock {
            connectedCentrals.clear()
        }

        mtuMutex.withLock {
            centralMtus.clear()
        }

        // When gattServer is already null, the close is skipped, but the tables are still cleared
        // and the flag set false.
        gattServer?.close()
        gattServer = null
        txCharacteristic = null
        _isServerOpen.value = false
        Log.d("Columba:BLE:K:Server", "GATT server closed")
    } catch (e: SecurityException) {
        Log.e("Columba:BLE:K:Server", "Permission denied when closing server", e)
    } catch (e: Exception) {
        Log.e("Columba:BLE:K:Server", "Error closing GATT server", e)
    }
}
