package network.columba.app.ui.screens.flasher.steps

import network.columba.app.rns.host.usb.UsbDeviceInfo

// Maps a list index to the key of the device at that index.
class DeviceSelectionStepKeyLambda(private val key: (UsbDeviceInfo) -> Any, private val items: List<UsbDeviceInfo>) : (Int) -> Any {
    /**
     * The index must lie within items, or the list lookup throws.
     */
    override fun invoke(index: Int): Any = key(items[index])
}
