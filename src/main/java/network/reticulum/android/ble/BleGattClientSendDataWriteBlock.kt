/*
 * Checks the connect permission, then issues the write on the connection's GATT. The caller runs
 * it on the Main dispatcher and treats a false result as a write that never started.
 */
package network.reticulum.android.ble

import android.bluetooth.BluetoothGattCharacteristic

internal class BleGattClientSendDataWriteBlock(
    private val client: BleGattClient,
    private val conn: BleGattClient.ConnectionData,
    private val rxChar: BluetoothGattCharacteristic,
    private val data: ByteArray
) {
    operator fun invoke(): Boolean {
        if (!client.hasConnectPermission()) {
            throw SecurityException("Missing BLUETOOTH_CONNECT permission")
        }
        return client.writeCharacteristicCompat(conn.gatt, rxChar, data)
    }
}
