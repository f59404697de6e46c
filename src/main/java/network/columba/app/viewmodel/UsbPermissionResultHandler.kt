/*
 * Applies the outcome of a USB permission request to the view model's shared state flow, in two
 * variants for two flows. The first marks the device permitted, both in the scanned list and as
 * the selection, and clears its request flag on either outcome. The second clears its waiting flag
 * first. On grant it selects the permitted device and hands off to Bluetooth pairing mode; on
 * denial it drops the pending device index and type.
 */
package network.columba.app.viewmodel

import android.util.Log
import kotlinx.coroutines.flow.update
import network.columba.app.R
import network.columba.app.data.model.DiscoveredUsbDevice

/**
 * Handles the result of a USB permission request.
 *
 * Marks the matching device as permitted in UI state, or reports the denial.
 */
internal class UsbPermissionResultHandler(
  private val viewModel: RNodeWizardViewModel,
  private val granted: Boolean,
  private val device: DiscoveredUsbDevice,
) {
  fun handle() {
    if (granted) {
      Log.d("RNodeWizardVM", "USB permission granted for device ${device.deviceId}")
      // Entries are matched by deviceId, so the list entry is flagged even when it is a different
      // copy of the same device.
      val updatedUsbDevices =
        viewModel._state.value.usbDevices.map {
          if (it.deviceId == device.deviceId) {
            it.copy(hasPermission = true)
          } else {
            it
          }
        }
      val updatedDevice = device.copy(hasPermission = true)
      viewModel._state.update {
        // Only the default LoRa name is swapped for the USB one; a name the user has already
        // changed is kept.
        it.copy(
          usbDevices = updatedUsbDevices,
          selectedUsbDevice = updatedDevice,
          isRequestingUsbPermission = false,
          interfaceName =
            if (it.interfaceName == "RNode LoRa") {
              "RNode USB"
            } else {
              it.interfaceName
            },
        )
      }
    } else {
      Log.w("RNodeWizardVM", "USB permission denied for device ${device.deviceId}")
      viewModel._state.update {
        it.copy(
          usbScanError = UiMessage.Text(R.string.rnode_wizard_usb_permission_denied),
          isRequestingUsbPermission = false,
        )
      }
    }
  }
}

/**
 * Handles the result of a USB permission request.
 * On success, enters Bluetooth pairing mode.
 * On denial, sets a descriptive error message.
 */
private class UsbPairingPermissionResultHandler(
    private val viewModel: RNodeWizardViewModel,
    private val granted: Boolean,
    private val usbDevice: DiscoveredUsbDevice,
) {
    suspend fun handle() {
        viewModel._state.update {
            it.copy(
                isAwaitingUsbPermission = false,
            )
        }

        if (granted) {
            val permittedDevice =
                usbDevice.copy(
                    hasPermission = true,
                )
            viewModel._state.update {
                it.copy(
                    selectedUsbDevice = permittedDevice,
                )
            }

            // Runs after the permitted device is stored, so pairing mode finds it already
            // selected.
            viewModel.enterUsbBluetoothPairingMode()
        } else {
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
