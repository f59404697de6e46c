package network.columba.app.rns.host.ble.server

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGattCharacteristic

/**
 * Body of `onCharacteristicReadRequest`, run as a coroutine that hands the
 * request to [BleGattServer].
 */
internal class CharacteristicReadRequest(
    private val server: BleGattServer,
    private val device: BluetoothDevice,
    private val requestId: Int,
    private val offset: Int,
    private val characteristic: BluetoothGattCharacteristic,
) {
    /**
     * Only forwards the callback arguments unchanged, so all read handling lives in the server's
     * handler.
     */
    suspend fun run() {
        server.handleCharacteristicReadRequest(device, requestId, offset, characteristic)
    }
}
