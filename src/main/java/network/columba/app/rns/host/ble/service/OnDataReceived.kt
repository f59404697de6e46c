package network.columba.app.rns.host.ble.service

/**
 * Forwards [address] and [fragment] to [BleConnectionManager.handleDataReceived].
 */
internal fun onDataReceived(
    manager: BleConnectionManager,
    address: String,
    fragment: ByteArray,
) {
    // The same array is handed over; this function makes no copy.
    manager.handleDataReceived(address, fragment)
}
