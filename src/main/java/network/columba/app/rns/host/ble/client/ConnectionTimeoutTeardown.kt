package network.columba.app.rns.host.ble.client

import kotlinx.coroutines.CoroutineScope

/**
 * Side-effect block run by [BleGattClient] when a GATT connection attempt times out.
 * Tears the connection down via [BleGattClient.safeGattTeardown].
 */
internal class ConnectionTimeoutTeardown(
    private val client: BleGattClient,
    private val connData: BleGattClient.ConnectionData,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The gatt is read from connData when the timeout fires, not captured when this block is
        // built.
        client.safeGattTeardown(connData.gatt, "connection timeout")
    }
}
