package network.columba.app.data.model

/** A USB serial device found while looking for an RNode. */
data class DiscoveredUsbDevice(
    val deviceId: Int,
    val vendorId: Int,
    val productId: Int,
    val deviceName: String,
    val manufacturerName: String?,
    val productName: String?,
    val serialNumber: String?,
    val driverType: String = "Unknown",
    val chipType: String = "Unknown",
    val hasPermission: Boolean = false,
)
