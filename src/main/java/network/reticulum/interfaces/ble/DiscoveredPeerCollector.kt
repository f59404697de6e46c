/*
 * Filters each discovered peer against existing connections, in-flight attempts, blacklist and
 * backoff, makes room at the connection limit by evicting the weakest peer only for a clearly
 * better newcomer, then connects asynchronously in the interface's scope.
 */
package network.reticulum.interfaces.ble

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Collects discovered peers and decides whether to connect.
 * Uses score-based eviction: only kicks lowest-scored peer if new peer
 * is meaningfully better (score delta > 0.15).
 */
private class DiscoveredPeerCollector(private val bleInterface: BLEInterface) : FlowCollector<DiscoveredPeer> {
    override suspend fun emit(discovered: DiscoveredPeer) {
        if (discovered.address in bleInterface.addressToIdentity) return
        if (discovered.address in bleInterface.pendingConnections) return
        if (bleInterface.isBlacklisted(discovered.address)) return
        if (bleInterface.isInBackoff(discovered.address)) return

        // At the limit, with the lowest peer scoring 0.40, a newcomer must score above 0.40 plus
        // the margin or the discovery is ignored.
        if (bleInterface.peers.size >= bleInterface.maxConnections) {
            val lowest = bleInterface.findLowestScoredPeer() ?: return
            val (lowestIdentity, lowestScore) = lowest
            val newScore = discovered.connectionScore()

            if (newScore > lowestScore + BLEConstants.EVICTION_MARGIN) {
                bleInterface.log("Evicting ${lowestIdentity.take(8)} (score=${"%.2f".format(lowestScore)}) for ${discovered.address.takeLast(8)} (score=${"%.2f".format(newScore)})")
                bleInterface.tearDownPeer(lowestIdentity)
            } else {
                return
            }
        }

        // Marked before launch so repeat discoveries during the attempt hit the pending check;
        // finally clears it even if connecting throws.
        bleInterface.pendingConnections.add(discovered.address)
        bleInterface.scope.launch {
            try {
                bleInterface.connectToPeer(discovered)
            } finally {
                bleInterface.pendingConnections.remove(discovered.address)
            }
        }
    }
}
