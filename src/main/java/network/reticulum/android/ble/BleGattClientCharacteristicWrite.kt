/*
 * Performs one GATT characteristic write as a suspending call. It registers a deferred on the
 * client, starts the write on the Main dispatcher, then waits for a status and throws unless it is
 * GATT_SUCCESS.
 */
package network.reticulum.android.ble

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class BleGattClientCharacteristicWrite(
    private val client: BleGattClient,
    private val conn: BleGattClient.ConnectionData,
    private val rxChar: BluetoothGattCharacteristic,
    private val data: ByteArray
) {
    suspend operator fun invoke() {
        val deferred = CompletableDeferred<Int>()
        // The deferred is stored before the write starts, so the client's slot already holds it by
        // the time a status can arrive.
        client.pendingWriteDeferred = deferred

        // The write is issued on the Main dispatcher; its status arrives through the deferred
        val started = withContext(Dispatchers.Main) {
            BleGattClientSendDataWriteBlock(client, conn, rxChar, data).invoke()
        }
        // A write that never started gets no status, so completing with GATT_FAILURE here keeps
        // the await below from suspending forever.
        if (!started) deferred.complete(BluetoothGatt.GATT_FAILURE)

        // Suspends with no timeout until the deferred is completed.
        val status = deferred.await()
        if (status != BluetoothGatt.GATT_SUCCESS) {
            throw IllegalStateException("Characteristic write failed: status=$status")
        }
    }
}
