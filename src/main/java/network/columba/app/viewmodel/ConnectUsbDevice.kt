/*
 * Asks the wizard's USB bridge to connect to the device's ID and returns its result.
 */
package network.columba.app.viewmodel

import network.columba.app.data.model.DiscoveredUsbDevice

internal suspend fun connectUsbDevice(
    viewModel: RNodeWizardViewModel,
    device: DiscoveredUsbDevice,
): Boolean = viewModel.usbBridge.connect(device.deviceId)
