package network.columba.app.data.model

/** Kind of network interface an announce was received on; [storageName] is what the database holds. */
enum class InterfaceType(val storageName: String, private val markers: List<String>) {
    AUTO_INTERFACE("AUTO_INTERFACE", listOf("autointerface", "auto")),
    TCP_SERVER("TCP_SERVER", listOf("tcpserver")),
    TCP_CLIENT("TCP_CLIENT", listOf("tcpclient", "tcp")),
    UDP("UDP", listOf("udp")),
    ANDROID_BLE("ANDROID_BLE", listOf("androidble", "ble")),
    RNODE("RNODE", listOf("rnode")),
    I2P("I2P", listOf("i2p")),
    SERIAL("SERIAL", listOf("serial")),
    UNKNOWN("UNKNOWN", emptyList()),
    ;

    companion object {
        /** Accepts a stored name or an interface name such as "TCPClientInterface[host]"; else UNKNOWN. */
        fun fromName(name: String?): InterfaceType {
            if (name.isNullOrBlank()) return UNKNOWN
            entries.firstOrNull { it.storageName == name }?.let { return it }
            val key = name.lowercase().replace("_", "").replace(" ", "").substringBefore('[')
            return entries.firstOrNull { type -> type.markers.any { key.startsWith(it) } } ?: UNKNOWN
        }
    }
}
