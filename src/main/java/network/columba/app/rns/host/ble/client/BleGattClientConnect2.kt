/*
 * Starts a GATT client connection to a BLE device and records it in the client's shared
 * connections map, which connectionsMutex guards. It checks for an existing entry, the connect
 * permission and the address before it launches a timeout coroutine and opens the GATT link over
 * LE transport. When the timeout fires, an entry that is still CONNECTING is closed, removed and
 * reported through onConnectionFailed. Success means only that the attempt was started and
 * registered, because connectGatt returns before the link is up.
 */
package network.columba.app.rns.host.ble.client

import android.bluetooth.BluetoothDevice
import android.util.Log
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

/**
 * Connect to a BLE device by address.
 *
 * @param address BLE MAC address of the device
 * @return Result with Unit on success, or exception on failure
 */
internal suspend fun connectBleGatt(
    client: BleGattClient,
    address: String,
): Result<Unit> {
    // Any exception from the steps below is logged, reported through onConnectionFailed and
    // returned as a failure, unlike the early returns, which do not call onConnectionFailed.
    try {
        // Check if already connected
        client.connectionsMutex.withLock {
            if (client.connections.containsKey(address)) {
                Log.d("Columba:BLE:K:Client", "Already connected to $address")
                return Result.success(Unit)
            }
        }

        // Verify BLUETOOTH_CONNECT permission
        if (!client.hasConnectPermission()) {
            return Result.failure(SecurityException("Missing BLUETOOTH_CONNECT permission"))
        }

        // Get BluetoothDevice
        val device =
            try {
                // getRemoteDevice throws IllegalArgumentException for a malformed MAC string.
                client.bluetoothAdapter.getRemoteDevice(address)
            } catch (e: IllegalArgumentException) {
                return Result.failure(
                    IllegalArgumentException("Invalid Bluetooth address: $address", e),
                )
            }

        Log.d("Columba:BLE:K:Client", "Connecting to $address...")

        // Create connection job
        val connectionJob =
            client.scope.launch {
                // This acts only if the job is not cancelled first. The job is stored in
                // ConnectionData so that holders of the entry can cancel it.
                delay(BleGattConstants.CONNECTION_TIMEOUT_MS)

                Log.w("Columba:BLE:K:Client", "Connection timeout for $address")

                // Remove the connection if it's still in connecting state
                client.connectionsMutex.withLock {
                    val connData = client.connections[address]
                    // Only an entry still CONNECTING is torn down, so a link that changed state
                    // before the timeout is left alone.
                    if (connData?.state == BleConnectionState.CONNECTING) {
                        connData.gatt?.close()
                        client.connections.remove(address)
                        client.onConnectionFailed?.invoke(address, "Connection timeout")
                    }
                }
            }

        // Create GATT callback
        val callback = client.GattCallback(address)

        // Connect to GATT server
        val gatt =
            device.connectGatt(
                client.context,
                false, // autoConnect=false
                callback,
                BluetoothDevice.TRANSPORT_LE, // Force BLE transport
            )

        // The timeout job is cancelled so it cannot fire for an address that was never stored.
        if (gatt == null) {
            connectionJob.cancel()
            return Result.failure(IllegalStateException("Failed to create GATT connection"))
        }

        // Store connection data
        client.connectionsMutex.withLock {
            // This is checked again under the lock because another call may have stored this
            // address while connectGatt ran unlocked. The new GATT is then closed and the existing
            // entry is kept.
            if (client.connections.containsKey(address)) {
                Log.d("Columba:BLE:K:Client", "Already connected to $address")
                connectionJob.cancel()
                gatt.close()
                return Result.success(Unit)
            }
            client.connections[address] =
                BleGattClient.ConnectionData(
                    gatt = gatt,
                    address = address,
                    connectionJob = connectionJob,
                )
        }

        return Result.success(Unit)
    } catch (e: Exception) {
        Log.e("Columba:BLE:K:Client", "Error connecting to $address", e)
        client.onConnectionFailed?.invoke(address, e.message ?: "Unknown connection error")
        return Result.failure(e)
    }
}
