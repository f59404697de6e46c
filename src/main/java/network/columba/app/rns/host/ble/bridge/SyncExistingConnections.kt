package network.columba.app.rns.host.ble.bridge

/**
 * Sync existing connections to Python once the bridge reports it is connected.
 */
internal suspend fun KotlinBLEBridge.syncExistingConnections() {
    // Callers suspend here until the sync call returns, so it finishes before they continue.
    syncExistingConnectionsToPython()
}
