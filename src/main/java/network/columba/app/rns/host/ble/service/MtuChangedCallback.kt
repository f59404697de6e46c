package network.columba.app.rns.host.ble.service

/**
 * Forwards a peripheral-side MTU change event to [BleConnectionManager.handlePeripheralMtuChanged].
 */
private class MtuChangedCallback(
    private val manager: BleConnectionManager,
    private val address: String,
    private val mtu: Int,
) {
    /**
     * The MTU is forwarded exactly as captured, with no range check here.
     */
    suspend fun invoke() {
        manager.handlePeripheralMtuChanged(address, mtu)
    }
}
