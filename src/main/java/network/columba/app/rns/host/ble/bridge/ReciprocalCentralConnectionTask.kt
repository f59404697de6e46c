package network.columba.app.rns.host.ble.bridge

import android.util.Log
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.withLock

/**
 * Forms an Android-as-central link toward a peer that is connected only inbound,
 * with Android acting as the peripheral.
 *
 * After a short delay the link is formed only if the peer is still peripheral-only,
 * has a known identity, a transport identity is set, no central connection is pending,
 * and the peer's peripheral MTU is at most 20 bytes.
 */
internal class ReciprocalCentralConnectionTask(
    private val bridge: KotlinBLEBridge,
    private val address: String,
) {
    suspend fun run() {
        delay(2_000)
        val shouldConnect =
            bridge.peersMutex.withLock {
                val peer = bridge.connectedPeers[address]
                peer != null &&
                    peer.isPeripheral() &&
                    !peer.isCentral() &&
                    peer.identityHash != null &&
                    bridge.transportIdentityHash != null &&
                    !bridge.pendingCentralConnections.contains(address) &&
                    (bridge.peripheralPeerMtus[address] ?: 20) <= 20
            }
        // The entry is cleared on both outcomes, before connecting.
        bridge.reciprocalConnectionTasks.remove(address)
        if (!shouldConnect) return

        Log.i(
            TAG,
            "Fallback-only inbound link at $address; forming reciprocal Android-central link",
        )
        // This runs after peersMutex is released, so connect is never called while holding it.
        bridge.connect(address)
    }

    companion object {
        private const val TAG = "Columba:BLE:K:Bridge"
    }
}
