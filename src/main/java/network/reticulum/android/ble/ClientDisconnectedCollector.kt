package network.reticulum.android.ble

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.withLock

// Drops the peer connection of a peer the GATT client lost and reports the connection as lost
internal class ClientDisconnectedCollector(
    private val driver: AndroidBLEDriver
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        driver.peersMutex.withLock {
            driver.peerConnections.remove(value)
        }
        // Sent only after the peer is removed and the lock is released; tryEmit never suspends.
        driver._connectionLost.tryEmit(value)
    }
}
