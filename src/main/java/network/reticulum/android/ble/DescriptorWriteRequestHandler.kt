/*
 * Answers a client's descriptor write on the GATT server. A CCCD write records whether
 * notifications are on in the server's shared subscription map, keyed by device address. A write
 * to any other descriptor gets a failure status. A response goes out only when the client asked
 * for one.
 */
package network.reticulum.android.ble

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattDescriptor
import android.util.Log
import kotlinx.coroutines.sync.withLock
import network.reticulum.interfaces.ble.BLEConstants

/**
 * Handles descriptor write requests received by the BLE GATT server.
 */
internal class DescriptorWriteRequestHandler(
    private val server: BleGattServer,
    private val descriptor: BluetoothGattDescriptor,
    private val value: ByteArray,
    private val responseNeeded: Boolean,
    private val device: BluetoothDevice,
    private val requestId: Int,
    private val offset: Int,
) {
    @SuppressLint("MissingPermission")
    suspend fun handle() {
        try {
            // Without permission the request is dropped with no response at all.
            if (!server.hasConnectPermission()) return

            // CCCD (notifications subscription)
            if (descriptor.uuid == BLEConstants.CCCD_UUID) {
                // Only an exact match with the enable-notification bytes counts as enabled; an
                // empty value or any other bytes record false.
                val enabled = value.contentEquals(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)
                // notificationSubscriptions is only mutated under stateMutex
                server.stateMutex.withLock {
                    server.notificationSubscriptions[device.address] = enabled
                }

                if (responseNeeded) {
                    server.gattServer?.sendResponse(device, requestId, BluetoothGatt.GATT_SUCCESS, offset, value)
                }
                return
            }

            // Default: send error response if needed
            if (responseNeeded) {
                server.gattServer?.sendResponse(device, requestId, BluetoothGatt.GATT_FAILURE, offset, null)
            }
        } catch (e: SecurityException) {
            // The exception is logged and swallowed, so no response is sent.
            Log.e("BleGattServer", "Permission denied in descriptor write handler", e)
        }
    }
}
