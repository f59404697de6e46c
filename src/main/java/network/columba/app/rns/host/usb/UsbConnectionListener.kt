package network.columba.app.rns.host.usb

/** Hears USB serial devices come, go and get or lose permission. */
interface UsbConnectionListener {
    fun onUsbConnected(deviceId: Int)

    fun onUsbDisconnected(deviceId: Int)

    fun onUsbPermissionGranted(deviceId: Int)

    fun onUsbPermissionDenied(deviceId: Int)
}
