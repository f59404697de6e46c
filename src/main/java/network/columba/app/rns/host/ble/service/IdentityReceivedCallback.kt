/*
 * Binds an address to its identity hash at construction and delivers the pair later, when the
 * suspending invoke runs.
 */
package network.columba.app.rns.host.ble.service

/**
 * Forwards a received identity hash to [BleConnectionManager.handleIdentityReceived].
 */
private class IdentityReceivedCallback(
    private val manager: BleConnectionManager,
    private val address: String,
    private val identityHash: String,
) {
    suspend fun invoke() {
        manager.handleIdentityReceived(address, identityHash)
    }
}
