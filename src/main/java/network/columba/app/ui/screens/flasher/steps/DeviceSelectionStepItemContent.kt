/*
 * Draws one device list row by index, showing the device as selected when its deviceId equals that
 * of selectedDevice.
 */
package network.columba.app.ui.screens.flasher.steps

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import network.columba.app.rns.host.usb.UsbDeviceInfo

class DeviceSelectionStepItemContent(private val items: List<UsbDeviceInfo>, private val selectedDevice: UsbDeviceInfo?, private val onDeviceSelected: (UsbDeviceInfo) -> Unit) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        val device = items[index]
        // The click lambda is remembered per onDeviceSelected and device, so recomposition reuses
        // it until either changes.
        DeviceCard(
            device = device,
            isSelected = device.deviceId == selectedDevice?.deviceId,
            onDeviceSelected = remember(onDeviceSelected, device) { { onDeviceSelected(device) } },
        )
    }
}
