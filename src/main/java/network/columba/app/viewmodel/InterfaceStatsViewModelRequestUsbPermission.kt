package network.columba.app.viewmodel

import network.columba.app.rns.api.model.InterfaceConfig
import network.columba.app.rns.host.usb.KotlinUSBBridge

suspend fun InterfaceStatsViewModel.requestUsbPermission() {
    // Signalled first, so the reconnecting state is set before the reconnect call suspends.
    signalReconnecting()
    // A USB RNode asks for the device's permission first, so the reconnect can open it.
    (state.value.interfaceConfig as? InterfaceConfig.RNode)?.usbDeviceId?.let { KotlinUSBBridge.getInstance(context).requestPermission(it) }
    transportAdmin.reconnectRNodeInterface()
}
