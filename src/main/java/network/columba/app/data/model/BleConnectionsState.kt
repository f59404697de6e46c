package network.columba.app.data.model

/**
 * Sealed, so exhaustive when expressions must handle every state added here.
 */
sealed class BleConnectionsState {
    data object Loading : BleConnectionsState()

    data class Success(val connections: List<BleConnectionInfo>) : BleConnectionsState()

    data object BluetoothDisabled : BleConnectionsState()

    data class Error(val message: String) : BleConnectionsState()
}

/** One BLE peer connection; [currentMac] is the address now in use (peers rotate theirs). */
data class BleConnectionInfo(
    val identityHash: String?,
    val peerName: String?,
    val currentMac: String,
    val rssi: Int?,
    val connectedAt: Long,
)
