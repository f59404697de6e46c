package network.reticulum.android.ble

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import kotlinx.coroutines.CoroutineScope

/**
 * Opens a GATT connection to the device over the LE transport.
 */
internal class ConnectGatt(
    private val device: BluetoothDevice,
    private val client: BleGattClient,
    private val address: String,
) {
    /**
     * Connect GATT without auto-connect. Returns the BluetoothGatt.
     */
    suspend fun invoke(scope: CoroutineScope): BluetoothGatt {
        val callback = client.GattCallback(address)
        // autoConnect is false, so this is one direct attempt; TRANSPORT_LE forces LE on dual-mode
        // devices.
        return device.connectGatt(client.context, false, callback, BluetoothDevice.TRANSPORT_LE)
    }
}
