package network.columba.app.rns.host.ble.bridge

/**
 * Passes an identity hash received from a peer to the bridge.
 *
 * @param address BLE address of the peer.
 * @param identityHash Identity hash of the peer.
 */
internal class HandleIdentityReceivedBlock(
    private val bridge: KotlinBLEBridge,
    private val address: String,
    private val identityHash: String,
) {
    suspend operator fun invoke() {
        // The hash is forwarded as received, unvalidated, and true is always the final argument.
        bridge.handleIdentityReceived(address, identityHash, true)
    }
}
