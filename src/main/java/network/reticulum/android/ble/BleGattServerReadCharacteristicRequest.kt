/*
 * Passes a central's characteristic read request, with its request id and offset, unchanged to
 * handleCharacteristicReadRequest.
 */
package network.reticulum.android.ble

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGattCharacteristic

internal suspend fun BleGattServer.readCharacteristicRequest(
    device: BluetoothDevice,
    requestId: Int,
    offset: Int,
    characteristic: BluetoothGattCharacteristic
) {
    handleCharacteristicReadRequest(device, requestId, offset, characteristic)
}
