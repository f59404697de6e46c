package network.columba.app.rns.host.ble.service

/**
 * Forwards a received BLE data fragment to [BleConnectionManager.handleDataReceived].
 */
private class FragmentReceivedCallback(
    private val manager: BleConnectionManager,
    private val address: String,
    private val fragment: ByteArray,
) {
    /**
     * Address and fragment are fixed at construction, so calling twice delivers the same fragment
     * twice.
     */
    suspend fun invoke() {
        manager.handleDataReceived(address, fragment)
    }
}
