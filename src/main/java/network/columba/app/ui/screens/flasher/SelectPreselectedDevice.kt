/*
 * Selects the connected device whose deviceId matches the given id, skipping when the id is null
 * or a device is already selected.
 */
package network.columba.app.ui.screens.flasher

import androidx.compose.runtime.State

import network.columba.app.viewmodel.FlasherUiState
import network.columba.app.viewmodel.FlasherViewModel

internal suspend fun selectPreselectedDevice(
    preselectedUsbDeviceId: Int?,
    viewModel: FlasherViewModel,
    state: State<FlasherUiState>,
) {
    if (preselectedUsbDeviceId == null) return
    if (state.value.selectedDevice != null) return
    // If no connected device matches, nothing is selected.
    val preselectedDevice =
        state.value.connectedDevices.find {
            it.deviceId == preselectedUsbDeviceId
        } ?: return
    viewModel.selectDevice(preselectedDevice)
}
