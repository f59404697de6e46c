/*
 * Completes the client's pending service-discovery deferred with true only on GATT success,
 * otherwise false; does nothing if none is pending.
 */
package network.reticulum.android.ble

import android.bluetooth.BluetoothGatt

internal class ServiceDiscoveryCompletion(
    private val client: BleGattClient,
    private val status: Int,
) {
    operator fun invoke() {
        client.pendingServiceDiscovery?.complete(status == BluetoothGatt.GATT_SUCCESS)
    }
}
