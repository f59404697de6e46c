/*
 * Calls discoverServices after a permission check. The returned Boolean only says whether
 * discovery started, and a SecurityException propagates out through withContext.
 */
package network.reticulum.android.ble

import android.bluetooth.BluetoothGatt

internal class BleGattClientServiceDiscoveryBlock(
    private val client: BleGattClient,
    private val gatt: BluetoothGatt
) {
    operator fun invoke(): Boolean {
        if (!client.hasConnectPermission()) {
            throw SecurityException("Missing BLUETOOTH_CONNECT permission")
        }
        return gatt.discoverServices()
    }
}
