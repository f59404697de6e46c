/*
 * Runs GATT service discovery as a suspending call in the same way as the characteristic write. It
 * registers a deferred on the client, starts discovery on Main, then awaits the Boolean outcome
 * and throws if it is false.
 */
package network.reticulum.android.ble

import android.bluetooth.BluetoothGatt
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class BleGattClientServiceDiscovery(
    private val client: BleGattClient,
    private val gatt: BluetoothGatt
) {
    suspend operator fun invoke() {
        val deferred = CompletableDeferred<Boolean>()
        client.pendingServiceDiscovery = deferred

        // Discovery is started on the Main dispatcher; its outcome arrives through the deferred
        val started = withContext(Dispatchers.Main) {
            BleGattClientServiceDiscoveryBlock(client, gatt).invoke()
        }
        // Discovery that failed to start delivers no outcome, so without this the await below
        // would stay suspended.
        if (!started) deferred.complete(false)

        val success = deferred.await()
        if (!success) {
            throw IllegalStateException("Service discovery failed")
        }
    }
}
