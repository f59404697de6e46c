/*
 * Turns an asynchronous characteristic read into a suspending call: the deferred is published on
 * the client, the read is started on the main thread, and the returned bytes come from whichever
 * code completes client.pendingReadDeferred.
 */
package network.reticulum.android.ble

import android.bluetooth.BluetoothGattCharacteristic
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ReadCharacteristicAwait(
    private val client: BleGattClient,
    private val conn: BleGattClient.ConnectionData,
    private val characteristic: BluetoothGattCharacteristic,
) {
    suspend operator fun invoke(): ByteArray {
        val deferred = CompletableDeferred<ByteArray>()
        client.pendingReadDeferred = deferred

        withContext(Dispatchers.Main) {
            if (!client.hasConnectPermission()) {
                throw SecurityException("Missing BLUETOOTH_CONNECT permission")
            }
            // A false return fails the deferred, so the await below throws rather than suspending.
            if (!conn.gatt.readCharacteristic(characteristic)) {
                deferred.completeExceptionally(IllegalStateException("Characteristic read was not started"))
            }
        }
        return deferred.await()
    }
}
