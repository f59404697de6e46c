/*
 * Asks the GATT connection for high connection priority and returns the platform's boolean result.
 */
package network.reticulum.android.ble

import android.bluetooth.BluetoothGatt

internal class RequestConnectionPriority(
    private val gatt: BluetoothGatt
) {
    operator fun invoke(): Boolean = gatt.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH)
}
