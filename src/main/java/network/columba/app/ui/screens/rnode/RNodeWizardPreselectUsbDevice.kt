/*
 * Passes a preselected USB device to the wizard view model, but only when the connection type is
 * usb and all four device fields are present.
 */
package network.columba.app.ui.screens.rnode

import network.columba.app.viewmodel.RNodeWizardViewModel
import network.columba.app.viewmodel.preselectUsbDevice

internal suspend fun preselectUsbDeviceIfComplete(
    preselectedConnectionType: String?,
    preselectedUsbDeviceId: Int?,
    preselectedUsbVendorId: Int?,
    preselectedUsbProductId: Int?,
    preselectedUsbDeviceName: String?,
    viewModel: RNodeWizardViewModel,
) {
    // A null vendor id, or a type other than exactly "usb", skips the call without any error.
    if (
        preselectedConnectionType == "usb" &&
        preselectedUsbDeviceId != null &&
        preselectedUsbVendorId != null &&
        preselectedUsbProductId != null &&
        preselectedUsbDeviceName != null
    ) {
        viewModel.preselectUsbDevice(
            preselectedUsbDeviceId,
            preselectedUsbVendorId,
            preselectedUsbProductId,
            preselectedUsbDeviceName,
        )
    }
}
