/*
 * Captures an address and identity hash, then hands both to
 * BleConnectionManager.handleIdentityReceived whenever run is called.
 */
package network.columba.app.rns.host.ble.service

internal class IdentityReceivedAction(
    private val manager: BleConnectionManager,
    private val address: String,
    private val identityHash: String,
) {
    suspend fun run() {
        manager.handleIdentityReceived(address, identityHash)
    }
}
