package network.columba.app.rns.host.ble.bridge

/**
 * Hands data received from a peer to the bridge.
 *
 * @param address BLE address sending the data.
 * @param data Received bytes.
 */
internal class HandleDataReceivedBlock(
    private val bridge: KotlinBLEBridge,
    private val address: String,
    private val data: ByteArray,
) {
    suspend operator fun invoke() {
        // The array is handed over by reference, so changes made to it after construction reach
        // the bridge.
        bridge.handleDataReceived(address, data)
    }
}
