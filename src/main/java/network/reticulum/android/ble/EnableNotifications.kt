/*
 * Turns on local notification delivery for the tx characteristic after the connect permission
 * check; the descriptor write is done separately by awaitCccdWrite.
 */
package network.reticulum.android.ble

import android.annotation.SuppressLint
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic

@SuppressLint("MissingPermission")
internal fun BleGattClient.enableNotifications(gatt: BluetoothGatt, txChar: BluetoothGattCharacteristic): Boolean {
    if (!hasConnectPermission()) throw SecurityException("Missing BLUETOOTH_CONNECT permission")
    return gatt.setCharacteristicNotification(txChar, true)
}
