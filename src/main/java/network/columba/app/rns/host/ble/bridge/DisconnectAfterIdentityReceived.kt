package network.columba.app.rns.host.ble.bridge

/**
 * Drops the link to a peer once its identity has been received.
 *
 * A central connection is closed through the GATT client. Otherwise the
 * connected central is closed through the GATT server.
 */
internal suspend fun disconnectAfterIdentityReceived(bridge: KotlinBLEBridge, isCentralConnection: Boolean, address: String) {
    if (isCentralConnection) {
        // With no GATT client, the call is skipped and nothing is disconnected.
        bridge.gattClient?.disconnect(address)
    } else {
        // Likewise skipped when there is no GATT server.
        bridge.gattServer?.disconnectCentral(address)
    }
}
