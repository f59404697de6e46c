package network.columba.app.rns.host.ble.bridge

/**
 * Runs the bridge's peer disconnection handling for [address].
 */
internal class HandlePeerDisconnectedBlock(
    private val bridge: KotlinBLEBridge,
    private val address: String,
) {
    suspend operator fun invoke() {
        // Always passes true as the final argument; only the address varies.
        bridge.handlePeerDisconnected(address, true)
    }
}
