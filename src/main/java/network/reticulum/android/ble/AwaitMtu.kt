/*
 * Asks for the MTU in BLEConstants.MAX_MTU and suspends until the GATT callback completes
 * pendingMtuDeferred with the value the peer agreed to, which may be smaller.
 */
package network.reticulum.android.ble

import android.annotation.SuppressLint
import android.bluetooth.BluetoothGatt
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.reticulum.interfaces.ble.BLEConstants

internal suspend fun BleGattClient.awaitMtu(gatt: BluetoothGatt): Int {
    val deferred = CompletableDeferred<Int>()
    // Set before the request so the callback can find it.
    pendingMtuDeferred = deferred

    // The negotiated MTU arrives through the GATT callback, which completes the deferred.
    withContext(Dispatchers.Main) {
        if (!hasConnectPermission()) throw SecurityException("Missing BLUETOOTH_CONNECT permission")
        if (!gatt.requestMtuCompat()) {
            // Failing the deferred here makes the await below throw at once.
            deferred.completeExceptionally(IllegalStateException("MTU request could not be started"))
        }
    }

    // Rethrows any exception the deferred was completed with.
    return deferred.await()
}

@SuppressLint("MissingPermission")
private fun BluetoothGatt.requestMtuCompat(): Boolean {
    return requestMtu(BLEConstants.MAX_MTU)
}
