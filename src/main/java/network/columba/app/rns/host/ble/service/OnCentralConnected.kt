package network.columba.app.rns.host.ble.service

/**
 * Forwards [address] and [mtu] to [BleConnectionManager.handleCentralConnected].
 */
internal fun onCentralConnected(
    manager: BleConnectionManager,
    address: String,
    mtu: Int,
) {
    // mtu reaches the manager unchanged; this function does no range check.
    manager.handleCentralConnected(address, mtu)
}
