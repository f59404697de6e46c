/*
 * Endless loop that copies scan RSSI values each second onto connected peers matched by address,
 * then reports a connection change whenever any peer is connected.
 */
package network.columba.app.rns.host.ble.bridge

private suspend fun KotlinBLEBridge.startPeriodicConnectionRefresh() {
    while (true) {
        kotlinx.coroutines.delay(1_000)
        if (connectedPeers.isNotEmpty()) {
            val scanDevices = scanner?.devicesSnapshot ?: emptyMap()
            for (peer in connectedPeers.values) {
                val device = scanDevices[peer.address] ?: continue
                // A reading of -100 is skipped, so the peer keeps its last RSSI.
                if (device.rssi == -100) continue
                peer.rssi = device.rssi
            }
            notifyConnectionChange()
        }
    }
}
