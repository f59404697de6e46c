package network.columba.app.rns.host.ble.service

/**
 * Coroutine body run when a peripheral connects; forwards the address to [BleConnectionManager].
 */
internal class PeripheralConnectedAction(
    private val manager: BleConnectionManager,
    private val address: String,
) {
    /**
     * The address is fixed at construction, so each connection event needs its own instance.
     */
    suspend fun run() {
        manager.handlePeripheralConnected(address)
    }
}
