package network.reticulum.interfaces.ble

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Processes incoming BLE connections.
 *
 * Blacklisted peers and duplicate connections are closed immediately.
 */
internal class IncomingConnectionCollector(
    private val bleInterface: BLEInterface,
) : FlowCollector<BLEPeerConnection> {
    override suspend fun emit(connection: BLEPeerConnection) {
        val identityHashHex = connection.address

        // Check blacklist
        if (bleInterface.isBlacklisted(identityHashHex)) {
            bleInterface.log("Rejecting incoming from ${identityHashHex.takeLast(8)}: blacklisted")
            bleInterface.closeRejectedConnection(connection)
            return
        }

        // Only one incoming handshake per address at a time; a duplicate
        // incoming connection is rejected while one is still in flight.
        if (!bleInterface.incomingHandshakesInFlight.add(identityHashHex)) {
            bleInterface.log("Handshake already in flight for ${identityHashHex.takeLast(8)}, rejecting duplicate incoming")
            bleInterface.closeRejectedConnection(connection)
            return
        }

        // Runs the handshake in the interface scope so emit returns at once and later incoming
        // connections are not held up.
        bleInterface.scope.launch {
            try {
                bleInterface.handleIncomingConnection(connection)
            } finally {
                // Cleared even when the handshake throws or is cancelled; otherwise this address
                // would be rejected as a duplicate forever.
                bleInterface.incomingHandshakesInFlight.remove(identityHashHex)
            }
        }
    }
}
