package network.columba.app.rns.host.ble.service

/**
 * Forwards [address] and [reason] to [BleConnectionManager.handleCentralDisconnected].
 */
internal fun onCentralDisconnected(
    manager: BleConnectionManager,
    address: String,
    reason: String,
) {
    // reason is passed through as given, with no parsing or filtering here.
    manager.handleCentralDisconnected(address, reason)
}
