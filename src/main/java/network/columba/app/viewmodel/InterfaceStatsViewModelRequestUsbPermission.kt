package network.columba.app.viewmodel

suspend fun InterfaceStatsViewModel.requestUsbPermission() {
    // Signalled first, so the reconnecting state is set before the reconnect call suspends.
    signalReconnecting()
    transportAdmin.reconnectRNodeInterface()
}
