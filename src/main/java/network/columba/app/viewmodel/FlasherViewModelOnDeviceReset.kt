package network.columba.app.viewmodel

import network.columba.app.rns.host.flasher.FrequencyBand
import network.columba.app.rns.host.flasher.RNodeBoard
import network.columba.app.rns.host.usb.UsbDeviceInfo

/**
 * Forward a manual device reset to the flasher and clear the pending provisioning firmware hash.
 *
 * @receiver the [FlasherViewModel] whose [FlasherViewModel.flasher] is notified.
 * @param device the [UsbDeviceInfo] of the reset device, identified to the flasher by its device ID.
 * @param board the [RNodeBoard] of the reset device.
 * @param band the [FrequencyBand] the device is configured for.
 */
internal suspend fun FlasherViewModel.onDeviceReset(
    device: UsbDeviceInfo,
    board: RNodeBoard,
    band: FrequencyBand,
) {
    // The pending hash must be passed before it is cleared below; swapping these lines would
    // always send null.
    flasher.onDeviceManuallyReset(device.deviceId, board, band, firmwareHashForProvisioning)
    // Cleared so a later reset cannot reuse a stale hash.
    firmwareHashForProvisioning = null
}
