package network.columba.app.ui.screens.flasher.steps

import network.columba.app.rns.host.usb.UsbDeviceInfo

// Maps a list index to the content type of the device at that index.
class DeviceSelectionStepContentTypeLambda(private val contentType: (UsbDeviceInfo) -> Any?, private val items: List<UsbDeviceInfo>) : (Int) -> Any? {
    /**
     * An out-of-range index throws; a null content type from the mapper passes through.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
