/*
 * Keeps one peripheral address and forwards it to the manager's handlePeripheralDisconnected
 * whenever run is called.
 */
package network.columba.app.rns.host.ble.service

internal class PeripheralDisconnectedAction(
    private val manager: BleConnectionManager,
    private val address: String,
) {
    suspend fun run() {
        manager.handlePeripheralDisconnected(address)
    }
}
