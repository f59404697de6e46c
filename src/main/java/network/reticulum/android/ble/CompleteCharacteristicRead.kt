/*
 * Completes the client's pending read with the given bytes on GATT success, otherwise fails it
 * with an IllegalStateException naming the status.
 */
package network.reticulum.android.ble

import android.bluetooth.BluetoothGatt

import kotlinx.coroutines.CoroutineScope

/**
 * Variant for getting raw bytes from read.
 */
internal suspend fun CoroutineScope.completeCharacteristicRead(
    status: Int,
    client: BleGattClient,
    value: ByteArray
) {
    if (status == BluetoothGatt.GATT_SUCCESS) {
        // With no read pending, the ?. call drops the result.
        client.pendingReadDeferred?.complete(value)
    } else {
        client.pendingReadDeferred?.completeExceptionally(
            IllegalStateException("Characteristic read failed: status=$status")
        )
    }
}
