package network.columba.app.rns.host.ble.bridge

/**
 * Handle an identity hash received from a connected device, reported as non-central.
 */
internal suspend fun KotlinBLEBridge.handleIdentityReceivedCallback(
    address: String,
    identityHash: String,
) {
    // Always non-central here; the peer-connected callback passes central instead.
    handleIdentityReceived(address, identityHash, isCentral = false)
}
