/*
 * Selects a device by numeric id on the view model only when an id is supplied; null does nothing.
 */
package network.columba.app.ui.screens.flasher

import network.columba.app.viewmodel.PyxisUpdaterViewModel

// Select initial device when provided
suspend fun selectInitialDevice(
    initialDeviceId: Int?,
    viewModel: PyxisUpdaterViewModel,
) {
    initialDeviceId?.let { deviceId ->
        viewModel.selectDeviceById(deviceId)
    }
}
