package network.columba.app.rns.host.ble.client

/** Timing and sizes of the GATT client. */
object BleGattConstants {
    const val CONNECTION_TIMEOUT_MS = 30_000L
    const val REQUESTED_MTU = 517
    const val OPERATION_TIMEOUT_MS = 5_000L
}

/** Life of one client connection. */
enum class BleConnectionState {
    CONNECTING,
    CONNECTED,
    DISCONNECTED,
}
