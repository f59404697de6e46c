/*
 * Tears down this connection's gatt through the client's safeGattTeardown, giving failed
 * notification enabling as the reason.
 */
package network.columba.app.rns.host.ble.client

import kotlinx.coroutines.CoroutineScope

internal class NotificationTeardown(private val client: BleGattClient, private val connData: BleGattClient.ConnectionData) {
    suspend operator fun invoke(scope: CoroutineScope) {
        client.safeGattTeardown(connData.gatt, "failed to enable notifications")
    }
}
