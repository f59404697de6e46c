package network.reticulum.interfaces.spp

/** Reconnect after a Bluetooth state change. */
internal suspend fun SppInterface.reconnectOnBluetoothStateChange() {
	// Every Bluetooth state change triggers reconnect(); no state filtering happens here.
	reconnect()
}
