package network.columba.app.rns.host.ble.client

import kotlinx.coroutines.delay

internal class ConnectionTimeoutJob(
    private val client: BleGattClient,
    private val address: String,
) {
    suspend fun execute() {
        // Wait 30 seconds, then treat the connection attempt as timed out
        delay(30000L)
        // Skipped when the coroutine is cancelled during the delay.
        client.handleConnectionTimeout(address)
    }
}
