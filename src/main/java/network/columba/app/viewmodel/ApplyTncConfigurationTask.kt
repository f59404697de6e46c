package network.columba.app.viewmodel

import network.columba.app.rns.host.flasher.FrequencyBand
import network.columba.app.rns.host.usb.UsbDeviceInfo

/**
 * Apply TNC configuration for the band on the device.
 */
internal suspend fun FlasherViewModel.applyTncConfigurationTask(
    device: UsbDeviceInfo,
    band: FrequencyBand,
) {
    // Only the device's USB id and the band are passed to the helper.
    tncHelper.applyTncConfiguration(device.deviceId, band)
}
