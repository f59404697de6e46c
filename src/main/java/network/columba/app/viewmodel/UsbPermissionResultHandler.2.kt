package network.columba.app.viewmodel

import kotlinx.coroutines.flow.update
import network.columba.app.R
import network.columba.app.data.model.DiscoveredUsbDevice

/**
 * Handles the result of a USB permission request.
 * On success, enters Bluetooth pairing mode.
 * On denial, sets a descriptive error message.
 */
private class UsbPermissionResultHandler(
    private val viewModel: RNodeWizardViewModel,
    private val granted: Boolean,
    private val usbDevice: DiscoveredUsbDevice,
) {
    suspend fun handle() {
        // The waiting flag is cleared before either branch runs, so the wizard leaves the waiting
        // state on denial as well as on grant.
        viewModel._state.update {
            it.copy(
                isAwaitingUsbPermission = false,
            )
        }

        if (granted) {
            val bluetoothDevice =
                usbDevice.copy(
                    hasPermission = true,
                )
            viewModel._state.update {
                it.copy(
                    selectedUsbDevice = bluetoothDevice,
                )
            }

            // Runs only after selectedUsbDevice holds the copy marked as permitted, so pairing
            // mode reads the updated device.
            viewModel.enterUsbBluetoothPairingMode()
        } else {
            // Denial also clears the pending index and type, so no earlier selection carries on.
            viewModel._state.update {
                it.copy(
                    errorMessage =
                        UiMessage.Text(
                            R.string.rnode_wizard_usb_permission_grant,
                        ),
                    pendingDeviceIndex = null,
                    pendingDeviceType = null,
                )
            }
        }
    }
}
