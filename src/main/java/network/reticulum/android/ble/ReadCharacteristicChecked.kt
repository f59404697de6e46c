/*
 * Throws unless the connect permission check passes, and otherwise forwards the characteristic
 * read to the connection's GATT handle and returns its result.
 */
package network.reticulum.android.ble

import android.annotation.SuppressLint
import android.bluetooth.BluetoothGattCharacteristic

/**
 * Permission-checked wrapper around [android.bluetooth.BluetoothGatt.readCharacteristic].
 * [hasConnectPermission] is evaluated at call time.
 */
@SuppressLint("MissingPermission")
internal fun readCharacteristicChecked(
    hasConnectPermission: () -> Boolean,
    conn: BleGattClient.ConnectionData,
    characteristic: BluetoothGattCharacteristic,
): Boolean {
    if (!hasConnectPermission()) {
        throw SecurityException("Missing BLUETOOTH_CONNECT permission")
    }
    // The boolean only says whether the read was started; the value itself arrives later through
    // the GATT callback.
    return conn.gatt.readCharacteristic(characteristic)
}
