package network.columba.app.rns.host.ble.bridge

/**
 * Passes a peer's negotiated MTU to the bridge.
 *
 * @param address Peer BLE address that completed MTU negotiation.
 * @param mtu Negotiated MTU in bytes.
 */
internal class HandleMtuChangedBlock(
    private val bridge: KotlinBLEBridge,
    private val address: String,
    private val mtu: Int,
) {
    suspend operator fun invoke() {
        // The MTU is forwarded unchecked, and true is always the final argument.
        bridge.handleMtuChanged(address, mtu, true)
    }
}
