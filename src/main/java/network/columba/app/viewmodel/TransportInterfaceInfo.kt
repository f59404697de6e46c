package network.columba.app.viewmodel

/** Info about a transport interface */
data class TransportInterfaceInfo(
    /** Interface name (e.g., "BLE Mesh", "AutoInterface[Wi-Fi]") */
    val name: String,
    /** Interface type (e.g., "AutoInterface", "TCPClientInterface", "RNodeInterface") */
    val type: String,
    /** Whether the interface is currently online */
    val isOnline: Boolean,
    /** Whether we can send TO this interface */
    val canSend: Boolean,
    /** Parent interface name for sub-interfaces (e.g., "BLE" for "BLE Mesh") */
    val parentName: String?,
    /** Bytes received through this interface */
    val rxBytes: Long = 0,
    /** Bytes sent through this interface */
    val txBytes: Long = 0,
    /** Human-readable reason why the interface is offline (e.g., "Permissions not granted") */
    val statusReason: String? = null,
)
