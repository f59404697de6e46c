package network.reticulum.android.ble

import kotlinx.coroutines.CoroutineScope

/**
 * Disconnect and close GATT, if the connect permission is held.
 */
internal class DisconnectCleanup(
    private val client: BleGattClient,
    private val conn: BleGattClient.ConnectionData,
) {
    suspend fun invoke(scope: CoroutineScope) {
        // Without the connect permission neither call is made and the GATT stays open.
        if (client.hasConnectPermission()) {
            conn.gatt.disconnect()
            conn.gatt.close()
        }
    }
}
