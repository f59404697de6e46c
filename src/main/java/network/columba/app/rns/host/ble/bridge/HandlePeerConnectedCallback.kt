package network.columba.app.rns.host.ble.bridge

/**
 * Handle a peer connected event, reported as central.
 */
internal suspend fun KotlinBLEBridge.handlePeerConnectedCallback(
    address: String,
    mtu: Int,
) {
    // Always central here, unlike the MTU and identity callbacks, which pass non-central.
    handlePeerConnected(address, mtu, isCentral = true)
}
