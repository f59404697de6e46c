package network.reticulum.android.ble

import android.bluetooth.BluetoothGatt
import android.util.Log

/**
 * Closes a [BluetoothGatt] handle after an error-133 cleanup. Any exception
 * from closing is logged and swallowed.
 */
internal fun closeGattAfter133(gatt: BluetoothGatt, address: String) {
    // Swallowed so that a failing close never propagates to the caller handling the 133.
    try {
        gatt.close()
    } catch (e: Exception) {
        Log.e("BleGattClient", "Error closing gatt after 133 for $address", e)
    }
}
