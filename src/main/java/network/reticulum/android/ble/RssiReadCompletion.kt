/*
 * Resolves the client's pending RSSI deferred with the read value when the status is success, or
 * with a failure otherwise.
 */
package network.reticulum.android.ble

import android.bluetooth.BluetoothGatt

internal class RssiReadCompletion(
    private val status: Int,
    private val client: BleGattClient,
    private val rssi: Int,
) {
    operator fun invoke() {
        if (status == BluetoothGatt.GATT_SUCCESS) {
            client.pendingRssiDeferred?.complete(rssi)
        } else {
            // Any non-success status fails the waiting caller, and the message carries that
            // status.
            client.pendingRssiDeferred?.completeExceptionally(
                IllegalStateException("readRemoteRssi failed: status=$status")
            )
        }
    }
}
