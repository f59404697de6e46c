/*
 * Wraps one GATT characteristic write request as an object holding every callback argument,
 * including the payload and the two flags, so its suspend invoke can later pass each value
 * unchanged to BleGattServer.handleCharacteristicWriteRequest.
 */
package network.columba.app.rns.host.ble.server

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGattCharacteristic

// Suspend body launched from the GATT server callback for a characteristic write.
internal class CharacteristicWriteRequestAction(
    private val server: BleGattServer,
    private val device: BluetoothDevice,
    private val requestId: Int,
    private val characteristic: BluetoothGattCharacteristic,
    private val preparedWrite: Boolean,
    private val responseNeeded: Boolean,
    private val offset: Int,
    private val value: ByteArray,
) {
    /**
     * Calling the instance as a function runs this inside a coroutine, and it returns once the
     * server's handler returns.
     */
    suspend operator fun invoke() {
        // Named arguments keep preparedWrite and responseNeeded from being swapped, which passing
        // by position would let compile unnoticed.
        server.handleCharacteristicWriteRequest(
            device = device,
            requestId = requestId,
            characteristic = characteristic,
            preparedWrite = preparedWrite,
            responseNeeded = responseNeeded,
            offset = offset,
            value = value,
        )
    }
}
