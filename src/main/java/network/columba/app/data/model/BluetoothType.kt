package network.columba.app.data.model

/** Which Bluetooth transport an RNode is reached over. */
enum class BluetoothType {
    CLASSIC,
    BLE,
}

/** Remembers the Bluetooth transport of each device address. */
interface DeviceTypeCache {
    fun getCachedType(address: String): BluetoothType?

    fun cacheType(address: String, type: BluetoothType)
}
