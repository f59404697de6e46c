package network.reticulum.android.ble

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.withLock

/**
 * Creates [AndroidBLEDriver.AndroidBLEPeerConnection] objects for centrals that connected
 * to our GATT server, stores them, and emits them as incoming connections.
 */
internal class CentralConnectedCollector(
    private val driver: AndroidBLEDriver
) : FlowCollector<String> {
    override suspend fun emit(address: String) {
        val peerConn = driver.AndroidBLEPeerConnection(address, false)
        // Stored before emitting, so a consumer of the connection already finds it in
        // peerConnections; a repeated address replaces the earlier entry.
        driver.peersMutex.withLock {
            driver.peerConnections[address] = peerConn
        }
        driver._incomingConnections.tryEmit(peerConn)
    }
}
