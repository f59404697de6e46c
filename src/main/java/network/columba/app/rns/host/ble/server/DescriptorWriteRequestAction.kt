/*
 * Captures one descriptor write request, including the payload bytes, the offset and the
 * prepared-write and response flags, and on suspend invocation forwards every captured value
 * unchanged to BleGattServer.handleDescriptorWriteRequest.
 */
package network.columba.app.rns.host.ble.server

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGattDescriptor

// Suspend body launched from the GATT server callback for a descriptor write.
internal class DescriptorWriteRequestAction(
    private val server: BleGattServer,
    private val device: BluetoothDevice,
    private val requestId: Int,
    private val descriptor: BluetoothGattDescriptor,
    private val preparedWrite: Boolean,
    private val responseNeeded: Boolean,
    private val offset: Int,
    private val value: ByteArray,
) {
    suspend operator fun invoke() {
        // Named arguments keep the two Boolean flags from being swapped, since positional passing
        // would still compile.
        server.handleDescriptorWriteRequest(
            device = device,
            requestId = requestId,
            descriptor = descriptor,
            preparedWrite = preparedWrite,
            responseNeeded = responseNeeded,
            offset = offset,
            value = value,
        )
    }
}
