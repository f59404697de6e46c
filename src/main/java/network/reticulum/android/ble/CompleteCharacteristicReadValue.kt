/*
 * Completes the client's pending read from the value held on the characteristic rather than a
 * passed-in array. A failed status, or a success whose value is null, fails the deferred with an
 * IllegalStateException.
 */
package network.reticulum.android.ble

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic

import kotlinx.coroutines.CoroutineScope

/**
 * Complete characteristic read operation.
 * Extracts value from characteristic after read completes.
 */
@Suppress("DEPRECATION")
internal suspend fun CoroutineScope.completeCharacteristicReadValue(
    status: Int,
    characteristic: BluetoothGattCharacteristic,
    client: BleGattClient
) {
    if (status == BluetoothGatt.GATT_SUCCESS) {
        // This getter is deprecated, which is why the declaration suppresses deprecation warnings.
        val value = characteristic.value

        if (value != null) {
            client.pendingReadDeferred?.complete(value)
        } else {
            // A null value fails the read rather than completing it with an empty array.
            client.pendingReadDeferred?.completeExceptionally(
                IllegalStateException("Characteristic read returned null value")
            )
        }
    } else {
        client.pendingReadDeferred?.completeExceptionally(
            IllegalStateException("Characteristic read failed: status=$status")
        )
    }
}
