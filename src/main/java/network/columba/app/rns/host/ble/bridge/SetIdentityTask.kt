package network.columba.app.rns.host.ble.bridge

import kotlinx.coroutines.sync.withLock

/**
 * Schedules a reciprocal central connection for every connected peer that is
 * peripheral-only and has a known identity.
 */
internal class SetIdentityTask(
    private val bridge: KotlinBLEBridge,
) {
    suspend fun run() {
        val addresses =
            bridge.peersMutex.withLock {
                bridge.connectedPeers.values
                    .filter { it.isPeripheral() && !it.isCentral() && it.identityHash != null }
                    .map { it.address }
            }
        // Scheduling happens outside peersMutex. Each task rechecks the peer's state after its own
        // delay.
        addresses.forEach(bridge::scheduleReciprocalCentralConnection)
    }
}
