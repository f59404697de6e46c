package network.columba.app.rns.host.ble.server

import android.bluetooth.BluetoothDevice

// Suspend body launched from the GATT server callback for a connection state change.
internal class ConnectionStateChangeAction(
    private val server: BleGattServer,
    private val device: BluetoothDevice,
    private val status: Int,
    private val newState: Int,
) {
    /**
     * Arguments are captured when the callback fires, so the server sees status and newState as
     * they were then.
     */
    suspend operator fun invoke() {
        server.handleConnectionStateChange(
            device = device,
            status = status,
            newState = newState,
        )
    }
}
