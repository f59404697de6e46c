package network.reticulum.android.ble

/**
 * Collect discovered peers from the scanner.
 */
internal suspend fun AndroidBLEDriver.collectDiscoveredPeers() {
    // Suspends until the scanner flow completes or the calling coroutine is cancelled.
    scanner.discoveredPeers.collect(PeerCollector(this))
}
