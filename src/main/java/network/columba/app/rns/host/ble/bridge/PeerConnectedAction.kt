/*
 * Passes a peer connection and its MTU to handlePeerConnected, with the last argument set to
 * false.
 */
package network.columba.app.rns.host.ble.bridge

internal suspend fun KotlinBLEBridge.onPeerConnected(
    address: String,
    mtu: Int,
) {
    handlePeerConnected(address, mtu, false)
}
