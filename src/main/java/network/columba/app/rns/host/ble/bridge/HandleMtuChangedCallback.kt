package network.columba.app.rns.host.ble.bridge

/**
 * Handle an MTU change on a BLE connection, reported as non-central.
 */
internal suspend fun KotlinBLEBridge.handleMtuChangedCallback(
    address: String,
    mtu: Int,
) {
    // The role is always non-central here, whatever side reported the MTU.
    handleMtuChanged(address, mtu, isCentral = false)
}
