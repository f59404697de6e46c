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
