/*
 * Passes a peer disconnect by address to handlePeerDisconnected, with the last argument set to
 * false.
 */
package network.columba.app.rns.host.ble.bridge

internal suspend fun KotlinBLEBridge.onPeerDisconnected(address: String) {
    handlePeerDisconnected(address, false)
}
