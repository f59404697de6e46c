package network.columba.app.rns.host.ble.model

/** A device seen while scanning. */
data class BleDevice(
    val address: String,
    val name: String?,
    val rssi: Int,
    val lastSeen: Long = System.currentTimeMillis(),
)
