package network.columba.app.rns.host.ble.bridge

/**
 * Handle incoming data from a connected BLE device.
 */
internal fun KotlinBLEBridge.handleDataReceivedCallback(
    address: String,
    data: ByteArray,
) {
    // No central flag is passed, unlike the other callbacks, and this does not suspend.
    handleDataReceived(address, data)
}
