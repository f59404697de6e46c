/*
 * Holds the arguments of one descriptor read request and, when invoked as a suspend function,
 * hands them unchanged to BleGattServer.handleDescriptorReadRequest.
 */
package network.columba.app.rns.host.ble.server

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGattDescriptor

// Suspend body launched from the GATT server callback for a descriptor read.
internal class DescriptorReadRequestAction(
    private val server: BleGattServer,
    private val device: BluetoothDevice,
    private val requestId: Int,
    private val offset: Int,
    private val descriptor: BluetoothGattDescriptor,
) {
    suspend operator fun invoke() {
        // Values pass by name, so the request id and offset reach the handler as captured, even if
        // its parameter order differs.
        server.handleDescriptorReadRequest(
            device = device,
            requestId = requestId,
            offset = offset,
            descriptor = descriptor,
        )
    }
}
