/*
 * Fetches the connected USB devices by passing the request straight to the view model's USB
 * bridge.
 */
package network.columba.app.viewmodel

import network.columba.app.rns.host.usb.UsbDeviceInfo

internal class UsbAssistedPairingDevices(
    private val viewModel: RNodeWizardViewModel,
) {
    suspend fun execute(): List<UsbDeviceInfo> = viewModel.usbBridge.getConnectedUsbDevices()
}
