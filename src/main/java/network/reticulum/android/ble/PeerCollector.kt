package network.reticulum.android.ble

import kotlinx.coroutines.flow.FlowCollector
import network.reticulum.interfaces.ble.DiscoveredPeer

/**
 * Pipes discovered peers from the scanner's shared flow into the driver's flow.
 */
internal class PeerCollector(
    private val driver: AndroidBLEDriver
) : FlowCollector<DiscoveredPeer> {
    override suspend fun emit(value: DiscoveredPeer) {
        // tryEmit never suspends and its result is ignored, so a peer the flow cannot take
        // immediately is not delivered.
        driver._discoveredPeers.tryEmit(value)
    }
}
