package network.reticulum.android.ble

import android.annotation.SuppressLint
import android.bluetooth.BluetoothGatt

/**
 * GATT cleanup used when setting up a connection.
 */
// Disconnects and closes the GATT, but only when the connect permission is held.
@SuppressLint("MissingPermission")
internal fun BleGattClient.disconnectAndClose(gatt: BluetoothGatt) {
    if (!hasConnectPermission()) return
    // Disconnect must come first, since close() releases the GATT client for good.
    gatt.disconnect()
    gatt.close()
}
