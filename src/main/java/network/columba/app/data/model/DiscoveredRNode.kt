package network.columba.app.data.model

import android.bluetooth.BluetoothDevice

/**
 * Represents a discovered RNode device.
 */
data class DiscoveredRNode(
    val name: String,
    val address: String,
    val type: BluetoothType,
    val rssi: Int?,
    val isPaired: Boolean,
    val bluetoothDevice: BluetoothDevice? = null,
)
