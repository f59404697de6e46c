/*
 * Waits the connection timeout, then, if the address still has a connection entry whose setup is
 * unfinished, removes that entry under the connections mutex, disconnects and closes the GATT on
 * the main dispatcher, and reports a timeout failure; finished or already removed entries are left
 * untouched.
 */
package network.reticulum.android.ble

import android.bluetooth.BluetoothGatt
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import network.reticulum.interfaces.ble.BLEConstants

/**
 * Runs the connection timeout: after 30s, if setup is incomplete, drop the connection,
 * disconnect and close GATT on Main, and report the failure.
 */
internal class ConnectTimeoutJob(
    private val client: BleGattClient,
    private val address: String,
    private val gatt: BluetoothGatt,
) {
    suspend fun invoke(scope: CoroutineScope) {
        delay(BLEConstants.CONNECTION_TIMEOUT_MS) // 30 second connection timeout
        val conn = client.connectionsMutex.withLock { client.connections[address] }
        // A missing entry means the connection was already dropped elsewhere, so nothing is closed
        // or reported.
        if (conn == null) return
        if (!conn.setupComplete) {
            Log.e("BleGattClient", "Connection timeout for $address")
            client.connectionsMutex.withLock { client.connections.remove(address) }
            withContext(Dispatchers.Main) {
                // An exception while closing is only logged, so the failure below is still
                // reported.
                try {
                    gatt.disconnect()
                    gatt.close()
                } catch (e: Exception) {
                    Log.e("BleGattClient", "Error closing timed-out connection", e)
                }
            }
            client._connectionFailed.tryEmit(address to "Connection timeout")
        }
    }
}
